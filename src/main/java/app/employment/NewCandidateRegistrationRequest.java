/*
 * Volley POST of a new candidate registration JSON body. Replies go to RegistrationSubmitHandler
 * and failures go to RegistrationCustomErrorListener. A header map is rebuilt on each send.
 */
package app.employment;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public final class NewCandidateRegistrationRequest extends JsonObjectRequest {

    public NewCandidateRegistrationRequest(JSONObject requestBody, RegistrationSubmitHandler submitHandler, RegistrationCustomErrorListener registrationCustomErrorListener) {
        super(Request.Method.POST, "https://portal.example/APP-API/api/V2CandidateRegistration/NewCandidateRegistration", requestBody, submitHandler, registrationCustomErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // This map has no Content-Type entry, unlike the master-data requests, so the body's
        // content type is left to JsonObjectRequest.
        HashMap sslheaders = android.support.v4.media.MediaUtils.newHashMap("X-Content-Type-Options", "nosniff", "X-XSS-Protection",
                "1; mode=block");
        sslheaders.put("X-Frame-Options", "deny");

        // Remaining security headers, then the Basic Authorization header
        android.support.v4.media.MediaUtils.putBase64Header(android.support.v4.media.MediaUtils.putEntries(sslheaders, "Content-Security-Policy",
                "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ",
                "USERNAME:PASSWORD", Base64.NO_WRAP, sslheaders, "Authorization");
        // Base64.NO_WRAP goes with the credential string; with this flag Android's Base64 writes
        // no line breaks, which a header value must not contain.
        return sslheaders;
    }

}
