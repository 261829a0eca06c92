/*
 * Gives every screen test a fresh stub API server on a free local port, published through the
 * app.server.url system property before each test and cleared after it. Test bodies drive a
 * Robolectric activity, and because Volley's replies come back from the server's own threads, they
 * then pump the main looper with idle, settle or waitFor until the reply has been handled. The
 * dialog helpers read or click whatever AlertDialog Robolectric saw last, so they only make sense
 * after the step that shows it.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.android.volley.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;

/** The in-process stub server and the dialog and looper steps the screen tests share. */
public abstract class ScreenTestBase {
    protected ApiServer server;

    @Before
    public void startServer() {
        // Port 0 lets the system choose a free port, so the URL below must read the real one back
        // from server.port().
        server = ApiServer.start(0);
        System.setProperty("app.server.url", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that nothing read after this test finds the address of a server that is
        // already stopped.
        System.clearProperty("app.server.url");
    }

    /** The class name of the activity this one started last. */
    protected static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails the test with an assertion when no start was recorded, instead of a
        // NullPointerException on the next line.
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    /** Text of a view in the latest dialog, "" while none is showing. */
    protected static String dialogText(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog stays the latest one, so isShowing is checked too; waitFor can poll
        // this before any dialog exists without throwing.
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(id) == null) {
            return "";
        }
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Message of the latest plain alert (title and message, no layout), "" while none is showing. */
    protected static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Dialogs built with a custom layout and no message give null here, which becomes "".
        CharSequence message = dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage();
        return message == null ? "" : message.toString();
    }

    protected static void clickDialog(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.findViewById(id).performClick();
        // Idling after the click lets any work the click posted to the main looper run before the
        // test checks the screen.
        idle();
    }

    protected static void idle() {
        // Advances the paused main looper's clock by 20 ms and runs what falls due; it spends no
        // real time, so callers waiting for network replies also sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Lets the replies a choice asked for, and the requests those start, arrive: returns once the
     * main looper has had nothing to run for 300 ms (at most 10 s).
     */
    protected static void settle() {
        long deadline = System.currentTimeMillis() + 10000;
        // Each loop sleeps 20 ms of real time; 15 quiet loops in a row, about 300 ms, end the
        // wait, and the 10 s deadline ends it without failing, unlike waitFor.
        for (int quiet = 0; quiet < 15 && System.currentTimeMillis() < deadline; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idleness is read before idle() runs, so a reply that arrived during the sleep resets
            // the count to 0 and is then run.
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            idle();
        }
    }

    /**
     * Hands each listener this reply, as a server that answers something the screen cannot read
     * would, and checks that the progress dialog shown for the request is closed after each.
     */
    @SuppressWarnings("unchecked")
    protected static void assertRepliesCloseProgress(Dialog progress, JSONObject reply, Response.Listener<?>... listeners) {
        for (Response.Listener<?> listener : listeners) {
            // Shown first so the assertion below proves this listener closed it, not an earlier
            // one.
            progress.show();
            ((Response.Listener<Object>) listener).onResponse(reply);
            idle();
            // The listener's class name labels the failure, telling which of several listeners
            // left the dialog open.
            assertFalse(listener.getClass().getSimpleName(), progress.isShowing());
        }
    }

    /** Picks the row with this text as the drop-down does, and lets what it asks for arrive. */
    protected static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Rows match on their String.valueOf text, so the adapter's items are compared through
            // toString.
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                // Passing false skips animation; with SpinnerAsOnDevice the item-selected callback
                // comes on the next layout, which settle lets run along with the requests it
                // starts.
                spinner.setSelection(i, false);
                settle();
                return;
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    /** Picks each qualification as a user does and, where it has subjects, the first of them. */
    protected static void pickQualifications(Spinner qualifications, Spinner subjects, String... names) {
        for (String name : names) {
            Object before = subjects.getAdapter();
            select(qualifications, name);
            // A new adapter object on the subject spinner is taken to mean this qualification
            // loaded subjects; row 0 is skipped, as the stub server starts every master list with
            // a placeholder row.
            if (subjects.getAdapter() != before) {
                select(subjects, String.valueOf(subjects.getItemAtPosition(1)));
            }
        }
    }

    /** Lets Volley's replies arrive on the main looper until done, for at most 10 s. */
    protected static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                // The timeout message carries the dialog's current text, which holds any message
                // the screen showed, to explain why the wait failed.
                throw new AssertionError("timed out; dialog: " + dialogText(R.id.textMessage));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
