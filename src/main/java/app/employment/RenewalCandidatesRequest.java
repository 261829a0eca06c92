/*
 * Volley request that POSTs a JSON body to the candidate renewal endpoint. Success goes to
 * JobRenewalResponseHandler and failure to RenewalErrorDialogHandler, which sends the user to the
 * dashboard.
 */
package app.employment;

import android.support.v4.media.MediaUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

public final class RenewalCandidatesRequest extends JsonObjectRequest {

    public RenewalCandidatesRequest(JSONObject body, JobRenewalResponseHandler listener, RenewalErrorDialogHandler errorListener) {
        super(Request.Method.POST, "https://portal.example/APP-API/api/V2CandidateRegistration/RenewalCandidates", body, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map is built on each call. It holds the JSON Content-Type, the fixed security
        // headers and an Authorization header that MediaUtils.putBase64Header assembles from the
        // "Basic " prefix and a credential string, using Base64.NO_WRAP.
        HashMap<String, String> headers = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");
        MediaUtils.putBase64Header(MediaUtils.putEntries(headers, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", Base64.NO_WRAP, headers, "Authorization");
        return headers;
    }
}
