/*
 * Builds the POST request that sends an Aadhaar OTP check to the ValidateAdharOTP endpoint, using
 * the JSON body the caller supplies. Volley calls getHeaders each time it sends the request, so
 * every attempt carries the same fixed header set. The reply goes to the response listener.
 */
package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import android.util.Base64;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class AdharOtpValidateRequest extends JsonObjectRequest {
    public AdharOtpValidateRequest(JSONObject requestBody, AdharOtpResponseListener responseListener, RegistrationOtpValidateErrorHandler errorListener) {
        // Failures go to RegistrationOtpValidateErrorHandler, which clears the Aadhaar number, the OTP and
        // the declaration box.
        super(Request.Method.POST, "https://api.example/APP-API/api/OTP/ValidateAdharOTP", requestBody, responseListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Sends Accept rather than Content-Type, unlike the other requests here; JsonObjectRequest
        // still supplies the JSON body content type itself.
        HashMap<String, String> headerMap = MediaUtils.newHashMap("Accept", "application/json", "X-Content-Type-Options", "nosniff");
        headerMap.put("X-XSS-Protection", "1; mode=block");
        headerMap.put("X-Frame-Options", "deny");
        // Authorization is filled from the prefix "Basic " and the credential string with
        // Base64.NO_WRAP, which keeps line breaks out of the encoded header value.
        MediaUtils.putBase64Header(MediaUtils.putEntries(headerMap, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", Base64.NO_WRAP, headerMap, "Authorization");
        return headerMap;
    }
}
