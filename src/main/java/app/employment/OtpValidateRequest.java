/*
 * Posts an OTP check to the ValidateOTP endpoint with the caller's JSON body. Success goes to
 * OtpResponseListener and failure to UserSignupErrorHandler. Volley reads getHeaders on every
 * send, so the header map is rebuilt each time from the same fixed values.
 */
package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import android.util.Base64;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class OtpValidateRequest extends JsonObjectRequest {
    public OtpValidateRequest(JSONObject requestBody, OtpResponseListener otpResponseListener, UserSignupErrorHandler otpErrorListener) {
        super(Request.Method.POST, "https://api.example/APP-API/api/OTP/ValidateOTP", requestBody, otpResponseListener, otpErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headerMap = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        headerMap.put("X-XSS-Protection", "1; mode=block");
        headerMap.put("X-Frame-Options", "deny");
        // Adds two more fixed headers, then an Authorization value made from "Basic " and the
        // credential string with Base64.NO_WRAP, so no line break ends up in the header.
        MediaUtils.putBase64Header(MediaUtils.putEntries(headerMap, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", Base64.NO_WRAP, headerMap, "Authorization");
        return headerMap;
    }
}
