package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Validates the Aadhaar OTP. This request sends Accept instead of the Content-Type header used by
 * the other requests.
 */
public final class AdharOtpValidateRequest extends JsonObjectRequest {
    public AdharOtpValidateRequest(JSONObject jSONObject, AdharOtpResponseListener adharOtpResponseListener, RegistrationErrorHandler3 registrationErrorHandler3) {
        // Failures go to RegistrationErrorHandler3, which clears the Aadhaar number, the OTP and
        // the declaration box.
        super(1, "https://api.example/APP-API/api/OTP/ValidateAdharOTP", jSONObject, adharOtpResponseListener, registrationErrorHandler3);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers are built fresh on each call.
        HashMap<String, String> mapN = MediaUtils.newHashMap("Accept", "application/json", "X-Content-Type-Options", "nosniff");
        mapN.put("X-XSS-Protection", "1; mode=block");
        mapN.put("X-Frame-Options", "deny");
        MediaUtils.putBase64Header(MediaUtils.putEntries(mapN, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", 2, mapN, "Authorization");
        return mapN;
    }
}
