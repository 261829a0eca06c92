package app.employment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.support.v4.media.MediaUtils;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Posts the given JSON body to the sub-category master endpoint. The reply goes to the response
 * listener, and failures go to the error listener.
 */
public final class SubCategoryRequest extends JsonObjectRequest {
    public SubCategoryRequest(JSONObject jSONObject, SubCategoryResponseListener subCategoryResponseListener, SubCategoryErrorListener subCategoryErrorListener) {
        super(1, "https://api.example/APP-API/api/Master/SubCategoryMaster", jSONObject, subCategoryResponseListener, subCategoryErrorListener);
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
