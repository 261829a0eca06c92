/*
 * Sends one Volley POST of the caller's JSON object to the JobAlert/JobAlertList endpoint, with a
 * fixed header set and Basic authorization. The caller supplies the body and both listeners, and
 * this class fixes only the method, the endpoint and the headers. Volley parses the reply into a
 * JSONObject before the response listener sees it.
 */
package app.employment;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs the given JSON to JobAlert/JobAlertList. Replies and failures go to the listeners of the
 * job alert screen (btn_rojgar_alert_form).
 */
public final class JobAlertListRequest extends JsonObjectRequest {
    //constructor
    public JobAlertListRequest(JSONObject jsonObject, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorEvent) {
        // The caller's object is sent as the request body. Network or HTTP failures reach the
        // error listener instead of the response listener.
        super(Request.Method.POST, "https://portal.example/APP-API/api/JobAlert/JobAlertList", jsonObject, responseListener, errorEvent);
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
        // getBytes() here takes the platform default charset, while the sibling master requests
        // name UTF-8. NO_WRAP keeps the encoded value on one line inside the header.
        headers.put("Authorization", "Basic " + Base64.encodeToString("USERNAME:PASSWORD".getBytes(), Base64.NO_WRAP));
        return headers;
    }
}
