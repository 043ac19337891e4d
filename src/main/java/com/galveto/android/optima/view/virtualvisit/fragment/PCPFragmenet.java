/*
 * Runs a virtual-visit survey screen about the user's primary care physician (PCP) and a required
 * alternate-visit choice, then passes the answers to a review screen. On creation it asks view
 * models for the question texts, the alternate visit options and the stored PCP. Their listener
 * callbacks fill the radio groups, text views and spinner. PCP data and the options list are
 * cached on MainActivity so onResume and later creations can redraw from them. Radio and spinner
 * changes all lead to enableDisableCntBtnClick, which gates Continue, and the add/edit screen
 * reports a saved PCP back through a result receiver handled in onReceiveResult.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.models.mdlive.CommonPCPModel;
import com.galveto.android.optima.models.mdlive.MdliveNotAvailable;
import com.galveto.android.optima.models.mdlive.PcpQuestionRequestModel;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.MDLiveNotViewModel;
import com.galveto.android.optima.viewmodel.PCPViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.SurveyQuestionsViewModel;

import java.util.ArrayList;
import java.util.List;

public class PCPFragmenet extends CoreFragment implements PCPViewModel.PCPViewModelListener,
        MDLiveNotViewModel.MDLiveNotViewModelListener, FragmentDataResultReceiver.Receiver, SurveyQuestionsViewModel.SurveyQuestionsView {
    private static final String TAG = PCPFragmenet.class.getSimpleName();
    /**
     * Result code that onReceiveResult handles when the add/edit screen returns a saved PCP.
     */
    private static final int ADD = 1;
    private static final int UPDATE = 2;
    /**
     * Bundle key under which the result receiver is passed to UpdateOrEditPCPFragment.
     */
    String mExtraReceiver = "PCP_RECEIVER";
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.lay_send_ur_pcp)
    RelativeLayout mSendLayout;
    @BindView(R.id.lay_s_there_primary)
    RelativeLayout mLayIstherePrimary;
    @BindView(R.id.view_is_there)
    View mViewThere;
    @BindView(R.id.view_send_ur_pcp)
    View mViewsendUrPcp;
    @BindView(R.id._txt_city_state)
    TextView txtCityState;
    @BindView(R.id._txt_fax_numbers)
    TextView txtFaxNumbers;
    @BindView(R.id.txt_do_u)
    TextView txtDoU;
    @BindView(R.id.txt_is_there_primary)
    TextView txtIsTherePrimary;
    @BindView(R.id.txt_send_ur_pcp)
    TextView txtSendUrPcp;
    @BindView(R.id.view_before_pcp)
    View viewBeforePcp;
    @BindView(R.id.txt_pcp_names)
    TextView txtPcpNames;
    @BindView(R.id.lay_img_edit)
    LinearLayout mLayImgeEdit;
    @BindView(R.id.lay_inner_primary_care)
    LinearLayout mLayInnerPrimaryCare;
    @BindView(R.id.txt_pc_provider)
    TextView txtPcProvider;
    @BindView(R.id.spinner_not_pcp)
    Spinner mSpinnerNotPcp;
    @BindView(R.id.rad_yes_pcp)
    RadioButton mRadYesHavePcp;
    @BindView(R.id.rad_no_pcp)
    RadioButton mRadNoHavePcp;
    @BindView(R.id.rad_no_sendpcp)
    RadioButton mRadNoSendPcp;
    @BindView(R.id.rad_yes_sendpcp)
    RadioButton mRadYesSendPcp;
    @BindView(R.id.radio_sendpcp)
    RadioGroup mRadSendPcp;
    @BindView(R.id.rad_yes_correct)
    RadioButton mRadPcpYesCorrect;
    @BindView(R.id.radio_iscorrect)
    RadioGroup mRadPcpCorrect;
    @BindView(R.id.layout_pcp_question)
    RelativeLayout layoutPCPQuestion;
    @BindView(R.id.view_pcp_question)
    View viewPCPQuestion;
    private PCPViewModel pcpViewModel;
    /**
     * Text of the current spinner item; it stays "" until the spinner first reports a selection,
     * and enableDisableCntBtnClick treats both "" and chooseOne as no answer.
     */
    private String selectedVal = "";//default value of question
    /**
     * Starts true so the retrieval made in onCreateView never opens the add screen; onPCPYesClick
     * sets it false for one retrieval, and pCPViewModelSuccessResponse restores it after opening
     * the add screen.
     */
    private boolean isYesClicked = true;
    private FragmentDataResultReceiver mReceiver;
    /**
     * Bundle keys for the add and edit paths, which write fields under these names along with the
     * literal keys "city", "fax", "mFor", "id" and "isAdded".
     */
    private String firstName = "firstname";
    private String lastName = "lastname";
    private String state = "state";
    private String practice = "practice";
    private String phone = "phone";
    /**
     * Placeholder put first in the spinner; while it is selected Continue stays disabled, and
     * onContinueBtnClicked shows a toast instead of moving on.
     */
    private String chooseOne = "Choose One";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pcp, container, false);
        ButterKnife.bind(this, view);
        // The Handler ties result callbacks to the thread that creates the view, so
        // onReceiveResult can update views directly.
        mReceiver = new FragmentDataResultReceiver(new Handler());
        mReceiver.setReceiver(this);
        // Question texts are requested only when no PCP model is cached on MainActivity yet;
        // otherwise the question texts are left as they are.
        if (((MainActivity) getActivity()).getCommonPCPModel() == null) {
            new SurveyQuestionsViewModel(getActivity(), this).getSurveyQuestion();
        }
        // Alternate visit options are fetched once and then reused from MainActivity, so coming
        // back to this screen fills the spinner without another request.
        if (((MainActivity) getActivity()).getmAlterNavtiveOptionModel() == null) {
            new MDLiveNotViewModel(getActivity(), this).notPcp();
        } else updateMdQuestion(((MainActivity) getActivity()).getmAlterNavtiveOptionModel());
        pcpViewModel = new PCPViewModel(getActivity(), this);
        // Always asks for the stored PCP; with isYesClicked still true, the response can only fill
        // the UI and never opens the add screen.
        pcpViewModel.reterivePcp();
        enableDisableCntBtnClick();
        mSpinnerNotPcp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the item text rather than its position because onContinueBtnClicked sends
                // this text as the survey answer.
                selectedVal = mSpinnerNotPcp.getSelectedItem().toString();
                enableDisableCntBtnClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // selectedVal keeps its last value here; only the button state is recomputed.
                enableDisableCntBtnClick();
            }
        });
        return view;
    }

    @OnClick(R.id.rad_no_correct)
    public void onPCPCorrectNoClick() {
        // Tapping No on the "information correct" question only opens the prompt; the dialog's
        // buttons decide whether editing or the send question is shown.
        callDialog();

    }

    @OnClick(R.id.rad_yes_correct)
    public void onPCPCorrectYesClick() {
        // Hides the edit icon that callDialog may have shown and brings back the send question
        // with Yes preselected.
        mLayImgeEdit.setVisibility(View.GONE);
        thirdQuestVisible(true);
    }

    @OnClick(R.id.rad_yes_sendpcp)
    public void onPCPSendYesClick() {
        // With Yes as the have-PCP answer, checking either send radio can be what enables
        // Continue.
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_no_sendpcp)
    public void onPCPSendNoClick() {
        enableDisableCntBtnClick();
    }

    /**
     * Showing also rechecks Yes for both the correct and the send questions, so the send question
     * defaults to yes. Hiding leaves the radio states as they were, and onContinueBtnClicked still
     * reads them.
     */
    private void thirdQuestVisible(boolean isVisible) {
        if (isVisible) {
            mRadPcpYesCorrect.setChecked(true);
            mRadYesSendPcp.setChecked(true);
            mViewsendUrPcp.setVisibility(View.VISIBLE);
            mSendLayout.setVisibility(View.VISIBLE);
            mRadSendPcp.setVisibility(View.VISIBLE);
        } else {
            mViewsendUrPcp.setVisibility(View.GONE);
            mSendLayout.setVisibility(View.GONE);
            mRadSendPcp.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rad_no_pcp)
    public void onPCPNoClick() {
        CommonPCPModel commonPCPModel = ((MainActivity) getActivity()).getCommonPCPModel();
        // The delete prompt appears only when a PCP with an id is on file. Otherwise tapping No
        // leaves No checked and updates the Continue button.
        if (commonPCPModel != null && commonPCPModel.getPcp() != null && commonPCPModel.getPcp().getId() != null) {
            // The dialog's cancel path rechecks Yes, so the No tap is undone unless the user
            // confirms the delete.
            deleteConfirmDialog(((MainActivity) getActivity()).getCommonPCPModel().getPcp().getId());
        } else {
            enableDisableCntBtnClick();
        }
    }

    @OnClick(R.id.rad_yes_pcp)
    public void onPCPYesClick() {
        // Marks this retrieval as user-started so that, if the response holds no PCP,
        // pCPViewModelSuccessResponse opens the add screen.
        isYesClicked = false;
        pcpViewModel.reterivePcp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cached model, which picks up a PCP stored while another screen was on
        // top.
        if (((MainActivity) getActivity()).getCommonPCPModel() != null) {
            updatePhysicianInfoUI(((MainActivity) getActivity()).getCommonPCPModel());
        }
    }

    private void deleteConfirmDialog(int id) {
        // Ok asks the view model to delete and clears the shown name, city and fax at once; the
        // rest of the cleanup waits for deletePhysicainSuccess. Cancel rechecks Yes.
        Utilities.commonAlertBox(getActivity(), "", getString(R.string.delete_pcp),
                "Ok", "Cancel",
                (dialog, which) -> {
                    dialog.dismiss();
                    pcpViewModel.deletePhysician(id);
                    txtPcpNames.setText("");
                    txtCityState.setText("");
                    txtFaxNumbers.setText("");
                }, (dialog, which) -> {
                    mRadYesHavePcp.setChecked(true);
                    dialog.dismiss();
                }, false);
    }

    private void callDialog() {
        // btnCallNow starts editing by showing the edit icon and hiding the send question.
        // btnCallCancel keeps the answer at correct and shows the send question again.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_for_pcp);
        TextView textView = (TextView) dialog.findViewById(R.id.custom_message);
        Button btnCallNow = (Button) dialog.findViewById(R.id.btn_custom_call);
        Button btnCallCancel = (Button) dialog.findViewById(R.id.btn_custom_cancel);
        TextView txtcustomTitle = (TextView) dialog.findViewById(R.id.custom_title);
        txtcustomTitle.setVisibility(View.GONE);
        textView.setText("You have indicated that your current primary care physician information needs " +
                "to be updated. Please edit the physician information.");
        textView.setGravity(Gravity.CENTER);

        btnCallNow.setOnClickListener(view -> {
            mLayImgeEdit.setVisibility(View.VISIBLE);
            thirdQuestVisible(false);
            dialog.dismiss();
        });

        btnCallCancel.setOnClickListener(view -> {
            mLayImgeEdit.setVisibility(View.GONE);
            thirdQuestVisible(true);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Stores the retrieved PCP and shows it, or opens the add screen when the user
     * answered yes and no PCP is on file.
     *
     * @param commonPCPModel retrieved PCP data
     */
    @Override
    public void pCPViewModelSuccessResponse(CommonPCPModel commonPCPModel) {
        // A null model is ignored and leaves the cached one in place.
        if (commonPCPModel != null) {
            ((MainActivity) getActivity()).setCommonPCPModel(commonPCPModel);
            if (commonPCPModel.getPcp() != null) {
                updatePhysicianInfoUI(commonPCPModel);
            } else if (!isYesClicked) {
                // Add mode: every text field empty, id 0 and isAdded true, plus the receiver so a
                // saved PCP can come back through onReceiveResult.
                Bundle bundle = new Bundle();
                bundle.putString(firstName, "");
                bundle.putString(lastName, "");
                bundle.putString("city", "");
                bundle.putString(state, "");
                bundle.putString("fax", "");
                bundle.putString(practice, "");
                bundle.putString(phone, "");
                bundle.putString("mFor", "Add");
                bundle.putInt("id", 0);
                bundle.putBoolean("isAdded", true);
                bundle.putParcelable(mExtraReceiver, mReceiver);
                UpdateOrEditPCPFragment updateOrEditPCPFragment = new UpdateOrEditPCPFragment();
                updateOrEditPCPFragment.setArguments(bundle);
                ((MainActivity) getActivity()).doFragmentTransaction(updateOrEditPCPFragment);
                // Resets the flag so later retrievals only refresh the UI.
                isYesClicked = true;
            }
        }
    }


    /**
     * Failures are ignored and the screen keeps its current state.
     */
    @Override
    public void pCPViewModelFailureResponse(String errorMsg) {
    }

    @Override
    public void deletePhysicainSuccess() {
        ((MainActivity) getActivity()).setCommonPCPModel(null);
        // With null, updatePhysicianInfoUI only unchecks Yes and recomputes the button; the lines
        // below hide the PCP details and both follow-up questions.
        updatePhysicianInfoUI(null);
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getString(R.string.physician_deleted), Toast.LENGTH_LONG).show();
        }
        mLayInnerPrimaryCare.setVisibility(View.GONE);
        txtPcProvider.setVisibility(View.GONE);
        viewBeforePcp.setVisibility(View.GONE);
        mLayIstherePrimary.setVisibility(View.GONE);
        mRadPcpCorrect.setVisibility(View.GONE);
        mViewThere.setVisibility(View.GONE);
        mViewsendUrPcp.setVisibility(View.GONE);
        mSendLayout.setVisibility(View.GONE);
        mRadSendPcp.setVisibility(View.GONE);
        // The No the user tapped before confirming stays checked, so the button state now depends
        // on the spinner.
        enableDisableCntBtnClick();
    }

    @OnClick({R.id.image_edit, R.id.btn_continue})
    public void onClickForALL(View view) {
        // Both ids share one ButterKnife handler, so the view id picks the action.
        if (view.getId() == R.id.image_edit) {
            onImageEditClick();
        } else if (view.getId() == R.id.btn_continue) {
            onContinueBtnClicked();
        } else {
            Log.e(TAG, "not required to hadle any views");
        }
    }

    private void onContinueBtnClicked() {
        // An empty selectedVal passes these checks; enableDisableCntBtnClick keeps Continue
        // disabled in that case.
        if (selectedVal != null) {
            if (!selectedVal.equalsIgnoreCase(chooseOne)) {
                boolean isCorrect = mRadPcpYesCorrect.isChecked();
                boolean isPCPyes = mRadYesHavePcp.isChecked();
                boolean isSendtoPcp = mRadYesSendPcp.isChecked();

                // Builds {"pcp_questions":[...]} with three entries of name, question and boolean
                // value, in the order have PCP, information correct, send to PCP. Each value is
                // the checked state of a Yes radio, so an unanswered question is sent as false,
                // and a hidden one keeps whatever Yes state it had.
                JsonObject jsonObject = new JsonObject();
                JsonArray jsonArray = new JsonArray();
                JsonObject obj1 = new JsonObject();
                JsonObject obj2 = new JsonObject();
                JsonObject obj3 = new JsonObject();

                obj1.addProperty("name", "primary_care_physician");
                obj1.addProperty("question", "Do you have a Primary Care Physician?");
                obj1.addProperty("value", isPCPyes);

                obj2.addProperty("name", "pcp_correct_information");
                obj2.addProperty("question", "Is your Primary Care Physician information correct?");
                obj2.addProperty("value", isCorrect);

                obj3.addProperty("name", "pcp_visit_information");
                obj3.addProperty("question", "Would you like the visit information to be sent to your PCP?");
                obj3.addProperty("value", isSendtoPcp);
                jsonArray.add(obj1);
                jsonArray.add(obj2);
                jsonArray.add(obj3);
                jsonObject.add("pcp_questions", jsonArray);
                ReviewAndBookFragment reviewAndBookFragment = new ReviewAndBookFragment();
                Bundle bundle = new Bundle();
                ((MainActivity) getActivity()).setFrom("pcp");
                ((MainActivity) getActivity()).setPcp(jsonObject.toString());
                ((MainActivity) getActivity()).setSurveryAnswer(selectedVal);
                // The same values go both to MainActivity and into the ReviewAndBookFragment
                // arguments.
                bundle.putString("from", "pcp");
                bundle.putString("pcp", jsonObject.toString());
                bundle.putString("surveyAnswer", selectedVal);
                reviewAndBookFragment.setArguments(bundle);
                ((MainActivity) getActivity()).doFragmentTransaction(reviewAndBookFragment);
            } else Utilities.showToast(getContext(), "Please Choose anyone Option");
        }
    }


    private void onImageEditClick() {
        Bundle arg = new Bundle();
        // With no PCP in the cached model, the arguments hold only the receiver, with no mode or
        // id.
        if (((MainActivity) getActivity()).getCommonPCPModel().getPcp() != null) {
            CommonPCPModel.Pcp pcp1 = ((MainActivity) getActivity()).getCommonPCPModel().getPcp();
            if (pcp1 != null) {
                arg = setPCPData(pcp1);
            }
        }
        // The receiver lets the edit screen report a saved PCP back to onReceiveResult.
        arg.putParcelable(mExtraReceiver, mReceiver);
        UpdateOrEditPCPFragment updateOrEditPCPFragment = new UpdateOrEditPCPFragment();
        updateOrEditPCPFragment.setArguments(arg);
        ((MainActivity) getActivity()).doFragmentTransaction(updateOrEditPCPFragment);
    }

    /**
     * Builds Update-mode arguments. Null or empty fields become "", and "id" is written only when
     * the PCP has one; for example, a PCP with id 42 and no fax gives id 42 and fax "".
     */
    private Bundle setPCPData(CommonPCPModel.Pcp pcp) {
        Bundle bundle = new Bundle();
        bundle.putString(firstName, !TextUtils.isEmpty(pcp.getFirstName()) ? pcp.getFirstName() : "");
        bundle.putString(lastName, !TextUtils.isEmpty(pcp.getLastName()) ? pcp.getLastName() : "");
        bundle.putString("city", !TextUtils.isEmpty(pcp.getCity()) ? pcp.getCity() : "");
        bundle.putString(state, !TextUtils.isEmpty(pcp.getStateAbbrev()) ? pcp.getStateAbbrev() : "");
        bundle.putString(phone, !TextUtils.isEmpty(pcp.getPhone()) ? pcp.getPhone() : "");
        bundle.putString(practice, !TextUtils.isEmpty(pcp.getPractice()) ? pcp.getPractice() : "");
        bundle.putString("fax", !TextUtils.isEmpty(pcp.getFax()) ? pcp.getFax() : "");
        bundle.putString("mFor", "Update");
        if (pcp.getId() != null) {
            bundle.putInt("id", pcp.getId());
        }
        bundle.putBoolean("isAdded", false);
        return bundle;
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onQuestionSuccess(PcpQuestionRequestModel questions) {
        // Texts map by position: entry 0 to the have-PCP question, 1 to the correct question and 2
        // to the send question. Entries 1 and 2 are skipped when absent or when their text is
        // null.
        if (questions != null) {
            if (questions.getPcpQuestions().get(0).getQuestion() != null) {
                txtDoU.setText(questions.getPcpQuestions().get(0).getQuestion());
            }
            if (questions.getPcpQuestions().size() > 1 && questions.getPcpQuestions().get(1).getQuestion() != null) {
                txtIsTherePrimary.setText(questions.getPcpQuestions().get(1).getQuestion());
            }
            if (questions.getPcpQuestions().size() > 2 && questions.getPcpQuestions().get(2).getQuestion() != null) {
                txtSendUrPcp.setText(questions.getPcpQuestions().get(2).getQuestion());
            }
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle data) {
        // Only the ADD code is handled and other codes are ignored; the returned model is cached
        // and shown just as a retrieved one would be.
        switch (resultCode) {
            case ADD:
                final CommonPCPModel pcpmodel = data.getParcelable("response");
                ((MainActivity) getActivity()).setCommonPCPModel(pcpmodel);
                updatePhysicianInfoUI(pcpmodel);
                break;
        }
    }

    private void updatePhysicianInfoUI(CommonPCPModel commonPCPModel) {
        // Showing a PCP also forces Yes for have-PCP and for correct, and reveals both follow-up
        // questions. Fields are written only when present, so a missing value leaves the previous
        // text; for example, city "Springfield" with state "IL" shows "Springfield ,IL".
        if (commonPCPModel != null && commonPCPModel.getPcp() != null) {
            ((MainActivity) getActivity()).setToolBarTitleForFormsAndDocument(getString(R.string.survey_questions));
            mRadYesHavePcp.setChecked(true);
            mRadPcpYesCorrect.setChecked(true);
            mLayInnerPrimaryCare.setVisibility(View.VISIBLE);
            txtPcProvider.setVisibility(View.VISIBLE);
            viewBeforePcp.setVisibility(View.VISIBLE);
            mLayIstherePrimary.setVisibility(View.VISIBLE);
            mRadPcpCorrect.setVisibility(View.VISIBLE);
            mViewThere.setVisibility(View.VISIBLE);
            mViewsendUrPcp.setVisibility(View.VISIBLE);
            mSendLayout.setVisibility(View.VISIBLE);
            mRadSendPcp.setVisibility(View.VISIBLE);
            if (commonPCPModel.getPcp() != null) {
                if (!TextUtils.isEmpty(commonPCPModel.getPcp().getFirstName())) {
                    txtPcpNames.setText(commonPCPModel.getPcp().getFullName());
                }

                if (commonPCPModel.getPcp().getCity() != null && commonPCPModel.getPcp().getStateAbbrev() != null) {
                    txtCityState.setText(commonPCPModel.getPcp().getCity() + " ," + commonPCPModel.getPcp().getStateAbbrev());
                }
                if (!(TextUtils.isEmpty(commonPCPModel.getPcp().getFax()))) {
                    txtFaxNumbers.setText(commonPCPModel.getPcp().getFax() + " (fax)");
                }
            }
        } else {
            // Without a PCP only the Yes radio is cleared; visibility is left to the caller, as
            // deletePhysicainSuccess does.
            mRadYesHavePcp.setChecked(false);

        }
        enableDisableCntBtnClick();
    }

    @Override
    public void mDLiveNotViewModelSuccessResponse(MdliveNotAvailable mdliveNotAvailable) {
        // Options are cached on MainActivity only when the list is present, so a null list leads
        // to a new fetch the next time the view is created.
        if (mdliveNotAvailable != null && mdliveNotAvailable.getAlternateVisitOptions() != null) {
            ((MainActivity) getActivity()).setAlterNativeOptionModel(mdliveNotAvailable);
            updateMdQuestion(mdliveNotAvailable);
        }
    }

    @Override
    public void mDLiveNotViewModelFailureResponse(String errorMsg) {

    }

    private void updateMdQuestion(MdliveNotAvailable mdliveNotAvailable) {
        // The list always starts with chooseOne, so position 0 means no answer yet. For example,
        // options [A, Primary Care Physician] with the PCP feature off give [Choose One, A].
        List<String> spinnerArray = new ArrayList<>();
        spinnerArray.add(chooseOne);
        if (mdliveNotAvailable.getAlternateVisitOptions() != null && !mdliveNotAvailable.getAlternateVisitOptions().isEmpty()) {
            for (int i = 0; i < mdliveNotAvailable.getAlternateVisitOptions().size(); i++) {
                // feature 33 gates the primary care physician option
                if (!(FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_PROFILE_PCP)) && (mdliveNotAvailable.getAlternateVisitOptions().get(i)).equalsIgnoreCase("Primary Care Physician"))
                    continue;
                else
                    spinnerArray.add(mdliveNotAvailable.getAlternateVisitOptions().get(i));
            }
            // When the fragment is detached or the options are empty, no adapter is set and the
            // spinner keeps what it had.
            if (getContext() != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mSpinnerNotPcp.setAdapter(adapter);
            }
        }
    }

    /**
     * Continue needs a have-PCP answer and a real spinner choice, and with Yes it also needs one
     * of the send radios checked. For example, No plus a chosen option enables it, while Yes with
     * neither send radio checked disables it.
     */
    private void enableDisableCntBtnClick() {
        if (!mRadYesHavePcp.isChecked() && !mRadNoHavePcp.isChecked()) {
            disabledCont();
        } else if (!selectedVal.equalsIgnoreCase("") && !selectedVal.equalsIgnoreCase(chooseOne)) {
            if (mRadYesHavePcp.isChecked() && !mRadYesSendPcp.isChecked() && !mRadNoSendPcp.isChecked()) {
                disabledCont();
            } else {
                enabledCont();
            }
        } else disabledCont();
        // without the PCP feature only the spinner selection decides
        if (!(FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_PROFILE_PCP))) {
            if (selectedVal.equalsIgnoreCase("") || selectedVal.equalsIgnoreCase(chooseOne)) {
                disabledCont();
            } else enabledCont();
        }
    }

    /**
     * Both states set background, text color and the enabled flag together, so the button's look
     * matches whether it accepts clicks.
     */
    private void enabledCont() {
        btnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
        btnContinue.setTextColor(Color.WHITE);
        btnContinue.setEnabled(true);
    }

    private void disabledCont() {
        btnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_secondary));
        btnContinue.setTextColor(AppCompatResources
                .getColorStateList(mContext, R.color.grey));
        btnContinue.setEnabled(false);
    }
}
