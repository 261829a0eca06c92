/*
 * Dialog button handler on the registration form that asks the system for the given permissions
 * through ActivityCompat. The result is delivered later to the activity's permission result
 * callback, tagged with request code 101.
 */
package app.employment;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.lanberio.cge_rozgarapp.registration_form;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final registration_form activity;
    public final String[] permissions;

    public StoragePermissionClickListener(registration_form activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getClass();
        // The request is asynchronous, so this method returns before the user answers.
        ActivityCompat.requestPermissions(activity, permissions, 101);
    }
}
