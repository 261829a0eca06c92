package com.lanberio.cge_rozgarapp;

import android.support.v4.media.MediaUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Uses the same WardMaster URL as WardMasterRequest; only the listeners differ. Replies go to
 * WardSelectResponseListener and failures go to ApplicationEditWardErrorListener.
 */
public final class WardMasterFetchRequest extends JsonObjectRequest {

    public WardMasterFetchRequest(
            JSONObject requestBody,
            WardSelectResponseListener responseListener,
            ApplicationEditWardErrorListener errorListener
    ) {
        super(
                Request.Method.POST,
                "https://api.example/APP-API/api/Master/WardMaster",
                requestBody,
                responseListener,
                errorListener
        );
    }

    /**
     * A later put replaces any earlier value for the same key. MediaUtils.putBase64Header returns nothing,
     * and headers alone is returned.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = MediaUtils.newHashMap(
                "Content-Type",
                "application/json; charset=utf-8",
                "X-Content-Type-Options",
                "nosniff"
        );
        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");
        // also adds the Basic "Authorization" header
        MediaUtils.putBase64Header(
                MediaUtils.putEntries(
                        headers,
                        "Content-Security-Policy",
                        "default-src 'self'",
                        "Strict-Transport-Security",
                        "63072000; includeSubDomains; preload"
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
