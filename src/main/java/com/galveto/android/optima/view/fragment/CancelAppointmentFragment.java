/*
 * Shows one booked appointment from the fragment arguments and lets the patient cancel it, add it
 * to the device calendar, or start a video visit. onCreateView reads the arguments into fields,
 * and setVideoConsultationUI then picks the mode; for video, checkVideoEnableDisable sets the
 * start button once and a shared Timer rechecks it every minute. Tapping start video, or resuming
 * with a waiting or video flag set in AppData, calls the waiting-room API. Its success callback
 * either opens WaitingRoomFragment for this appointment or checks whether a previous video session
 * is still listed. The Timer is cancelled when the view is destroyed, when the appointment is
 * matched, or once the window has passed.
 */
package com.galveto.android.optima.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.mdlive.MdLiveVideoModel;
import com.galveto.android.optima.models.virtualvisit.PatientProfileListModel;
import com.galveto.android.optima.models.virtualvisit.WaitingRoomModel;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.virtualvisit.fragment.WaitingRoomFragment;
import com.galveto.android.optima.viewmodel.UpcomingViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.VideoVisitPriorViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.WaitingRoomViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to three view models: UpcomingViewModel for the cancel result, VideoVisitPriorViewModel
 * for the prior and post minutes, and WaitingRoomViewModel for the list of live appointments.
 */
public class CancelAppointmentFragment extends CoreFragment implements UpcomingViewModel.UpcomingViewModelListener,
        VideoVisitPriorViewModel.VideoVisitPriorViewModelListener, WaitingRoomViewModel.WaitingRoomViewModelListener {

    @BindView(R.id.other_provider_doctor_name)
    TextView mOtherProviderDoctorName;
    @BindView(R.id.txt_medi)
    TextView mProvider;
    @BindView(R.id.txt_appoimt_mode)
    TextView mAppointMode;
    @BindView(R.id.txt_date)
    TextView mDate;
    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.img_getcare_detail_profile)
    ImageView imgGetcareDetailProfilel;
    @BindView(R.id.txt_start)
    TextView mTextStart;
    @BindView(R.id.btn_start_video)
    Button mBtnStartVideo;
    @BindView(R.id.btn_cancel)
    Button mCamcelAppointment;
    @BindView(R.id.btn_add_calender)
    Button mBtnAddCalender;
    @BindView(R.id.text_user_initial)
    TextView textUserInitial;
    /**
     * These bundle keys are read from the incoming arguments and written again into the arguments
     * for WaitingRoomFragment.
     */
    private static final String PATIENT_ID = "patient_id";
    private WaitingRoomViewModel waitingRoomViewModel;
    /**
     * Asked for with request code 7 when start video is tapped and any of the three is not
     * granted.
     */
    private static final String[] PERMISSIONS_CONTACT = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH};
    private static final String APPOINTMENT_ID = "appointId";
    private static final String DATE_WITH_TIME_STAMP = "datewithtimestamp";
    private static final String CONSULTATION_TYPE = "consultationType";
    private static final String NUMBER = "number";
    private int mPatientID;

    /**
     * Minutes before and after the start, read from prefs as strings with default "5"; only prior
     * is used, in the hint text and the video window.
     */
    String prior = "";
    String post = "";
    private static final String APPOINTMENT = "appointment";

    private int mId;
    private String mtDate;
    private String mDateForAdd;
    private String mDtime;
    private String mName;
    private String mNumber;
    private String mConsulTationType;
    private String mSpecialty;
    /**
     * Holds the timestamp string with its zone offset, used for the minute difference and the
     * calendar start. mDateForAdd holds the same string and is only passed on to
     * WaitingRoomFragment.
     */
    private String dateforadd = "";
    private String url;
    /**
     * One Timer per view. A cancelled Timer takes no new tasks, so onCreateView makes a fresh one.
     */
    private Timer timerObj;
    /**
     * Request code that onRequestPermissionsResult matches to write the calendar event once the
     * permission is granted.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDAR = 123;
    private static final String TAG = "CancelAppointment";
    /**
     * Set when the previous-session check finds mId in the waiting-room list; onResume resets it
     * before each such check.
     */
    private boolean appointmentInUpcoming = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before setVideoConsultationUI runs, because the video path schedules on it at
        // once.
        timerObj = new Timer();
        waitingRoomViewModel = new WaitingRoomViewModel(getContext(), this);
        View view = inflater.inflate(R.layout.fragment_appointmrnt_add_calender, container, false);
        // Binding must come before getDataFromBundle, which writes into the bound views.
        ButterKnife.bind(this, view);
        getDataFromBundle();
        // Must follow getDataFromBundle, since it reads mConsulTationType, which
        // handleAppointmentUI fills.
        setVideoConsultationUI();
        return view;
    }

    /**
     * Handle UI and other task for appointment
     */
    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // "Virtual" callers fill the fields first. "user_story" runs second, so "PastApp"
            // hides the cancel and calendar buttons even after handleAppointmentUI has shown them.
            if (bundle.getString("from_where") != null && bundle.getString("from_where").equalsIgnoreCase("Virtual"))
                handleAppointmentUI(bundle);
            if (bundle.getString("user_story") != null)
                setUIBasedOnAppointment(bundle);
        }
    }

    /**
     * The match is case-insensitive; any value other than "PastApp" shows all three views.
     */
    private void setUIBasedOnAppointment(Bundle bundle) {
        if (bundle.getString("user_story").equalsIgnoreCase("PastApp")) {
            mBtnAddCalender.setVisibility(View.GONE);
            mCamcelAppointment.setVisibility(View.GONE);
            // INVISIBLE keeps the hint's space in the layout, unlike GONE on the buttons.
            mTextStart.setVisibility(View.INVISIBLE);
        } else {
            mBtnAddCalender.setVisibility(View.VISIBLE);
            mCamcelAppointment.setVisibility(View.VISIBLE);
            mTextStart.setVisibility(View.VISIBLE);
        }
    }

    private void handleAppointmentUI(Bundle bundle) {
        mCamcelAppointment.setVisibility(View.VISIBLE);
        mBtnAddCalender.setVisibility(View.VISIBLE);
        mBtnStartVideo.setVisibility(View.VISIBLE);
        mId = bundle.getInt("id");
        mName = bundle.getString("name");
        mSpecialty = bundle.getString("speciality");
        mOtherProviderDoctorName.setText(bundle.getString("name"));
        mProvider.setText(mSpecialty);
        mNumber = bundle.getString("number");
        mConsulTationType = bundle.getString(CONSULTATION_TYPE);
        mDtime = bundle.getString("time");
        String mTimeStamp = bundle.getString(DATE_WITH_TIME_STAMP);
        //EST to device timezone
        String convertedTime = Utilities.convertToDeviceTimeZoneMDLive(mTimeStamp, true);
        mTime.setText(String.format("%s EST", convertedTime));
        mtDate = bundle.getString("date");
        mDate.setText(bundle.getString("date"));
        mDateForAdd = bundle.getString(DATE_WITH_TIME_STAMP);
        dateforadd = bundle.getString(DATE_WITH_TIME_STAMP);
        mPatientID = bundle.getInt(PATIENT_ID);
        url = bundle.getString("url");
        // Stores the appointment date and time in prefs for later screens.
        parseDateInRequiredFormat();
    }

    private void parseDateInRequiredFormat() {
        // Parses the display date as "E, MMM dd, yyyy" in US locale at EST, then writes it back as
        // yyyy-MM-dd.
        DateFormat inputTimeFormat = new SimpleDateFormat("E, MMM dd, yyyy", Locale.US);
        inputTimeFormat.setTimeZone(TimeZone.getTimeZone("EST"));
        Date date = null;
        try {
            if (mtDate != null) {
                date = inputTimeFormat.parse(mtDate);
            }
        } catch (ParseException ex) {
            Log.d(TAG, "Unable to parse date : " + ex.getMessage());
        }
        // If mtDate was null or unparsable, date is null and format throws. That is caught here,
        // so neither pref is written.
        try {
            DateFormat outputTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
            outputTimeFormat.setTimeZone(TimeZone.getTimeZone("EST"));
            String time = outputTimeFormat.format(date);

            PrefUtils.saveToPrefs(getContext(), "appointmentTime", mDtime + " " + "EST");
            PrefUtils.saveToPrefs(getContext(), "appointmentDate", "" + time);

        } catch (RuntimeException ex) {
            Log.d(TAG, "Date is null : " + ex.getMessage());
        }
    }

    private void setVideoConsultationUI() {
        // Stored values are strings; Integer.parseInt below needs them to be numeric.
        prior = String.valueOf(PrefUtils.getFromPrefs(getContext(), "mdliveprior", "5"));
        post = String.valueOf(PrefUtils.getFromPrefs(getContext(), "mdlivepost", "5"));
        if (mConsulTationType.equalsIgnoreCase("video")) {
            mBtnStartVideo.setVisibility(View.GONE);
            // The post side is fixed at 15, not taken from the prefs. With prior "5" the button
            // shows from 5 minutes before the start to 15 after.
            checkVideoEnableDisable(Integer.parseInt(prior), Integer.parseInt("15"));
            // Capitalises only the first letter, e.g. "video" becomes "Video"; this needs a
            // non-empty type.
            String consultationTypeCapital = mConsulTationType.substring(0, 1).toUpperCase()
                    + mConsulTationType.substring(1);
            mAppointMode.setText(consultationTypeCapital);
            mTextStart.setText("You can start your video visit " + prior + "  minutes prior to your appointment");
        } else {
            nonVideoModeUI();
        }
    }

    /**
     * UI for other than video consultation is handled here
     */
    private void nonVideoModeUI() {
        String consultationTypeCapital = mConsulTationType.substring(0, 1).toUpperCase()
                + mConsulTationType.substring(1);
        mAppointMode.setText(consultationTypeCapital);
        mCamcelAppointment.setVisibility(View.VISIBLE);
        mBtnAddCalender.setVisibility(View.VISIBLE);
        mBtnStartVideo.setVisibility(View.GONE);
        // No Timer is started for non-video visits, so the start button stays hidden.
        mTextStart.setText(getString(R.string.audio_text));
    }

    private void startTimerTask(int priortime, int posttime) {
        TimerTask taskNew = new TimerTask() {
            @Override
            public void run() {
                // re-check the video button visibility on the UI thread
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> handleVideoBtnVisibility(posttime, priortime));
            }
        };
        // First check after 10 s, then every 60 s. Ticks run on the Timer's thread, so the UI work
        // is posted with runOnUiThread and skipped once the fragment is detached.
        timerObj.schedule(taskNew, 10000, 60 * 1000);
    }

    @SuppressLint("SetTextI18n")
    private void handleVideoBtnVisibility(int postMinutes, int priorMinutes) {
        int differeceMinutes = 0;
        try {
            // If the timestamp can't be used, the difference stays 0. That lies inside any window
            // with non-negative prior and post, so the button shows.
            differeceMinutes = -(int) Utilities.times(dateforadd);
        } catch (RuntimeException ex) {
            Log.d(TAG, "Date is null to get prior & post minutes : " + ex.getMessage());
        }
        // The difference is in minutes since the start. With prior 5 and post 15, the button shows
        // from -5 to 15 inclusive. It hides at 16 to 18, and the timer stops for good above 18.
        if (differeceMinutes > postMinutes + 3) {
            // Stops all later ticks. The button keeps the GONE state set by the ticks at 16 to 18
            // minutes.
            timerObj.cancel();
        } else if (differeceMinutes >= (-priorMinutes) && differeceMinutes <= postMinutes) {
            mBtnStartVideo.setVisibility(View.VISIBLE);
        } else {
            mBtnStartVideo.setVisibility(View.GONE);
            // Puts back the prior-minutes hint each time the button is hidden.
            mTextStart.setText("You can start your video visit " + priorMinutes + "  minutes prior to your appointment");
        }
    }

    @SuppressLint("SetTextI18n")
    private void checkVideoEnableDisable(int priorMinutes, int postMinutes) {
        int differeceMinutes = 0;
        try {
            // Same fallback as the timer tick: on an exception the difference stays 0.
            differeceMinutes = -(int) Utilities.times(dateforadd);
        } catch (RuntimeException ex) {
            Log.d(TAG, "Date is null to get prior & post minutes : " + ex.getMessage());
        }
        // Example with prior 5 and post 15: a difference of -10 hides the button, and a later tick
        // at -5 shows it.
        if (differeceMinutes >= (-priorMinutes) && differeceMinutes <= postMinutes) {
            mBtnStartVideo.setVisibility(View.VISIBLE);
        } else {
            mBtnStartVideo.setVisibility(View.GONE);
        }
        // The Timer is started whatever the first result, so the button can appear later without
        // reopening the screen.
        startTimerTask(priorMinutes, postMinutes);
    }


    @SuppressLint("SimpleDateFormat")
    public long getDateCurrentMillis() {
        long millisecond = 0;
        // Expects a timestamp with milliseconds and a numeric zone offset such as +0000. It
        // returns 0 on a ParseException, which writeCalendarEvent treats as failure.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                java.util.Locale.getDefault());
        try {
            Date date = formatter.parse(dateforadd);
            millisecond = date.getTime();
        } catch (ParseException e) {
            Log.e("Exception", e.getLocalizedMessage(), e);
        }
        return millisecond;
    }

    @Override
    public void onDestroyView() {
        // The Timer belongs to this view; onCreateView makes a new one for the next view.
        timerObj.cancel();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The video flag is checked before the waiting flag. waitingRoomSuccess checks the same
        // video flag to decide between the previous-session check and a fresh session.
        if (AppData.getInstance().isMdLiveVideoFlag()) {
            appointmentInUpcoming = false;
            waitingRoomViewModel.getWaitingRoomAPI();
        } else if (AppData.getInstance().isWaitingFlag()) {
            waitingRoomViewModel.getWaitingRoomAPI();
        } else
            Log.e(TAG, "not required for instance");
    }

    /**
     * A single handler serves all three buttons and branches on the view id.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_add_calender, R.id.btn_start_video})
    public void click(View view) {
        if (view.getId() == R.id.btn_add_calender) {
            if (checkPermission()) {
                writeCalendarEvent();
            }
        } else if (view.getId() == R.id.btn_cancel) {
            exitAlertDialog();
        } else if (view.getId() == R.id.btn_start_video) {
            // The permission request is asynchronous and its result with code 7 is not handled by
            // onRequestPermissionsResult, so the waiting-room call below runs whatever the user
            // chooses.
            if (getContext() != null && (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED)) {
                requestContactsPermissions();
            }
            // When there is no connection, the tap does nothing beyond the permission request.
            if (Utilities.isConnected(getContext())) {
                waitingRoomViewModel.getWaitingRoomAPI();
            }
        } else
            Log.e(TAG, "view with no click");
    }

    /**
     * Requests the camera, audio and bluetooth permissions needed for the video visit.
     */
    private void requestContactsPermissions() {
        // Both branches request the same three permissions with code 7; the rationale state only
        // decides which array is passed.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH)) {
            requestPermissions(
                    PERMISSIONS_CONTACT, 7);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH}, 7);

        }
    }

    /**
     * Alert Dialog for Confirmation
     */
    public void exitAlertDialog() {
        if (getContext() != null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
            // Not cancelable, so only Yes or No closes the dialog.
            builder1.setCancelable(false);
            builder1.setMessage(R.string.dlg_cancel_msg);

            builder1.setPositiveButton(
                    "Yes",
                    (dialog, id) -> callApiForCancel());
            builder1.setNegativeButton(
                    "No",
                    (dialog, id) -> dialog.cancel());

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }
    }

    /**
     * Call Api for cancel Appointment
     */
    private void callApiForCancel() {
        // A new view model is made on each confirm, with this fragment as listener for the success
        // and error toasts.
        UpcomingViewModel upcomingViewModel = new UpcomingViewModel(getContext(), this);
        upcomingViewModel.cancelAoointments(mId);
        // Leaves the screen right after sending the request, without waiting for its result.
        if (getActivity() != null)
            getActivity().onBackPressed();
    }


    @SuppressLint({"Range", "MissingPermission"})
    private void writeCalendarEvent() {
        // A value of 0 means getDateCurrentMillis could not parse dateforadd.
        long startMillis = getDateCurrentMillis();
        if (startMillis == 0) {
            Toast.makeText(getContext(), "Unable to create event", Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues cv = new ContentValues();
        // Writes into the calendar with row id 1.
        cv.put(CalendarContract.Events.CALENDAR_ID, 1);
        cv.put(CalendarContract.Events.TITLE, "appointment" + mId);
        cv.put(CalendarContract.Events.DESCRIPTION, "description");
        cv.put(CalendarContract.Events.EVENT_LOCATION, "location");
        cv.put(CalendarContract.Events.DTSTART, startMillis);
        // Start and end are equal, so the event has zero length.
        cv.put(CalendarContract.Events.DTEND, startMillis);
        cv.put(CalendarContract.Events.ALL_DAY, 0);
        cv.put(CalendarContract.Events.HAS_ALARM, 1);
        // The event time zone is the device's default zone.
        String timeZone = TimeZone.getDefault().getID();
        cv.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);
        // The events table of the calendar provider. The insert result is ignored, and the toast
        // below shows whenever startMillis was non-zero.
        Uri calendarGoogleUri = Uri.parse("content://com.android.calendar/events");
        if (getActivity() != null) {
            getActivity().getContentResolver().insert(calendarGoogleUri, cv);
        }
        Toast.makeText(getContext(), "Event Created", Toast.LENGTH_SHORT).show();
    }


    public boolean checkPermission() {
        // Before API 23 permissions are granted at install, so the check passes. It also passes
        // when the fragment is not attached to an activity.
        if (Build.VERSION.SDK_INT >= 23 && getActivity() != null) {
            int callCalender = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);

            if (callCalender != PackageManager.PERMISSION_GRANTED) {
                // The rationale dialog's Yes button sends the same request as the else branch.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_CALENDAR)) {
                    showCalenderPermissionDialog();
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_CALENDAR}, MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                }
                // Returning false stops the click. The event is written later from
                // onRequestPermissionsResult if the user grants the permission.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Calender Permission
     */
    private void showCalenderPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true);
        builder.setTitle("Permission necessary");
        builder.setMessage("Write calendar permission is necessary to write event!!!");
        builder.setPositiveButton(R.string.yes, (dialog, which) -> requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, MY_PERMISSIONS_REQUEST_WRITE_CALENDAR));
        builder.create().show();
    }


    /**
     * Override Request Permission Method
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        // Only the calendar code is handled; results for code 7 fall through the switch unhandled.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_CALENDAR:
                //check if permission granted or denied
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    writeCalendarEvent();
                } else if (grantResults.length > 0) {
                    // A non-empty result whose first entry is denied goes to the permanent-denial
                    // check.
                    onPermissionDenied(permission, grantResults);
                } else {
                    //permission is null
                    Log.e(TAG, "permissin is null");
                }
        }
    }

    /**
     * if user denied the calendar permission it will execute
     */
    private void onPermissionDenied(String[] permissions, int[] grantResults) {
        // For each denied permission whose rationale is no longer offered, meaning the user chose
        // not to be asked again, an informational dialog is shown.
        if (permissions != null && permissions.length > 0) {
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                //if user denied the permission permanently
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        if (getContext() != null)
                            showPermissionDialog();
                    }
                }
            }
        }
    }

    /**
     * show permission dialog
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true);
        builder.setTitle(R.string.title_permission);
        builder.setMessage(R.string.msg_permission);
        // The dialog only informs the user and requests nothing.
        builder.setPositiveButton(R.string.yes, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void upcomingViewModelSuccess(PatientProfileListModel patientProfileListModel) {
        // Uses mContext, which CoreFragment holds, rather than getActivity().
        Toast.makeText(mContext, "Successfully cancel", Toast.LENGTH_LONG).show();
    }

    @Override
    public void upcomingViewModelError(String message) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void videoVisitPriorViewModelSuccessResponse(MdLiveVideoModel mdLiveVideoModel) {
        if (mdLiveVideoModel != null) {
            // Writes into AppData, not the prefs that setVideoConsultationUI reads.
            AppData.getInstance().setmMDLivePrior(mdLiveVideoModel.getMdlive().getPrior());
            AppData.getInstance().setmMDLivePost(mdLiveVideoModel.getMdlive().getPost());
        }
    }

    @Override
    public void videoVisitPriorViewModelFailureResponse(String errorMessage) {
        // no need implement
    }

    @Override
    public void waitingRoomSuccess(WaitingRoomModel waitingRoomModel) {
        // Set by onResume, this flag means a previous video session is being checked; otherwise
        // the reply is treated as a fresh start for mId.
        if (AppData.getInstance().isMdLiveVideoFlag()) {
            loadMDLiveFragmentForPrevSession(waitingRoomModel);
        } else {
            loadMDLiveWithFreshSession(waitingRoomModel);
        }
    }

    /**
     * Fresh session any appointment go on it will load that particular session only
     */
    private void loadMDLiveWithFreshSession(WaitingRoomModel waitingRoomModel) {
        // The first entry whose id matches starts the fragment transaction.
        for (int i = 0; i < waitingRoomModel.getAppointments().size(); i++) {
            // The match is on appointment id. The Timer is cancelled and purged before leaving, so
            // no pending tick touches this view; if nothing matches, the screen stays as it is.
            if (waitingRoomModel.getAppointments().get(i).getId() == mId) {
                timerObj.cancel();
                timerObj.purge();
                WaitingRoomFragment waitingRoomFragment = getWaitingRoomFragment();
                // This cast needs the host activity to be MainActivity.
                if (getActivity() != null) ((MainActivity) getActivity()).doFragmentTransaction(waitingRoomFragment);
                break;
            }
        }
    }

    /**
     * Carries the appointment fields forward under the keys WaitingRoomFragment reads, plus "from"
     * = "Cancel" and "WhereFrom" = true.
     */
    private WaitingRoomFragment getWaitingRoomFragment() {
        WaitingRoomFragment waitingRoomFragment = new WaitingRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(APPOINTMENT_ID, mId);
        bundle.getString("from", "Cancel");
        bundle.putString("from_where", "Virtual");
        bundle.putString("name", mName);
        bundle.putBoolean("WhereFrom", true);
        bundle.putString("number", mNumber);
        bundle.putString("url", url);
        bundle.putString(DATE_WITH_TIME_STAMP, mDateForAdd);
        bundle.putString("date", mtDate);
        bundle.putString("time", mDtime);
        bundle.putInt(PATIENT_ID, mPatientID);
        bundle.putString(CONSULTATION_TYPE, mConsulTationType);
        bundle.putString("specialty", mSpecialty);
        bundle.putString("from", "Cancel");
        bundle.putBoolean("WhereFrom", true);
        waitingRoomFragment.setArguments(bundle);
        return waitingRoomFragment;
    }


    @Override
    public void waitingRoomFailure(String errorMessage) {
        // no need to implement
    }


    private void loadMDLiveFragmentForPrevSession(WaitingRoomModel waitingRoomModel) {
        // An empty list means the previous session is over.
        if (waitingRoomModel.getAppointments().size() > 0) {
            // Scans the whole list without stopping at the first match; any match sets the flag.
            for (int i = 0; i < waitingRoomModel.getAppointments().size(); i++) {
                if (waitingRoomModel.getAppointments().get(i).getId() == mId) {
                    appointmentInUpcoming = true;
                }
            }

            // A match stops the Timer and clears the video flag, so the next onResume does not run
            // this check again.
            if (appointmentInUpcoming) {
                timerObj.cancel();
                AppData.getInstance().setMdLiveVideoFlag(false);
            } else {
                showVideoEndDialog();
            }
        } else {
            showVideoEndDialog();
        }
    }

    private void showVideoEndDialog() {
        // Runs on the UI thread through mActivity, because it shows a dialog. It also clears the
        // video flag, so every path through the previous-session check ends with the flag cleared.
        mActivity.runOnUiThread(() -> {
            AppData.getInstance().setMdLiveVideoFlag(false);
            Utilities.callDialog(mContext, mContext.getString(R.string.video_ended));
        });

    }
}
