package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Sends the given JSON body to the OTP validation endpoint.
 */
public final class OtpValidateRequest extends JsonObjectRequest {
    public OtpValidateRequest(JSONObject jSONObject, OtpResponseListener otpResponseListener, UserSignupErrorHandler otpErrorListener) {
        // Success replies go to the response listener and failures to the error listener.
        super(1, "https://api.example/APP-API/api/OTP/ValidateOTP", jSONObject, otpResponseListener, otpErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers are built fresh on each call of getHeaders.
        HashMap<String, String> mapN = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        mapN.put("X-XSS-Protection", "1; mode=block");
        mapN.put("X-Frame-Options", "deny");
        MediaUtils.putBase64Header(MediaUtils.putEntries(mapN, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", 2, mapN, "Authorization");
        return mapN;
    }
}
