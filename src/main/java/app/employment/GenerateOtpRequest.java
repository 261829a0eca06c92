/*
 * A Volley JSON request that POSTs the given object to the OTP/GenerateOTP endpoint and passes the
 * reply to GenerateOtpSuccessListener and failures to UserSignupErrorHandler. Volley calls
 * getHeaders when it sends the request, and the map built there supplies the request's headers.
 * Those headers include an Authorization entry that MediaUtils.putBase64Header builds from the
 * "Basic " prefix, a credential string and Base64.NO_WRAP.
 */
package app.employment;

import android.support.v4.media.MediaUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class GenerateOtpRequest extends JsonObjectRequest {
    public GenerateOtpRequest(JSONObject jsonObject, GenerateOtpSuccessListener successListener, UserSignupErrorHandler errorListener) {
        super(Request.Method.POST, "https://portal.example/APP-API/api/OTP/GenerateOTP", jsonObject, successListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = MediaUtils.newHashMap(
            "Content-Type", "application/json; charset=utf-8",
            "X-Content-Type-Options", "nosniff"
        );
        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");
        headers.put("Content-Security-Policy", "default-src 'self'");
        MediaUtils.putBase64Header(
            MediaUtils.putEntries(headers,
                "Strict-Transport-Security", "63072000; includeSubDomains; preload",
                "Content-Type", "application/json; charset=utf-8"
            ),
            "Basic ",
            "USERNAME:PASSWORD",
            Base64.NO_WRAP,
            headers,
            "Authorization"
        );
        // The map passed to each MediaUtils helper is the same one returned here.
        return headers;
    }
}
