/*
 * Posts a JSON body to the sub-category master endpoint and hands the parsed reply to
 * CategoryListListener, or any failure to SubCategoryErrorListener. getHeaders returns a new map
 * on each call holding a JSON content type, several security-related headers and an HTTP Basic
 * Authorization header.
 */
package com.lanberio.cge_rozgarapp;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SubCategoryRequest extends JsonObjectRequest {
    public SubCategoryRequest(JSONObject jsonObject, CategoryListListener listener, SubCategoryErrorListener errorListener) {
        super(Request.Method.POST, "https://service.example/APP-API/api/Master/SubCategoryMaster", jsonObject, listener, errorListener);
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

        // Builds Basic authentication as "Basic " followed by the Base64 of user:password, with
        // NO_WRAP so the encoded value has no line break inside the header.
        String creds = String.format("%s:%s", "USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
        String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
        params.put("Authorization", auth);
        return params;
    }
}
