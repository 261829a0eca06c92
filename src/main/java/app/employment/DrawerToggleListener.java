package app.employment;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lanberio.cge_rozgarapp.dashboard;

public final class DrawerToggleListener implements View.OnClickListener {
    public final dashboard activity;

    public DrawerToggleListener(dashboard dashboard) {
        this.activity = dashboard;
    }

    @Override
    public final void onClick(View view) {
        dashboard dashboard = this.activity;
        DrawerLayout drawerLayout = dashboard.drawerLayout;
        View leftDrawer = drawerLayout.d(8388611);
        // A null view also takes this branch, so a missing view at this gravity always ends in the
        // exception below.
        if (leftDrawer == null || !DrawerLayout.n(leftDrawer)) {
            DrawerLayout drawerLayout2 = dashboard.drawerLayout;
            View leftDrawer2 = drawerLayout2.d(8388611);
            if (leftDrawer2 != null) {
                drawerLayout2.p(leftDrawer2);
                return;
            }
            // Reached only when no child answers to gravity 8388611. The layout must define one,
            // or every click throws IllegalArgumentException.
            StringBuilder message = android.support.v4.media.a_2.l("No drawer view found with gravity ");
            message.append(DrawerLayout.i(8388611));
            throw new IllegalArgumentException(message.toString());
        }
        DrawerLayout drawerLayout3 = dashboard.drawerLayout;
        View leftDrawer3 = drawerLayout3.d(8388611);
        if (leftDrawer3 != null) {
            drawerLayout3.b(leftDrawer3, true);
            return;
        }
        StringBuilder message2 = android.support.v4.media.a_2.l("No drawer view found with gravity ");
        message2.append(DrawerLayout.i(8388611));
        throw new IllegalArgumentException(message2.toString());
    }
}
