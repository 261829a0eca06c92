/*
 * Builds a Volley POST that sends the caller's JSON to the Master/GramPanchayatMaster endpoint.
 * The constructor accepts only GramPanchayatResponseListener and
 * JobRenewalGramPanchayatErrorListener. The header map is assembled through MediaUtils helper
 * calls instead of put statements.
 */
package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import android.util.Base64;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Posts the given JSON body to the gram panchayat master endpoint.
 */
public final class JobRenewalGramPanchayatRequest extends JsonObjectRequest {
    public JobRenewalGramPanchayatRequest(JSONObject requestBody, GramPanchayatResponseListener responseListener, JobRenewalGramPanchayatErrorListener errorListener) {
        // Failures go to JobRenewalGramPanchayatErrorListener, which shows a message dialog that cannot be
        // cancelled.
        super(Request.Method.POST, "https://api.example/APP-API/api/Master/GramPanchayatMaster", requestBody, responseListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The header map is rebuilt on each call.
        HashMap<String, String> headerMap = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        headerMap.put("X-XSS-Protection", "1; mode=block");
        headerMap.put("X-Frame-Options", "deny");
        MediaUtils.putBase64Header(MediaUtils.putEntries(headerMap, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", Base64.NO_WRAP, headerMap, "Authorization");
        return headerMap;
    }
}
