/*
 * Posts the caller's JSON body to the VillageMaster endpoint. The reply goes to
 * VillageResponseListener and failures to ApplicationEditVillageErrorListener. getHeaders runs on
 * each send, so every attempt carries the same fixed headers.
 */
package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import android.util.Base64;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class VillageMasterRequest extends JsonObjectRequest {
    public VillageMasterRequest(JSONObject body, VillageResponseListener listener, ApplicationEditVillageErrorListener errorListener) {
        super(Request.Method.POST, "https://api.example/APP-API/api/Master/VillageMaster", body, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headerMap = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        headerMap.put("X-XSS-Protection", "1; mode=block");
        headerMap.put("X-Frame-Options", "deny");
        // Adds two more fixed headers and then Authorization, built from "Basic " and the
        // credential string with Base64.NO_WRAP, so the value stays on one line.
        MediaUtils.putBase64Header(MediaUtils.putEntries(headerMap, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", Base64.NO_WRAP, headerMap, "Authorization");
        return headerMap;
    }
}
