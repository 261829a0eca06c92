/*
 * Defines the Volley POST that asks the portal API to send an Aadhaar OTP for the given JSON body.
 * Replies go to JobRenewalStatusListener. Failures go to JobRenewalErrorHandler, which shows the
 * error and resets the Aadhaar declaration inputs on the renewal form.
 */
package app.employment;

import java.util.HashMap;
import java.util.Map;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

// ============================================================================
// SEND AADHAAR OTP
// ============================================================================

public final class SendAadhaarOtpRequest extends JsonObjectRequest {

    public SendAadhaarOtpRequest(
            JSONObject body,
            JobRenewalStatusListener success,
            JobRenewalErrorHandler error) {
        super(
                Request.Method.POST,
                "https://portal.jobs.example/APP-API/api/OTP/SendAdharOTP",
                body,
                success,
                error
        );
    }

    // Request headers
    @Override
    public final Map<String, String> getHeaders() {

        // The map is built anew on each call; Volley reads it when the request is sent.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json; charset=utf-8");
        headerMap.put("X-Content-Type-Options", "nosniff");

        headerMap.put("X-XSS-Protection", "1; mode=block");
        headerMap.put("X-Frame-Options", "deny");
        headerMap.put("Content-Security-Policy", "default-src 'self'");
        headerMap.put("Strict-Transport-Security",
                "63072000; includeSubDomains; preload");

        // Basic authorization over a fixed credential string, Base64 encoded with NO_WRAP so no
        // line break enters the header.
        headerMap.put(
                "Authorization",
                "Basic " +
                        Base64.encodeToString(
                                "USERNAME:PASSWORD".getBytes(),
                                Base64.NO_WRAP
                        )
        );

        return headerMap;
    }
}
