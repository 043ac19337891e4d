/*
 * Confirms a booked care visit and decides when the start-video-visit button may show. With no
 * arguments the button shows at once, and a from_where of WaitingRoom leaves the layout as
 * inflated. Anything else hides the buttons and then either shows phone text or checks the stored
 * time slot against the prior and post minute windows. For video visits a Timer rechecks that
 * window each minute until it has passed, and onDestroyView cancels it. Tapping start checks
 * permissions and asks a WaitingRoomViewModel for appointments, and its answer may open a
 * WaitingRoomFragment.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.core.CustomRuntimeException;
import com.galveto.android.optima.models.mdlive.MdLiveVideoModel;
import com.galveto.android.optima.models.virtualvisit.WaitingRoomModel;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.VideoVisitPriorViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.WaitingRoomViewModel;

import java.util.Timer;
import java.util.TimerTask;

public class GetCareConfirmation extends CoreFragment implements VideoVisitPriorViewModel.VideoVisitPriorViewModelListener,
        WaitingRoomViewModel.WaitingRoomViewModelListener {


    /**
     * Id to identify the camera, audio and Bluetooth permission request.
     */
    private static final int REQUEST_PERMISSION_CODE = 7;

    private static final String[] PERMISSIONS_CONTACT = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH};

    @BindView(R.id.btn_start_video_visit)
    Button btnVideoVisit;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.txt_start_time)
    TextView mTxtStart;
    WaitingRoomViewModel waitingRoomViewModel;
    /**
     * The stored time slot string. It is read in checkVideoEnableDisable and reused by every timer
     * tick through parseDate.
     */
    String dateforadd = "";
    private String appointmentId = "appointId";
    String post = "";
    String prior = "";
    /**
     * Stopped either by the tick that sees the window is over or by onDestroyView.
     */
    private Timer timerObj;

    public static GetCareConfirmation getInstance() {

        return new GetCareConfirmation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_getcare_confirmation, container, false);
        ButterKnife.bind(this, view);
        waitingRoomViewModel = new WaitingRoomViewModel(getContext(), this);
        Bundle waitingroombundle = getArguments();
        // Must exist before getDataFromBundle runs, because that call can reach startTimerTask and
        // schedule on this timer.
        timerObj = new Timer();
        getDataFromBundle(waitingroombundle);

        return view;
    }

    private void getDataFromBundle(Bundle bundle) {
        if (bundle != null) {
            String fromWhere = bundle.getString("from_where");
            // A missing or empty from_where counts as not coming from the waiting room.
            if (TextUtils.isEmpty(fromWhere) || !fromWhere.equalsIgnoreCase("WaitingRoom")) {
                handleUIAsPerAppointmentType();
            }
        } else {
            btnVideoVisit.setVisibility(View.VISIBLE);
        }
    }

    private void handleUIAsPerAppointmentType() {
        Log.e("consultationType", String.valueOf(PrefUtils.getFromPrefs(getContext(), "mdlive_appoint_type", "")));
        // Any type other than phone, ignoring case, takes the video branch, and that includes an
        // empty value.
        if (String.valueOf(PrefUtils.getFromPrefs(getContext(), "mdlive_appoint_type", "")).equalsIgnoreCase("phone")) {
            btnVideoVisit.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            mTxtStart.setVisibility(View.VISIBLE);
            mTxtStart.setText(getString(R.string.audio_text));
        } else {
            Log.d("calledViedo", "Yes");
            btnVideoVisit.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            mTxtStart.setVisibility(View.VISIBLE);
            // Both windows default to 5 minutes. A stored value that is not an integer makes
            // parseInt throw NumberFormatException.
            post = String.valueOf(PrefUtils.getFromPrefs(getContext(), "mdlivepost", "5"));
            prior = String.valueOf(PrefUtils.getFromPrefs(getContext(), "mdliveprior", "5"));
            checkVideoEnableDisable(Integer.parseInt(prior), Integer.parseInt(post));
            mTxtStart.setText(String.format("You can start your video visit %s  minutes prior to your appointment", prior));
        }
    }

    @OnClick({R.id.btn_start_video_visit, R.id.btn_appointment, R.id.btn_cancel})
    public void startVideoVisit(View view) {
        // Only the start and appointment buttons have branches; a cancel click reaches this method
        // and does nothing.
        if (view.getId() == R.id.btn_start_video_visit) {
            // The permission request is asynchronous, so the waiting-room call below runs whether
            // or not the user has answered yet.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                requestContactsPermissions();
            }
            // Skipped silently when there is no connection or when the view model was never
            // created.
            if (waitingRoomViewModel != null && Utilities.isConnected(getContext())) {
                waitingRoomViewModel.getWaitingRoomAPI();
            }
        } else if (view.getId() == R.id.btn_appointment) {
            // The member id is handed to AppointmentPreferenceFragment statically before the
            // appointment screen opens.
            AppointmentPreferenceFragment.setmSelectedMemId((String) PrefUtils.getFromPrefs(getContext(), "memberIdForMdLive", ""));
            ((MainActivity) getActivity()).doFragmentTransaction(new VirtualVisitAppointmentFragment());
        }
    }

    private void requestContactsPermissions() {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) && !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) && !shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH)) {
            requestPermissions(PERMISSIONS_CONTACT, REQUEST_PERMISSION_CODE);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH},
                    REQUEST_PERMISSION_CODE);
        }
    }

    private void checkVideoEnableDisable(int prior, int post) {
        Log.d("SELECTED_TIMESLOT", String.valueOf(PrefUtils.getFromPrefs(mContext, "selected_timeslot", "")));
        dateforadd = (String) PrefUtils.getFromPrefs(mContext, "selected_timeslot", "");
        // result is in minutes since the start. The button shows when it is in [-prior, post]. For
        // example, with prior 5 and post 5, results from -5 to 5 show it, and -6 or 6 hide it.
        int result = -(int) Utilities.times(dateforadd);
        if (result >= -prior && result <= post)
            btnVideoVisit.setVisibility(View.VISIBLE);
        else
            btnVideoVisit.setVisibility(View.GONE);
        // The timer starts whatever the first result was, so a button that is hidden now can
        // appear once the window opens.
        startTimerTask(prior, post);
    }

    private void startTimerTask(int prior, int post) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Once the fragment is detached, getActivity() is null. The tick then does
                // nothing, but the timer keeps running until it is cancelled.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        int result = parseDate(0);
                        // The timer stops only after post + 3 minutes. With post 5, a result of 8
                        // keeps checking and hides the button, while 9 cancels the timer and
                        // leaves the button as it was last set.
                        if (result > post + 3) {
                            timerObj.cancel();
                        } else {
                            btnVideoVisit.setVisibility((result < -prior || result > post) ? View.GONE : View.VISIBLE);
                        }
                    });
            }
        };
        // The first check runs after 10 seconds, then every 60 seconds.
        timerObj.schedule(timerTask, 10 * 1000, 60 * 1000);
    }

    /**
     * flag is both the input and the fallback. If Utilities.times throws CustomRuntimeException,
     * the passed value is returned, so a call with 0 treats the appointment as starting now.
     */
    private int parseDate(int flag) {
        try {
            flag = -(int) Utilities.times(dateforadd);
            Log.d("mdlive ", "appointment time diffrence :" + flag);
        } catch (CustomRuntimeException e) {
            Log.e("GetConfirmation", "Date is null to get prior & post time" + e.getMessage());
        }
        return flag;
    }

    @Override
    public void videoVisitPriorViewModelSuccessResponse(MdLiveVideoModel body) {
        // Stores the server's prior and post windows in AppData. This screen itself reads its
        // windows from preferences.
        if (body != null) {
            AppData.getInstance().setmMDLivePrior(body.getMdlive().getPrior());
            AppData.getInstance().setmMDLivePost(body.getMdlive().getPost());
        }
    }

    @Override
    public void videoVisitPriorViewModelFailureResponse(String message) {

    }

    @Override
    public void waitingRoomSuccess(WaitingRoomModel waitingRoomModel) {
        // A poll can answer after the user has left this screen.
        if (getActivity() == null) return;
        // Falls back to 10 when no id is stored.
        int idcount = (int) PrefUtils.getFromPrefs(getContext(), "idformdlivevideo", 10);
        Log.d("ids", String.valueOf(idcount));
        // Appointments whose provider is ready are only logged. The first one that is not ready
        // opens a WaitingRoomFragment with the stored id under "appointId".
        for (int i = 0; i < waitingRoomModel.getAppointments().size(); i++) {
            if ((waitingRoomModel.getAppointments().get(i)).getProviderReady()) {
                Log.d("mdLiveVideoFragmentids", String.valueOf(idcount));
            } else {
                Log.d("waitingRoomFragmentids", String.valueOf(idcount));
                WaitingRoomFragment waitingRoomFragment = new WaitingRoomFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(appointmentId, idcount);
                bundle.putBoolean("WhereFrom", false);
                bundle.putString("from", "getcare");
                waitingRoomFragment.setArguments(bundle);
                ((MainActivity) getActivity()).doFragmentTransaction(waitingRoomFragment);
                // Breaking here means at most one waiting room opens per response.
                break;
            }
        }
    }

    @Override
    public void waitingRoomFailure(String responseMessage) {

    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks so that none touch btnVideoVisit after the view is destroyed.
        if (timerObj != null) {
            timerObj.cancel();
        }
        super.onDestroyView();
    }
}
