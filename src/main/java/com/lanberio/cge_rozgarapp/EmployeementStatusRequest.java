/*
 * Volley POST request that sends the given JSON body to a fixed HTTPS employment-status endpoint.
 * The parsed JSON reply goes to StatusListListener and failures go to StatusErrorListener.
 * getHeaders builds a new map on each call, so requests share no header state.
 */
package com.lanberio.cge_rozgarapp;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class EmployeementStatusRequest extends JsonObjectRequest {

    public EmployeementStatusRequest(JSONObject statusLoadingJson, StatusListListener listener, StatusErrorListener errorResponseListener)
    {
        super(Request.Method.POST, "https://jobs-portal.example/APP-API/api/Master/EmployeementStatus", statusLoadingJson, listener, errorResponseListener);
    }

    // Request headers, including basic authentication
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> map = android.support.v4.media.MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        map.put("X-XSS-Protection", "1; mode=block");
        map.put("X-Frame-Options", "deny");
        // Both helpers get this same map, which is then returned. The Authorization key, a Basic
        // prefix and a user:password string are passed along with Base64.NO_WRAP, which encodes
        // without line breaks so the result fits on one header line.
        android.support.v4.media.MediaUtils.putBase64Header(android.support.v4.media.MediaUtils.putEntries(map, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ", "API_USER:API_PASSWORD", Base64.NO_WRAP, map, "Authorization");
        return map;
    }
}
