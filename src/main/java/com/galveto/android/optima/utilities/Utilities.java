/*
 * Static helpers used across the app's screens: keyboard and dialog control, conversion of date
 * and time strings between fixed patterns, input checks, clickable text spans that open recovery,
 * signup, terms and call actions, asset and PDF file handling, and emulator and root detection.
 * Every method and field is static and the class keeps no mutable state, so each call builds its
 * own formatters, dialogs and intents. Several helpers cast the passed Context to Activity or to a
 * specific activity class, so callers must pass a matching activity. Date helpers mostly parse one
 * pattern and rebuild another, returning an empty string or the input unchanged when parsing
 * fails, while a few throw ParseException to the caller.
 */
package com.galveto.android.optima.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TimeFormatException;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CustomRuntimeException;
import com.galveto.android.optima.view.activity.ui.login.ForgotPasswordActivity;
import com.galveto.android.optima.view.activity.ui.login.ForgotUserNameNewActivity;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;
import com.galveto.android.optima.view.activity.ui.signup.SecurityAnswerActivity;
import com.galveto.android.optima.view.activity.ui.signup.SignupBaseActivity;
import com.galveto.android.optima.view.fragment.DashboardFragment;
import com.galveto.android.optima.view.fragment.MemberIdCardFragment;
import com.galveto.android.optima.view.fragment.PDFViewMemberIdCardScreen;
import com.galveto.android.optima.view.fragment.WebViewFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Minutes;
import org.joda.time.Seconds;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * This class contains some generic functionality which will be used in current
 * application.
 * </p>
 */
public class Utilities {

    /**
     * Month/day/four-digit-year pattern that changeDateFormat both parses and writes, so its
     * output has the same shape as its input.
     */
    private static final String DATE_FORMATTING = "MM/dd/yyyy";
    /**
     * Local date-time pattern with no zone or fraction; utcToLocalTime and
     * utcToLocalTimeSlashFormat parse and format with it in the device default zone.
     */
    private static final String DATE_FORMATE_FULL = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * No instance state exists, so nothing here needs an instance; every method is called
     * statically.
     */
    Utilities() {

    }

    public static final int FADE_OUT = 0;
    public static final int FADE_IN = 1;
    public static final int EXPAND_VIEW = 0;
    public static final int COLLAPSE_VIEW = 1;

    /**
     * Request code that the three-argument checkPermission passes to
     * ActivityCompat.requestPermissions; the activity's onRequestPermissionsResult receives the
     * same value and can match the answer to this request.
     */
    public static final int MY_PERMISSIONS_REQUEST = 963;
    /**
     * File name that isDeviceRooted looks for in each pathList directory.
     */
    private final static String KEY_SU = "su";
    /**
     * Directories probed by doesFileExists. Each entry already ends in a separator, and
     * java.io.File collapses the extra slash added when the file name is appended.
     */
    private final static String[] pathList = {
            "/sbin/",
            "/system/bin/",
            "/system/xbin/",
            "/data/local/xbin/",
            "/data/local/bin/",
            "/system/sd/xbin/",
            "/system/bin/failsafe/",
            "/data/local/"
    };

    private static final String TAG = Utilities.class.getSimpleName();

    /**
     * <p>
     * This method is use to set the selected locale value in application
     * settings.
     * </p>
     *
     * @param mContext            The Activity class instance reference.
     * @param localeValueSelected The string value of the locale item id.
     */
    public static void setLocale(Activity mContext, String localeValueSelected) {
        // Only a language code is set, so the resulting locale carries no country or variant.
        Locale locale = new Locale(localeValueSelected);
        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        // Writing into the live Configuration and pushing it back affects resources resolved from
        // now on; views already inflated keep their old text until they are recreated.
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);
    }

    /**
     * Method used to check network availability.
     *
     * @param parsedContext parsedContext: application or activity context.
     * @return boolean true if network available and false if network not
     * available.
     */
    public static boolean isConnected(Context parsedContext) {
        // Starts false so a null context, a missing connectivity service or no active network all
        // report offline.
        boolean isConnected = false;

        if (parsedContext != null) {
            ConnectivityManager result = (ConnectivityManager) parsedContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (result != null) {
                NetworkInfo activeInfo = result.getActiveNetworkInfo();
                // Only the CONNECTED state counts; a network that is still connecting or is
                // suspended reports false.
                isConnected = activeInfo != null && activeInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }

        return isConnected;
    }

    /**
     * <p>
     * This method is use to hide the keyboard if it is opened.
     * </p>
     *
     * @param mContext activity context.
     */
    public static void hideSoftKeyboard(Context mContext) {
        // The cast requires an Activity context; any other Context type throws ClassCastException
        // here.
        Activity activity = (Activity) mContext;
        // Nothing happens when no view holds focus, because the window token is taken from the
        // focused view.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            View v = activity.getCurrentFocus();
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity context) {
        // Uses the content root's window token, so the keyboard can be hidden even when no view
        // currently has focus.
        View view = context.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardInFragment(Activity activity, View view) {
        try {
            // Failures from the service lookup or the hide call are logged instead of propagating
            // to the caller.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (IllegalStateException | ClassCastException e) {
            Log.v(TAG, e.getMessage());
        }

    }

    public static void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because the input method only shows for the view it is serving,
        // which is the focused one.
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    public static void showKeyboardFragment(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so a call while the keyboard is already open
        // closes it instead of showing it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Walks the view tree depth-first: every view that is not an EditText gets a touch listener
     * that hides the keyboard, and every ViewGroup recurses into its children, so touching
     * anywhere outside a text field dismisses input.
     */
    public static void setupUI(final Context mContext, View view) {
        // Set up touch listener for non-text box views to
        // hide keyboard.
        if (!(view instanceof EditText)) {

            // The listener returns false so the touch is not consumed and the view still handles
            // its clicks and scrolling. Any touch listener set earlier on that view is replaced.
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(mContext);
                return false;
            });
        }

        // If a layout container, iterate over children
        // and seed recursion.
        if (view instanceof ViewGroup) {

            // Children are visited after their container gets its listener; EditText fields are
            // skipped by the check above, so touching them keeps the keyboard open.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(mContext, innerView);
            }
        }
    }

    /**
     * <p>
     * This method is use to show to display the message in the custom dialog.
     * </p>
     *
     * @param mContext The Activity class instance reference.
     * @param message  message which is to be shown in the dialog.
     */

    public static void customDialogWithMessage(Context mContext, String message) {
        // Any RuntimeException, such as a missing view id in the layout or a window token that is
        // no longer valid, is logged and the dialog is simply not shown.
        try {
            final Dialog alertDialog = new Dialog(mContext);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.dialog_custom_alert);
            TextView txtMessage = (TextView) alertDialog.findViewById(R.id.message);
            Button btn = (Button) alertDialog.findViewById(R.id.btn_ok);
            TextView tv = (TextView) alertDialog.findViewById(R.id.title);
            // The shared alert layout has a title view; this variant hides it and shows only the
            // centered message.
            tv.setVisibility(View.GONE);
            txtMessage.setText(message);
            txtMessage.setGravity(Gravity.CENTER);
            btn.setOnClickListener(v -> alertDialog.dismiss());

            alertDialog.show();
        } catch (RuntimeException e) {

            Log.e("Exception", "::" + e);
        }
    }

    /**
     * Clears the hint as soon as the field is touched and restores the given hint when focus
     * leaves, then returns the same EditText so the call can be chained. Both listeners replace
     * any touch or focus listener already on the field.
     */
    public static EditText getDefaultHint(EditText et, String hint) {
        et.setOnTouchListener((v, event) -> {
            et.setHint("");
            // Returning false lets normal touch handling still place the cursor and open the
            // keyboard.
            return false;
        });
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                et.setHint(hint);
            }
        });
        return et;
    }

    /**
     * <p>
     * This method takes the date part before the first space of an m/d/yyyy
     * date and pads month and day to two digits (MM/dd/yyyy).
     *
     * @param date input  date.
     * @return formatted date.
     */
    public static String dateFormatWithSpace(String date) {
        // Null input returns an empty string; otherwise the text before the first space must
        // contain at least two slashes, or the indexed split throws
        // ArrayIndexOutOfBoundsException.
        String time = "";
        if (date != null) {
            // Example: "3/7/Y 10:15 AM" keeps "3/7/Y", splits it into month "3", day "7" and year
            // "Y", and returns "03/07/Y".
            time = date.split(" ")[0];
            String month = time.split("/")[0];
            String day = time.split("/")[1];
            String year = time.split("/")[2];
            if (month.length() <= 1) {
                month = "0" + month;
            }
            if (day.length() <= 1) {
                day = "0" + day;
            }
            time = month + "/" + day + "/" + year;
        }
        return time;
    }

    /**
     * <p>
     * This method is used to change the date format from yyyy-MM-ddTHH:mm:ss to
     * mm/dd/yyyy.
     * </p>
     *
     * @param dateformat : Parameter for date format.
     * @return returns the formatted date in  mm/dd/yyyy
     */

    public static String setDateFormat(String dateformat) {
        // No null check: the text before any T must contain two dashes. Example: "Y-3-7T00:00:00"
        // splits into year "Y", month "3" and day "7" and returns "03/07/Y".
        String vaildDateFormate = dateformat.split("T")[0];
        String year = vaildDateFormate.split("-")[0];
        String month = vaildDateFormate.split("-")[1];
        String day = vaildDateFormate.split("-")[2];
        if (month.length() <= 1) {
            month = "0" + month;
        }
        if (day.length() <= 1) {
            day = "0" + day;
        }
        return month + "/" + day + "/" + year;
    }

    /**
     * Reformats a yyyy-MM-dd'T'HH:mm:ss date as MM-dd-yyyy.
     *
     * @param inputTime date in yyyy-MM-dd'T'HH:mm:ss format.
     * @return formatted date, or empty string if the input is null or unparsable.
     */
    public static String utcToLocalTime(String inputTime) {
        // Returns an empty string when the input is null or does not parse.
        String time = "";
        if (inputTime != null) {
            // Parse and format share this pattern and the device default zone, so the clock value
            // is not shifted; the round trip only normalises the fields, for example a month
            // written as 3 comes back as 03.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMATE_FULL);
            Date date = null;
            try {
                date = simpleDateFormat.parse(inputTime);
            } catch (ParseException e) {
                Log.v(TAG, e.getMessage());
                return time;
            }
            String formattedDate = simpleDateFormat.format(date);
            // Splitting the formatted text at T and at the dashes yields year, month and day,
            // which are joined month-day-year with dashes: "Y-07-04T10:00:00" gives "07-04-Y".
            String dateFormatTime = formattedDate.split("T")[0];
            String year = dateFormatTime.split("-")[0];
            String month = dateFormatTime.split("-")[1];
            String day = dateFormatTime.split("-")[2];
            if (month.length() <= 1) {
                month = "0" + month;
            }
            if (day.length() <= 1) {
                day = "0" + day;
            }
            time = month + "-" + day + "-" + year;
        }
        return time;
    }

    /**
     * Same conversion as utcToLocalTime joined with slashes, but without a null check, so the
     * input must be non-null; unparsable text returns an empty string.
     */
    public static String utcToLocalTimeSlashFormat(String inputTime) {
        String time;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMATE_FULL);
        Date date = null;
        try {
            date = simpleDateFormat.parse(inputTime);
        } catch (ParseException e) {
            Log.v(TAG, e.getMessage());
            return "";
        }
        String formattedDate = simpleDateFormat.format(date);
        String dateFormatTime = formattedDate.split("T")[0];
        String year = dateFormatTime.split("-")[0];
        String month = dateFormatTime.split("-")[1];
        String day = dateFormatTime.split("-")[2];
        if (month.length() <= 1) {
            month = "0" + month;
        }
        if (day.length() <= 1) {
            day = "0" + day;
        }
        time = month + "/" + day + "/" + year;
        return time;
    }

    /**
     * <p>
     * This method takes the date part of a date of birth and replaces slashes
     * with dashes.
     * </p>
     *
     * @param dob parsed date of birth.
     * @return date string of dob.
     */
    public static String dobDateFormat(String dob) {
        // Keeps only the part before the first space and turns every slash into a dash: "03/07/Y
        // 00:00:00" becomes "03-07-Y".
        return dob.split(" ")[0].replace("/", "-");
    }

    /**
     * returns a pretty time string(am/pm) from a HH:mm string
     *
     * @param startTime String object which carries time(hrs&mins).
     * @return Time string which has AM/PM name.
     */
    public static String timeTOAMPM(String startTime) {
        // Expects a zero-padded HH:mm prefix: characters 0-1 are the hour and 3-4 the minutes;
        // shorter input throws StringIndexOutOfBoundsException and a non-numeric hour throws
        // NumberFormatException.
        String hour = startTime.substring(0, 2);
        String min = startTime.substring(3, 5);
        if (Integer.parseInt(hour) >= 12) {
            // (h + 11) % 12 + 1 maps 24-hour to 12-hour time: hour 14 gives 25 % 12 + 1 = 2, so
            // "14:30" becomes "02:30 PM", while hour 12 stays 12.
            String int_hrs_str = ((Integer.parseInt(hour) + 11) % 12 + 1) + "";
            if (int_hrs_str.length() <= 1) {
                int_hrs_str = "0" + int_hrs_str;
            }
            return int_hrs_str + ":" + min + " PM";
        } else {
            // The same formula turns hour 0 into 12, so "00:15" becomes "12:15 AM", while "09:05"
            // stays "09:05 AM".
            String hrs_str = ((Integer.parseInt(hour) + 11) % 12 + 1) + "";
            if (hrs_str.length() <= 1) {
                hrs_str = "0" + hrs_str;
            }
            return hrs_str + ":" + min + " AM";
        }
    }

    public static boolean isPastDate(String givenDate) {
        try {
            // Expects a 12-hour time with an AM/PM marker, such as "03/07/Y 02:30 PM" with a
            // numeric year; the marker text follows the default locale.
            DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm a",
                    Locale.getDefault());
            Date date = formatter.parse(givenDate);
            Date currentDate = new Date();
            // Only a moment strictly earlier than now counts as past; the same millisecond does
            // not.
            return currentDate.getTime() > date.getTime();
        } catch (ParseException e) {

            // Unparsable input is reported as past.
            return true;
        }

    }

    /**
     * Formats a phone number into the (###) ###-#### format. Works with local
     * numbers and country codes.
     *
     * @param phoneNumber The unformatted phone number.
     * @return The formatted phone number.
     */
    public static String formatPhoneNumber(String phoneNumber) {

        // From Lollipop on, the platform formatter with US as the default country does the work;
        // older releases take the manual branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PhoneNumberUtils.formatNumber(phoneNumber, "US");
        } else {

            SpannableStringBuilder newString = new SpannableStringBuilder(
                    phoneNumber);

            // formatNanpNumber edits the builder in place, inserting dashes when the digits form a
            // North American number, so "1234567890" becomes "123-456-7890".
            PhoneNumberUtils.formatNanpNumber(newString);

            String stringArray[] = newString.toString().split("-");
            StringBuilder stringBuilder = new StringBuilder();

            // One part means no dashes were added and the text is kept as is; three parts become
            // "(123) 456-7890"; any other count, such as an extra country-code group, falls back
            // to the raw input.
            if (stringArray.length == 1) {

                stringBuilder.append(newString);

            } else if (stringArray.length == 3) {
                stringBuilder.append("(");
                stringBuilder.append(stringArray[0]);
                stringBuilder.append(") ");
                stringBuilder.append(stringArray[1]);
                stringBuilder.append("-");
                stringBuilder.append(stringArray[2]);

            } else {
                stringBuilder.append(phoneNumber);
            }

            return stringBuilder.toString();

        }

    }

    public static long getEpochTime() {
        // Whole seconds since the Unix epoch; integer division drops the milliseconds, so 12,345
        // ms gives 12.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Null or empty text is not an error. A JSON object with an "error" key is, and so is any text
     * that does not parse as a JSON object, such as an HTML page or a JSON array.
     */
    public static boolean isResponseError(String errorMsg) {
        boolean isParseResponse = false;
        if (errorMsg != null && !errorMsg.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(errorMsg);
                if (jsonObject.has("error")) {
                    isParseResponse = true;
                }
            } catch (IllegalStateException | ClassCastException | JSONException e) {
                Log.v(TAG, e.getMessage());
                // An unparsable response counts as an error
                isParseResponse = true;
            }
        }
        return isParseResponse;
    }

    public static Typeface getTypeface(Context context, AttributeSet attrs) {
        // Reads the first attribute of the TypefaceTextView styleable, defaulting to 0, and maps
        // that integer to a Typeface through ThemingFont; the TypedArray is recycled afterwards
        // because it comes from a shared pool and must be returned.
        TypedArray tArry = context.obtainStyledAttributes(attrs,
                R.styleable.TypefaceTextView);
        Typeface typeface = null;
        if (tArry != null) {
            int typefaceId = tArry.getInteger(0, 0);
            typeface = ThemingFont.getTypefaceByValue(context, typefaceId);
            tArry.recycle();
        }
        return typeface;
    }

    /**
     * Shares the file through a content URI so the receiving app needs no file-system access. The
     * authority must match the FileProvider declared as package name plus ".provider", and the
     * file must lie in a path that provider exposes, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static void sharePdfLink(File file, Context mContext,String subject) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
        share.setType("application/pdf");
        // Grants the chosen target temporary read access to the URI; without it the receiver
        // cannot open the stream.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Wrapping the intent in a chooser shows the app picker every time instead of a remembered
        // default.
        mContext.startActivity(Intent.createChooser(share, "Share link!"));

    }

    /**
     * Cancel is given a null listener, so it only dismisses the dialog; OK runs okListener and
     * then dismisses.
     */
    public static void showMessageOKCancel(String message, Context mContext, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext,R.style.AppCompatAlertDialogStyle)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Single-button variant: OK runs okListener, and the dialog is dismissed after it.
     */
    public static void showAlertMessage(String message, Context mContext, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext,R.style.AppCompatAlertDialogStyle)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .create()
                .show();
    }
    /**
     * A null context shows nothing. Otherwise OK opens LoginActivity in a fresh task, clearing
     * every activity that was below it, so back cannot return to earlier screens.
     */
    public static void showAlertMessage(Context mContext, String message) {
        if (mContext == null) {
            return;
        }
        // Skips the dialog when the context is not an Activity or the Activity is finishing, which
        // avoids attaching a dialog to a window that is going away.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            new AlertDialog.Builder(mContext,R.style.AppCompatAlertDialogStyle)
                    .setMessage(message)
                    .setPositiveButton("OK", (dialog, which) -> {
                        Intent i = new Intent(mContext, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(i);
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Builds a seven-entry map for the current week from Monday: keys are dd/MM/yyyy dates and
     * values English weekday names. Setting DAY_OF_WEEK stays within the week defined by the
     * default locale's first day, so where weeks start on Sunday, a call made on Sunday maps to
     * the following Monday.
     */
    public static HashMap<String, String> getCurrentWeekDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE dd/MM/yyyy", Locale.ENGLISH);

        HashMap<String, String> dayMap = new HashMap<>();

        for (int i = 0; i < 7; i++) {
            // The formatted text is split at its space: part 1 is the date key and part 0 the
            // weekday name. Seven consecutive days give seven distinct keys, so no entry is
            // overwritten.
            dayMap.put(simpledateformat.format(calendar.getTime()).split(" ")[1], simpledateformat.format(calendar.getTime()).split(" ")[0]);
            calendar.add(Calendar.DATE, 1);
        }
        return dayMap;
    }


    public static String getNextDay() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale
                .getDefault());
        // Adding 1 to DAY_OF_WEEK advances the calendar by one whole day and rolls over month and
        // year ends, so the last day of a month yields the first of the next.
        now.add(Calendar.DAY_OF_WEEK, 1);
        return String.valueOf(format.format(now.getTime()));
    }

    public static String getYesterdayDate() {
        // Yesterday as MM-dd-yyyy in the device zone; the calendar handles month and year
        // rollover, so the first of a month yields the last day of the previous one.
        DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);

        return dateFormat.format(cal.getTime());
    }


    /**
     * Get current date.
     *
     * @return Today's date in a string.
     */
    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months are 0-based, hence the + 1. Only the month is zero-padded; the day keeps
        // its natural width, so month 3 day 5 gives "03-5-" followed by the year.
        String monthstr = String.valueOf(month + 1);
        if (monthstr.length() <= 1) {
            monthstr = "0" + monthstr;
        }
        String strDate = monthstr + "-" + day + "-" + year;

        return strDate;
    }

    /**
     * Get current date.
     *
     * @return Today's date in a string.
     */
    public static String getCurrentDateSlashFormat() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Same as getCurrentDate joined with slashes: month 11 day 9 gives "11/9/" followed by the
        // year.
        String monthstr = String.valueOf(month + 1);
        if (monthstr.length() <= 1) {
            monthstr = "0" + monthstr;
        }
        String strDate = monthstr + "/" + day + "/" + year;

        return strDate;
    }

    public static String get18MonthsBeforeDate() {
        Calendar c = Calendar.getInstance();
        // Go back one year and six months
        c.add(Calendar.YEAR, -1);
        // Together with the one-year step above this goes back eighteen months, e.g. from month 3
        // of year N to month 9 of year N-2; Calendar clamps the day when the target month is
        // shorter, so day 31 landing in a 30-day month becomes 30.
        c.add(Calendar.MONTH, -6);
        c.add(Calendar.DAY_OF_MONTH, 0);
        Log.i("DATE", "date cal : " + c.getTime());
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String monthstr = String.valueOf(month + 1);
        if (monthstr.length() <= 1) {
            monthstr = "0" + monthstr;
        }
        String strDate = monthstr + "-" + day + "-" + year;

        return strDate;
    }

    /**
     * Parses a yyyy-MM-dd date as midnight in the default zone and returns true unless that
     * midnight is still ahead: today or any past date gives true, tomorrow gives false. A
     * malformed date throws ParseException to the caller.
     */
    public static boolean getDateDiffrence(String date1) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        Date date11 = sdf.parse(date1);

        Date date21 = new Date();

        c1.setTime(date11);
        c2.setTime(date21);

        if (!(date21.before(date11))) {
            return true;
        }
        return false;
    }


    /**
     * Returns true only when the MM/dd/yyyy date, taken as midnight, lies after the current
     * moment, so today's date returns false and tomorrow's returns true; unparsable input throws
     * ParseException.
     */
    public static boolean isValidDate(String date) throws ParseException {
        DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Date startDate = formatter.parse(date),
                currentDate = new Date();
        if (currentDate.before(startDate)) {
            return true;
        }
        return false;
    }


    public static String getPreviousDate() {

        Calendar c = Calendar.getInstance();
        // Go back one year
        c.add(Calendar.YEAR, -1);
        c.add(Calendar.MONTH, 0);
        c.add(Calendar.DAY_OF_MONTH, 0);
        Log.i("DATE", "date cal : " + c.getTime());
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String monthstr = String.valueOf(month + 1);
        if (monthstr.length() <= 1) {
            monthstr = "0" + monthstr;
        }
        String strDate = monthstr + "-" + day + "-" + year;

        return strDate;
    }

    /**
     * Parsing and formatting with the same lenient MM-dd-yyyy pattern normalises the text: month
     * and day written as 3 and 7 come back as 03 and 07, and an out-of-range month such as 13
     * rolls into January of the next year. Text that does not parse is returned unchanged.
     */
    public static String formateDate(String serverdate) {
        String formateddate = "";
        try {
            SimpleDateFormat sdfSource = new SimpleDateFormat("MM-dd-yyyy");
            SimpleDateFormat sdfDestination = new SimpleDateFormat("MM-dd-yyyy");
            // parse the string into Date object
            Date date = sdfSource.parse(serverdate);
            formateddate = sdfDestination.format(date);
        } catch (ParseException e) {
            Log.v(TAG, e.getMessage());
            formateddate = serverdate;
        }
        return formateddate;
    }

    /**
     * Attaches clickable, colored ranges to one of six known string resources, chosen by exact
     * text equality; any other text is returned without spans. The offsets are fixed character
     * positions in those resources, so editing or translating a resource moves the link, and an
     * offset past the end of the text makes setSpan throw IndexOutOfBoundsException.
     */
    public static SpannableString getSpannableString(final Context context, String text) {
        // Both colors are resolved once and captured by the ForegroundColorSpans created below.
        final int green = context.getResources().getColor(R.color.signup_blue);
        int grey = context.getResources().getColor(R.color.txt_headline);
        final SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            // updateDrawState is overridden without calling super, so the span draws neither the
            // default link color nor an underline; the visible color comes only from the
            // ForegroundColorSpan laid over the same range. The other spans below repeat this.
            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setUnderlineText(false); // set to false to remove underline
            }

            @Override
            public void onClick(View view) {
                // Reports the "retrieveForgottenUsername" event through
                // OptimaApplication.sendevent with an empty bundle, then starts
                // ForgotUserNameNewActivity.
                Bundle bundle = new Bundle();
                OptimaApplication.sendevent("retrieveForgottenUsername", bundle);
                Intent intent = new Intent(context, ForgotUserNameNewActivity.class);
                context.startActivity(intent);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setUnderlineText(false); // set to false to remove underline
            }

            @Override
            public void onClick(View view) {
                // Reports the "retrieveForgottenPassword" event and opens ForgotPasswordActivity.
                Bundle bundle = new Bundle();
                OptimaApplication.sendevent("retrieveForgottenPassword", bundle);
                Intent intent = new Intent(context, ForgotPasswordActivity.class);
                context.startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setUnderlineText(false); // set to false to remove underline
            }

            @Override
            public void onClick(View view) {
                // Reports the "startRegistration" event and opens SignupBaseActivity.
                Bundle bundle = new Bundle();
                OptimaApplication.sendevent("startRegistration", bundle);
                Intent intent = new Intent(context, SignupBaseActivity.class);
                context.startActivity(intent);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setUnderlineText(false); // set to false to remove underline
            }

            @Override
            public void onClick(View view) {
                // ACTION_CALL dials straight away, which needs the CALL_PHONE runtime permission;
                // when it is not granted the click returns without doing anything.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5555550100"));
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                context.startActivity(intent);
            }
        };
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setUnderlineText(false); // set to false to remove underline
            }

            @Override
            public void onClick(View view) {

                // Same destination and event as the first span, used for the did_forgot_username
                // text.
                Intent intent = new Intent(context, ForgotUserNameNewActivity.class);
                Bundle bundle = new Bundle();
                OptimaApplication.sendevent("retrieveForgottenUsername", bundle);
                context.startActivity(intent);
            }
        };

        ClickableSpan clickableSpan5 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setUnderlineText(false); // set to false to remove underline
            }

            @Override
            public void onClick(View widget) {
                WebViewFragment fragment = new WebViewFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("webview", "5");
                bundle.putString("FRAGMENT_TITLE", "Terms and Conditions");
                // Opens WebViewFragment with a "webview" key and a title argument; the click
                // requires the context to be a SecurityAnswerActivity, since the fragment is
                // placed through that activity's doFragmentTransaction.
                fragment.setArguments(bundle);
                ((SecurityAnswerActivity) context).doFragmentTransaction(fragment);
            }
        };

        ClickableSpan clickableSpan6 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setUnderlineText(false); // set to false to remove underline
            }

            @Override
            public void onClick(View view) {
                // Same permission-checked call as clickableSpan3, used for the success_message
                // text.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5555550100"));
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                context.startActivity(intent);
            }
        };

        // In forgot_user_name, positions 16-25 link to password recovery and 7-15 to username
        // recovery.
        if (text.equals(context.getString(R.string.forgot_user_name))) {
            spannableString.setSpan(clickableSpan1, 16, 25, 0);
            spannableString.setSpan(new ForegroundColorSpan(green), 16, 25, 0);
            spannableString.setSpan(null, 16, 25, 0);

            spannableString.setSpan(clickableSpan, 7, 15, 0);
            spannableString.setSpan(new ForegroundColorSpan(green), 7, 16, 0);
            spannableString.setSpan(null, 7, 15, 0);
        } else if (text.equals(context.getString(R.string.user_registration))) {
            try {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside
                // the span.
                spannableString.setSpan(clickableSpan2, 27, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(green), 27, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(null, 27, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (ClassCastException e) {
                Log.v(TAG, e.getMessage());
            }
        } else if (text.equals(context.getString(R.string.did_forgot_username))) {

            spannableString.setSpan(clickableSpan4, 22, 28, 0);
            spannableString.setSpan(new ForegroundColorSpan(green), 20, 28, 0);
            spannableString.setSpan(null, 20, 28, 0);
        } else if (text.equals(context.getString(R.string.terms_conditions_acceptance))) {

            spannableString.setSpan(clickableSpan5, 13, 33, 0);
            // Here the first 13 characters get the headline color and positions 13-33 become the
            // link that opens the Terms and Conditions page in SecurityAnswerActivity.
            spannableString.setSpan(new ForegroundColorSpan(grey), 0, 13, 0);
            spannableString.setSpan(new ForegroundColorSpan(green), 13, 33, 0);
            spannableString.setSpan(null, 13, 33, 0);
        } else if (text.equals(context.getString(R.string.phonenumber))) {

            // The phone link covers positions 147-157 of the phonenumber string; success_message
            // uses 145-159 below, so both resources must be at least that long.
            spannableString.setSpan(clickableSpan3, 147, 157, 0);
            spannableString.setSpan(new ForegroundColorSpan(green), 147, 157, 0);
            spannableString.setSpan(null, 147, 157, 0);
        } else if (text.equals(context.getString(R.string.success_message))) {

            spannableString.setSpan(clickableSpan6, 145, 159, 0);
            spannableString.setSpan(new ForegroundColorSpan(green), 145, 159, 0);
            spannableString.setSpan(null, 145, 159, 0);
        }
        return spannableString;
    }

    /**
     * LinkMovementMethod is what turns taps into ClickableSpan.onClick calls; without it the spans
     * from getSpannableString draw but never fire. BufferType.SPANNABLE keeps the spans attached
     * to the displayed text.
     */
    public static void spannableText(TextView textView, SpannableString spannableString) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setSelected(true);
    }

    public static void isInEditMode(View view) {
        if (view.isInEditMode()) {
        }
    }

    /**
     * Drives a five-step indicator: for page n from 0 to 4, step n loses its number and is marked
     * selected as done, while step n+1 shows its number in the pressed state. Pages outside 0-4
     * change nothing, and each page touches only two views, so skipping a page leaves the skipped
     * step's view in its old state.
     */
    public static void stepsToUpdateView(int currentPage, TextView NoFirst, TextView NoSecond, TextView NoThird, TextView NoFourth, TextView NoFifth) {

        switch (currentPage) {
            case 0:
                NoFirst.setText("1");
                NoFirst.setSelected(false);
                NoFirst.setPressed(true);
                break;
            case 1:
                NoFirst.setText("");
                NoFirst.setPressed(false);
                NoFirst.setSelected(true);
                NoSecond.setPressed(true);
                NoSecond.setText("2");

                break;
            case 2:
                NoSecond.setText("");
                NoSecond.setPressed(false);
                NoSecond.setSelected(true);
                NoThird.setPressed(true);
                NoThird.setText("3");
                break;
            case 3:
                NoThird.setText("");
                NoThird.setPressed(false);
                NoThird.setSelected(true);
                NoFourth.setPressed(true);
                NoFourth.setText("4");
                break;
            case 4:
                NoFourth.setText("");
                NoFourth.setPressed(false);
                NoFourth.setSelected(true);
                NoFifth.setPressed(true);
                NoFifth.setText("5");
                break;
            default:
        }
    }

    public static void networkDialog(final Context mContext) {
        // A null context shows nothing.
        if (mContext == null) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Would you like to enable it?").setTitle("No Internet Connection")
                .setPositiveButton(" Enable ",
                        (dialog1, id) -> {
                            // Open Network Setting Screen to
                            // enable Network Connection.
                            Intent m = new Intent(
                                    Settings.ACTION_SETTINGS);
                            // FLAG_ACTIVITY_NEW_TASK lets the general Settings screen start even
                            // when mContext is not an Activity.
                            m.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(m);
                        });
        // cancel() also fires any cancel listener before dismissing, unlike dismiss().
        dialog.setNegativeButton(" Cancel ", (dialog12, id) -> dialog12.cancel());
        dialog.create().show();
    }

    /**
     * Shows the shared alert layout with an optional title and message; a null or empty title or
     * message leaves the layout's own text in place.
     */
    public static void customDialog(final Context mContext, final String title, final String message) {
        try {
            final Dialog alertDialog = new Dialog(mContext);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.dialog_custom_alert);

            // Marks the dialog window as a normal application window tied to the activity.
            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);

            TextView txtMessage = (TextView) alertDialog.findViewById(R.id.message);
            Button btn = (Button) alertDialog.findViewById(R.id.btn_ok);
            TextView txtTitle = (TextView) alertDialog.findViewById(R.id.title);

            if (title != null && !title.isEmpty()) {
                txtTitle.setText(title);
            }
            if (message != null && !message.isEmpty()) {
                txtMessage.setText(message);
            }
            txtMessage.setGravity(Gravity.CENTER);
            btn.setOnClickListener(v -> alertDialog.dismiss());

            // The cast requires an Activity; a different Context raises ClassCastException, which
            // the catch below logs, so nothing is shown. A finishing Activity is also skipped.
            if ((((Activity) mContext).isFinishing()) == false) {
                alertDialog.show();
            }
        } catch (IllegalStateException | ClassCastException e) {
            Log.v(TAG, e.getMessage());
        }
    }


    /**
     * <p>
     * This method is used to check if String is empty
     *
     * @param title the title.
     * @return the boolean.
     */

    public static boolean isEmptyStr(String title) {
        // A null title throws NullPointerException, and whitespace-only text counts as non-empty.
        return title.equals("");
    }


    /**
     * <p>
     * This method is used to check if Entered user name is valid .
     * </P>
     *
     * @param userName : Parameter to check validity
     * @return boolean valid invalid.
     */
    public static boolean isValidUserName(String userName) {
        boolean valid;
        if (!userName.matches("^[a-zA-Z]+$$") && userName.length() > 4) {
            Log.v(TAG, "username  invalid");
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * <p>
     * This method is used to check if entered password is valid.
     * </P>
     *
     * @param pwd : Parameter to check validity
     * @return boolean valid invalid.
     */
    public static boolean isValidPassword(String pwd) {
        boolean isValidPwd = false;
        if (!pwd.matches(" ^.{8,64}$") && pwd.trim().length() > 8) {
            Log.v(TAG, "password  invalid");
            isValidPwd = true;
        }
        return isValidPwd;
    }

    /**
     * <p>
     * This method is used to perform call action.
     *
     * @param context the context of the activity.
     */
    public static void callAction(Context context) {
        // Dials the number from the call_member_number resource immediately; ACTION_CALL needs the
        // CALL_PHONE permission to be granted beforehand.
        String call = context.getResources().getString(R.string.call_member_number);
        Intent dial_intent = new Intent(Intent.ACTION_CALL);
        dial_intent.setData(Uri.parse("tel:" + call));
        context.startActivity(dial_intent);
    }

    public static void callActionPhn(Context context, String callPhonenumber) {
        // Same immediate call for a number passed in, appended after "tel:" exactly as given.
        Intent dial_intent = new Intent(Intent.ACTION_CALL);
        dial_intent.setData(Uri.parse("tel:" + callPhonenumber));
        context.startActivity(dial_intent);
    }

    public static boolean isValidEmailId(String strUserEmailId) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(strUserEmailId)) {
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(strUserEmailId);
            if (!matcher.matches()) {
                isValid = true;
            }
        }
        return isValid;
    }

    public static boolean isValidSSN(String data) {
        boolean valid;
        if (data.length() > 3) {
            valid = false;
            Log.v(TAG, "invalid ssn");
        } else {
            valid = true;
        }
        return valid;
    }


    /**
     * Reads an asset file into one string and maps it with Gson onto customClass; a missing or
     * empty asset yields an empty string, which Gson turns into null.
     */
    public static final <T> T getResponseFromResource(Activity context, String resource, Class<T> customClass) {
        return new Gson().fromJson(convertFileTOString(context, resource), customClass);
    }


    public static String parseJsonData(Context context, String assetsFileName) {
        // A null context returns an empty string instead of failing on the asset lookup.
        if (context == null) {
            return "";
        }
        return convertFileTOString(context, assetsFileName);
    }

    public static String convertFileTOString(Context context, String filename) {
        StringBuilder builder = new StringBuilder();
        AssetManager manager = context.getResources().getAssets();
        try {
            // A null or empty name returns an empty string without opening any asset.
            if (filename == null || filename.isEmpty())
                return builder.toString();
            // try-with-resources closes the reader and the asset stream even when reading fails.
            // readLine drops line breaks, so lines are joined with no separator, which suits JSON
            // but merges lines of plain text. Bytes are decoded with the platform default charset.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(manager.open(filename)))) {
                String str;
                while ((str = in.readLine()) != null) {
                    builder.append(str);
                }
            }
        } catch (IllegalStateException | ClassCastException | IOException e) {
            // A missing asset or read error is logged and whatever was read so far is returned,
            // usually an empty string.
            Log.v(TAG, e.getMessage());
        }
        return builder.toString();
    }


    /**
     * Only reports the current grant and never prompts; the three-argument overload also requests.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches until enableView clears it, so
     * every call here needs a matching enableView or the screen stays frozen to input.
     */
    public static void disableView(Activity activity) {
        if (activity != null) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public static void enableView(Activity activity) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Parses and writes with the same Locale.US MM/dd/yyyy pattern, normalising single-digit
     * fields, so month 3 day 7 comes back as 03/07; lenient parsing rolls out-of-range values
     * over, and text that does not parse throws ParseException.
     */
    public static String changeDateFormat(String date) throws ParseException {
        DateFormat formatter = new SimpleDateFormat(DATE_FORMATTING, Locale.US);
        Date startDate = formatter.parse(date);
        return formatter.format(startDate);
    }


    /**
     * Shows custom_dialog_cross, whose img_cross view closes it; that view must be a Button or the
     * cast throws. Back and outside touches still cancel it.
     */
    public static void customDialogPassword(Context context) {
        final Dialog alertDialog = new Dialog(context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.custom_dialog_cross);

        Button cross = (Button) alertDialog.findViewById(R.id.img_cross);
        cross.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }


    /**
     * Same close-button dialog using the custom_dialog_username layout.
     */
    public static void customDialogUsername(Context contex) {
        final Dialog alertDialog = new Dialog(contex);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.custom_dialog_username);

        Button cross = (Button) alertDialog.findViewById(R.id.img_cross);
        cross.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }


    public static void callDialog(final Context context, String service) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // setCancelable(false) leaves OK as the only way out; OK casts the context to
        // MainActivity, shows a new DashboardFragment and then closes the dialog.
        dialog.setCancelable(false);
        dialog.setMessage(service);
        dialog.setPositiveButton("OK",
                (dialog1, which) -> {
                    ((MainActivity) context).doFragmentTransaction(new DashboardFragment());
                    dialog1.cancel();
                });

        dialog.create().show();
    }


    /**
     * Checks a runtime permission and requests it if it is not granted,
     * showing a rationale dialog when needed.
     */

    public static boolean checkPermission(final Context context, final String permissions, String message) {
        // Below API 23 permissions are granted at install time, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    permissions)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        permissions)) {

                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.

                    //Prompt the user once explanation has been shown
                    AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AppCompatAlertDialogStyle);
                    // The rationale dialog appears only when the platform reports a previous
                    // denial; its Yes button then issues the same request with
                    // MY_PERMISSIONS_REQUEST.
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{permissions},
                                    MY_PERMISSIONS_REQUEST);
                        }
                    });

                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{permissions},
                            MY_PERMISSIONS_REQUEST);

                }
                // false means the permission is not yet granted and a request or rationale has
                // been started; the answer reaches the Activity's onRequestPermissionsResult, not
                // this return value. The context must be an Activity for these casts.
                return false;
            }
        }
        return true;

    }

    /**
     * This method is used to show the toast.
     *
     * @param activityContext Context: application or activity context.
     * @param message         - Message which will be shown in toast message.
     */
    public static final void showToast(Context activityContext,
                                       String message) {

        // A null context returns without showing anything.
        if (activityContext == null) {
            return;
        }

        Toast.makeText(activityContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This method is used to show the snackBar.
     *
     * @param view    View the snackbar is shown from.
     * @param message - Message which will be shown in the snackbar.
     */
    public static final void showSnackBar(View view, String message) {
        // Snackbar.make looks up from view for a suitable parent, so view must be attached to the
        // window's hierarchy.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * This method is used to return the shortForm of Name.
     *
     * @param name name.
     */
    public static final String getInitials(String name) {

        // Takes the first character of each space-separated word and keeps at most two: "alpha
        // beta gamma" gives "ab", "alpha" gives "a". Every word must be non-empty, since an empty
        // name or a doubled space leaves an empty token and charAt(0) throws
        // StringIndexOutOfBoundsException.
        if (name == null)
            return "";

        StringBuilder builder = new StringBuilder();
        String[] str = name.split(" ");

        for (String s : str)
            builder.append(s.charAt(0));

        if (builder.length() == 2)
            return builder.toString();
        else if (builder.length() > 2) {
            return builder.substring(0, 2);
        } else {
            return builder.toString();
        }
    }

    public final static String getInitials1(String name) {
        // Like getInitials but uses only the first and last words: "alpha beta gamma" is reduced
        // to "alpha gamma" and gives "ag". Character 32 is the space, so a single word keeps just
        // its first letter.
        if (name == null)
            return "";

        StringBuilder builder = new StringBuilder();
        String[] nameSplit = name.split(" ");
        // The last word is taken before name is rewritten, so it comes from the original text.
        String lastValue = nameSplit[nameSplit.length - 1];

        if (name.indexOf(32) >= 0) {
            name = name.substring(0, name.indexOf(32));
            name = name + " " + lastValue;
        }
        String[] nameS = name.split(" ");
        for (String s : nameS) {
            builder.append(s.charAt(0));
        }
        if (builder.length() == 2)
            return builder.toString();
        else if (builder.length() > 2) {
            return builder.substring(0, 2);
        } else {
            return builder.toString();
        }
    }

    public static int getRandomColor() {
        SecureRandom rgen = new SecureRandom();
        // Fully opaque color; each RGB channel is drawn uniformly from 0 to 255.
        return Color.argb(255, rgen.nextInt(256), rgen.nextInt(256), rgen.nextInt(256));
    }

    /**
     * Trims first, then drops one character: "abc, " becomes "abc". Text that is empty after
     * trimming throws StringIndexOutOfBoundsException.
     */
    public static String removeLastCharacter(String originalString) {
        String removeLastChar = originalString;
        removeLastChar = removeLastChar.trim();
        removeLastChar = removeLastChar.substring(0, removeLastChar.length() - 1);
        return removeLastChar;
    }

    /**
     * Returns whole minutes from votiveTime until now, positive when votiveTime is in the past.
     * Both strings go through Joda's ISO parser, so votiveTime must be ISO 8601 text.
     */
    public static int timeDiffrence(String votiveTime) {
        // Initialize Date objects
        String startdateString = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ssZ").format(new Date());
        DateTime startDate = new DateTime(startdateString);
        DateTime endDate = new DateTime(votiveTime);
        // Minutes.minutesBetween truncates toward zero, so two instants 90 seconds apart give 1.
        Minutes minutes = Minutes.minutesBetween(endDate, startDate);

        return minutes.getMinutes();
    }

    /**
     * check == 1 reads votiveTime as ISO with milliseconds and a numeric offset; any other value
     * reads MM-dd-yyyy HH:mm:ss in the default zone. Returns whole minutes elapsed from votiveTime
     * to now, or 0 when parsing fails.
     */
    public static int time(String votiveTime, int check) {
        SimpleDateFormat sdf;
        SimpleDateFormat sdf1;
        if (check == 1) {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        } else {
            sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
            sdf1 = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
        }
        int toMinutes = 0;
        try {
            Date date = sdf.parse(votiveTime);
            // Formatting and reparsing both instants through sdf1 cuts them to that pattern's
            // precision, whole seconds for the second pattern, so leftover milliseconds of now do
            // not count.
            String checked = sdf1.format(date);
            Date startDate = sdf1.parse(checked);
            DateTime dateTime = new DateTime(startDate);
            String currenttime = sdf1.format(new Date());

            Date endDate = sdf1.parse(currenttime);
            DateTime systemTaime = new DateTime(endDate);
            Seconds.secondsBetween(systemTaime, dateTime).getSeconds();
            // Duration runs from votiveTime to now: a time 125 seconds ago gives 2 minutes, and a
            // future time gives a negative count.
            Duration duration = new Duration(dateTime, systemTaime);
            toMinutes = (int) duration.getStandardMinutes();
            Log.d("currenttime", String.valueOf(duration.getStandardMinutes()));
            Log.d("currenttimeDate", String.valueOf(systemTaime));
            Log.d("dateTime", String.valueOf(dateTime));

        } catch (ParseException e) {
            Log.v(TAG, e.getMessage());
        }
        return toMinutes;
    }


    /**
     * Measures the straight-line distance with Location.distanceTo in meters and multiplies by
     * 0.000621371 miles per meter; "#.##" keeps up to two decimals and drops trailing zeros, so
     * 1609.344 m gives "1" and 2414 m gives "1.5".
     */
    public static String getDistanceInMeter(
            double initialLat, double initialLong,
            double finalLat, double finalLong) {
        // The LatLng objects only carry the coordinates into the two Location instances, whose
        // provider names are just labels.
        LatLng loc1 = new LatLng(initialLat, initialLong);
        LatLng loc2 = new LatLng(finalLat, finalLong);
        Location startPoint = new Location(
                "locationA");
        startPoint.setLatitude(loc1.latitude);
        startPoint.setLongitude(loc1.longitude);

        Location endPoint = new Location(
                "locationB");
        endPoint.setLatitude(loc2.latitude);
        endPoint.setLongitude(loc2.longitude);
        double miles = startPoint.distanceTo(endPoint) * 0.000621371;
        DecimalFormat numberFormat = new DecimalFormat("#.##");
        return numberFormat.format(miles);
    }

    /**
     * Returns whole minutes from now until starttime, positive for a future start, and 0 for null,
     * empty or unparsable input. starttime needs the ISO pattern with milliseconds and a numeric
     * offset, which fixes the instant regardless of the formatter's zone.
     */
    public static long times(String starttime) {
        long minutes = 0;
        if (starttime != null && !starttime.isEmpty()) {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            TimeZone timeZone = TimeZone.getTimeZone("EST");
            sdf2.setTimeZone(timeZone);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            sdf.setTimeZone(timeZone);
            try {
                Date date = sdf2.parse(starttime);
                // Both instants are rendered and reparsed in the fixed EST zone with a
                // seconds-only pattern, which drops milliseconds but keeps the instant, so the
                // difference does not depend on the device zone; timeStarts is only logged.
                sdf2.setTimeZone(TimeZone.getDefault());
                String timeStarts = sdf2.format(date);
                String timeStart = sdf.format(date);
                Date startDate = sdf.parse(timeStart);
                String currentTime = sdf.format(new Date());
                Date date1 = sdf.parse(currentTime);
                // Integer division truncates toward zero: 90.5 minutes ahead gives 90, and 30
                // seconds past gives 0.
                long difference = startDate.getTime() - date1.getTime();
                long seconds = difference / 1000;
                minutes = seconds / 60;
                Log.d("timeStarts", timeStarts);
                Log.d("timeStartsEnd", timeStart);
                Log.d("currentTime", currentTime);
                Log.d("diffrenceMinutes", String.valueOf(minutes));
            } catch (ParseException e) {
                Log.v(TAG, e.getMessage());
            }
        }
        return minutes;
    }

    /**
     * Reads "dd MMM yyyy HH:mm:ss z" and writes weekday, short month, unpadded day, an apostrophe
     * and the four-digit year, since '' in a pattern is a literal quote. Parsing that output and
     * formatting again reproduces the same text. Month and weekday names follow the default
     * locale, and unparsable input throws ParseException.
     */
    public static String estToIst(String estTime) throws ParseException {
        DateFormat readFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss z");
        DateFormat writeFormat = new SimpleDateFormat("EEE, MMM d, ''yyyy");
        Date date = null;
        String formattedDate = null;
        date = readFormat.parse(estTime);
        if (date != null) {
            formattedDate = writeFormat.format(date);
        }

        date = writeFormat.parse(formattedDate);
        return writeFormat.format(date);
    }

    /**
     * Null input returns an empty string. Otherwise dd/MM/yy is rewritten as short month, unpadded
     * day and four-digit year separated by spaces: "07/03/" plus a two-digit year gives "Mar 7 "
     * plus the full year, with two-digit years placed within 80 years before and 20 after the
     * present.
     */
    public static String getformattedTime(String str_date) {
        String dateformat = "";
        if (str_date != null) {
            SimpleDateFormat df_input = new SimpleDateFormat("dd/MM/yy");

            Date date = null;// converted string on Date
            try {
                date = df_input.parse(str_date);
            } catch (ParseException e) {
                Log.v(TAG, e.getMessage());
            }
            SimpleDateFormat df_output = new SimpleDateFormat("MMM-d-yyyy");
            dateformat = df_output.format(date);
            dateformat = dateformat.replace("-", " ");
        }
        return dateformat;

    }

    /**
     * Heuristic check of build properties typical of emulator images; a match on any single
     * property returns true, so an unusual build string on a real device can also match.
     */
    public static boolean isEmulator() {
        return  Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);

    }

    /**
     * yyyy-MM-dd becomes dd/MM/yyyy, so month 3 day 7 turns into "07/03/" plus the year;
     * unparsable text is returned unchanged.
     */
    public static String changeDateFormate(String date) {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
        Date formatedDate = null;
        try {
            formatedDate = parser.parse(date);
        } catch (ParseException e) {
            Log.v(TAG, e.getMessage());
        }
        if (formatedDate != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            return formatter.format(formatedDate);
        } else
            return date;

    }

    /**
     * dd/MM/yyyy'T'HH:mm becomes yyyy-MM-dd'T'HH:mm:ss with seconds always 00, since the input
     * carries none; unparsable text is returned unchanged.
     */
    public static String changeDateTimeFormat(String date) {
        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy'T'HH:mm");
        Date formatedDate = null;
        try {
            formatedDate = parser.parse(date);
        } catch (ParseException e) {
            Log.v(TAG, e.getMessage());
        }
        if (formatedDate != null) {
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            return formatter1.format(formatedDate);
        } else
            return date;

    }

    /**
     * Drops the seconds from a dd/MM/yyyy HH:mm:ss value without rounding, so 10:15:59 becomes
     * 10:15; unparsable text is returned unchanged.
     */
    public static String getMinutesSeconds(String date) {
        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date formatedDate = null;
        try {
            formatedDate = parser.parse(date);
        } catch (ParseException e) {
            Log.v(TAG, e.getMessage());
        }
        if (formatedDate != null) {
            SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            return formatter1.format(formatedDate);
        } else
            return date;

    }

    /**
     * Both arguments are epoch milliseconds. Messages 24 hours old or older show their date; newer
     * ones show a time such as "3.05 PM", with a dot between hour and minutes. Example: a gap of
     * 90,000,000 ms is 90,000 s or 25 hours, so the date is shown.
     */
    public static String getDateForMessage(long currentTime, long messageTime) {
        String time = "";
        long diff = currentTime - messageTime;
        int seconds = (int) (diff / 1000);
        int hours = seconds / 3600;
        try {
            if (hours >= 24) {
                time = new SimpleDateFormat("MM/dd/yyyy")
                        .format(new Date(messageTime));
            } else {
                time = new SimpleDateFormat("h.mm aa")
                        .format(new Date(messageTime));
            }
        } catch (TimeFormatException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Built on the framework AlertDialog rather than the AppCompat one used elsewhere here. A null
     * listener for either button is replaced by one that cancels the dialog, so the cancel
     * listener still fires.
     */
    public static void commonAlertBox(Context context, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveClicklisney, DialogInterface.OnClickListener negativeClickListner, boolean cancelable) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        if (positiveClicklisney == null) {
            positiveClicklisney = (dialog, which) -> dialog.cancel();
        }
        if (negativeClickListner == null) {
            negativeClickListner = (dialog, which) -> dialog.cancel();
        }
        builder.setPositiveButton(positiveText, positiveClicklisney);

        builder.setNegativeButton(negativeText, negativeClickListner);

        builder.show();
    }

    /**
     * Single-button form of commonAlertBox with the same default for a null listener.
     */
    public static void commonAlert(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveClicklisney, boolean cancelable) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        if (positiveClicklisney == null) {
            positiveClicklisney = (dialog, which) -> dialog.cancel();
        }

        builder.setPositiveButton(positiveText, positiveClicklisney);

        builder.show();
    }

    /**
     * Removes copy, cut, share and select-all from the text-selection menu while paste and other
     * items stay. onCreateActionMode returns true so the trimmed menu still appears; returning
     * false would stop selection mode from starting at all.
     */
    public static void disableCutCopy(EditText editText) {
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                menu.removeItem(android.R.id.copy);
                menu.removeItem(android.R.id.cut);
                menu.removeItem(android.R.id.shareText);
                menu.removeItem(android.R.id.selectAll);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

    }

    /**
     * method to check device is rooted or not
     */
    static boolean isrooted1() {
        // Checks a single fixed path for a Superuser package file.
        File file = new File("/system/app/Superuser.apk");
        return file.exists();
    }

    static boolean isrooted2() {
        // Runs "which su" through two absolute paths and then through PATH; a zero exit status
        // from any of them counts as rooted.
        return canExecuteCommand("/system/xbin/which su")
                || canExecuteCommand("/system/bin/which su") || canExecuteCommand("which su");
    }

    private static boolean canExecuteCommand(String command) {
        boolean executedSuccessfully;
        Process process = null;
        try {
            // Runtime.exec throws IOException when the binary does not exist, which is reported as
            // not executable.
            process = Runtime.getRuntime().exec(command);
            executedSuccessfully = process.waitFor() == 0;
        } catch (IOException e) {
            Log.v(TAG, e.getMessage());
            executedSuccessfully = false;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up can still see that the thread was
            // interrupted.
            Thread.currentThread().interrupt();
            executedSuccessfully = false;
        } finally {
            if (process != null) {
                // The child process is destroyed in every case so no stray process or pipe
                // remains.
                process.destroy();
            }
        }

        return executedSuccessfully;
    }

    public static void loadBitmapImgWithGlide(Context context, ImageView imageView, Bitmap bitmap) {
        if (context != null && bitmap != null) {
            // Glide ties the load to the context's lifecycle and shows the bitmap cropped to a
            // circle; a null context or bitmap skips the call and leaves the ImageView as it was.
            Glide.with(context).load(bitmap).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    /**
     * Returns the UTF-8 bytes as Base64 text. Base64.DEFAULT ends the output with a newline, which
     * the substring removes, so "abc" encodes to "YWJj\n" and returns "YWJj"; longer values keep
     * the line breaks inserted every 76 characters. Null input gives an empty string.
     */
    public static String encrypt(String value) {
        if (value == null)
            return "";

        final byte[] valueData = value.getBytes(StandardCharsets.UTF_8);
        String encodedValueText = android.util.Base64.encodeToString(valueData, Base64.DEFAULT);

        return encodedValueText.substring(0, encodedValueText.length() - 1);
    }

    public static String decrypt(String data) {
        // Reverses encrypt: flag 0 is Base64.DEFAULT, which skips embedded line breaks, and the
        // bytes become a string in the platform default charset. Malformed input throws
        // IllegalArgumentException.
        return new String(Base64.decode(data, 0));
    }

    public static boolean isDeviceRooted() {
        // True when an su file exists in any pathList directory.
        return doesFileExists(KEY_SU);
    }

    private static boolean doesFileExists(String filename) {
        boolean fileExists = false;
        for (String path : pathList) {
            // Stops at the first directory holding the file; otherwise fileExists is overwritten
            // on each pass and ends as false.
            fileExists = new File(path + "/" + filename).exists();
            if (fileExists) {
                Log.d(TAG, path + " contains su binary");
                break;
            }
        }
        return fileExists;
    }

    /**
     * Decodes Base64 text into image bytes and then into a Bitmap at full resolution, returning
     * null when the bytes are not an image the platform can decode.
     */
    public static Bitmap convertToBitmap(String base64Str) {

        try {
            byte[] decodedBytes = Base64.decode(
                    base64Str
                    , 0
            );
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass with inJustDecodeBounds only fills the size fields and allocates no
            // pixels; the full decode follows with the same options object.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length, options);
            options.inSampleSize = 1;
            options.inPurgeable = true;
            // A 16 KB scratch buffer for the decoder to use while reading.
            options.inTempStorage = new byte[16 * 1024];
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(
                    decodedBytes, 0, decodedBytes.length, options);

        } catch (CustomRuntimeException e) {
            Log.v(TAG, e.getMessage());
        }
        return null;
    }

    public static void loadImgFileWithGlide(Context context, ImageView imageView, File file) {
        if (context != null && file != null) {
            try {
                // Same circle-cropped Glide load from a file; setup failures are logged instead of
                // thrown.
                Glide.with(context).load(file).apply(RequestOptions.circleCropTransform()).into(imageView);
            } catch (ClassCastException | IllegalStateException | IllegalArgumentException e) {
                Log.v(TAG, e.getMessage());
            }
        }
    }

    public static int getUserAge(Context context) {
        int age = 0;
        // Reads USER_AGE from preferences as text; a missing, empty or non-numeric value gives 0.
        String strAge = PrefUtils.getFromPrefs(context, "USER_AGE", "").toString();
        if (strAge != null) {
            try {
                if (!strAge.isEmpty()) {
                    age = Integer.parseInt(strAge);
                }
            } catch (NumberFormatException | ClassCastException e) {
                Log.v(TAG, e.getMessage());
            }
        }
        return age;
    }

    // Parses a yyyy-MM-dd'T'HH:mm:ss date in EST and formats it as a time, optionally followed by the date
    public static String convertToDeviceTimeZoneMDLive(String initialdate, boolean concatDate) {
        // Both parsing and formatting use the fixed EST zone, so the wall-clock time is carried
        // over rather than moved to the device zone. concatDate true gives only "hh:mm a"; false
        // appends weekday, month, day and year. Unparsable input returns an empty string.
        SimpleDateFormat deviceformat;
        String dateInStringDeviceTimeZone = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            TimeZone serverTimeZone = TimeZone.getTimeZone("EST");
            dateFormat.setTimeZone(serverTimeZone);
            Date date = dateFormat.parse(initialdate);
            if (concatDate) {
                deviceformat = new SimpleDateFormat("hh:mm a");
            } else {
                deviceformat = new SimpleDateFormat("hh:mm a EEE MMM dd yyyy");
            }

            deviceformat.setTimeZone(serverTimeZone);
            dateInStringDeviceTimeZone = deviceformat.format(date);

        } catch (ParseException e) {
            Log.v(TAG, e.getMessage());
        }
        return dateInStringDeviceTimeZone;
    }

    /**
     * Decodes base64Str into the public Downloads folder as filename + "_IDCard.pdf", overwriting
     * any earlier file, then stores the Base64 text under the key filename and filename.trim() +
     * ".pdf" under filename + "path". The preference writes run even when the string is empty or
     * the write failed.
     */
    public static void downloadPdfFile(final Context context, String filename, String base64Str) {
        final File pdfFile = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + File.separator + filename + "_IDCard" + ".pdf");
        FileOutputStream fos = null;
        try {
            if (base64Str != null && !base64Str.isEmpty()) {
                fos = new FileOutputStream(pdfFile, false);
                // An invalid Base64 string raises IllegalArgumentException, which is caught and
                // logged like an I/O failure.
                fos.write(Base64.decode(base64Str, Base64.NO_WRAP));
                fos.flush();
                Log.e("downloaded", "download pdf." + pdfFile);
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e("failed", "Cannot download pdf.", e);
        } finally {
            // Closed in finally so the file handle is released even when the write fails.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.v(TAG, e.getMessage());
                }
            }
        }

        final String pdfName = filename.trim() + ".pdf";
        //saving PDF in preference
        PrefUtils.saveToPrefs(context, filename, base64Str);
        PrefUtils.saveToPrefs(context, filename + "path", pdfName);


    }

    /**
     * Starts the PDF viewer that the intent asks for. A toast says so when no installed app opens
     * PDFs.
     */
    public static void startPdfViewer(Context context, Intent pdfIntent) {
        try {
            // ActivityNotFoundException means no installed app handles the intent; it becomes a
            // toast instead of a crash.
            context.startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            showToast(context, "No app found to open PDF.");
        }
    }

    public static void launchPdf(Context mContext, String documentPath) {

        if (mContext == null) {
            return;
        }
        // A null context or a path with no file behind it does nothing.
        File file = new File(documentPath);
        if (file.exists()) {

            // The file is exposed as a content URI through the app's FileProvider, and the read
            // grant lets the viewer open it.
            Uri pdfUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(pdfUri, "application/pdf");
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startPdfViewer(mContext, pdfIntent);
        }

    }

    /**
     * Returns true when the fragment in content_frame differs in class from the given one, or when
     * either is null, meaning the given fragment is not already on screen. Example: with
     * DashboardFragment showing, passing another DashboardFragment gives false.
     */
    public static boolean isFragmentExist(Fragment fragment, FragmentManager fragmentManager) {
        Fragment currentFragmnet = fragmentManager.findFragmentById(R.id.content_frame);
        return currentFragmnet == null ||
                fragment == null ||
                fragment.getClass() == null ||
                currentFragmnet.getClass() == null ||
                !currentFragmnet.getClass().equals(fragment.getClass());
    }

    /**
     * True only when a MemberIdCardFragment is requested while PDFViewMemberIdCardScreen occupies
     * content_frame; the given fragment must be non-null.
     */
    public static boolean isFragmentPopBackstack(Fragment fragment, FragmentManager fragmentManager) {
        Fragment currentFragmnet = fragmentManager.findFragmentById(R.id.content_frame);
        return fragment.getClass() == MemberIdCardFragment.class && currentFragmnet != null
                && currentFragmnet.getClass() == PDFViewMemberIdCardScreen.class;
    }

    /**
     * Returns the parameter unchanged; no percent-encoding happens here.
     */
    public static String encodeUrlParam(String param) {
        return param;
    }
}
