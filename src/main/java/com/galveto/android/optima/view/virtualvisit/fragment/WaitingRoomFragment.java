/*
 * Shows the date and time of a booked visit while polling a waiting-room endpoint until a provider
 * is ready, then moves on. onCreateView reads the arguments, creates the view model with this
 * fragment as listener, and starts a Timer. The Timer's task posts to the UI thread to call the
 * view model. Results come back through waitingRoomSuccess or waitingRoomFailure. On the first
 * appointment marked provider-ready, polling stops and the WhereFrom flag picks the next fragment.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.virtualvisit.WaitingRoomModel;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.fragment.CancelAppointmentFragment;
import com.galveto.android.optima.viewmodel.virtualvisit.WaitingRoomViewModel;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Waiting for provider to join screen
 */

public class WaitingRoomFragment extends CoreFragment implements WaitingRoomViewModel.WaitingRoomViewModelListener {

    /**
     * Set only on the Cancel path; together with mName through mSpecialty, it is passed on to
     * CancelAppointmentFragment.
     */
    private String mConsultationType;
    /**
     * Read from the WhereFrom argument on both paths: false leads to GetCareConfirmation and true
     * to CancelAppointmentFragment once a provider is ready.
     */
    private Boolean mCheckFromWhere;

    public static WaitingRoomFragment getInstance() {
        return new WaitingRoomFragment();
    }

    private int mId;
    private String mName;
    private String mNumber;
    private String mUrl;
    private String mDateWithTimestamp;
    private String mDate;
    private String mTime;
    private int mPatientId;
    private String mSpecialty;
    /**
     * Bundle keys shared between the incoming arguments and the bundles built for the next
     * fragment.
     */
    private String appointId = "appointId";
    private String patientId = "patient_id";
    private String consultationType = "consultationType";

    @BindView(R.id.value_time)
    TextView valueTime;

    @BindView(R.id.value_date)
    TextView valueDate;


    WaitingRoomViewModel waitingRoomViewModel;

    /**
     * A cancelled Timer cannot take new tasks, so onStart replaces it instead of rescheduling on
     * the old one.
     */
    private Timer timerObj;
    private TimerTask timerTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waiting_room, container, false);
        ButterKnife.bind(this, view);
        timerObj = new Timer();
        Bundle bundle = getArguments();

        // Only the Cancel entry carries the full appointment details; any other value, including a
        // missing "from", takes the else branch with date and time from preferences.
        if ("Cancel".equals(bundle.getString("from"))) {
            mId = bundle.getInt(appointId);
            mName = bundle.getString("name");
            mNumber = bundle.getString("number");
            mUrl = bundle.getString("url");
            mDateWithTimestamp = bundle.getString("datewithtimestamp");
            mDate = bundle.getString("date");
            mTime = bundle.getString("time");
            mPatientId = bundle.getInt(patientId);
            mConsultationType = bundle.getString(consultationType);
            mCheckFromWhere = bundle.getBoolean("WhereFrom");
            mSpecialty = bundle.getString("specialty");

            valueDate.setText(mDate);
            valueTime.setText(mTime);
        } else {
            mId = bundle.getInt(appointId);
            mCheckFromWhere = bundle.getBoolean("WhereFrom");
            // Concatenation turns whatever the preference lookup returns into a String for the
            // text view.
            String date = "" + PrefUtils.getFromPrefs(getContext(), "appointmentDate", "date");
            String time = "" + PrefUtils.getFromPrefs(getContext(), "appointmentTime", "time");
            valueDate.setText(date);
            valueTime.setText(time);
        }
        // Assigned before startTimerTask because the scheduled task calls this field.
        waitingRoomViewModel = new WaitingRoomViewModel(getContext(), this);
        startTimerTask();

        return view;
    }

    @Override
    public void waitingRoomSuccess(WaitingRoomModel response) {
        // A response can arrive after the fragment has left its activity, and the transaction
        // calls below need a host.
        if (getActivity() == null) {
            return;
        }
        // Scans in order and acts only on the first provider-ready appointment, because the break
        // prevents a second transaction; an empty list does nothing and polling continues.
        for (int i = 0; i < response.getAppointments().size(); i++) {
            if (response.getAppointments().get(i).getProviderReady()) {

                if (!mCheckFromWhere) {
                    // Both the timer and the task are cancelled, so no further poll fires after
                    // the fragment navigates away.
                    timerObj.cancel();
                    timerObj.purge();
                    timerTask.cancel();

                    Bundle bundle = new Bundle();
                    bundle.putInt(appointId, mId);
                    bundle.putBoolean("checkForVideoStart", true);
                    bundle.putString("from_where", "WaitingRoom");
                    String consulteValue = String.valueOf(PrefUtils.getFromPrefs(getContext(), "mdlive_appoint_type", "phone"));
                    bundle.putString(consultationType, consulteValue);
                    bundle.putDouble(patientId, 0);

                    GetCareConfirmation getCareConfirmation = new GetCareConfirmation();
                    getCareConfirmation.setArguments(bundle);
                    ((MainActivity) getActivity()).doFragmentTransaction(getCareConfirmation);
                } else {

                    timerObj.cancel();
                    timerObj.purge();
                    timerTask.cancel();

                    Bundle bundle = new Bundle();
                    bundle.putInt("id", mId);
                    bundle.putString("name", mName);
                    bundle.putString("number", mNumber);
                    bundle.putString("url", mUrl);
                    bundle.putString("datewithtimestamp", mDateWithTimestamp);
                    bundle.putString("date", mDate);
                    bundle.putString("time", mTime);
                    bundle.putInt(patientId, mPatientId);
                    bundle.putString(consultationType, mConsultationType);
                    bundle.putString("speciality", mSpecialty);
                    bundle.putString("from_where", "Waiting");

                    CancelAppointmentFragment cancelAppointmentFragment = new CancelAppointmentFragment();
                    cancelAppointmentFragment.setArguments(bundle);
                    // Records in the shared AppData instance that the waiting room led to the
                    // cancel screen.
                    AppData.getInstance().setWaitingFlag(true);
                    ((MainActivity) getActivity()).doFragmentTransaction(cancelAppointmentFragment);

                }
                break;

            }
        }
    }

    @Override
    public void waitingRoomFailure(String msg) {
        // A failure only shows a toast, and the timer keeps running, so the next tick retries.
        Utilities.showToast(getContext(), msg);
    }

    private void startTimerTask() {
        //Polling the waiting room status every 10 seconds
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own background thread, so ticks are skipped once
                // there is no activity, and the API call is posted to the UI thread.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Ticks while offline are skipped without any message.
                        if (Utilities.isConnected(getContext()))
                            waitingRoomViewModel.getWaitingRoomAPI();
                    });
                }
            }
        };
        // Delay and period are in milliseconds: the first poll runs 10000 ms after scheduling and
        // then one follows every 10000 ms.
        timerObj.schedule(timerTask, 10000, 10000);

    }

    /**
     * The timer is cancelled in onStop, onDetach and onDestroy. Repeating Timer.cancel is
     * harmless. Polling restarts in onStart.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        timerObj.cancel();
        timerObj.purge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timerObj.cancel();
        timerObj.purge();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancels the timer started in onCreateView or in the previous onStart before creating a
        // new one, so one polling task stays scheduled at a time.
        timerObj.cancel();
        timerObj = new Timer();
        startTimerTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        timerObj.cancel();
        timerObj.purge();
    }
}
