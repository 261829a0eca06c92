package com.lanberio.cge_rozgarapp;

import android.support.v4.media.a_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request for the village list. Results go to VillageResponseListener on the same form.
 */
public final class VillageMasterRequest extends l1.g_2 {
    public VillageMasterRequest(final JSONObject jsonObjectBody, final VillageResponseListener villageResponseListener, final VillageErrorListener villageErrorListener) {
        // The body and header set match the other master requests; only the endpoint path differs.
        super(1, "https://api.example/APP-API/api/Master/VillageMaster", jsonObjectBody, villageResponseListener, villageErrorListener);
    }

    @Override
    public final Map<String, String> n() {
        // Content-Type declares the body as UTF-8 JSON, matching the JSONObject passed in.
        HashMap map = a_2.n("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        map.put("X-XSS-Protection", "1; mode=block");
        map.put("X-Frame-Options", "deny");
        a_2.q(a_2.m(map, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ", "API_USERNAME:API_PASSWORD", 2, map, "Authorization");
        return map;
    }
}
