/*
 * Builds a POST request that sends a JSON body to the gram panchayat master endpoint. It passes
 * the JSON reply to GramPanchayatResponseHandler and failures to ApplicationEditErrorListener.
 * Volley calls getHeaders when sending the request. That method builds one map holding the content
 * type, several security headers and an Authorization entry.
 */
package app.employment;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class GramPanchayatRequest extends JsonObjectRequest {

    public GramPanchayatRequest(JSONObject requestBody, GramPanchayatResponseHandler responseListener, ApplicationEditErrorListener errorListener) {
        super(Request.Method.POST, "https://portal.example/APP-API/api/Master/GramPanchayatMaster", requestBody, responseListener, errorListener);
    }

    @Override

    public final Map<String, String> getHeaders() {
        // The helper creates the map with the first two pairs. Every later call adds to this same
        // map, and it is what gets returned.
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
