/*
 * Volley POST request for the minority master list used by the registration form. getHeaders
 * returns a new map on each call, holding the JSON content type, fixed policy headers and a Basic
 * Authorization value made from the encoded credentials. Success goes to
 * MinorityMasterSuccessListener and failure to RegistrationMinorityErrorListener.
 */
package app.employment;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs the given JSON to the MinorityMaster endpoint. Results go to the paired minority
 * listeners.
 */
public final class RegistrationMinorityRequest extends JsonObjectRequest {
    //constructor
    public RegistrationMinorityRequest(JSONObject jsonObject, MinorityMasterSuccessListener responseListener, RegistrationMinorityErrorListener errorEvent) {
        // The method and endpoint are fixed; only the body and the listeners change between
        // requests.
        super(Request.Method.POST, "https://erojgar.cg.gov.in/APP-API/api/Master/MinorityMaster", jsonObject, responseListener, errorEvent);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers are rebuilt on every call, with a fresh map each time.
        var headers = new HashMap<String, String>();
        // The content type matches the JSONObject body that JsonObjectRequest sends.
        headers.put("Content-Type", "application/json; charset=utf-8");                                                  //Content Type of the API
        headers.put("X-Content-Type-Options", "nosniff");                                                                //Indicate the client to not try to determine the given content type.
        headers.put("X-XSS-Protection", "1; mode=block");                                                                //Enable XSS Protection of the browser
        headers.put("X-Frame-Options", "deny");                                                                          // Prevent the site from being shown in iframe
        headers.put("Content-Security-Policy", "default-src 'self'");                                                    // Prevent content from other domains
        // The value is passed as is. The map is a HashMap, so the order in which headers are put
        // is not kept.
        headers.put("Strict-Transport-Security", "63072000; includeSubDomains; preload");
        // Basic auth is user and password joined by a colon, then Base64-encoded. NO_WRAP keeps
        // the value on one line, as a header requires.
        headers.put("Authorization", "Basic " + Base64.encodeToString("API_USER:API_PASSWORD".getBytes(), Base64.NO_WRAP));
        return headers;
    }
}
