/*
 * Volley error callback for the user signup screen. It closes the signup progress dialog and
 * prints the failure's stack trace, but shows the user no message.
 */
package app.employment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanberio.cge_rozgarapp.user_signup;

public final class UserSignupErrorHandler implements Response.ErrorListener {
    public final user_signup activity;

    public UserSignupErrorHandler(user_signup activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        activity.progressDialog.dismiss();
        errorResponse.printStackTrace();
    }
}
