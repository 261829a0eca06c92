/*
 * POSTs a JSON body to the candidate details endpoint. getHeaders builds a new header map on every
 * call using the MediaUtils chain.
 */
package app.employment;

import android.support.v4.media.MediaUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Fetches candidate details. Success goes to ApplicationDetailsListener and failure to
 * ProfileErrorHandler.
 */
public final  class ApplicationDetailsRequest extends JsonObjectRequest {
    public ApplicationDetailsRequest(JSONObject requestBody, ApplicationDetailsListener listener, ProfileErrorHandler errorListener) {
        // requestBody is sent as the JSON body. A queue from ApiRequestQueue may still change the
        // scheme, host and port.
        super(Request.Method.POST, "https://portal.example/APP-API/api/CandidateRegistration/GetCandidateDetails", requestBody, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Same headers as RenewalCandidatesRequest, including the UTF-8 JSON Content-Type.
        HashMap<String, String> headers = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");
        // 63072000 seconds is 730 days.
        MediaUtils.putBase64Header(MediaUtils.putEntries(headers, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security", "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", Base64.NO_WRAP, headers, "Authorization");
        return headers;
    }
}
