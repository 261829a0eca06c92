/*
 * Defines a Volley POST request that sends a JSON body to the block master endpoint of the portal
 * API. Replies go to a RegistrationBlockListener and failures to RegistrationErrorHandler. Volley
 * calls getHeaders when it sends the request, so the fixed header set, including Basic
 * authorization, goes out with every call.
 */
package app.employment;

import java.util.HashMap;
import java.util.Map;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

// ============================================================================
// BLOCK MASTER REQUEST
// ============================================================================

public final class BlockMasterLookupRequest extends JsonObjectRequest {

    public BlockMasterLookupRequest(
            JSONObject body,
            RegistrationBlockListener success,
            RegistrationErrorHandler error) {
        super(
                Request.Method.POST,
                "https://portal.jobs.example/APP-API/api/Master/BlockMaster",
                body,
                success,
                error
        );
    }

    // Request headers
    @Override
    public final Map<String, String> getHeaders() {

        // A new map is built on each call, so nothing is shared between requests.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json; charset=utf-8");
        headerMap.put("X-Content-Type-Options", "nosniff");

        headerMap.put("X-XSS-Protection", "1; mode=block");
        headerMap.put("X-Frame-Options", "deny");
        headerMap.put("Content-Security-Policy", "default-src 'self'");
        headerMap.put("Strict-Transport-Security",
                "63072000; includeSubDomains; preload");

        // NO_WRAP keeps Base64 from adding line breaks, which would break the single-line header
        // value.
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
