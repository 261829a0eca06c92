/*
 * Builds the POST request to the SelectSubject endpoint with the given JSON body. Replies go to
 * SubjectResponseListener and failures go to SubjectErrorListener. getHeaders returns a new map
 * each time Volley asks for headers.
 */
package com.lanberio.cge_rozgarapp;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SubjectRequest extends JsonObjectRequest {
    public SubjectRequest(JSONObject requestBody, SubjectResponseListener responseListener, SubjectErrorListener errorListener) {
        super(Request.Method.POST, "https://portal.example/APP-API/api/Master/SelectSubject", requestBody, responseListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        hashMap.put("X-Content-Type-Options", "nosniff");
        hashMap.put("X-XSS-Protection", "1; mode=block");
        hashMap.put("X-Frame-Options", "deny");
        hashMap.put("Content-Security-Policy", "default-src 'self'");
        hashMap.put("Strict-Transport-Security", "63072000; includeSubDomains; preload");
        // Basic authentication header: the fixed username:password pair is Base64-encoded with
        // NO_WRAP so no newline ends up in the value.
        hashMap.put("Authorization", "Basic " + Base64.encodeToString(("API_USERNAME" + ":" + "API_PASSWORD").getBytes(), Base64.NO_WRAP));
        return hashMap;
    }
}
