/*
 * Defines the Volley POST request for the employment status list. The given JSON body goes to a
 * fixed endpoint, replies go to EmploymentStatusListListener and errors go to
 * JobRenewalFailureListener.
 */
package app.employment;

import android.support.v4.media.MediaUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class EmploymentStatusRequest extends JsonObjectRequest {
    public EmploymentStatusRequest(JSONObject requestBody, EmploymentStatusListListener responseListener, JobRenewalFailureListener errorListener) {
        super (Request.Method.POST, "https://employment-portal.example/APP-API/api/Master/EmployeementStatus", requestBody, responseListener, errorListener);

    }

    @Override
    public final Map<String, String> getHeaders() {
        // Volley calls getHeaders when sending. Each call builds a new map, starting with the JSON
        // content type and the security headers.
        HashMap hashMap = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        hashMap.put("X-XSS-Protection", "1; mode=block");
        hashMap.put("X-Frame-Options", "deny");

        // Adds the remaining security headers and the Basic authorization header
        MediaUtils.putBase64Header(MediaUtils.putEntries(hashMap, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ", "API_USER:API_PASSWORD", Base64.NO_WRAP, hashMap, "Authorization");
        return hashMap;
    }
}
