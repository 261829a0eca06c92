package app.employment;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanberio.cge_rozgarapp.dashboard;

public final class DrawerToggleListener implements View.OnClickListener {
    public final dashboard activity;

    public DrawerToggleListener(dashboard activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DrawerLayout drawerLayout = activity.drawerLayout;
        // Opens the start drawer when it is closed and closes it when it is open. The layout must
        // define a drawer at the start gravity, or every click throws IllegalArgumentException.
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
        } else {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }
}
