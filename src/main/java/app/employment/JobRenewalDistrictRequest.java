/*
 * Builds a Volley POST that sends the caller's JSON to the Master/DistrictMaster endpoint, with
 * fixed headers and Basic authorization. The constructor accepts only DistrictListResponseListener
 * and JobRenewalDistrictErrorListener, so no other handler can be attached to this request. The
 * JSON reply is parsed before the listener sees it.
 */
package app.employment;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts the JSON body to the district master list (body: stateCode). Replies go to DistrictListResponseListener and errors to JobRenewalDistrictErrorListener.
 */
public final class JobRenewalDistrictRequest extends JsonObjectRequest {

    public JobRenewalDistrictRequest(JSONObject jsonObject, DistrictListResponseListener responseListener, JobRenewalDistrictErrorListener errorListener) {
        // The caller's object becomes the body; the method and endpoint never change.
        super(Request.Method.POST, "https://portal.example/APP-API/api/Master/DistrictMaster", jsonObject, responseListener, errorListener);
    }

    /**
     * Volley calls this while it prepares the connection, so a fresh map with the same seven
     * entries is built on every call.
     */
    @Override
    public Map<String, String> getHeaders() {
        // NO_WRAP keeps the Base64 value on one line; a line break would split the header.
        String auth = "Basic " + Base64.encodeToString(("USERNAME:PASSWORD").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("X-Content-Type-Options", "nosniff");
        headers.put("X-Frame-Options", "deny");
        headers.put("Content-Security-Policy", "default-src 'self'");
        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("Strict-Transport-Security", "63072000; includeSubDomains; preload");
        // Authorization is the one entry built from a computed value; the rest are fixed strings.
        headers.put("Authorization", auth);
        return headers;
    }
}
