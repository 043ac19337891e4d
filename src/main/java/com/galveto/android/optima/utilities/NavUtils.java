/*
 * Builds and shows custom alert dialogs from one shared layout and ties their OK button to
 * navigation. A lazily created singleton keeps the OK button found by the most recent view setup,
 * so customDialog and customNavigationDialog call initializeViews before attaching their click
 * listener. customDialog returns a string as the calling Activity's result and finishes it.
 * customNavigationDialog clears the task and opens the login screen. fingerPrintDialog sets up its
 * own views and gives its button to a listener supplied by the caller.
 */
package com.galveto.android.optima.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galveto.android.optima.R;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;

public class NavUtils {

    private static NavUtils sNavigationToActivity;
    /**
     * Overwritten by each initializeViews call and read right after it, so it refers to the button
     * of the latest dialog set up through that method.
     */
    private Button okBtn;

    public static NavUtils getInstance() {

        if (sNavigationToActivity == null)
            sNavigationToActivity = new NavUtils();
        return sNavigationToActivity;
    }

    public Dialog initialiseDialogCreationView(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // Dropping the title must come before setContentView, because Android refuses window
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_alert);
        return dialog;
    }

    /**
     * Function to initialize views
     *
     * @param dialog
     * @param msg
     */
    private void initializeViews(Dialog dialog, String msg) {
        TextView message = dialog.findViewById(R.id.message);
        TextView title = dialog.findViewById(R.id.title);
        ImageView rightImgIcon = dialog.findViewById(R.id.right_img_icon);
        okBtn = dialog.findViewById(R.id.btn_ok);
        // Hides the layout's title and shows the right-hand icon, so these dialogs show only the
        // icon, the centred message and the OK button.
        title.setVisibility(View.GONE);
        rightImgIcon.setVisibility(View.VISIBLE);
        message.setText(msg);
        message.setGravity(Gravity.CENTER);
    }

    public void customDialog(Activity activity, boolean isEditEmail, String msg, String email) {


        final Dialog dialog = initialiseDialogCreationView(activity);

        initializeViews(dialog, msg);

        okBtn.setOnClickListener((View v) -> {
            dialog.dismiss();

            // Both branches put the same email argument into the result bundle; only the key
            // differs, "BUNDLE_EDIT_EMAIL" in edit-email mode and "EXTRA_USER_PASSWORD" otherwise,
            // so the receiving screen must read the matching key.
            if (isEditEmail) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_EDIT_EMAIL", email);
                intent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_USER_PASSWORD", email);
                intent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();

            }
        });

        dialog.show();
    }

    public void customNavigationDialog(Activity activity, String msg, String fromScreen) {


        final Dialog dialog = initialiseDialogCreationView(activity);
        // Not cancelable, so Back or an outside tap cannot close it; the OK button is the only way
        // out, and it always navigates to login.
        dialog.setCancelable(false);

        initializeViews(dialog, msg);

        okBtn.setOnClickListener(v -> {
            Intent intent = new Intent(activity, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the back stack, so the login screen
            // becomes the only activity and Back cannot return to the screen that showed the
            // dialog.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

            // When present, fromScreen is passed to the login screen as the user-name extra.
            if (fromScreen != null) {
                intent.putExtra("EXTRA_USER_NAME", fromScreen);
            }

            activity.startActivity(intent);
            activity.finish();
            dialog.dismiss();
        });

        dialog.show();
    }

    public Dialog fingerPrintDialog(final Context context, String msg, View.OnClickListener onClickListener) {
        // The Context is cast to Activity, so this needs an Activity context; any other Context
        // throws ClassCastException.
        final Dialog dialog = initialiseDialogCreationView((Activity) context);
        TextView title = dialog.findViewById(R.id.title);
        TextView message = dialog.findViewById(R.id.message);
        ImageView fingerPrintImage = dialog.findViewById(R.id.finger_print_img);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        dialog.findViewById(R.id.view).setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
        title.setVisibility(View.GONE);
        fingerPrintImage.setVisibility(View.VISIBLE);

        message.setLineSpacing(0, 1.5f);
        message.setText(msg);

        btnOk.setText(context.getString(R.string.ok));
        btnOk.setTextColor(ContextCompat.getColor(context, R.color.black));
        // The dialog does not dismiss itself here; the caller's listener must do it, using the
        // returned Dialog.
        btnOk.setOnClickListener(onClickListener);
        dialog.show();
        return dialog;
    }

}
