/*
 * Volley POST request that sends the caller's JSON body to the employment status master endpoint
 * for the registration form, with RegistrationStatusErrorListener receiving failures. getHeaders
 * builds the content type, fixed policy headers and a Basic Authorization value through MediaUtils
 * helpers, all on one map.
 */
package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import android.util.Base64;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Posts to the employment status master for the registration form. Replies go to
 * RegistrationListSuccessListener.
 */
public final class RegistrationListRequest extends JsonObjectRequest {
    public RegistrationListRequest(JSONObject jsonObject, RegistrationListSuccessListener successListener, RegistrationStatusErrorListener errorListener) {
        // The method and endpoint are fixed; each instance differs only in its body and listeners.
        super(Request.Method.POST, "https://portal.example/APP-API/api/Master/EmployeementStatus", jsonObject, successListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new header map is returned on each call.
        HashMap<String, String> headerMap = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        headerMap.put("X-XSS-Protection", "1; mode=block");
        headerMap.put("X-Frame-Options", "deny");
        // headerMap is given to the helpers as the target, so every entry ends up in the map
        // returned below.
        MediaUtils.putBase64Header(MediaUtils.putEntries(headerMap, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", Base64.NO_WRAP, headerMap, "Authorization");
        return headerMap;
    }
}
