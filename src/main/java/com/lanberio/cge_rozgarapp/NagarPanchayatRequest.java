/*
 * Posts a JSON body to the urban-body master endpoint and delivers the parsed reply to
 * NagarPanchayatListener or, on failure, to NagarPanchayatErrorListener. getHeaders builds a new
 * map on each call with the JSON content type, several security-related headers and an HTTP Basic
 * Authorization header.
 */
package com.lanberio.cge_rozgarapp;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class NagarPanchayatRequest extends JsonObjectRequest {
    public NagarPanchayatRequest(JSONObject jsonObject, NagarPanchayatListener listener, NagarPanchayatErrorListener errorListener) {
        super(Request.Method.POST, "https://service.example/APP-API/api/Master/NagarPanchayat", jsonObject, listener, errorListener);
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

        // Basic credentials are user and password joined by a colon and Base64-encoded; NO_WRAP
        // keeps the value on one line because a header value must not contain line breaks.
        // getBytes uses the platform default charset.
        String creds = String.format("%s:%s", "USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
        String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
        params.put("Authorization", auth);
        return params;
    }
}
