package app.employment;

import java.util.HashMap;
import java.util.Map;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

// ============================================================================
// SEND AADHAAR OTP
// ============================================================================

public final class SendAadhaarOtpRequest extends JsonObjectRequest {

    /**
     * Sends the Aadhaar OTP request. A failure goes to JobRenewalErrorHandler, which also resets
     * the renewal form's OTP and declaration.
     */
    public SendAadhaarOtpRequest(
            JSONObject body,
            JobRenewalStatusListener success,
            JobRenewalErrorHandler error) {
        super(
                1,
                "https://portal.jobs.example/APP-API/api/OTP/SendAdharOTP",
                body,
                success,
                error
        );
    }

    // Request headers
    @Override
    public final Map<String, String> getHeaders() {

        // Built fresh for every send, with the same header set as the BlockMaster requests.
        Map<String, String> h = new HashMap<>();
        h.put("Content-Type", "application/json; charset=utf-8");
        h.put("X-Content-Type-Options", "nosniff");

        h.put("X-XSS-Protection", "1; mode=block");
        h.put("X-Frame-Options", "deny");
        h.put("Content-Security-Policy", "default-src 'self'");
        // 63072000 seconds is 730 days.
        h.put("Strict-Transport-Security",
                "63072000; includeSubDomains; preload");

        // NO_WRAP keeps the encoded value on one line with no trailing newline, which a header
        // value cannot hold.
        h.put(
                "Authorization",
                "Basic " +
                        Base64.encodeToString(
                                "USERNAME:PASSWORD".getBytes(),
                                Base64.NO_WRAP
                        )
        );

        return h;
    }
}
