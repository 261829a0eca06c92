/*
 * Volley request that POSTs a JSON body and reports through the two listeners its constructor
 * takes. JsonObjectRequest serializes the body when sending and parses the reply into a
 * JSONObject. getHeaders supplies a fixed set of response-policy headers and ends with a Basic
 * Authorization value built from a fixed user:password string.
 */
package app.employment;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Posts the JSON body to the RenewalCandidates endpoint. Replies go to RenewalSubmitHandler
 * and errors to RenewalErrorCallback.
 */
public final class RenewalSubmitRequest extends JsonObjectRequest {


    /**
     * The listener arguments go straight to JsonObjectRequest, so their types must implement
     * Volley's Response.Listener<JSONObject> and Response.ErrorListener.
     */
    public RenewalSubmitRequest(JSONObject jsonObject, RenewalSubmitHandler listener, RenewalErrorCallback errorListener) {
        super(Request.Method.POST, "https://employment-portal.example/APP-API/api/V2CandidateRegistration/RenewalCandidates", jsonObject, listener, errorListener);
    }



    @Override
    public Map<String, String> getHeaders() {

        // NO_WRAP keeps the Base64 value on one line.
        String auth = "Basic " + Base64.encodeToString(("USERNAME:PASSWORD").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        // Unlike the two master requests, this one sets no Content-Type header.
        Map<String, String> headers = new HashMap<>();

        headers.put("X-Content-Type-Options", "nosniff");

        // a security header that controls whether the browser can load a page in an iframe
        headers.put("X-Frame-Options", "deny");

        headers.put("Content-Security-Policy", "default-src 'self'");

        headers.put("X-XSS-Protection", "1; mode=block");

        headers.put("Strict-Transport-Security", "63072000; includeSubDomains; preload");

        // The value built at the top of the method: "Basic " followed by the Base64 of the UTF-8
        // bytes, as the HTTP Basic scheme expects.
        headers.put("Authorization", auth);

        return headers;
    }


}
