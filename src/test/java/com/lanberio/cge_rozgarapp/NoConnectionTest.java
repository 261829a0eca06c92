/*
 * Drives MainActivity through a lost and then regained connection under Robolectric. The test sets
 * every network to disconnected, hands the activity's own connectivity receiver a
 * CONNECTIVITY_ACTION broadcast, and checks that the no-connection dialog appears. Each Retry
 * click replaces the dialog while the networks stay down, and closes it without opening a new one
 * once they are up. The helpers share only the application's ConnectivityManager and its receiver
 * list, so setNetworks must run before the broadcast or the Retry click that should see the new
 * state.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The no-connection dialog of a shown screen, and Retry checking again. */
@RunWith(RobolectricTestRunner.class)
public class NoConnectionTest {
    @Test
    public void noConnectionShowsTheDialogUntilRetryFindsOne() {
        // setup() runs create, start and resume, so the receiver is already registered when
        // connectivityChanged looks it up.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        setNetworks(NetworkInfo.State.DISCONNECTED);
        connectivityChanged(controller.get());

        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offline.isShowing());
        offline.findViewById(R.id.retry_btn).performClick();
        ScreenTestBase.idle();
        AlertDialog stillOffline = ShadowAlertDialog.getLatestAlertDialog();
        // A Retry while still offline must dismiss the old dialog and show a fresh one;
        // assertNotSame proves a new instance rather than the same dialog left open.
        assertNotSame(offline, stillOffline);
        assertFalse(offline.isShowing());
        assertTrue(stillOffline.isShowing());

        setNetworks(NetworkInfo.State.CONNECTED);
        stillOffline.findViewById(R.id.retry_btn).performClick();
        ScreenTestBase.idle();
        assertFalse(stillOffline.isShowing());
        // The latest dialog is still the dismissed one, so a successful Retry opened no new
        // dialog.
        assertEquals(stillOffline, ShadowAlertDialog.getLatestAlertDialog());

        // Pausing must unregister the receiver; an empty list shows that no connectivity receiver
        // outlives onPause.
        controller.pause();
        assertTrue(connectivityReceivers().isEmpty());
    }

    private static void setNetworks(NetworkInfo.State state) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only CONNECTED maps to a connected detailed state; any other state is reported as
        // DISCONNECTED.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // Both mobile and Wi-Fi are set on every call, so neither type keeps the state left by an
        // earlier call.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
        }
    }

    private static List<ShadowApplication.Wrapper> connectivityReceivers() {
        // Filtering by action keeps only connectivity receivers and ignores any others the
        // application has registered.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(registered -> registered.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION))
                .collect(Collectors.toList());
    }

    /**
     * Delivers the broadcast as Android does to a receiver that an activity registered: with the
     * activity as the context (Robolectric would pass the activity's base ContextImpl instead).
     */
    private static void connectivityChanged(Activity activity) {
        List<ShadowApplication.Wrapper> receivers = connectivityReceivers();
        // Exactly one receiver is expected; a second registration would fail here instead of
        // delivering the broadcast twice.
        assertEquals(1, receivers.size());
        receivers.get(0).broadcastReceiver.onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ScreenTestBase.idle();
    }
}
