/*
 * Shows an error alert whose OK button calls back into the hosting MainActivity and which
 * dismisses itself on pause. On dismissal it restarts the logout timer and clears the
 * application's dialog-shown flag. Its casts require MainActivity as host.
 */
package com.galveto.android.optima.utilities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CheckForeground;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Bundle keys read in onCreateDialog; a missing key falls back to the default title or
     * message.
     */
    public static final String TITLE_ID = "title";
    public static final String MESSAGE_ID = "message";

    @Override
    public void onPause() {
        super.onPause();
        // The dialog never outlives the paused fragment, and dismissing runs onDismiss so the
        // timer and flag handling happen.
        dismiss();
    }

    /**
     * Builds the error alert dialog from the title and message arguments,
     * falling back to a default title and message.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle b = getArguments();
        Context context = getActivity();
        AlertDialog.Builder ad = new AlertDialog.Builder(context);

        ad.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> ((MainActivity) getActivity()).onOkClick());
        if (b != null) {
            ad.setTitle(b.getString(TITLE_ID, "Sorry"));
            ad.setMessage(b.getString(MESSAGE_ID, "There was an error."));
        } else {
            ad.setTitle("Sorry");
            ad.setMessage("There was an error.");
        }

        return ad.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        CheckForeground cf = CheckForeground.getInstance();
        // Restarts only while in the foreground, before session timeout, with a live activity and
        // handler; all pending handler callbacks are removed first so no earlier countdown still
        // fires.
        if (cf.isForeground()
            && !GlobalData.sessionTimeout
            && getActivity() != null
            && ((MainActivity) getActivity()).getHandler() != null) {
            ((MainActivity) getActivity()).getHandler().removeCallbacksAndMessages(null);
            LogoutTimerUtil.startLogoutTimer(getActivity(), (MainActivity) getActivity());
        }
        OptimaApplication.getInstance().setIsDialogShown(false);
    }
}
