package app.employment;

import java.util.HashMap;
import java.util.Map;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Sends the JSON body to the BlockMaster endpoint. Replies go to the job renewal block listener
 * and failures to JobRenewalErrorListener3.
 */
public final class BlockMasterRequest extends JsonObjectRequest {

    public BlockMasterRequest(
            JSONObject body,
            JobRenewalBlockListener success,
            JobRenewalErrorListener3 error) {
        super(
                1,
                "https://portal.jobs.example/APP-API/api/Master/BlockMaster",
                body,
                success,
                error
        );
    }

    // Request headers
    @Override
    public final Map<String, String> getHeaders() {

        // A fresh map is built on every call, so no header state carries over between sends.
        Map<String, String> h = new HashMap<>();
        h.put("Content-Type", "application/json; charset=utf-8");
        h.put("X-Content-Type-Options", "nosniff");

        h.put("X-XSS-Protection", "1; mode=block");
        h.put("X-Frame-Options", "deny");
        h.put("Content-Security-Policy", "default-src 'self'");
        h.put("Strict-Transport-Security",
                "63072000; includeSubDomains; preload");

        // NO_WRAP keeps the encoded value on one line with no trailing newline.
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
