/*
 * Creates a Volley queue whose HurlStack rewrites each URL just before the connection opens.
 * Because of this, request classes can keep their fixed portal URLs while the target server is
 * chosen when the app runs.
 */
package app.employment;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Builds the request queue every screen sends its requests through. The server setting is the
 * JVM system property app.server.url (for example http://127.0.0.1:8080), read on each request:
 * when it is set, it replaces the scheme, host and port of the request URL, and the path and
 * query stay; when it is unset, the URL goes out as written.
 */
public final class ApiRequestQueue {
    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context, new HurlStack(originalUrl -> {
            String server = System.getProperty("app.server.url");
            if (server == null) {
                return originalUrl;
            }
            // The path starts at the first slash after "scheme://host:port".
            int pathStart = originalUrl.indexOf('/', originalUrl.indexOf("://") + 3);
            return pathStart < 0 ? server : server + originalUrl.substring(pathStart);
        }));
    }
}
