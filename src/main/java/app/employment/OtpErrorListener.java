package app.employment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanberio.cge_rozgarapp.user_signup;

/**
 * When the OTP check cannot reach the server, only the progress dialog is hidden and the error is
 * logged.
 */
public final class OtpErrorListener implements Response.ErrorListener {
    public final user_signup activity;

    public OtpErrorListener(user_signup activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        activity.progressDialog.dismiss();
        errorResponse.printStackTrace();
    }
}
