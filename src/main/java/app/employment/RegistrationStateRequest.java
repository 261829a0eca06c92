/*
 * Volley request that POSTs the caller's JSON to the state master endpoint, with headers built by
 * plain puts into one map. That map carries a JSON content type, response-policy headers and a
 * Basic Authorization header made from a username and password pair.
 */
package app.employment;

import android.util.Base64;

import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * State master request whose results go to RegistrationStateListSuccessListener or
 * RegistrationStateErrorListener.
 */
public final class RegistrationStateRequest extends JsonObjectRequest {
    public RegistrationStateRequest(JSONObject jsObjRequest, RegistrationStateListSuccessListener resListener, RegistrationStateErrorListener errListener) {
        super(Request.Method.POST, "https://portal.example/APP-API/api/Master/StateMaster", jsObjRequest, resListener, errListener);
    }

    /**
     * Overrides Volley's default empty header map; a fresh map is built on each call.
     */
    @Override
    public final Map<String, String> getHeaders() {
        // Header map sent with every call of this request.
        Map<String, String> headers = android.support.v4.media.MediaUtils.newHashMap(
                "Content-Type", "application/json; charset=utf-8",
                "X-Content-Type-Options", "nosniff"
        );

        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");

        headers.put(
                "Content-Security-Policy",
                "default-src 'self'"
        );

        headers.put(
                "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"
        );

        String username = "USERNAME";
        String password = "PASSWORD";

        // getBytes() uses the platform default charset, which is UTF-8 on Android, before the
        // Base64 encoding.
        String credentials = username + ":" + password;
        // HTTP Basic: "Basic " plus Base64 of "user:password". NO_WRAP keeps it on one header
        // line, e.g. "a:b" becomes "Basic YTpi".
        String credentialsEncoded = "Basic " + Base64.encodeToString(
                credentials.getBytes(),
                Base64.NO_WRAP
        );

        // Authorization goes in last, after the fixed headers, under its standard name.
        headers.put("Authorization", credentialsEncoded);

        return headers;
    }
}
