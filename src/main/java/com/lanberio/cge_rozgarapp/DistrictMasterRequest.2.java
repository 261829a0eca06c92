package com.lanberio.cge_rozgarapp;

import android.support.v4.media.a_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import requests.JsonRequest;

/**
 * Sends requestBody to the DistrictMaster endpoint. Replies go to DistrictResponseListener and
 * failures go to DistrictErrorListener.
 */
public final class DistrictMasterRequest extends JsonRequest {

    public DistrictMasterRequest(
            JSONObject requestBody,
            DistrictResponseListener responseListener,
            DistrictErrorListener errorListener
    ) {
        super(
                1,
                "https://api.example/APP-API/api/Master/DistrictMaster",
                requestBody,
                responseListener,
                errorListener
        );
    }

    /**
     * A later put replaces any earlier value for the same key. The value a_2.q returns is dropped,
     * and only what ends up in headers is returned.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = a_2.n(
                "Content-Type",
                "application/json; charset=utf-8",
                "X-Content-Type-Options",
                "nosniff"
        );
        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");
        // also adds the Basic "Authorization" header
        a_2.q(
                a_2.m(
                        headers,
                        "Content-Security-Policy",
                        "default-src 'self'",
                        "Strict-Transport-Security",
                        "63072000; includeSubDomains; preload"
                ),
                "Basic ",
                "USERNAME:PASSWORD",
                2,
                headers,
                "Authorization"
        );
        return headers;
    }
}
