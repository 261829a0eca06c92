/*
 * Posts a JSON body to the state master endpoint, passing the parsed reply to StateListListener or
 * a failure to StateErrorListener. getHeaders is overridden to send a JSON content type, a fixed
 * set of security-related headers and an HTTP Basic Authorization header, all in a map built fresh
 * on each call.
 */
package com.lanberio.cge_rozgarapp;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class StateMasterRequest extends JsonObjectRequest {
    public StateMasterRequest(JSONObject requestBody, StateListListener responseListener, StateErrorListener errorListener) {
        super(
                Request.Method.POST,
                "https://service.example/APP-API/api/Master/StateMaster",
                requestBody,
                responseListener,
                errorListener
        );
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type",
                "application/json; charset=utf-8");
        params.put("X-Content-Type-Options",
                "nosniff");
        params.put("X-XSS-Protection",
                "1; mode=block");
        params.put("X-Frame-Options",
                "deny");
        params.put("Content-Security-Policy",
                "default-src 'self'");
        params.put("Strict-Transport-Security",
                "63072000; includeSubDomains; preload");

        // The Authorization value is "Basic " plus the Base64 of user:password; NO_WRAP suppresses
        // the trailing newline Base64 would otherwise add, which a header value cannot contain.
        String creds = String.format("%s:%s", "USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
        String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
        params.put("Authorization", auth);
        return params;
    }
}
