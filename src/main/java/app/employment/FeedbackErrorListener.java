package app.employment;

import com.lanberio.cge_rozgarapp.FeedBack;

/**
 * On a failed request, this hides the progress dialog and clears the typed feedback. No message is
 * shown to the user.
 */
public final class FeedbackErrorListener implements k1.o_2.a_2 {

    public final FeedBack feedback;

    public FeedbackErrorListener(FeedBack feedback) {
        this.feedback = feedback;
    }

    @Override
    public final void a(k1.r_2 error) {
        feedback.progressDialog.dismiss();
        feedback.feedbackInput.setText("");
        error.printStackTrace();
    }
}
