/*
 * Runs the member sign-up screen, where the user either types a member ID or picks a plan type
 * from a spinner filled by a plans request. On start it clears stored preferences, creates a fresh
 * GlobalData.userStepUpRequestModel and requests the plan list, with progress shown until the
 * plans callback arrives. On Continue, validation requires exactly one of the two inputs. A typed
 * ID is encrypted and checked through GetStartedViewModel, whose callbacks either show an
 * already-activated alert, open PlantypeFragment with the plan type taken from the member flags,
 * or show an error. A chosen Medicaid, Medicare or Employer plan opens PlantypeFragment directly.
 * Two help texts carry tappable phone numbers that first need CALL_PHONE permission.
 */
package com.galveto.android.optima.view.activity.ui.signup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.activation.MemberDetails;
import com.galveto.android.optima.models.activation.guestsignup.PlansModel;
import com.galveto.android.optima.models.activation.guestsignup.UserStepUpRequestModel;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.activation.GetStartedViewModel;
import com.galveto.android.optima.viewmodel.login.activation.guestsignup.PlansViewModel;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

import java.util.ArrayList;
import java.util.List;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_NO_CONTENT;

/*************************************************************************************************
 *This Activity shows the member sign-up screen, where the member either enters their Member ID
    Number or selects a plan type.
 *************************************************************************************************/
public class SignupBaseActivity extends AppCompatActivity implements View.OnClickListener,PlansViewModel.PlansListener, UiProgressListner, GetStartedViewModel.GetStartedListener {

    private EditText mEdtMemberID;
    private Spinner mSpinnerPlan;
    private static final String TAG = "SignUpBaseActivity";
    private Button mBtnContinue;
    private ProgressBar mProgressBar;
    /**
     * Placeholder shown at spinner position 0; validation treats it as "no plan chosen".
     */
    private static final String PLAN_TYPE="Select Plan Type";
    private GetStartedViewModel memberActiviationViewModel;
    /**
     * Parallel to the spinner's string list, so a spinner position indexes the matching plan
     * directly, placeholder included at index 0.
     */
    List<PlansModel> plansModelList;
    /**
     * Set from the trimmed field on each Continue tap and read again in the member-details success
     * callback.
     */
    private String memberId;
    TextView mTxtTitle, tvCallatNumbr, txtErrorPlanType, txtErrorMemberID,txtMemberImpairment;
    RelativeLayout clService,clMemberid;
    /**
     * Shown under the ID field when the member lookup fails with a message starting with the
     * bad-request code.
     */
    private String enterMemberId = "Please enter Member ID number including the number following the *";
    TextView txtvwOr ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the theme before setContentView so the inflated layout picks it up.
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.activity_signup_base);
        PrefUtils.clearToPrefs(getApplicationContext());
        // initView must run before setOnClickListener and before mTxtTitle is used, because it
        // assigns those views.
        initView();
        setOnClickListener();
         mTxtTitle.setText(R.string.get_started);
        // Shared step-up model, which later receives the member ID or the selected plan ID.
        GlobalData.userStepUpRequestModel=new UserStepUpRequestModel();
         // Must exist before Continue can be tapped, because loadUIBasedOnPlanType calls it for
         // any non-empty ID.
         memberActiviationViewModel=new GetStartedViewModel(getApplicationContext(), this);
    }



    private void initView() {
        mProgressBar=findViewById(R.id.login_progress);
        mEdtMemberID=findViewById(R.id.edt_member_id);
        mSpinnerPlan=findViewById(R.id.spinner_plan_type);
        txtErrorPlanType=findViewById(R.id.txt_error_plan_type);
        txtErrorMemberID=findViewById(R.id.txt_error_member_id);
        mBtnContinue=findViewById(R.id.btn_scontinue);
        Toolbar toolbar = findViewById(R.id.toolbar);
         mTxtTitle = toolbar.findViewById(R.id.txt_toolbar_title);
        txtvwOr= findViewById(R.id.txtvw_or);
        tvCallatNumbr= findViewById(R.id.tv_callat_numbr);
        txtMemberImpairment=findViewById(R.id.txt_member_impairment);
        clService= findViewById(R.id.cl_service);
        clMemberid= findViewById(R.id.cl_memberid);
        ImageView imgToolbarBack = toolbar.findViewById(R.id.img_toolbar_back);
        ImageView imgToolbarProfile = toolbar.findViewById(R.id.img_toolbar_profile);
        imgToolbarProfile.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        imgToolbarBack.setOnClickListener(this);
        tvCallatNumbr.setOnClickListener(this);
        txtMemberImpairment.setOnClickListener(this);
        txtvwOr.setVisibility(View.VISIBLE);
        mBtnContinue.setVisibility(View.VISIBLE);
        clService.setVisibility(View.GONE);
        // Both calls rewrite these views' text with clickable phone spans, so any text set on them
        // afterwards would drop the links.
        memberServicePhoneCall(tvCallatNumbr);
        memberImpairmentPhoneCall(txtMemberImpairment);
        // Without a connection the plans request is skipped, the spinner keeps no adapter, and
        // validateCredentials then returns false on every Continue tap.
        if(Utilities.isConnected(getApplicationContext())) {
            callAPIService();
        }else {
            Utilities.showToast(getApplicationContext(), getString(R.string.check_internet_connection_error));
        }
        mEdtMemberID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires an analytics event on every edit, including each typed character.
                OptimaApplication.sendevent("registerNowMemberID",null);
                // Typing any non-blank ID clears both error messages and resets both red borders
                // set by validateCredentials.
                if (mEdtMemberID.getText().toString().trim().length()>0){
                    txtErrorMemberID.setVisibility(View.GONE);
                    txtErrorPlanType.setVisibility(View.GONE);
                    mEdtMemberID.setBackground(ContextCompat.getDrawable(SignupBaseActivity.this, R.drawable.rounded_shape_grey_edt));
                    mSpinnerPlan.setBackground(ContextCompat.getDrawable(SignupBaseActivity.this, R.drawable.rounded_shape_grey_edt));
                }
            }
        });
    }

    private void callAPIService() {
        // Progress stays visible until plansViewModelSuccess or plansViewModelFailure calls
        // hideProgress.
        showProgress();
        PlansViewModel plansViewModel=new PlansViewModel(getApplicationContext(),this);
        plansViewModel.getPlansData();
    }

    private void setOnClickListener() {
        mBtnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scontinue:
                onContinueBtnTapped();
                break;
                case R.id.img_toolbar_back:
                    onBackPressed();
                    break;


        }
    }

    private void onContinueBtnTapped() {
        Bundle bundle = new Bundle();
        memberId=mEdtMemberID.getText().toString().trim();
        // An empty ID leaves the bundle without "memberId", which steers loadUIBasedOnPlanType to
        // its plan-type branch.
        if (memberId.length() == 0) {
            PrefUtils.clearToPrefs(getApplicationContext());
        } else {
            PrefUtils.saveToPrefs(getApplicationContext(), "idforCheck", memberId);
            bundle.putString("memberId",memberId);
        }
        // Validation and navigation only proceed when the spinner view exists.
        if (mSpinnerPlan != null) {
            PrefUtils.clearToPrefs(getApplicationContext());
            if (validateCredentials()) {
                if(Utilities.isConnected(getApplicationContext())) {
                    loadUIBasedOnPlanType(bundle);
                }else {
                    Utilities.networkDialog(SignupBaseActivity.this);
                }
            }
        }
    }


    private void loadUIBasedOnPlanType(Bundle bundle) {
        // A typed ID takes priority: the lookup runs and the result arrives in
        // memberActiviationViewModelSuccess or memberActiviationViewModelFailure, which hide the
        // progress.
        if(memberId!=null && memberId.length()>0) {
            showProgress();
            memberActiviationViewModel.getMemberDetsilsData(Utilities.encrypt(memberId));
            GlobalData.userStepUpRequestModel.setMemberId(memberId);
        }else {
            // The plan is matched by its display text, ignoring case, so these strings must match
            // the names returned by the plans request.
            if (mSpinnerPlan.getSelectedItem().toString().equalsIgnoreCase("Medicaid")) {
                Intent intent = new Intent(SignupBaseActivity.this, PlantypeFragment.class);
                intent.putExtra("planType","Medicaid");
                intent.putExtra("memberId","");
                startActivity(intent);
            } else if (mSpinnerPlan.getSelectedItem().toString().equalsIgnoreCase("Medicare")) {
                Intent intent = new Intent(SignupBaseActivity.this, PlantypeFragment.class);
                intent.putExtra("planType","Medicare");
                intent.putExtra("memberId","");
                startActivity(intent);
            } else if (mSpinnerPlan.getSelectedItem().toString().equalsIgnoreCase("Employer Group/Individual Product")) {
                Intent intent = new Intent(SignupBaseActivity.this, PlantypeFragment.class);
                intent.putExtra("planType","Employer Group/Individual Product");
                intent.putExtra("memberId","");
                startActivity(intent);
            } else {
                bundle.putString("IDon'tKnow",mEdtMemberID.getText().toString());
            }
        }
    }

    public void memberServicePhoneCall(TextView textView)
    {
        try {

            // The spannable text is only built when the view already shows some text from the
            // layout.
            if (textView.getText().length() > 0) {

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.call_main_number));
                spannableStringBuilder.append(getString(R.string.call_member_number));
                // The clickable range uses fixed character offsets into the concatenated strings,
                // so editing either string resource moves the link.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if(isPermissionGranted()) {
                            Utilities.callActionPhn(SignupBaseActivity.this, getString(R.string.call_member_number));

                        }
                    }
                }, 34, 48, 0);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            }
        }catch (IndexOutOfBoundsException e){
            Log.d(TAG,"Spannable text index out of bound  : "+e.getMessage());
        }
    }


    private void memberImpairmentPhoneCall(TextView textView)
    {try{

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.call_main_impairment));
        spannableStringBuilder.append(" "+getString(R.string.call_member_impairment_number));
        spannableStringBuilder.append(" or 711");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(isPermissionGranted()) {
                    Utilities.callActionPhn(SignupBaseActivity.this, getString(R.string.call_member_impairment_number));
                }
            }
        }, 62, 76, 0);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(isPermissionGranted()) {
                    Utilities.callActionPhn(SignupBaseActivity.this, "711");
                }
            }
        }, spannableStringBuilder.length()-3, spannableStringBuilder.length(), 0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);


    }catch (IndexOutOfBoundsException e){
        Log.d(TAG,"Spannable text index out of bound  : "+e.getMessage());
    }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Returns true only when exactly one input is given. For example, placeholder plus ID "123"
     * passes, and "Medicare" plus an empty ID passes. Placeholder plus empty ID shows errors,
     * while a plan plus any non-empty ID shows a toast. A null selection means the spinner has no
     * items.
     */
    private boolean validateCredentials() {
        if(mSpinnerPlan.getSelectedItem()==null)
        {
            return false;
        }
        else if(mSpinnerPlan.getSelectedItem().toString().equalsIgnoreCase(PLAN_TYPE)&& mEdtMemberID.getText().toString().trim().equals("")) {
            txtErrorMemberID.setVisibility(View.VISIBLE);
            txtErrorMemberID.setText(getResources().getString(R.string.please_enter_member_id));
            txtErrorPlanType.setVisibility(View.VISIBLE);
            mSpinnerPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_shape_red_error));
            mEdtMemberID.setBackground(ContextCompat.getDrawable(SignupBaseActivity.this, R.drawable.rounded_shape_red_error));
            return false;
        }
        else  if((!mSpinnerPlan.getSelectedItem().toString().equalsIgnoreCase(PLAN_TYPE))&& mEdtMemberID.getText().toString().length() > 0){

            Utilities.showToast(this,"Select anyone to proceed");
            return false;
        }

        return true;
    }

    @Override
    public void plansViewModelSuccess(List<PlansModel> plansModelLi) {
        hideProgress();
        // A null list leaves the spinner without an adapter. An empty list sets an adapter with no
        // items, because the placeholder is only added while handling the first plan.
        if (null != plansModelLi) {
            plansModelList=new ArrayList<>();
            List<PlansModel> plansModel=new ArrayList<>();
            List<String> planTypeList = new ArrayList<>();
            for (int i=0;i<plansModelLi.size();i++) {
                // The placeholder goes in just before the first plan, so the server list [A, B]
                // becomes [placeholder, A, B] in both lists, keeping their positions aligned.
                if(i==0){
                    // The placeholder entry needs a plan ID so that plansModelList stays the same
                    // length as the spinner items.
                    plansModel.add(plansModel("s0",PLAN_TYPE));
                    planTypeList.add(PLAN_TYPE);
                    plansModel.add(plansModel(plansModelLi.get(i).getPlanId(),plansModelLi.get(i).getPlanName()));
                    planTypeList.add(plansModelLi.get(i).getPlanName());
                }else {
                    plansModel.add(plansModel(plansModelLi.get(i).getPlanId(),plansModelLi.get(i).getPlanName()));
                    planTypeList.add(plansModelLi.get(i).getPlanName());
                }

            }
            plansModelList.addAll(plansModel);
            ArrayAdapter plansTypesAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, planTypeList);
            plansTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerPlan.setAdapter(plansTypesAdapter);

            // The listener is attached after the adapter, so each later selection goes through
            // handleSpinnerItemClickListener.
            mSpinnerPlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    handleSpinnerItemClickListener(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        }
    }

    private void handleSpinnerItemClickListener(int position) {
        // Position 0 is the placeholder and leaves the screen unchanged.
        if(position == 0){
        }else{
            // For the three supported plan types, the ID entry and Continue stay visible and the
            // plan ID goes into the shared model. Any other plan hides ID entry and Continue and
            // shows the clService panel instead.
            if(mSpinnerPlan.getSelectedItem().toString().equalsIgnoreCase("Medicaid")
            || mSpinnerPlan.getSelectedItem().toString().equalsIgnoreCase("Medicare")
            || mSpinnerPlan.getSelectedItem().toString().equalsIgnoreCase("Employer Group/Individual Product")) {
                mEdtMemberID.setVisibility(View.VISIBLE);
                txtvwOr.setVisibility(View.VISIBLE);
                mBtnContinue.setVisibility(View.VISIBLE);
                clService.setVisibility(View.GONE);
                mSpinnerPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_shape_grey_edt));
                mEdtMemberID.setBackground(ContextCompat.getDrawable(SignupBaseActivity.this, R.drawable.rounded_shape_grey_edt));
                txtErrorPlanType.setVisibility(View.GONE);
                txtErrorMemberID.setVisibility(View.GONE);
                // The position comes from the same adapter built alongside plansModelList, so its
                // upper bound matches the list size. For example, position 2 reads plan B from
                // [placeholder, A, B].
                if(isPlanModeListNonEmpty(position)) {
                    GlobalData.userStepUpRequestModel.setPlanId(plansModelList.get(position).getPlanId());
                }
            }else {
                mEdtMemberID.setVisibility(View.GONE);
                txtErrorMemberID.setVisibility(View.GONE);
                mSpinnerPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_shape_grey_edt));
                txtErrorPlanType.setVisibility(View.GONE);
                txtvwOr.setVisibility(View.GONE);
                mBtnContinue.setVisibility(View.GONE);
                clService.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isPlanModeListNonEmpty(int position) {
        return position > -1 && plansModelList != null && !plansModelList.isEmpty() && plansModelList.get(position) != null;
    }


    /**
     * On API 23 and above, a missing grant triggers a request and returns false, so the tapped
     * link places no call. The result comes back in onRequestPermissionsResult under request code
     * 1.
     */
    public  boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {

                Log.v(TAG,"Permission is granted");
                return true;
            } else {

                Log.v(TAG,"Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation

            Log.v(TAG,"Permission is granted");
            return true;
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Matches the request code passed by isPermissionGranted.
            case 1: {

                // An empty result array, as when the request is interrupted, falls to the denied
                // branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(getApplicationContext(),"Permission is granted",Toast.LENGTH_SHORT).show();
                    // After a grant, Utilities.callAction is called rather than retrying the
                    // number that was tapped.
                    Utilities.callAction(this);
                } else {

                    Toast.makeText(getApplicationContext(),"Permission is denied",Toast.LENGTH_SHORT).show();

                }
            }
        }
    }

    private PlansModel plansModel(String planId, String planName) {
        PlansModel plansModel=new PlansModel();
        plansModel.setPlanId(planId);
        plansModel.setPlanName(planName);
        return plansModel;

    }

    @Override
    public void plansViewModelFailure(String message) {
        // The spinner stays without items, so validateCredentials keeps returning false on
        // Continue.
        hideProgress();

    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Paired with hideProgress. Each network path calls showProgress first and relies on one
        // of its callbacks to re-enable the screen.
        Utilities.disableView(this);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(this);
    }

    @Override
    public void memberActiviationViewModelSuccess(MemberDetails memberDetails) {
        hideProgress();
        if(memberDetails != null){
            // A null activation flag counts as not activated, so such members go on to plan-type
            // selection.
            if(memberDetails.getActivated() != null && memberDetails.getActivated()){
                Utilities.commonAlert(SignupBaseActivity.this, "Alert", getString(R.string.activated_user), getString(R.string.ok), (dialog, which) -> dialog.dismiss(), false);
            }else{
                Intent intent = new Intent(SignupBaseActivity.this, PlantypeFragment.class);
                // The flags are checked in the order Medicaid, Medicare, then Individual, and the
                // first true one wins. If none is set, no "planType" extra is added.
                if(memberDetails.getMedicaidMember() != null && memberDetails.getMedicaidMember()){
                    intent.putExtra("planType","Medicaid");
                }else if(memberDetails.getMedicareMember() != null && memberDetails.getMedicareMember()){
                    intent.putExtra("planType","Medicare");
                }else
                  if(memberDetails.getIndividualMember() != null && memberDetails.getIndividualMember()){
                    intent.putExtra("planType","Employer Group/Individual Product");
                }
                intent.putExtra("optimamember",true);
                // The stored plain ID is encrypted again here, as it was for the lookup request.
                intent.putExtra("memberId",Utilities.encrypt(memberId));
                startActivity(intent);
            }
        }

    }

    @Override
    public void memberActiviationViewModelFailure(String message) {
        hideProgress();
        // The message is compared as text with the status code. An exact "204" means no member was
        // found, while anything starting with "400" gets the re-enter-ID hint.
        if(message.equalsIgnoreCase(String.valueOf(HTTP_NO_CONTENT))) {
            txtErrorMemberID.setVisibility(View.VISIBLE);
            txtErrorMemberID.setText(getResources().getString(R.string.login_error_msg));
        }else if(message.startsWith(String.valueOf(HTTP_BAD_REQUEST))){
            txtErrorMemberID.setVisibility(View.VISIBLE);
            txtErrorMemberID.setText(enterMemberId);
        }else
        {
            Toast.makeText(this, "Internal Server Error",Toast.LENGTH_SHORT).show();
        }
    }
}
