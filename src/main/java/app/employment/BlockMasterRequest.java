/*
 * Uses the same endpoint and header set as the registration block lookup, but is typed to the job
 * renewal listeners, so the reply lands in that flow. Volley reads getHeaders when it dispatches,
 * so every send carries the JSON content type and Basic credentials.
 */
package app.employment;

import java.util.HashMap;
import java.util.Map;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Sends the JSON body to the BlockMaster endpoint. Replies go to the job renewal block listener
 * and failures to JobRenewalBlockErrorListener.
 */
public final class BlockMasterRequest extends JsonObjectRequest {

    public BlockMasterRequest(
            JSONObject body,
            JobRenewalBlockListener success,
            JobRenewalBlockErrorListener error) {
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

        // A fresh HashMap is built per call, so changing one returned map does not affect later
        // requests.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json; charset=utf-8");
        headerMap.put("X-Content-Type-Options", "nosniff");

        headerMap.put("X-XSS-Protection", "1; mode=block");
        headerMap.put("X-Frame-Options", "deny");
        headerMap.put("Content-Security-Policy", "default-src 'self'");
        headerMap.put("Strict-Transport-Security",
                "63072000; includeSubDomains; preload");

        // The credential string is encoded with NO_WRAP so no newline ends up inside the header;
        // getBytes uses the platform default charset.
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
