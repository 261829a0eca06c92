/*
 * Volley POST request to the Nagar Panchayat master endpoint whose headers carry a JSON content
 * type, response-policy headers and a Basic Authorization header. They are assembled through
 * MediaUtils helpers and plain puts into one map, which getHeaders returns.
 */
package app.employment;

import android.support.v4.media.MediaUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * POST of the given JSON to the NagarPanchayat master endpoint; replies go to
 * RegistrationNagarPanchayatListener or RegistrationNagarPanchayatErrorHandler.
 */
public final class RegistrationNagarPanchayatRequest extends JsonObjectRequest {
    public RegistrationNagarPanchayatRequest(JSONObject jsonObject, RegistrationNagarPanchayatListener successListener, RegistrationNagarPanchayatErrorHandler errorListener) {
        super(Request.Method.POST, "https://portal.example/APP-API/api/Master/NagarPanchayat", jsonObject, successListener, errorListener);
    }

    /**
     * Overrides Volley's default empty header map.
     */
    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on every call, and the Authorization entry below is written into this
        // same map before it is returned.
        HashMap headers = MediaUtils.newHashMap(
            "Content-Type", "application/json; charset=utf-8",
            "X-Content-Type-Options", "nosniff"
        );
        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");
        // The credential string, the "Basic " prefix, Base64.NO_WRAP, the map and the key
        // "Authorization" all go to this helper; the header names and values here match those
        // RegistrationStateRequest sets with plain puts.
        MediaUtils.putBase64Header(
            MediaUtils.putEntries(headers,
                "Content-Security-Policy", "default-src 'self'",
                "Strict-Transport-Security", "63072000; includeSubDomains; preload"
            ),
            "Basic ",
            "USERNAME:PASSWORD",
            Base64.NO_WRAP,
            headers,
            "Authorization"
        );
        return headers;
    }
}
