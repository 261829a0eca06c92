/*
 * Volley POST of a JSON body to the MinorityMaster endpoint. Replies go to MinorityListResponse
 * and failures go to MinorityErrorListener. A header map is built each time Volley sends.
 */
package app.employment;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public final class MinorityMasterRequest extends JsonObjectRequest {
    public MinorityMasterRequest(JSONObject requestBody, MinorityListResponse responseListener, MinorityErrorListener minorityErrorListener) {
        super(Request.Method.POST, "https://portal.example/APP-API/api/Master/MinorityMaster", requestBody, responseListener, minorityErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // getHeaders runs when Volley sends, so each send builds a new map with the JSON content
        // type and the security headers.
        HashMap sslheaders = android.support.v4.media.MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8",
                "X-Content-Type-Options", "nosniff");
        sslheaders.put("X-XSS-Protection", "1; mode=block");
        sslheaders.put("X-Frame-Options", "deny");

        // Remaining security headers, then the Basic Authorization header
        android.support.v4.media.MediaUtils.putBase64Header(android.support.v4.media.MediaUtils.putEntries(sslheaders, "Content-Security-Policy",
                "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ",
                "USERNAME:PASSWORD", Base64.NO_WRAP, sslheaders, "Authorization");

        // Base64.NO_WRAP goes with the credential string; with this flag Android's Base64 writes
        // no line breaks, which a header value cannot contain.
        return sslheaders;
    }
}
