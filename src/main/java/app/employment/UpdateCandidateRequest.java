package app.employment;

import android.support.v4.media.a_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import request.JsonRequest;

/**
 * Sends the candidate update. Success goes to ApplicationEditResponseHandler and failure to
 * ApplicationEditErrorHandler.
 */
public final class UpdateCandidateRequest extends JsonRequest {
    public UpdateCandidateRequest(JSONObject jsonObject, ApplicationEditResponseHandler listener, ApplicationEditErrorHandler errorListener) {
        super(1, "https://portal.example/APP-API/api/V2CandidateRegistration/UpdateCandidate", jsonObject, listener, errorListener);
    }

    @Override
    public final Map<String, String> buildHeaders()  {
        HashMap<String, String> headers = a_2.n("X-Content-Type-Options", "nosniff", "X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");
        // 63072000 seconds is 730 days.
        a_2.q(a_2.m(headers, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", 2, headers, "Authorization");
        return headers;
    }
}
