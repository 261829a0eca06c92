package com.lanberio.cge_rozgarapp;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Method 1 is a Volley POST of the given JSON body. Success goes to MinorityResponseListener and
 * failure goes to MinorityErrorListener.
 */
public final class MinorityRequest extends JsonObjectRequest {
    public MinorityRequest(JSONObject jSONObject, MinorityResponseListener responseListener, MinorityErrorListener errorListener) {
        super(1, "https://portal.example/APP-API/api/Master/MinorityMaster", jSONObject, responseListener, errorListener);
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
        // Base64 flag 2 is NO_WRAP, so the encoded value has no trailing newline inside the
        // header.
        hashMap.put("Authorization", "Basic " + Base64.encodeToString(("API_USERNAME" + ":" + "API_PASSWORD").getBytes(), 2));
        return hashMap;
    }
}
