/*
 * Drives the dashboard activity under Robolectric. One test clicks the menu button twice and
 * checks that the start drawer opens and then closes. The other clicks each navigation entry in
 * turn and checks which activity that click started. The drawer only moves while the window is
 * drawn, so settle renders frames and advances the main looper between each click and the
 * assertion after it.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hub: its menu toggles the start drawer, and each drawer entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void menuOpensAndClosesTheDrawer() {
        dashboard hub = Robolectric.buildActivity(dashboard.class).setup().get();
        View menu = hub.findViewById(R.id.menu_btn);

        menu.performClick();
        // Without drawn frames the drawer's slide never advances, and isDrawerOpen would still
        // read false right after the click.
        settle(hub);
        assertTrue(hub.drawerLayout.isDrawerOpen(GravityCompat.START));

        menu.performClick();
        settle(hub);
        assertFalse(hub.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Draws frames for a second: the drawer slides in computeScroll, which runs while it is drawn. */
    private static void settle(dashboard hub) {
        View root = hub.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames at 16 ms each give about one second of simulated time, which is long enough
        // for the slide to finish in either direction.
        for (int frame = 0; frame < 60; frame++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void eachEntryOpensItsScreen() {
        dashboard hub = Robolectric.buildActivity(dashboard.class).setup().get();
        // The two arrays are paired by index: entry i must start screens[i]. A new drawer entry
        // needs its class at the same position in screens.
        int[] entries = {R.id.nav_registration, R.id.nav_renewal, R.id.nav_application_edit, R.id.nav_feedback,
                R.id.nav_job_alert};
        Class<?>[] screens = {registration_form.class, job_renewal_form.class, application_edit.class, FeedBack.class,
                btn_rojgar_alert_form.class};
        for (int i = 0; i < entries.length; i++) {
            hub.findViewById(entries[i]).performClick();
            // The hub stays open across every click, so each entry is checked from the same
            // dashboard instance.
            assertEquals(screens[i].getName(), ScreenTestBase.started(hub));
        }
    }
}
