/*
 * POSTs the JSON passed in to the feedback endpoint. getHeaders writes every header inline instead
 * of using the MediaUtils chain.
 */
package app.employment;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs the given JSON to Feedback/SaveFeedback. The reply goes to FeedbackResponseListener, and
 * failures go to FeedbackErrorListener.
 */
public final class FeedbackRequest extends JsonObjectRequest {
    //constructor
    public FeedbackRequest(JSONObject jsonObject, FeedbackResponseListener responseListener, FeedbackErrorListener errorListener) {
        // A queue from ApiRequestQueue may change this URL's scheme, host and port. The path stays
        // the same.
        super(Request.Method.POST, "https://portal.example/APP-API/api/Feedback/SaveFeedback", jsonObject, responseListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers are rebuilt on every call, with a fresh map each time.
        var headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("X-Content-Type-Options", "nosniff");
        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Frame-Options", "deny");
        headers.put("Content-Security-Policy", "default-src 'self'");
        headers.put("Strict-Transport-Security", "63072000; includeSubDomains; preload");
        // NO_WRAP keeps the encoded credentials on one line. The default flags would end them with
        // a newline, which does not belong inside a header value.
        headers.put("Authorization", "Basic " + Base64.encodeToString("USERNAME:PASSWORD".getBytes(), Base64.NO_WRAP));
        return headers;
    }
}
