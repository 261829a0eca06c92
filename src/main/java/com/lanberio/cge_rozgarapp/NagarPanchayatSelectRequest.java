/*
 * Sends the given JSON as a POST body to a fixed endpoint. Replies go to the preselecting nagar
 * panchayat listener and failures go to its error listener, and getHeaders builds the headers sent
 * with the request.
 */
package com.lanberio.cge_rozgarapp;

import android.support.v4.media.MediaUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public final class NagarPanchayatSelectRequest extends JsonObjectRequest {
    public NagarPanchayatSelectRequest(JSONObject json, NagarPanchayatSelectResponseListener listener,
                                NagarPanchayatSelectErrorListener errorListener) {
        super(Method.POST, "https://portal.example/APP-API/api/Master/NagarPanchayat", json, listener, errorListener);
    }
    @Override
    public Map<String, String> getHeaders(){
        HashMap<String, String> headerMap = MediaUtils.newHashMap(
                "Content-Type",
                "application/json; charset=utf-8",
                "X-Content-Type-Options",
                "nosniff");
        headerMap.put("X-XSS-Protection", "1; mode=block");
        headerMap.put("X-Frame-Options", "deny");
        // headerMap is handed to putEntries, passed again as an argument here, and is the object
        // returned. Any entries these calls write into it are therefore sent with the request,
        // alongside the four set above.
        MediaUtils.putBase64Header(MediaUtils.putEntries(headerMap,
                "Content-Security-Policy",
                "default-src 'self'",
                "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"),
                "Basic ",
                "API_USER:API_PASSWORD",
                Base64.NO_WRAP,
                headerMap,
                "Authorization");
        return headerMap;
    }
}
