/*
 * Works as a dialog button listener that ignores the dialog and which button was pressed and
 * always finishes the held activity, so attach it only to the confirming button.
 */
package app.common.helpers;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The exit dialog's Yes button: ends the app by finishing the activity it was given.
 */
public class ExitListener implements DialogInterface.OnClickListener {

    public Activity activity;

    public ExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
