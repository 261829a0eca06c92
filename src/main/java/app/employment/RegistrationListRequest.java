package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Posts to the employment status master for the registration form. Replies go to
 * RegistrationListSuccessListener.
 */
public final class RegistrationListRequest extends JsonObjectRequest {
    public RegistrationListRequest(JSONObject jsonObject, RegistrationListSuccessListener successListener, RegistrationErrorListener3 errorListener) {
        super(1, "https://portal.example/APP-API/api/Master/EmployeementStatus", jsonObject, successListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new header map is returned on each call.
        HashMap<String, String> mapN = MediaUtils.newHashMap("Content-Type", "application/json; charset=utf-8", "X-Content-Type-Options", "nosniff");
        mapN.put("X-XSS-Protection", "1; mode=block");
        mapN.put("X-Frame-Options", "deny");
        MediaUtils.putBase64Header(MediaUtils.putEntries(mapN, "Content-Security-Policy", "default-src 'self'", "Strict-Transport-Security",
                "63072000; includeSubDomains; preload"), "Basic ", "USERNAME:PASSWORD", 2, mapN, "Authorization");
        return mapN;
    }
}
