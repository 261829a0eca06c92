/*
 * No-op dialog button handler; the alert's own button handling closes the dialog.
 */
package app.employment;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
