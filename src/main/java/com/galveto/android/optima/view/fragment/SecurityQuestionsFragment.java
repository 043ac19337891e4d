/*
 * Runs the security-question screen, which collects three question-and-answer pairs or checks one
 * answer, depending on the integer "from_where" argument read in onCreateView. That argument
 * decides which layout block is shown, what the finish button does, and which server call follows:
 * account activation, a profile update, or the forgot-username check. Questions come from
 * SecurityQuestionViewModel and are kept in one full list and three per-slot lists. Tapping a
 * question text or arrow rebuilds that slot's list without the other two picks, then opens its
 * spinner. In the profile flow a sticky EventBus event prefills the stored questions and answers,
 * and each server reply returns through a listener method that hides the progress bar and shows a
 * toast or moves on.
 */
package com.galveto.android.optima.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.core.CustomRuntimeException;
import com.galveto.android.optima.model.SecurityQuestionMessageEvent;
import com.galveto.android.optima.models.activation.ForgotUserNameRequestModel;
import com.galveto.android.optima.models.activation.ForgotUserNameResponseModel;
import com.galveto.android.optima.models.activation.RetrieveUserName;
import com.galveto.android.optima.models.activation.guestsignup.ActivateUserResponseModel;
import com.galveto.android.optima.models.activation.guestsignup.UserStepUpRequestModel;
import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.ui.login.ForgotPasswordConfirmActivity;
import com.galveto.android.optima.view.activity.ui.signup.SignupBaseActivity;
import com.galveto.android.optima.viewmodel.login.ForGotUserNameViewModelNew;
import com.galveto.android.optima.viewmodel.login.activation.fullaccess.SecurityQuestionViewModel;
import com.galveto.android.optima.viewmodel.login.login.SecurityQuestionModel;
import com.galveto.android.optima.viewmodel.profile.UpdateEditProfileViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.annotation.Nonnull;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Security question fragment that shows to user when user registers or user wants a change as to what question they want and
 * corresponding answers.
 */
public class SecurityQuestionsFragment extends Fragment
        implements ForGotUserNameViewModelNew.ForGotUserNameViewModelNewValidation,
        SecurityQuestionViewModel.SecurityQuestionViewModelListener,
        AdapterView.OnItemSelectedListener, UiProgressListner, UpdateEditProfileViewModel.UpdateEditProfileViewListener {
    /**
     * Log tag used by the catch blocks in onClickEvent and isDifferentQuestSelected.
     */
    private String tag = "SecurityQuestionFragment";

    @BindView(R.id.btn_finish)
    Button mBtnFinish;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.spinnerQues)
    Spinner mSpinnerSelection;
    @BindView(R.id.spinnerQues2)
    Spinner mSpinnerSelection2;
    @BindView(R.id.spinnerQues3)
    Spinner mSpinnerSelection3;
    @BindView(R.id.inputlay_password)
    TextInputLayout txtInputLayout;
    @BindView(R.id.edit_pwd)
    EditText edtAnswer;
    @BindView(R.id.edit_pwd2)
    EditText edtAnswer2;
    @BindView(R.id.edit_pwd3)
    EditText edtAnswer3;
    @BindView(R.id.chkbox_accept_terms)
    CheckBox checkBoxAcceptTerms;
    @BindView(R.id.txt_accept_terms)
    TextView txtTermsConditions;
    @BindView(R.id.txtvw_securty_qu)
    TextView txtvwSecurityQuestion;
    @BindView(R.id.txt_single_question)
    TextView txtSingleQues;
    @BindView(R.id.edit_single_answer)
    EditText editSingleAnswer;
    @BindView(R.id.rl_questions)
    RelativeLayout relAllQues;
    @BindView(R.id.rl_single_question)
    RelativeLayout relSingleQues;
    @BindView(R.id.first_question_text)
    TextView firstQuestionTextView;
    @BindView(R.id.second_question_text)
    TextView secondQuestionTextView;
    @BindView(R.id.third_question_text)
    TextView thirdQuestionTextView;
    @BindView(R.id.first_arrow)
    ImageView firstQuestionArrow;
    @BindView(R.id.second_arrow)
    ImageView secondQuestionArrow;
    @BindView(R.id.third_arrow)
    ImageView thirdQuestionArrow;
    @BindString(R.string.select_questions)
    String selectQuestion;
    @BindView(R.id.rl_terms_conditions)
    RelativeLayout rlTermsConditions;
    @BindString(R.string.answer_question)
    String answerQuestion;

    /**
     * Flow code taken from the "from_where" argument: 1 and 4 show a Save button, 2 shows one
     * question, 3 shows the terms row, and any other value, such as the -1 set by getInstance,
     * takes none of these branches.
     */
    private int fromWhereStatus;
    ForgotUserNameRequestModel forgotUserNameRequestModel;
    /**
     * Number of question entries the profile flow needs before it sends anything; with fewer,
     * updateQsReqBodyForProfileFlow shows a toast and stops.
     */
    private static final int SELECTED_QUESTION_COUNT = 3;
    SignupBaseActivity signupBaseActivity;
    UserStepUpRequestModel.Question questiontwo;
    UserStepUpRequestModel.Question questionthree;

    /**
     * These hold the text picked for each slot, not a position; onCreateView resets them through
     * initView, and the setSpinner methods put them first in their lists so the current pick stays
     * at index 0.
     */
    private String userChoosePositionFirst = null;
    private String userChoosePositionSecond = null;
    private String userChoosePositionThird = null;

    /**
     * Server ids of the picked questions, -1 until a spinner selection maps a text to an id
     * through questionId; they are passed to spinnerDataValue for the other two slots.
     */
    private int selectedSpinnerData1 = -1;
    private int selectedSpinnerData2 = -1;
    private int selectedSpinnerData3 = -1;

    /**
     * Per-slot candidate lists, rebuilt on every tap from the full list minus the texts shown in
     * the other two slots, and read by the matching setSpinner and item-selected methods.
     */
    private List<SecurityQuestionModel> securityQuestionModelListOne = new ArrayList<>();
    private List<SecurityQuestionModel> securityQuestionModelListTwo = new ArrayList<>();
    private List<SecurityQuestionModel> securityQuestionModelListThree = new ArrayList<>();
    /**
     * Full question list from the last successful fetch; it stays empty until
     * securityQuestionViewModelSuccess runs, so a tap before that gives empty slot lists.
     */
    private List<SecurityQuestionModel> securityQuestionModelList = new ArrayList<>();
    private SecurityQuestionViewModel securityQuestionViewModel;
    private Unbinder unbinder = null;
    /**
     * Questions and answers already on the profile, taken from the sticky event, which setSpinner,
     * setSpinner2 and setSpinner3 use to pick the first entry shown in each spinner.
     */
    List<GetProfilePrefernceModel.SecurityQuestion> securityQuestionList;

    /**
     * Set to true when a spinner's first entry has to come from the server list because the
     * profile list has no entry at that index.
     */
    boolean isListFirstQuestionNull = false;
    boolean isListSecondQuestionNull = false;
    boolean isListThirdQuestionNull = false;

    /**
     * Inflates the layout and sets up the screen for the calling flow.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mview = inflater.inflate(R.layout.fragment_security_questions,
                container, false);
        // binding views
        unbinder = ButterKnife.bind(this, mview);
        // Bundle.getInt returns 0 for a missing key, so a fragment created without "from_where"
        // ends up with status 0 and takes no flow branch.
        Bundle mBundle = getArguments();
        if (getArguments() != null)
            fromWhereStatus = getArguments().getInt("from_where");
        if (mBundle != null) {
            forgotUserNameRequestModel = mBundle.getParcelable("forgot_user_request_model");
        }

        // The finish label and the visible block are chosen here, before initView starts the
        // question fetch.
        if (fromWhereStatus == 1 || fromWhereStatus == 4) {
            mBtnFinish.setText(getResources().getString(R.string.save));

        } else if (fromWhereStatus == 2) {
            // Forgot username flow: just one question and answer
            relSingleQues.setVisibility(View.VISIBLE);
            relAllQues.setVisibility(View.GONE);
            // The forgot-username flow needs "forgot_user_request_model" in the arguments, because
            // its question text is read here and its answer is written into the same object on
            // submit.
            String securityQues = forgotUserNameRequestModel.getSecretQuestion();
            txtvwSecurityQuestion.setText(getResources().getString(R.string.forgt_usrname_screen_two));
            txtSingleQues.setText(securityQues);
            mBtnFinish.setText(getResources().getString(R.string.submit));
        } else if (fromWhereStatus == 3) {
            // Showing the terms and conditions to the user

            rlTermsConditions.setVisibility(View.VISIBLE);
            mBtnFinish.setText(getResources().getString(R.string.submit));
        }
        initView();
        return mview;
    }

    @Override
    public void onStart() {
        // Subscriber method will be called on main thread.
        super.onStart();
        // The isRegistered check stops a second register call, which EventBus refuses for a
        // subscriber it already holds. Registering here delivers any stored sticky
        // SecurityQuestionMessageEvent right away, after the views are bound.
        if(!EventBus.getDefault().isRegistered(this))
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop pairs with onStart, so events are only received while the
        // fragment is started.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * initialize the views
     */
    private void initView() {
        //disabling long click
        Utilities.disableCutCopy(edtAnswer);
        Utilities.disableCutCopy(edtAnswer2);
        Utilities.disableCutCopy(edtAnswer3);
        // forward the arrow images
        bringViewsFront();
        signupBaseActivity = new SignupBaseActivity();
        // call the API to populate the spinner.
        securityQuestionViewModel = new SecurityQuestionViewModel(getContext(), this);
        // The question list is fetched once per view creation; with no network a dialog is shown
        // and the lists stay empty until the view is created again.
        if (Utilities.isConnected(getContext())) {
            securityQuestionViewModel.getSecurityQuestions();
        } else {
            Utilities.networkDialog(getContext());
        }

        // Spinners start disabled; the pickers are opened from the question text and arrow views
        // through onQuestionSelected.
        mSpinnerSelection.setEnabled(false);
        mSpinnerSelection2.setEnabled(false);
        mSpinnerSelection3.setEnabled(false);

        Utilities.spannableText(txtTermsConditions, Utilities.getSpannableString(getContext(), getString(R.string.terms_conditions_acceptance)));
        // The fragment object can outlive its view, so earlier picks are cleared each time the
        // view is built.
        userChoosePositionFirst = null;
        userChoosePositionSecond = null;
        userChoosePositionThird = null;

    }

    /**
     * bring arrow views to front
     */
    private void bringViewsFront() {
        // The arrows are raised above the spinners that share their area so they stay visible;
        // each picker also raises its arrow again after it opens.
        firstQuestionArrow.bringToFront();
        secondQuestionArrow.bringToFront();
        thirdQuestionArrow.bringToFront();
    }

    /**
     * Handles the finish button and the six question views together. Finish is routed by flow
     * status, and every click is then passed to onQuestionSelected, which does nothing for the
     * finish button.
     */
    @OnClick({R.id.btn_finish,R.id.first_arrow,
            R.id.first_question_text,R.id.second_question_text,
            R.id.third_question_text, R.id.second_arrow, R.id.third_arrow})
    public void onClickEvent(View view) {
        //this is clicking finish button
        if (view.getId() == R.id.btn_finish) {
            // handling for register or forgot password flow
            if (fromWhereStatus == 1 || (fromWhereStatus == 3 && validateCredentials())) {
                // Status 1 comes here without validateCredentials, while status 3 must pass it
                // first; both end in the activation call.
                handleForRegisterOrForgotPwdFlow();
                // handling for Profile flow
            } else if (fromWhereStatus == 4 && validateCredentials()) {
                // The profile flow runs the same field checks as status 3 but sends a profile
                // update instead of activation.
                handleForProfileFlow();
                // handling for forgot username flow
            } else if (fromWhereStatus == 2 && validateSingleAnswer()) {
                // Only the single answer is checked here, because the three-question block is
                // hidden in this flow.
                handleForForgotUserNameFlow();
            }
        }
        // An IndexOutOfBoundsException thrown while a slot list is built is logged and the click
        // is dropped.
        try {
            // Opens the question picker for the clicked question, if any
            onQuestionSelected(view.getId());
        } catch (IndexOutOfBoundsException e) {
            // Only the message is logged; the screen stays as it was.
            Log.d(tag, "Array Index out of bound : " + e.getMessage());
        }
    }

    /**
     * handling conditions when user clicks on each question
     * @param id id of the clicked view
     */
    private void onQuestionSelected(int id) {
        // The question text and its arrow open the same picker.
        if (id == R.id.first_arrow || id == R.id.first_question_text) {
            firstQuestionClicked();
        } else if (id == R.id.second_arrow || id == R.id.second_question_text) {
            secondQuestionClicked();
        } else if (id == R.id.third_arrow || id == R.id.third_question_text) {
            thirdQuestionClicked();
        }
    }

    /**
     * handling API call for forgot username flow
     */
    private void handleForForgotUserNameFlow() {
        // isDifferentQuestSelected returns false for status 2, so this branch always moves on to
        // the network check.
        if (isDifferentQuestSelected()) {
            Utilities.showToast(getActivity(), getResources().getString(R.string.different_quest));
        } else {
            if (Utilities.isConnected(getContext())) {
                showProgress();
                // The typed answer goes into the request object from the arguments, and the result
                // comes back through forgotUserNameUpdateSuccess or forgotUserNameUpdateFailure.
                forgotUserNameRequestModel.setSecretAnswer(editSingleAnswer.getText().toString());
                securityQuestionViewModel.getForgotUserNameUpdate(forgotUserNameRequestModel);
            } else {
                Utilities.networkDialog(getContext());
            }
        }
    }

    /**
     * handle profile flow
     */
    private void handleForProfileFlow() {
        // Nothing happens when the fragment is not attached, because the toast and the request
        // both need the activity.
        if (getActivity() != null) {
            if (isDifferentQuestSelected()) {
                Utilities.showToast(getActivity(), getResources().getString(R.string.different_quest));
            } else {
                updateQsReqBodyForProfileFlow();
            }
        }
    }

    /**
     * Builds the profile update from the three slots and sends it only when all three answers were
     * retyped. An answer still holding the mask is left out, which drops the count below
     * SELECTED_QUESTION_COUNT. For example, if the second field still holds the masked text, the
     * list has 2 entries, 2 is not 3, and the answerQuestion toast is shown in place of a request.
     */
    private void updateQsReqBodyForProfileFlow() {
        if (Utilities.isConnected(getContext())) {
            try {
                List<UserStepUpRequestModel.Question> securityQuestionListForProfileModule  = new ArrayList<>();
                UserStepUpRequestModel.Question questionone = new UserStepUpRequestModel().new Question();
                // answers still shown masked are left out of the request
                String regex = "XXX XXX XXX";
                // The answer is trimmed before the mask check, so spaces around the mask do not
                // count as an edit.
                if (!edtAnswer.getText().toString().trim().contains(regex)) {
                    questionone.setmQuestion(firstQuestionTextView.getText().toString());
                    questionone.setQuestionAnswer(edtAnswer.getText().toString().trim());
                    securityQuestionListForProfileModule.add(questionone);
                }
                if (!edtAnswer2.getText().toString().trim().contains(regex)) {
                    questiontwo = new UserStepUpRequestModel().new Question();
                    questiontwo.setmQuestion(secondQuestionTextView.getText().toString());
                    questiontwo.setQuestionAnswer(edtAnswer2.getText().toString().trim());
                    securityQuestionListForProfileModule.add(questiontwo);
                }

                if (!edtAnswer3.getText().toString().trim().contains(regex)) {
                    questionthree = new UserStepUpRequestModel().new Question();
                    questionthree.setmQuestion(thirdQuestionTextView.getText().toString());
                    questionthree.setQuestionAnswer(edtAnswer3.getText().toString().trim());
                    securityQuestionListForProfileModule.add(questionthree);
                }
                // A request is only built when all three entries are present; with two or fewer
                // nothing is sent.
                if (securityQuestionListForProfileModule.size() == SELECTED_QUESTION_COUNT) {
                    // Gson writes the list with the field names of
                    // UserStepUpRequestModel.Question, and org.json parses that text back so it
                    // can be nested in the outer object.
                    Type listType = new TypeToken<ArrayList<UserStepUpRequestModel.Question>>() {}.getType();
                    Gson gson = new Gson();
                    String requestBody = gson.toJson(securityQuestionListForProfileModule, listType);

                    // The body has the shape
                    // {"profileDetails":{"securityQuestions":[...]},"accountSetting":{}}, with an
                    // empty object for account settings.
                    JSONObject jsonObject = new JSONObject();
                    JSONObject securityQuestion = new JSONObject();
                    JSONArray securityQuestionArray = new JSONArray(requestBody);
                    securityQuestion.put("securityQuestions", securityQuestionArray);

                    jsonObject.put("profileDetails", securityQuestion);
                    jsonObject.put("accountSetting", new JSONObject());

                    // The JSON text is sent with the application/json, UTF-8 media type.
                    RequestBody requestBodyToUpdateSecurityQuest = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            jsonObject.toString());
                    // Progress is shown before the call; updateEditProfileSuccess or
                    // updateEditProfileError hides it again.
                    showProgress();
                    updateSecurityQuestions(requestBodyToUpdateSecurityQuest);
                } else {
                    // Any masked answer ends here, so the user must retype all three answers to
                    // save.
                    Utilities.showToast(getActivity(), answerQuestion);
                }

            } catch (JSONException e) {
                // A JSON error only prints the stack trace; progress was never shown, so the
                // screen stays usable.
                e.printStackTrace();
            }
        } else {
            Utilities.networkDialog(getContext());
        }
    }

    /**
     * handling for registration or forgot password flow
     */
    private void handleForRegisterOrForgotPwdFlow() {
        // Check for different options selected by the user
        if (isDifferentQuestSelected()) {
            // Here isDifferentQuestSelected returns true when two slots show the same text, so the
            // user gets a toast and nothing is sent.
            if (getActivity() != null)
                Utilities.showToast(getActivity(), "Please select different questions");
        } else {
            updateSecurityQuestionsToServer();
        }
    }

    /**
     * method to update security questions to server
     */
    private void updateSecurityQuestionsToServer() {
        // The terms box must be ticked in both status 1 and status 3, even though onCreateView
        // only makes the terms row visible for status 3.
        if (checkBoxAcceptTerms.isChecked()) {
            if (Utilities.isConnected(getContext())) {
                showProgress();
                // Unlike the profile flow, all three answers are sent as typed, trimmed, in the
                // order of the slots.
                List<UserStepUpRequestModel.Question> securityQuestionListFinal  = new ArrayList<>();
                UserStepUpRequestModel.Question questionone = new UserStepUpRequestModel().new Question();
                questionone.setmQuestion(firstQuestionTextView.getText().toString());
                questionone.setQuestionAnswer(edtAnswer.getText().toString().trim());
                securityQuestionListFinal.add(questionone);

                questiontwo = new UserStepUpRequestModel().new Question();
                questiontwo.setmQuestion(secondQuestionTextView.getText().toString());
                questiontwo.setQuestionAnswer(edtAnswer2.getText().toString().trim());
                securityQuestionListFinal.add(questiontwo);

                questionthree = new UserStepUpRequestModel().new Question();
                questionthree.setmQuestion(thirdQuestionTextView.getText().toString());
                questionthree.setQuestionAnswer(edtAnswer3.getText().toString().trim());
                securityQuestionListFinal.add(questionthree);

                // The activation request comes from GlobalData, filled by an earlier signup step;
                // only its question list is replaced here, and the call is made only when that
                // object exists.
                if(GlobalData.userStepUpRequestModel != null) {
                    GlobalData.userStepUpRequestModel.setQuestions(securityQuestionListFinal);
                    showProgress();
                    // The reply comes back through activationSuccess or
                    // securityQuestionViewModelError.
                    securityQuestionViewModel.callActivationAPI(GlobalData.userStepUpRequestModel);
                }
            } else {
                if (getActivity() != null)
                    Utilities.networkDialog(getContext());
            }
        } else {
            if (getActivity() != null)
                Utilities.showToast(getActivity(), "Please tick the accept terms & conditions");
        }
    }

    /**
     * method to handle the clicking of the 1st question
     */
    private void firstQuestionClicked() {
        securityQuestionModelListOne = new ArrayList<>();
        // leave out the questions chosen for the other two slots
        for (int i = 0; i < securityQuestionModelList.size(); i++) {
            // The text views are compared after trimming, so a question already chosen in slot two
            // or three is not offered in slot one.
            if (secondQuestionTextView != null) {
                if (secondQuestionTextView.getText().toString().
                        trim().equals(securityQuestionModelList.get(i).getQuestionText().trim())) {
                    // if second question is same as in spinner it will be ignored here
                    continue;
                }
            }
            if (thirdQuestionTextView != null) {
                if (thirdQuestionTextView.getText().toString().
                        trim().equals(securityQuestionModelList.get(i).getQuestionText().trim())) {
                    // if third question is same in the list
                    continue;
                }
            }
            // Any question that matches neither other slot is kept, including slot one's own
            // current pick, which setSpinnerFirst later merges away.
            securityQuestionModelListOne.add(securityQuestionModelList.get(i));
        }
        // show and open the spinner after a short delay
        Handler handler = new Handler();
        // Handler with no argument uses the looper of the calling thread, here the main thread,
        // and the picker opens 100 ms after the tap.
        handler.postDelayed(() -> {
            mSpinnerSelection.setVisibility(View.VISIBLE);
            // The spinner is made visible and opened first, then given its adapter.
            mSpinnerSelection.performClick();

            // The other slots' ids and the filtered list go to spinnerDataValue. setSpinnerFirst
            // only reads the result in the profile flow, and otherwise builds its entries from
            // securityQuestionModelListOne.
            List<SecurityQuestionModel> spinnerData = securityQuestionViewModel.spinnerDataValue(selectedSpinnerData2, selectedSpinnerData3, securityQuestionModelListOne);
            setSpinnerFirst(mSpinnerSelection, spinnerData);
            firstQuestionArrow.bringToFront();
        }, 100);
    }

    /**
     * method to handle the 2nd question click
     */
    private void secondQuestionClicked() {
        // Same filtering as for slot one, now leaving out slots one and three.
        securityQuestionModelListTwo = new ArrayList<>();
        // leave out the questions chosen for the other two slots
        for (int i = 0; i < securityQuestionModelList.size(); i++) {
            if (firstQuestionTextView != null) {
                if (firstQuestionTextView.getText().toString().
                        trim().equals(securityQuestionModelList.get(i).getQuestionText().trim())) {
                    // if first question is same as in the list
                    continue;
                }
            }
            if (thirdQuestionTextView != null) {
                if (thirdQuestionTextView.getText().toString().
                        trim().equals(securityQuestionModelList.get(i).getQuestionText().trim())) {
                    // if third question is same as in the list
                    continue;
                }
            }
            securityQuestionModelListTwo.add(securityQuestionModelList.get(i));
        }

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            mSpinnerSelection2.setVisibility(View.VISIBLE);
            mSpinnerSelection2.performClick();
            // Slot two passes the ids of slots one and three.
            List<SecurityQuestionModel> spinnerData = securityQuestionViewModel.spinnerDataValue(selectedSpinnerData1, selectedSpinnerData3, securityQuestionModelListTwo);
            setSpinnerSecond(mSpinnerSelection2, spinnerData);
            secondQuestionArrow.bringToFront();
        }, 100);
    }

    /**
     * method to handle 3rd question click like in the above two.
     */
    private void thirdQuestionClicked() {
        // Same filtering, leaving out the texts shown in slots one and two.
        securityQuestionModelListThree = new ArrayList<>();
        // leave out the questions chosen for the other two slots
        for (int i = 0; i < securityQuestionModelList.size(); i++) {
            if (firstQuestionTextView != null) {
                if (firstQuestionTextView.getText().toString().trim().
                        equals(securityQuestionModelList.get(i).getQuestionText().trim())) {
                    // if first question is same as in the list
                    continue;
                }
            }
            if (secondQuestionTextView != null) {
                if (secondQuestionTextView.getText().toString().trim().
                        equals(securityQuestionModelList.get(i).getQuestionText().trim())) {
                    // if second question is same as in the list
                    continue;
                }
            }
            securityQuestionModelListThree.add(securityQuestionModelList.get(i));
        }

        Handler handler = new Handler();
        // show and open the spinner after a short delay
        handler.postDelayed(() -> {
            mSpinnerSelection3.setVisibility(View.VISIBLE);
            mSpinnerSelection3.performClick();
            // Slot three passes the ids of slots one and two.
            List<SecurityQuestionModel> spinnerData = securityQuestionViewModel.spinnerDataValue(selectedSpinnerData1, selectedSpinnerData2, securityQuestionModelListThree);
            setSpinnerThird(mSpinnerSelection3, spinnerData);
            thirdQuestionArrow.bringToFront();
        }, 100);
    }

    /**
     * updating security questions when answer or questions entered or selected by user.
     * @param requestBody request body with the profile details
     */
    private void updateSecurityQuestions(RequestBody requestBody) {
        // A new view model is made for each save, with this fragment as its listener for
        // updateEditProfileSuccess and updateEditProfileError.
        UpdateEditProfileViewModel updateEditProfileViewModel = new UpdateEditProfileViewModel(getContext(), SecurityQuestionsFragment.this);
        updateEditProfileViewModel.updateEditProfile(requestBody);
    }

    /**
     * method to check for an empty answer in the single question screen.
     * @return true if an answer was entered
     */
    private boolean validateSingleAnswer() {
        // A blank or spaces-only answer is refused; any other text is accepted.
        if (editSingleAnswer.getText().toString().trim().equalsIgnoreCase("")) {
            Utilities.showToast(getActivity(), "Please answer the security question.");
            return false;
        }
        return true;
    }

    /**
     * validating the user selected details
     * @return true if all questions are selected and answered
     */
    private boolean validateCredentials() {
        // ButterKnife sets bound fields to null on unbind, so after onDestroyView the check fails
        // quietly.
        if (mSpinnerSelection == null || mSpinnerSelection2 == null || mSpinnerSelection3 == null) {
            return false;
        }
        if (firstQuestionTextView == null || secondQuestionTextView == null || thirdQuestionTextView == null) {
            return false;
        }
        // A slot whose text still matches this prompt counts as unchosen (case is ignored). Checks
        // run in order and stop at the first failure, so one toast names the first missing
        // question or answer.
        if (firstQuestionTextView.getText().toString().equalsIgnoreCase("Please answer the security question")) {
            Utilities.showToast(getActivity(), "Please Select first Question ");
            return false;
        } else if (secondQuestionTextView.getText().toString().equalsIgnoreCase("Please answer the security question")) {
            Utilities.showToast(getActivity(), "Please Select second Question ");
            return false;
        } else if (thirdQuestionTextView.getText().toString().equalsIgnoreCase("Please answer the security question")) {
            Utilities.showToast(getActivity(), "Please Select third Question ");
            return false;
        } else if (edtAnswer.getText().toString().trim().equals("")) {
            Utilities.showToast(getActivity(), "Please Enter first answer");
            return false;
        } else if (edtAnswer2.getText().toString().trim().equals("")) {
            Utilities.showToast(getActivity(), "Please Enter second answer");
            return false;
        } else if (edtAnswer3.getText().toString().trim().equals("")) {
            Utilities.showToast(getActivity(), "Please Enter third answer");
            return false;
        }
        return true;
    }

    /**
     * verify if the user is applying the same questions
     * @return true if any two selected questions are the same
     */
    private boolean isDifferentQuestSelected() {
        try {
            // The single-question flow has one question only, so no duplicate is possible.
            if (fromWhereStatus == 2)
                return false;
            String firstQuestion = firstQuestionTextView.getText().toString();
            String secondQuestion = secondQuestionTextView.getText().toString();
            String thirdQuestion = thirdQuestionTextView.getText().toString();
            // Returns true when any two of the three slot texts are equal. For example, "City",
            // "Pet", "City" gives true because the first and third match.
            if (firstQuestion.equals(secondQuestion) || firstQuestion.equals(thirdQuestion) || secondQuestion.equals(thirdQuestion))
                return true;
            else
                return false;
        } catch (CustomRuntimeException c) {
            // On this exception the method falls through and reports no duplicate.
            Log.d(tag, "Exception : " + c.getMessage());
        }
        return false;
    }

    /**
     * check if successful the add the questions and populate
     * @param securityQuestionModels questions returned by the server
     */
    @Override
    public void securityQuestionViewModelSuccess(List<SecurityQuestionModel> securityQuestionModels) {
        // Progress is hidden even when the list is null.
        hideProgress();
        if (securityQuestionModels != null) {
            Utilities.hideSoftKeyboard(getActivity());
            hideProgress();
            // Each list gets its own copy, so filtering one slot does not change the full list or
            // the other slots.
            securityQuestionModelList = new ArrayList<>(securityQuestionModels);
            securityQuestionModelListOne = new ArrayList<>(securityQuestionModels);
            securityQuestionModelListTwo = new ArrayList<>(securityQuestionModels);
            securityQuestionModelListThree = new ArrayList<>(securityQuestionModels);
            // Only the profile flow fills the spinners right away; other flows fill a spinner when
            // its question is tapped.
            if (fromWhereStatus == 4) {
                loadSpinners();
            }
        }
    }

    /**
     * load spinners with the questions
     */
    private void loadSpinners() {
        // All three spinners are built from the full list. In the profile flow each one's first
        // entry comes from setSpinner, setSpinner2 or setSpinner3, taken from the profile list
        // when present.
        List<SecurityQuestionModel> spinnerData = securityQuestionViewModel.spinnerDataValue(selectedSpinnerData2, selectedSpinnerData3, securityQuestionModelList);
        setSpinnerFirst(mSpinnerSelection, spinnerData);
        List<SecurityQuestionModel> spinnerData2 = securityQuestionViewModel.spinnerDataValue(selectedSpinnerData1, selectedSpinnerData3, securityQuestionModelList);
        setSpinnerSecond(mSpinnerSelection2, spinnerData2);
        List<SecurityQuestionModel> spinnerData3 = securityQuestionViewModel.spinnerDataValue(selectedSpinnerData1, selectedSpinnerData2, securityQuestionModelList);
        setSpinnerThird(mSpinnerSelection3, spinnerData3);
    }

    /**
     * if the forgot username update succeeds
     * @param model response with the login id
     */
    @Override
    public void forgotUserNameUpdateSuccess(ForgotUserNameResponseModel model) {
        // The global flag is set before the next activity starts, so that screen can see the
        // forgot-username path.
        hideProgress();
        Constants.FORGOT_USERNAME_FLAG = true;
        if (getActivity() != null) {
            // The flow code and the returned login id go to the confirmation screen; nothing
            // starts if the fragment has been detached.
            Intent intent = new Intent(getActivity(), ForgotPasswordConfirmActivity.class);
            intent.putExtra("from_where", fromWhereStatus);
            intent.putExtra("userName", model.getLoginID());
            startActivity(intent);
        }
    }

    /**
     * if the forgot username is erroneous
     * @param errorMessage error returned by the server
     */
    @Override
    public void forgotUserNameUpdateFailure(String errorMessage) {
        if (errorMessage != null && getContext() != null) {
            // The server message is compared, ignoring case, with the text of the
            // error_security_answer resource to tell a wrong answer from other errors.
            String securityError = getResources().getString(R.string.error_security_answer);
            // A wrong answer sends the "securityAnswerWrong" event name to
            // OptimaApplication.sendevent, with no extra data.
            if (errorMessage.equalsIgnoreCase(securityError))
                OptimaApplication.sendevent("securityAnswerWrong", null);
            hideProgress();
            Utilities.showToast(getContext(), errorMessage);
        }
    }

    /**
     * set spinner 1 adapter with values
     * @param spinner spinner to fill
     * @param securityQuestionModels questions available for this spinner
     */
    private void setSpinnerFirst(Spinner spinner, List<SecurityQuestionModel> securityQuestionModels) {
        // The first entry is the current pick, or in the profile flow whatever setSpinner returns,
        // so it shows at index 0.
        List<String> list = new ArrayList<>();
        if (fromWhereStatus == 4) {
            list = setSpinner(securityQuestionModels);
        } else if (userChoosePositionFirst != null) {
            list.add(userChoosePositionFirst);
        }
        // Slot one's candidate texts follow the first entry, in server order.
        if (securityQuestionModelListOne != null) {
            final int listSize = securityQuestionModelListOne.size();
            for (int j = 0; j < listSize; j++) {
                list.add(securityQuestionModelListOne.get(j).getQuestionText());
            }
        }
        // LinkedHashSet keeps the first copy of each text in order. For example, ["Pet", "City",
        // "Pet", "School"] becomes ["Pet", "City", "School"], so the current pick stays first and
        // appears once.
        LinkedHashSet hashSet = new LinkedHashSet<>(list);
        List<String> listWithoutDuplicates = new ArrayList<>(hashSet);
        // Rows use R.layout.spinner_layout with android.R.id.text1 as the text view, and the open
        // list uses the platform dropdown item.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.spinner_layout, android.R.id.text1, listWithoutDuplicates) {
            @Override
            public View getDropDownView(int i, View view, ViewGroup viewGroup) {
                final View v = super.getDropDownView(i, view, viewGroup);
                // The single-line setting is changed in a posted task, after the row is set up, so
                // long questions wrap over several lines in the open list.
                v.post(() -> {
                    ((TextView) v.findViewById(android.R.id.text1)).setSingleLine(false);
                });
                return v;
            }
        };
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A spinner selects position 0 when it gets an adapter, so the listener can fire once with
        // the first entry before the user picks anything.
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int j,
                                       long id) {
                // The deduplicated list is passed along because listener positions refer to it,
                // not to the model list.
                onFirstSpinnerItemSelected(j, listWithoutDuplicates);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Picks the first entry of spinner one in the profile flow. A non-empty profile list gives the
     * current pick, or the profile's first question if none is picked; otherwise the first server
     * question is used and isListFirstQuestionNull is set. With both lists empty it returns an
     * empty list.
     */
    private List setSpinner(List<SecurityQuestionModel> securityQuestionModels) {
        List<String> list = new ArrayList<>();
        if (securityQuestionList != null && !securityQuestionList.isEmpty()) {
            if (userChoosePositionFirst != null) {
                list.add(userChoosePositionFirst);
            } else {
                list.add(securityQuestionList.get(0).getQuestion());
            }
        } else if (securityQuestionModels != null && !securityQuestionModels.isEmpty()) {
            // The first server question fills the slot when the profile list is missing or empty.
            list.add(securityQuestionModels.get(0).getQuestionText());
            if (!isListFirstQuestionNull) {
                isListFirstQuestionNull = true;
            }
        }
        return list;
    }

    /**
     * The id of the question with the given text, or currentId when no question has it. The
     * spinners list texts in another order than the models, so positions do not match.
     */
    private static int questionId(List<SecurityQuestionModel> questions, String text, int currentId) {
        // For example, shown texts ["Pet", "City"] against models [City id 7, Pet id 3] give id 3
        // for position 0, where a positional lookup would give 7.
        for (SecurityQuestionModel model : questions) {
            if (text.equals(model.getQuestionText())) {
                return model.getId();
            }
        }
        return currentId;
    }

    /**
     * call back function when an option is selected in 1st spinner
     * @param position selected position
     * @param listWithoutDuplicates texts shown in the spinner
     */
    private void onFirstSpinnerItemSelected(int position, List<String> listWithoutDuplicates) {
        // The model list is checked as well as the shown list, so a selection fired before the
        // questions load changes nothing.
        if (!securityQuestionModelListOne.isEmpty() && !listWithoutDuplicates.isEmpty()) {
            // If no model has the text, for example the profile question when it is missing from
            // the server list, the previous id is kept.
            selectedSpinnerData1 = questionId(securityQuestionModelListOne, listWithoutDuplicates.get(position), selectedSpinnerData1);
            userChoosePositionFirst = listWithoutDuplicates.get(position);
            firstQuestionTextView.setText(userChoosePositionFirst);
            // INVISIBLE hides the spinner but keeps its space, so the text view shows the pick and
            // the layout does not move.
            mSpinnerSelection.setVisibility(View.INVISIBLE);
            Log.d("question_one ", userChoosePositionFirst);
        }
    }

    /**
     * 2nd spinner for 2nd question
     * @param spinner spinner to fill
     * @param securityQuestionModels questions available for this spinner
     */
    private void setSpinnerSecond(Spinner spinner, List<SecurityQuestionModel> securityQuestionModels) {
        List<String> list = new ArrayList<>();
        // Same building as setSpinnerFirst, with setSpinner2 and slot two's list.
        if (fromWhereStatus == 4) {
            list = setSpinner2(securityQuestionModels);
        } else if (userChoosePositionSecond != null) {
            list.add(userChoosePositionSecond);
        }
        if (securityQuestionModelListTwo != null) {
            final int listSize = securityQuestionModelListTwo.size();
            for (int j = 0; j < listSize; j++) {
                list.add(securityQuestionModelListTwo.get(j).getQuestionText());
            }
        }

        // Deduplicating keeps the current second pick at index 0.
        LinkedHashSet hashSet = new LinkedHashSet<>(list);
        List<String> listWithoutDuplicates = new ArrayList<>(hashSet);
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.spinner_layout, android.R.id.text1, listWithoutDuplicates) {
            @Override
            public View getDropDownView(int i, View view, ViewGroup viewGroup) {
                final View v = super.getDropDownView(i, view, viewGroup);
                v.post(() -> {
                    ((TextView) v.findViewById(android.R.id.text1)).setSingleLine(false);
                });
                return v;
            }
        };
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int j,
                                       long id) {
                onSecondSpinnerItemSelected(j, listWithoutDuplicates);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Same as setSpinner for slot two: index 1 of the profile list when it has at least two
     * entries, else index 1 of the server list when it has at least two, else an empty list.
     */
    private List setSpinner2(List<SecurityQuestionModel> securityQuestionModels) {
        List<String> list = new ArrayList<>();
        if (securityQuestionList != null && securityQuestionList.size() > 1) {
            if (userChoosePositionSecond != null) {
                list.add(userChoosePositionSecond);
            } else {
                list.add(securityQuestionList.get(1).getQuestion());
            }
        } else if (securityQuestionModels != null && securityQuestionModels.size() > 1) {
            list.add(securityQuestionModels.get(1).getQuestionText());
            if (!isListSecondQuestionNull) {
                isListSecondQuestionNull = true;
            }
        }
        return list;
    }

    /**
     * listener for 2nd spinner
     * @param position selected position
     * @param listWithoutDuplicates texts shown in the spinner
     */
    private void onSecondSpinnerItemSelected(int position, List<String> listWithoutDuplicates) {
        // Both lists must be non-empty before the id, text and view are updated.
        if (!securityQuestionModelListTwo.isEmpty() && !listWithoutDuplicates.isEmpty()) {
            selectedSpinnerData2 = questionId(securityQuestionModelListTwo, listWithoutDuplicates.get(position), selectedSpinnerData2);
            userChoosePositionSecond = listWithoutDuplicates.get(position);
            secondQuestionTextView.setText(userChoosePositionSecond);
            mSpinnerSelection2.setVisibility(View.INVISIBLE);
            Log.d("question_two", userChoosePositionSecond);
        }
    }

    /**
     * third spinner for third question
     * @param spinner spinner to fill
     * @param securityQuestionModels questions available for this spinner
     */
    private void setSpinnerThird(Spinner spinner, List<SecurityQuestionModel> securityQuestionModels) {
        List<String> list = new ArrayList<>();
        // Same building as the other two, with setSpinner3 and slot three's list.
        if (fromWhereStatus == 4) {
            list = setSpinner3(securityQuestionModels);
        } else if (userChoosePositionThird != null) {
            list.add(userChoosePositionThird);
        }
        if (securityQuestionModelListThree != null) {
            final int listSize = securityQuestionModelListThree.size();
            for (int j = 0; j < listSize; j++) {
                list.add(securityQuestionModelListThree.get(j).getQuestionText());
            }
        }
        // Deduplicating keeps the current third pick at index 0.
        LinkedHashSet hashSet = new LinkedHashSet<>(list);
        List<String> listWithoutDuplicates = new ArrayList<>(hashSet);
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.spinner_layout, android.R.id.text1, listWithoutDuplicates) {
            @Override
            public View getDropDownView(int i, View view, ViewGroup viewGroup) {
                final View v = super.getDropDownView(i, view, viewGroup);
                v.post(() -> {
                    ((TextView) v.findViewById(android.R.id.text1)).setSingleLine(false);
                });
                return v;
            }
        };

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int j,
                                       long id) {
                onThirdSpinnerItemSelected(j, listWithoutDuplicates);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Slot three's version reads index 2 and so needs at least three entries in whichever list it
     * uses.
     */
    private List setSpinner3(List<SecurityQuestionModel> securityQuestionModels) {
        List<String> list = new ArrayList<>();
        if (securityQuestionList != null && securityQuestionList.size() > 2) {
            if (userChoosePositionThird != null) {
                list.add(userChoosePositionThird);
            } else {
                list.add(securityQuestionList.get(2).getQuestion());
            }
        } else if (securityQuestionModels != null && securityQuestionModels.size() > 2) {
            list.add(securityQuestionModels.get(2).getQuestionText());
            if (!isListThirdQuestionNull) {
                isListThirdQuestionNull = true;
            }
        }
        return list;
    }

    /**
     * listener for third spinner item selected
     * @param position selected position
     * @param listWithoutDuplicates texts shown in the spinner
     */
    private void onThirdSpinnerItemSelected(int position, List<String> listWithoutDuplicates) {
        // An empty slot list ends here. A null slot list goes on, keeps the old id, and still
        // stores the text.
        if (securityQuestionModelListThree != null && securityQuestionModelListThree.isEmpty()) {
            return;
        }
        if (listWithoutDuplicates.isEmpty()) {
            return;
        }
        if (securityQuestionModelListThree != null) {
            selectedSpinnerData3 = questionId(securityQuestionModelListThree, listWithoutDuplicates.get(position), selectedSpinnerData3);
        }
        // The text view shows the pick before the spinner is hidden.
        userChoosePositionThird = listWithoutDuplicates.get(position);
        thirdQuestionTextView.setText(userChoosePositionThird);
        Log.d("question_three", userChoosePositionThird);
        mSpinnerSelection3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void securityQuestionViewModelError(String error) {
        // A failed fetch leaves the lists empty, so later taps open empty pickers until the view
        // is created again.
        hideProgress();
        Utilities.showToast(getContext(), error);
    }

    @Override
    public void activationSuccess(@Nonnull ActivateUserResponseModel responseData) {
        // The activation status is unboxed here, so the response must carry a status value.
        Boolean status = responseData.getActivationStatus();
        if (status) {
            // On success the confirmation screen gets the flow code only; progress stays shown
            // while it opens.
            Intent forgotPasswordConfirm = new Intent(getActivity(), ForgotPasswordConfirmActivity.class);
            forgotPasswordConfirm.putExtra("from_where", fromWhereStatus);
            startActivity(forgotPasswordConfirm);
        } else {
            // A refused activation hides progress and shows the server's message, so the user can
            // change the questions and submit again.
            hideProgress();
            Utilities.showToast(getActivity(), responseData.getActivationMessage());
        }
    }

    /**
     * Builds the fragment with "from_where" set to -1, so onCreateView takes none of its flow
     * branches and the finish button keeps its layout text and starts no request.
     */
    public static Fragment getInstance() {
        SecurityQuestionsFragment securityQuestionsFragment = new SecurityQuestionsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("from_where", -1);
        securityQuestionsFragment.setArguments(arguments);
        return securityQuestionsFragment;
    }

    /**
     * The spinners use the anonymous listeners set in setSpinnerFirst, setSpinnerSecond and
     * setSpinnerThird, and this method changes no field.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        SecurityQuestionModel item = new SecurityQuestionModel();
        item.setId(-1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void forgotUserNameViewModelError(String error) {
        hideProgress();

    }

    @Override
    public void forgotUserNameViewModelSuccess(RetrieveUserName response) {
        showProgress();
    }

    /**
     * show progress bar on callback
     */
    @Override
    public void showProgress() {
        // The progress bar may already be unbound by the time a late callback arrives, hence the
        // null check.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // Paired with enableView in hideProgress, which every success and error callback here
        // calls, except the activation success path.
        Utilities.disableView(getActivity());
    }

    /**
     * hide progress bar
     */
    @Override
    public void hideProgress() {
        // The null check covers callbacks that arrive after onDestroyView.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        Utilities.enableView(getActivity());
    }

    @Override
    public void getProfilePrefernceSuccess(GetProfilePrefernceModel getProfilePrefernceModel) {
    }

    @Override
    public void getProfilePrefernceFailure(String s) {
    }

    /**
     * on update edit profile success event
     * @param responseData server response
     */
    @Override
    public void updateEditProfileSuccess(ResponseBody responseData) {
        // The dialog is shown first; its OK button leaves the screen.
        showSuccessAlertDialog();
        hideProgress();
    }

    @Override
    public void updateEditProfileError(String errorMessage) {
        // Progress is hidden before the server message is shown, so the user can edit and save
        // again.
        hideProgress();
        Utilities.showToast(getContext(), errorMessage);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sticky event is removed when the fragment is destroyed, so a later instance does not
        // prefill answers from this visit.
        SecurityQuestionMessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(SecurityQuestionMessageEvent.class);
        //remove the sticky event
        if (stickyEvent != null){
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /*
    This method will be called when a SecurityQuestionMessageEvent is posted*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sendSecurityQuesOnEventBus(SecurityQuestionMessageEvent event) {
        // Delivered on the main thread after registration in onStart, when the views are already
        // bound.
        List<GetProfilePrefernceModel.SecurityQuestion> userQuestionAndAnswerList = null;
        if(event != null) {
            userQuestionAndAnswerList = event.getSecurityQuestions();
            if(event.getSecurityQuestions() != null) {
                // Stored for setSpinner, setSpinner2 and setSpinner3, which use it for each
                // spinner's first entry in the profile flow.
                securityQuestionList = event.getSecurityQuestions();
            }
        }
        // A non-null list must hold at least three entries, since indices 1 and 2 are read without
        // a size check.
        if (userQuestionAndAnswerList != null) {
            // Answers are copied into the three fields in slot order. If they are masked texts,
            // updateQsReqBodyForProfileFlow leaves them out until they are retyped.
            if(userQuestionAndAnswerList.get(0) != null){
            // The list holds all 3 questions together with their answers.
                edtAnswer.setText(userQuestionAndAnswerList.get(0).getQuestionAnswer());
            }
            if(userQuestionAndAnswerList.get(1) != null){
                edtAnswer2.setText(userQuestionAndAnswerList.get(1).getQuestionAnswer());
            }
            if(userQuestionAndAnswerList.get(2) != null){
                edtAnswer3.setText(userQuestionAndAnswerList.get(2).getQuestionAnswer());
            }
        }
    }

    /**
     * Builds a dialog without a title from R.layout.custom_dialog_securiyt_question, with the text
     * of the security_question_updated string resource.
     */
    private void showSuccessAlertDialog() {
        if (getActivity() != null) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_securiyt_question);
            // The dialog cannot be cancelled, so the only way out is its button.
            dialog.setCancelable(false);

            TextView tvMessage = (TextView) dialog.findViewById(R.id.custom_message);
            Button btnYes = (Button) dialog.findViewById(R.id.btn_custom_ok);

            String message = getResources().getString(R.string.security_question_updated);
            tvMessage.setText(message);
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing and then pressing back closes the dialog and leaves this screen.
                    dialog.dismiss();
                    getActivity().onBackPressed();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why other methods check views for
        // null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
