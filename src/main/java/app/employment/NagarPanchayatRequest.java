/*
 * Volley POST request that sends a JSON payload to the Nagar Panchayat master endpoint. The parsed
 * reply goes to a RenewalListSuccessListener and failures go to a RenewalFormErrorHandler, and the
 * request supplies its own headers, including Basic authentication.
 */
package app.employment;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class NagarPanchayatRequest extends JsonObjectRequest {

    public NagarPanchayatRequest(JSONObject requestPayload, RenewalListSuccessListener successListener, RenewalFormErrorHandler errorHandler) {

        super(Method.POST, "https://api.jobs-portal.example/APP-API/api/Master/NagarPanchayat",
                requestPayload, successListener, errorHandler);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call, so each send carries the same fixed set of headers.
        Map<String, String> headersMap = new HashMap<String, String>();
        headersMap.put("Content-Type", "application/json; charset=utf-8");
        headersMap.put("X-Content-Type-Options", "nosniff");
        headersMap.put("X-XSS-Protection", "1; mode=block");
        headersMap.put("X-Frame-Options", "deny");
        headersMap.put("Content-Security-Policy", "default-src 'self'");
        headersMap.put("Strict-Transport-Security", "63072000; includeSubDomains; preload");

        // NO_WRAP keeps the Base64 text on one line, because a line break would split the
        // Authorization header value.
        String auth = "Basic "
                + Base64.encodeToString(("API_USERNAME:API_PASSWORD").getBytes(),
                Base64.NO_WRAP);
        headersMap.put("Authorization", auth);
        return headersMap;
    }
}
