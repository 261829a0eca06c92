package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Posts the given JSON body to the gram panchayat master endpoint.
 */
public final class GramPanchayatRequest2 extends JsonObjectRequest {
    public GramPanchayatRequest2(JSONObject jSONObject, GramPanchayatResponseListener gramPanchayatResponseListener, JobRenewalErrorHandler3 jobRenewalErrorHandler3) {
        // Failures go to JobRenewalErrorHandler3, which shows a message dialog that cannot be
        // cancelled.
        super(1, "https://api.example/APP-API/api/Master/GramPanchayatMaster", jSONObject, gramPanchayatResponseListener, jobRenewalErrorHandler3);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The header map is rebuilt on each call.
        HashMap<String, String> mapN = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        mapN.put("X-XSS-Protection", "1; mode=block");
        mapN.put("X-Frame-Options", "deny");
        MediaUtils.putBase64Header(MediaUtils.putEntries(mapN, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", 2, mapN, "Authorization");
        return mapN;
    }
}
