/*
 * Volley request that POSTs the edited candidate JSON to the update endpoint.
 * ApplicationEditResponseHandler receives success, and ApplicationEditErrorHandler shows failures
 * on the edit screen.
 */
package app.employment;

import android.support.v4.media.MediaUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class UpdateCandidateRequest extends JsonObjectRequest {
    public UpdateCandidateRequest(JSONObject jsonObject, ApplicationEditResponseHandler listener, ApplicationEditErrorHandler errorListener) {
        super(Request.Method.POST, "https://portal.example/APP-API/api/V2CandidateRegistration/UpdateCandidate", jsonObject, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders()  {
        // Unlike the renewal request, no Content-Type is put here, because JsonObjectRequest
        // declares the JSON body type itself. The map also gets the fixed security headers and an
        // Authorization header built by MediaUtils.putBase64Header from "Basic " and a credential
        // string.
        HashMap<String, String> headers = MediaUtils.newHashMap("X-Content-Type-Options", "nosniff", "X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");
        MediaUtils.putBase64Header(MediaUtils.putEntries(headers, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", Base64.NO_WRAP, headers, "Authorization");
        return headers;
    }
}
