package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Posts the given JSON body to the village master endpoint. The reply and any failure go to the
 * two listeners passed in.
 */
public final class VillageMasterRequest extends JsonObjectRequest {
    public VillageMasterRequest(JSONObject jSONObject, VillageResponseListener villageResponseListener, VillageErrorListener2 villageErrorListener2) {
        super(1, "https://api.example/APP-API/api/Master/VillageMaster", jSONObject, villageResponseListener, villageErrorListener2);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The header map is rebuilt on every getHeaders call and returned to JsonRequest.
        HashMap<String, String> mapN = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        mapN.put("X-XSS-Protection", "1; mode=block");
        mapN.put("X-Frame-Options", "deny");
        MediaUtils.putBase64Header(MediaUtils.putEntries(mapN, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", 2, mapN, "Authorization");
        return mapN;
    }
}
