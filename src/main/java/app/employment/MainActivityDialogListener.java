/*
 * Dialog button handler that only reads the main activity's static state into a local variable
 * when pressed.
 */
package app.employment;

import android.content.DialogInterface;

import com.lanberio.cge_rozgarapp.MainActivity;

public final class MainActivityDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int state = MainActivity.state;
    }
}
