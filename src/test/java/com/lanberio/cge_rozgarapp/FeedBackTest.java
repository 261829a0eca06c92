/*
 * Runs the feedback screen against the local server held in the inherited server field. A sent
 * message brings up the success dialog, and that dialog's button leads to the dashboard. Blank
 * input raises a warning dialog without ever showing progress. A stopped server leaves the screen
 * open with the input cleared. Dialog text is read and clicked by view id, and replies that arrive
 * asynchronously are awaited with waitFor instead of a single idle.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Feedback sent to the stub server, empty feedback warned, and a server that cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest extends ScreenTestBase {
    @Test
    public void sentFeedbackIsConfirmedAndLeadsToTheDashboard() {
        FeedBack feedback = Robolectric.buildActivity(FeedBack.class).setup().get();
        feedback.feedbackInput.setText("पंजीयन आसान है");
        feedback.findViewById(R.id.submit_feedback_btn).performClick();
        // The reply arrives asynchronously, so the test polls the dialog title rather than idling
        // once.
        waitFor(() -> "सफल".equals(dialogText(R.id.textTitle)));

        assertEquals("आपका सुझाव सहेज लिया गया है, धन्यवाद", dialogText(R.id.textMessage));
        clickDialog(R.id.buttonAction);
        assertEquals(dashboard.class.getName(), started(feedback));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsWarnedAndNotSent() {
        FeedBack feedback = Robolectric.buildActivity(FeedBack.class).setup().get();
        // Text made only of spaces must count as empty, the same as no input at all.
        feedback.feedbackInput.setText("   ");
        feedback.findViewById(R.id.submit_feedback_btn).performClick();
        // No request is made on this path, so draining the looper once is enough before asserting.
        idle();

        assertFalse(feedback.progressDialog.isShowing());
        assertEquals("चेतावनी", dialogText(R.id.textTitle));
        // The red warning text stays hidden while the dialog is up; only the dialog's button
        // reveals it.
        assertEquals(View.GONE, feedback.warningText.getVisibility());
        clickDialog(R.id.buttonAction);
        assertEquals(View.VISIBLE, feedback.warningText.getVisibility());
        assertEquals(Color.RED, feedback.warningText.getCurrentTextColor());
        // An empty title here shows the warning dialog is gone once its button has been pressed.
        assertEquals("", dialogText(R.id.textTitle));
    }

    @Test
    public void unreachableServerClearsTheFeedback() {
        // Stopping the server before launch makes the send fail. The test then waits only for
        // progress to close, and no result dialog is asserted.
        server.stop();
        FeedBack feedback = Robolectric.buildActivity(FeedBack.class).setup().get();
        feedback.feedbackInput.setText("पंजीयन आसान है");
        feedback.findViewById(R.id.submit_feedback_btn).performClick();
        waitFor(() -> !feedback.progressDialog.isShowing());

        assertEquals("", feedback.feedbackInput.getText().toString());
        assertFalse(feedback.isFinishing());
    }
}
