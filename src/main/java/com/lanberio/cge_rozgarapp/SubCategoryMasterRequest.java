/*
 * Builds a POST request for the sub-category master list. The JSON body goes to the
 * SubCategoryMaster endpoint; a reply is handed to CategoryResponseListener and a failure to
 * GenericErrorListener.
 */
package com.lanberio.cge_rozgarapp;

import android.support.v4.media.MediaUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class SubCategoryMasterRequest extends JsonObjectRequest {

    public SubCategoryMasterRequest(
            JSONObject requestBody,
            CategoryResponseListener responseListener,
            GenericErrorListener errorListener
    ) {
        // JsonObjectRequest sends requestBody as the JSON POST body and parses the reply into a
        // JSONObject before calling responseListener.
        super(
                Request.Method.POST,
                "https://api.example/APP-API/api/Master/SubCategoryMaster",
                requestBody,
                responseListener,
                errorListener
        );
    }

    /**
     * Header order doesn't matter because a HashMap keeps none. A later put replaces an earlier
     * value for the same key, and MediaUtils.putBase64Header returns nothing.
     */
    @Override
    public Map<String, String> getHeaders() {
        // Volley asks for headers when it performs the request, so a new map is built on each
        // call, starting with these two pairs.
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
        // Volley sends each entry of this map as an HTTP request header.
        return headers;
    }
}
