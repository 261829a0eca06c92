/*
 * Checks the job alert screen. On launch it fetches alerts from the local server into a
 * RecyclerView, and each row binds a title, an end date and a post. Tapping a row's link first
 * shows a dialog carrying the URL. That dialog's yes button fires an ACTION_VIEW intent for the
 * same URL and closes the dialog.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The job alerts from the stub server, and a row's link opened after its dialog. */
@RunWith(RobolectricTestRunner.class)
public class JobAlertTest extends ScreenTestBase {
    @Test
    public void alertsAreListedAndALinkOpensFromItsDialog() {
        btn_rojgar_alert_form alerts = Robolectric.buildActivity(btn_rojgar_alert_form.class).setup().get();
        RecyclerView list = alerts.findViewById(R.id.alert_list);
        // Waiting on two children covers both the server reply and the RecyclerView layout pass,
        // since rows exist only after both.
        waitFor(() -> list.getChildCount() == 2);

        View row = list.getChildAt(0);
        assertEquals("जिला रोजगार कार्यालय रायपुर: प्लेसमेंट कैंप", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("2025-01-15", ((TextView) row.findViewById(R.id.txt_enddate)).getText().toString());
        assertEquals("सेल्स एक्जीक्यूटिव", ((TextView) row.findViewById(R.id.txt_pad)).getText().toString());
        row.findViewById(R.id.txt_url).performClick();
        idle();
        // Only the end of the message is fixed, so the text that comes before the URL can change
        // without breaking the test.
        assertTrue(dialogText(R.id.textMessage).endsWith("https://example.org/job-alerts/1"));

        clickDialog(R.id.buttonYes);
        Intent view = shadowOf(alerts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/job-alerts/1", view.getDataString());
        // An empty message after the yes button shows the dialog was dismissed as the intent was
        // fired.
        assertEquals("", dialogText(R.id.textMessage));
    }
}
