package app.employment;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Sends the given JSON body to the SelectSubject endpoint. Replies go to subjectListResponse and
 * failures go to registrationErrorCallback.
 */
public final class SelectSubjectRequest extends JsonObjectRequest {
    public SelectSubjectRequest(JSONObject jSONObject, SubjectListResponse subjectListResponse, RegistrationErrorCallback registrationErrorCallback) {
        super(1, "https://portal.example/APP-API/api/Master/SelectSubject", jSONObject, subjectListResponse, registrationErrorCallback);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap sslheaders = android.support.v4.media.MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8",
                "X-Content-Type-Options", "nosniff");
        sslheaders.put("X-XSS-Protection", "1; mode=block");
        sslheaders.put("X-Frame-Options", "deny");

        // Remaining security headers, then the Basic Authorization header
        android.support.v4.media.MediaUtils.putBase64Header(android.support.v4.media.MediaUtils.putEntries(sslheaders, "Content-Security-Policy",
                "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ",
                "USERNAME:PASSWORD", 2, sslheaders, "Authorization");
        return sslheaders;
    }

}
