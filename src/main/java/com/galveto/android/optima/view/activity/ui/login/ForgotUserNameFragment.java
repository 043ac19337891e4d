/*
 * Collects an email and a date of birth for username recovery, and shows field errors and a
 * toolbar title through the ForgotUserNameFragmentView callbacks. onCreateView wires both buttons
 * and the date field to this fragment's onClick and builds a DatePickerDialog. The picked date
 * comes back through onDateSet into the date field. The continue button and the cancel button both
 * finish the host activity, and headerTitle expects that activity to be a NewAccountView.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.activation.RetrieveUserName;
import com.galveto.android.optima.view.signup.NewAccountView;
import com.galveto.android.optima.viewmodel.login.login.SecurityQuestionModel;

import java.util.Calendar;
import java.util.List;

public class ForgotUserNameFragment extends CoreFragment implements ForgotUserNameFragmentView,
        View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = "ForgotUserNameFragment";

    private EditText mEdtDOB;
    private TextInputLayout mInputEmailId;
    private TextInputLayout mInputDOB;
    private DatePickerDialog datePickerDialog;

    public ForgotUserNameFragment() {
// Required empty public constructor
    }

    /**
     * Returns a fresh instance with no arguments Bundle, so it carries no state in.
     */
    public static ForgotUserNameFragment getInstance() {
        ForgotUserNameFragment forgotUserNameFragment = new ForgotUserNameFragment();
        return forgotUserNameFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_username, container, false);
        Button btnForgotContinue = view.findViewById(R.id.btn_forgotuser_continue);
        Button btnForgotUserCancel = view.findViewById(R.id.btn_forgotuser_cancel);
        // A click on this date field opens the picker from onClick.
        mEdtDOB = view.findViewById(R.id.edt_username_dob);
        mInputEmailId = view.findViewById(R.id.inputlay_forgotuser_email);
        mInputDOB = view.findViewById(R.id.inputlay_username_dob);

        btnForgotContinue.setOnClickListener(this);
        btnForgotUserCancel.setOnClickListener(this);
        mEdtDOB.setOnClickListener(this);
        // The dialog is rebuilt each time the view is created, so a new view starts the picker on
        // today's date.
        initCalendar();
        return view;
    }

    @Override
    public void emailIdError(String emailError) {
        // Sets the error on the TextInputLayout so it shows under the field; passing null clears
        // it.
        mInputEmailId.setError(emailError);
    }

    @Override
    public void dobError(String dobError) {
        mInputDOB.setError(dobError);
    }

    @Override
    public void headerTitle(boolean isVisible, String title) {

        try {
            // If the host is not a NewAccountView, the cast throws ClassCastException, which is
            // logged, and the title stays unchanged.
            NewAccountView container = (NewAccountView) getActivity();
            container.toolBarUpdate(isVisible, title, true);
        } catch (ClassCastException e) {
            Log.d(TAG, "Activity cannot cast to NewAccountView  : " + e.getMessage());
        }
    }

    @Override
    public void success(RetrieveUserName retrieveUserName) {

        Log.d("ansew", retrieveUserName.getToken());
    }

    @Override
    public void updateSecurityView(List<SecurityQuestionModel> updateAns) {

    }

    @Override
    public void answerError(int position, String message) {

    }

    @Override
    public void navigateToNext() {

    }

    private void initCalendar() {

/*Calendar.MONTH accepts months from 00 to 11, which means month number is
reduced by 1 when used as input parameter for set method*/

        Calendar newCalendar = Calendar.getInstance();
        // Today's year, zero-based month and day become the picker's starting selection.
        int mYear = newCalendar.get(Calendar.YEAR);
        int mMonth = newCalendar.get(Calendar.MONTH);
        int mDay = newCalendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this.getContext(),
                this, mYear, mMonth, mDay);
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            switch (view.getId()) {
                case R.id.btn_forgotuser_cancel:
                    getActivity().finish();
                    break;
                case R.id.btn_forgotuser_continue:
                    getActivity().finish();
                    break;
                case R.id.edt_username_dob:
                    // Guards against a dialog that was never built; onCreateView assigns it before
                    // the listeners can fire.
                    if (datePickerDialog != null) {
                        datePickerDialog.show();
                    }
                    break;
            }
            Callback.onClick_EXIT();
        } catch (Throwable e) {
            Callback.onClick_EXIT();
            throw e;
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker counts months from 0, so one is added for display. Example: year 1990, month
        // 0, day 5 gives "1/5/1990". The parts are not zero-padded, so the text length varies.
        month = month + 1;
        mEdtDOB.setText(new StringBuilder().append(month).append("/").append(dayOfMonth).append("/").append(year));

    }
}
