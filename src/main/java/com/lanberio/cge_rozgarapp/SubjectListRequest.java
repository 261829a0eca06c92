package com.lanberio.cge_rozgarapp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import l1.g_2;

/**
 * Binds the MinorityMaster endpoint's sibling, SelectSubject, to SubjectListListener and
 * ErrorResponseListener through the constructor's parameter types.
 */
public final class SubjectListRequest extends g_2 {

    public SubjectListRequest(JSONObject jsonObject, SubjectListListener listener, ErrorResponseListener errorResponseListener) {
        super(1, "https://jobs-portal.example/APP-API/api/Master/SelectSubject", jsonObject, listener, errorResponseListener);
    }

    // Request headers, including basic authentication
    @Override
    public Map<String, String> n() {
        // A new map is built on each call. All three request classes build identical headers and
        // differ only in endpoint and handler types.
        HashMap<String, String> map = android.support.v4.media.a_2.n("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        map.put("X-XSS-Protection", "1; mode=block");
        map.put("X-Frame-Options", "deny");
        android.support.v4.media.a_2.q(android.support.v4.media.a_2.m(map, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ", "API_USER:API_PASSWORD", 2, map, "Authorization");
        return map;
    }
}
