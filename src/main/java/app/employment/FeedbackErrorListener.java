/*
 * After a failed feedback request, dismisses the feedback screen's progress dialog, clears the
 * feedback input and logs the error; the user sees no message.
 */
package app.employment;

import com.lanberio.cge_rozgarapp.FeedBack;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FeedbackErrorListener implements Response.ErrorListener {

    public final FeedBack feedback;

    public FeedbackErrorListener(FeedBack feedback) {
        this.feedback = feedback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        feedback.progressDialog.dismiss();
        feedback.feedbackInput.setText("");
        error.printStackTrace();
    }
}
