/*
 * Builds a POST request that sends a JSON body to the ward master endpoint. It passes the JSON
 * reply to WardListResponseListener and failures to JobRenewalWardErrorListener. Volley calls
 * getHeaders when sending the request. That method fills one map with the content type, several
 * security headers and an Authorization entry.
 */
package app.employment;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class WardRequest extends JsonObjectRequest {

    public WardRequest(JSONObject requestBody, WardListResponseListener responseListener, JobRenewalWardErrorListener errorListener) {
        super(Request.Method.POST, "https://portal.example/APP-API/api/Master/WardMaster", requestBody, responseListener, errorListener);
    }

    @Override

    public final Map<String, String> getHeaders() {
        // The helper creates the map with the first two pairs; the later puts and helper calls add
        // to it, and it is returned at the end.
        HashMap headers = android.support.v4.media.MediaUtils.newHashMap(
                "Content-Type", "application/json; charset=utf-8",
                "X-Content-Type-Options", "nosniff"
        );

        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");

        // security headers, then the Basic authorization header
        android.support.v4.media.MediaUtils.putBase64Header(
                android.support.v4.media.MediaUtils.putEntries(
                        headers,
                        "Content-Security-Policy", "default-src 'self'",
                        "Strict-Transport-Security", "63072000; includeSubDomains; preload"
                ),
                "Basic ", "USERNAME:PASSWORD", Base64.NO_WRAP, headers, "Authorization");

        return headers;
    }
}
