/*
 * Volley JSON request that POSTs the given body to the gram-panchayat master endpoint and passes
 * the reply to GramPanchayatResponseListener or, on failure, to GramPanchayatErrorListener.
 */
package com.lanberio.cge_rozgarapp;

import android.support.v4.media.MediaUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class GramPanchayatMasterRequest extends JsonObjectRequest {
    public GramPanchayatMasterRequest(final JSONObject jsonObjectBody, final GramPanchayatResponseListener gramPanchayatResponseListener, final GramPanchayatErrorListener gramPanchayatErrorListener) {
        super(Request.Method.POST, "https://api.example/APP-API/api/Master/GramPanchayatMaster", jsonObjectBody, gramPanchayatResponseListener, gramPanchayatErrorListener);
    }

    /**
     * A new map is built on each call from a Content-Type and nosniff pair plus frame and XSS
     * entries. That map is then passed to MediaUtils helpers together with the
     * Content-Security-Policy and Strict-Transport-Security pairs and a Basic credential encoded
     * with Base64.NO_WRAP under the Authorization key. The same map is returned.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap map = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        map.put("X-XSS-Protection", "1; mode=block");
        map.put("X-Frame-Options", "deny");
        MediaUtils.putBase64Header(MediaUtils.putEntries(map, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ", "API_USERNAME:API_PASSWORD", Base64.NO_WRAP, map, "Authorization");
        return map;
    }
}
