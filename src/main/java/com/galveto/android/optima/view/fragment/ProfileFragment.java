/*
 * Shows the signed-in member's profile and lets them edit it: name, email, phones, home address,
 * security questions, primary care physician and profile picture. When the view is created it asks
 * view models for the profile details and the profile preferences, and those view models call back
 * into the listener methods here to fill the views. Each contact edit icon switches its field
 * between reading and editing. The second tap sends a JSON body with a "profileDetails" entry and
 * an empty "accountSetting" entry through editProfileAPI. For the picture, the code checks
 * permissions, offers gallery or camera, resolves a file path into realPath1, re-encodes the image
 * as JPEG at that path, uploads it and then refreshes the cached encoded copy. realPath1, the edit
 * flags and the cached address parts are shared state: one step writes them and a later callback
 * reads them.
 */
package com.galveto.android.optima.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.core.AppStorageManager;
import com.galveto.android.optima.model.SecurityQuestionMessageEvent;
import com.galveto.android.optima.models.profile.AccessGivenModel;
import com.galveto.android.optima.models.profile.GetProfileModel;
import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;
import com.galveto.android.optima.models.profile.GetProxyModel;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.profile.ProfileActivityView;
import com.galveto.android.optima.view.activity.ui.signup.ResetPasswordPlanActivity;
import com.galveto.android.optima.viewmodel.profile.ProfileActivityViewModel;
import com.galveto.android.optima.viewmodel.profile.ProfileImageViewModel;
import com.galveto.android.optima.viewmodel.profile.UpdateEditProfileViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view model built here gets this fragment as its listener, so network results come back
 * through the override methods below and not as return values.
 */
public class ProfileFragment extends Fragment implements ProfileActivityView, View.OnClickListener,
        UpdateEditProfileViewModel.UpdateEditProfileViewListener, UiProgressListner, ProfileImageViewModel.ProfileImageViewModelListener {

    /**
     * Request code passed to ActivityCompat.requestPermissions by both request paths in
     * checkPermission.
     */
    public static final int MY_PERMISSIONS_REQUEST_CODE = 123;
    /**
     * Used only as a log tag by the catch blocks in the image code; it has nothing to do with the
     * lifecycle method of the same name.
     */
    private String onResume = "onResume: ";
    private ProfileImageViewModel profileImageViewModel;
    /**
     * Log tag shared by the catch blocks in getCompressedFile and loadProfileImageFromCamera.
     */
    private String exception = "Exception";
    @BindView(R.id.mail_divider)
    View dividerLineNumber;
    @BindView(R.id.address_phone_divider)
    View dividerLineAddress;
    @BindView(R.id.email_address_layout)
    RelativeLayout emailAddressLayout;
    @BindView(R.id.homePhone_edit_layout)
    RelativeLayout phoneNumberLayout;
    @BindView(R.id.edt_primary_care_physician)
    TextView txtPcpName;
    @BindView(R.id.tv_primary_care)
    TextView primaryCareTevtView;
    @BindView(R.id.view_primary_care)
    View viewPrimaryCare;
    /**
     * Primary care physician name. The dependents loop overwrites it for each dependent whose id
     * contains "*01" and has a name, so the last match wins. It is never cleared, so a later
     * response without a match keeps the old value.
     */
    private String pcpName;
    /**
     * Joins a storage root and a relative path in setPath; for example "/storage/emulated/0" and
     * "DCIM/a.jpg" become "/storage/emulated/0/DCIM/a.jpg".
     */
    private String formateStr = "%s/%s";
    /**
     * When true, the field is in edit mode and its icon shows the tick, so the next tap on that
     * icon saves instead of opening the field. onResume resets only the home phone and email
     * flags.
     */
    private boolean flagHomePhone = false;
    private boolean flagMobilePhone = false;
    private boolean flagWorkPhone = false, flagEmail = false;
    /**
     * Set when an email save is sent, so that updateEditProfileError can tell an email rejection
     * from other failures; both update callbacks set it back to false.
     */
    private boolean isEmailEdit = false;
    @BindView(R.id.edt_profile_update_email)
    EditText mEdtEmail;
    @BindView(R.id.edt_profile_update_lastname)
    TextView mEdtLastName;
    @BindView(R.id.edt_profile_update_firstname)
    TextView mEdtFirstName;
    @BindView(R.id.img_user_profile)
    ImageView mProfileImage;
    @BindView(R.id.txt_name_main)
    TextView profileName;
    @BindView(R.id.main_profile_name)
    TextView profileNameInitial;
    @BindView(R.id.progress_profile_update)
    ProgressBar mProgressBar;
    @BindView(R.id.root_layout_child)
    LinearLayout mRootLayout;
    @BindView(R.id.img_edit_email)
    ImageView imgEditEmail;
    @BindView(R.id.value_current_mail)
    TextView valueCurrentMail;
    @BindView(R.id.value_home_phone)
    TextView valueHomePhone;
    @BindView(R.id.txt_profile_update_address)
    TextView etAddress;
    @BindView(R.id.edt_profile_update_home_phone)
    EditText etHomePhone;
    @BindView(R.id.edt_profile_update_mobile_phone)
    EditText etMobilePhone;
    @BindView(R.id.edt_profile_update_work_phone)
    EditText etWorkPhone;
    @BindView(R.id.img_edit_address)
    ImageView imgEditAddress;
    @BindView(R.id.img_edit_home_phone)
    ImageView imgEditHomePhone;
    @BindView(R.id.img_edit_mobile_phone)
    ImageView imgEditMobilePhone;
    @BindView(R.id.img_edit_work_phone)
    ImageView imgEditWorkPhone;
    @BindView(R.id.img_psd_edit)
    ImageView imgEditPassword;
    @BindView(R.id.img_security_question)
    ImageView imgEditSecurity;
    /**
     * Filled by getProfilePrefernceSuccess and posted to the security-question screen when its
     * icon is tapped. It is still null if the tap comes before the preferences response.
     */
    private List<GetProfilePrefernceModel.SecurityQuestion> securityQuestionList;
    /**
     * A single event instance whose question list is replaced and re-posted on each tap of the
     * security-question icon.
     */
    SecurityQuestionMessageEvent securityQuestionMessageEvent;
    @BindView(R.id.spinner)
    Spinner dropdown;
    /**
     * Created once with this fragment and reused; new arguments are set on it before each
     * transaction.
     */
    private SecurityQuestionsFragment securityQuestionsFragment = new SecurityQuestionsFragment();
    private MyAddressFragment addressFragment = new MyAddressFragment();
    /**
     * loginId joins the stored first and second names with "_", for example "Ann" and "Lee" become
     * "Ann_Lee". initials also decides whether setProfileImg hides the initials view.
     */
    private String loginId, initials;

    public static ProfileFragment getInstance() {
        ProfileFragment fragment = new ProfileFragment();
        return fragment;
    }

    /**
     * Binds the views before anything touches them, starts the profile loads, chooses the edit
     * icons from the member id, and shows either the cached picture or the initials.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.activity_profile_new, parent, false);
        // ButterKnife must bind before initViews, because initViews writes to profileNameInitial
        // and other bound views right away.
        ButterKnife.bind(this, view);
        initViews();
        String s = String.valueOf(PrefUtils.getFromPrefs(getContext(), "memberId", ""));
        Log.d("nameIdNmae", s);
        // StringUtils.right returns the last three characters, or the whole string when it is
        // shorter; for example "ABC123*01" gives "*01" and "*0" gives "*0".
        String lastThreeChars = StringUtils.right(s, 3);
        Log.d("nameIdNmaewww", lastThreeChars);

        // Only member ids ending in "*01" get the address and home phone edit icons at this point.
        // editProfileInfomation later resets these icons from the preferences response's
        // contact-change flag, and that choice wins once the response arrives.
        if (lastThreeChars.equals("*01")) {
            imgEditAddress.setVisibility(View.VISIBLE);
            imgEditHomePhone.setVisibility(View.VISIBLE);
        } else {
            imgEditAddress.setVisibility(View.GONE);
            imgEditHomePhone.setVisibility(View.GONE);
        }
        securityQuestionMessageEvent = new SecurityQuestionMessageEvent();
        profileImageViewModel = new ProfileImageViewModel(getContext(), this);

        // The cached encoded picture decides the first display: a non-empty string is decoded and
        // shown, and an empty one shows the initials.
        String stringImage = AppStorageManager.getInstance(getActivity()).getProfileImg();
        if (!stringImage.isEmpty()) {
            setProfileImg();
        } else if (stringImage.isEmpty()) {
            setProfileName();
        } else {
            profileImageViewModel.getProfileImageAPI();
        }
        return view;
    }

    /**
     * Called from onCreateView after binding. It hides the keyboard, requests the profile details,
     * builds loginId and initials, requests the preferences when online, and hides the physician
     * rows if feature 33 is not enabled.
     */
    private void initViews() {
        if (getContext() != null) {
            Utilities.hideKeyboard(getContext(), mRootLayout);
        }
        // The result arrives later through profileDetailSuccess or profileDetailFailed on this
        // fragment.
        new ProfileActivityViewModel(this).getProfile(Constants.API_CALL_FLAG);
        // The same two stored name values feed both strings, joined with "_" for loginId and with
        // a space for Utilities.getInitials.
        loginId = PrefUtils.getFromPrefs(getContext(), "userFirstName", "") + "_" + PrefUtils.getFromPrefs(getContext(), "userSecondName", "");
        initials = Utilities.getInitials(PrefUtils.getFromPrefs(getContext(), "userFirstName", "") + " " + PrefUtils.getFromPrefs(getContext(), "userSecondName", ""));
        profileNameInitial.setText(initials);

        // When there is no connection only the network dialog is shown; the preference request is
        // not queued for later, so the contact fields stay empty until the view is created again.
        if (Utilities.isConnected(getContext())) {
            getProfilePrefernce();
        } else {
            Utilities.networkDialog(getContext());
        }

        // Hide the primary care physician section when the feature is not available
        if(!(FeatureConstants.isFeatureAvailable(getActivity(), 33))){

            txtPcpName.setVisibility(View.GONE);
            primaryCareTevtView.setVisibility(View.GONE);
            viewPrimaryCare.setVisibility(View.GONE);

        }
    }

    /**
     * Email from the profile details response. It is passed as an extra when the password or email
     * edit starts.
     */
    private String email;
    /**
     * Path shared by the picture steps: createImageFile, setPath and loadProfileImageFromGallery
     * set it, and loadProfileImageFromCamera and getCompressedFile read it.
     */
    private String realPath1;

    /**
     * Fills the email and name views from the details response. The name is shown as "First,
     * Last", while getProfilePrefernceSuccess writes "First Last", so the displayed form depends
     * on which response arrives last.
     */
    @Override
    public void profileDetailSuccess(GetProfileModel responseBody) {
        if (responseBody.getUser() != null) {
            Log.d("logid", String.valueOf(responseBody.getUser().getId()));
            email = responseBody.getUser().getEmail();
            if (email != null) {
                mEdtEmail.setText(email);
                valueCurrentMail.setText(email);
            }
            String firstName = responseBody.getUser().getFirstName();
            if (firstName != null) {
                profileName.setText(firstName);
                mEdtFirstName.setText(firstName);
            }
            String lastName = responseBody.getUser().getLastName();
            if (lastName != null) {
                // append adds to whatever profileName already holds; if the first name was null,
                // ", Last" follows the text left by an earlier response.
                profileName.append(", " + lastName);
                mEdtLastName.setText(lastName);
            }
        }
        // Runs even when the response has no user, because it reads only the access-given list.
        listPatientNames(responseBody);
    }

    /**
     * Collects the patient name of each access-given entry and skips entries whose name is null; a
     * null list gives an empty result.
     */
    private void listPatientNames(GetProfileModel responseBody) {
        List<String> patientNamesArray = new ArrayList<>();
        if (responseBody.getAccessGiven() != null) {
            for (AccessGivenModel dependentModelObject : responseBody.getAccessGiven()) {
                if (dependentModelObject.getPatientName() != null) {
                    String patientName = dependentModelObject.getPatientName() == null ? "" : dependentModelObject.getPatientName();
                    patientNamesArray.add(patientName);
                }
            }
        }
    }

    /**
     * Gathers the proxy names from the response; a null response leaves the list empty.
     */
    @Override
    public void proxyDetailSuccess(GetProxyModel responseBody) {
        List<String> dependentNames = new ArrayList<>();
        if (responseBody != null) {
            for (GetProxyModel.Proxies dependentModelObject : responseBody.getProxiesList()) {
                dependentNames.add(dependentModelObject.getProxyName());
            }
        }
    }

    /**
     * Inflates a detail row with no parent. The content text is hidden when otherDetails is null.
     * The password line is made visible only when isPasswordVisible is false, and otherwise keeps
     * the visibility set in the layout.
     */
    public View getView(LayoutInflater inflater, String otherDetails, boolean isPasswordVisible) {
        View view = inflater.inflate(R.layout.item_edit_profile_user_details, null);
        TextView txtMail = view.findViewById(R.id.txt_user_profile_content);
        if (otherDetails != null) {
            txtMail.setText(otherDetails);
        } else {
            txtMail.setVisibility(View.GONE);
        }
        TextView txtPassword = view.findViewById(R.id.txt_user_profile_password);
        if (!isPasswordVisible) {
            txtPassword.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * Shows the details-load failure as a modal alert titled "Alert", not as a toast.
     */
    @Override
    public void profileDetailFailed(String errorMessage) {
        Utilities.customDialog(getActivity(), "Alert", errorMessage);
    }


    /**
     * ButterKnife routes taps on the ids in the OnClick annotation here. Each branch either opens
     * another screen or toggles an inline edit.
     */
    @Override
    @OnClick({R.id.edit_profile,
            R.id.img_edit_email,
            R.id.img_psd_edit,
            R.id.img_edit_address,
            R.id.img_edit_home_phone,
            R.id.img_edit_mobile_phone,
            R.id.img_edit_work_phone,
            R.id.img_security_question})
    public void onClick(View v) {
        int id = v.getId();
        // One Intent shared by the branches that put extras on it; the password branch starts its
        // own intentReset instead.
        Intent intent = new Intent();
        switch (id) {
            case R.id.edit_profile:
                // Starts the picture flow. The chooser dialog opens only after checkPermission
                // finds both permissions granted.
                checkPermissionMarshMallow();
                break;
            // The password change opens ResetPasswordPlanActivity with the current names and a
            // "from_where" marker. One analytics event is sent before the start and one after.
            case R.id.img_psd_edit:
                intent.putExtra("BUNDLE_EDIT_PROFILE_KEY", "Edit Password");
                intent.putExtra("key_email", email);
                Bundle b = new Bundle();
                OptimaApplication.sendevent("clickResetPasswordLink", null);
                Intent intentReset = new Intent(getActivity(), ResetPasswordPlanActivity.class);
                intentReset.putExtra("updatePassword", false);
                intentReset.putExtra("from_where", "update_profile_password");
                intentReset.putExtra("firstName",mEdtFirstName.getText().toString());
                intentReset.putExtra("lastName",mEdtLastName.getText().toString());
                startActivity(intentReset);
                OptimaApplication.sendevent("profilechangepassword", b);
                break;
            // Passes the address parts cached by getProfilePrefernceSuccess. Each part is null if
            // the preferences have not loaded or if the home address lacked that part.
            case R.id.img_edit_address:
                Bundle b2 = new Bundle();
                b2.putString("login_id", loginId);
                b2.putString("street", street);
                b2.putString("city", city);
                b2.putString("state", state);
                b2.putString("zipCode", zipCode);
                addressFragment.setArguments(b2);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).doFragmentTransaction(addressFragment);
                }
                break;
            case R.id.img_edit_email:
                onEditEmailClick(intent);
                break;
            case R.id.img_edit_home_phone:
                onEditPhoneClicked();
                break;
            case R.id.img_edit_mobile_phone:
                onEditMobilePhoneClicked();
                break;
            case R.id.img_edit_work_phone:
                onEditWorkPhoneClicked();
                break;
            case R.id.iv_toolbar_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            // The question list is posted as a sticky event after the transaction, so the
            // security-question fragment still receives the latest list even if it subscribes
            // after the post.
            case R.id.img_security_question:
                OptimaApplication.sendevent("profilechangesecurityquestionandanswers", null);
                intent.putExtra("BUNDLE_EDIT_PROFILE_KEY", "Questions");
                Bundle b3 = new Bundle();
                b3.putInt("from_where",4);
                securityQuestionsFragment.setArguments(b3);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).doFragmentTransaction(securityQuestionsFragment);
                }
                securityQuestionMessageEvent.setSecurityQuestions(securityQuestionList);
                EventBus.getDefault().postSticky(securityQuestionMessageEvent);
                break;

            default:
                break;
        }
    }

    /**
     * First tap: logs analytics, shows the tick and enables the field. Second tap: saves. Unlike
     * the mobile and home phone handlers, analytics is sent only on the opening tap.
     */
    private void onEditWorkPhoneClicked() {
        if (!flagWorkPhone) {
            OptimaApplication.sendevent("profilechangecontactinformation", new Bundle());
            flagWorkPhone = true;
            imgEditWorkPhone.setImageResource(R.drawable.ic_tickblue);
            enableEditText(etWorkPhone);

        } else {
            onWorkPhoneEditModeEnabled();
        }
    }

    /**
     * Leaves edit mode and sends the work phone without validation; empty text is sent as "". For
     * "555-0100" the body is {"profileDetails":{"workPhone":"555-0100"},"accountSetting":{}}.
     */
    private void onWorkPhoneEditModeEnabled() {
        flagWorkPhone = false;
        imgEditWorkPhone.setImageResource(R.drawable.ic_edit);
        disableEditText(etWorkPhone);
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject loginInfoObject = new JSONObject();
            loginInfoObject.put("workPhone", etWorkPhone.getText().toString());
            jsonObject.put("profileDetails", loginInfoObject);
            // The variable is reused for a new empty object, so "accountSetting" is sent as {} and
            // the profileDetails object already in the body is not changed.
            loginInfoObject = new JSONObject();
            jsonObject.put("accountSetting", loginInfoObject);
            // The view model's success callback refreshes the read-only labels, and its error
            // callback shows a toast.
            editProfileAPI(RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Analytics is logged on both the opening and the saving tap. The rest follows the same
     * two-tap toggle as the work phone.
     */
    private void onEditMobilePhoneClicked() {
        OptimaApplication.sendevent("profilechangecontactinformation", null);
        if (!flagMobilePhone) {
            flagMobilePhone = true;
            imgEditMobilePhone.setImageResource(R.drawable.ic_tickblue);
            enableEditText(etMobilePhone);

        } else {
            onEditMobilePhoneEnabled();
        }

    }

    /**
     * Sends the mobile phone as typed, with no format check, under the "mobilePhone" key;
     * disabling the field first does not clear its text.
     */
    private void onEditMobilePhoneEnabled() {
        flagMobilePhone = false;
        imgEditMobilePhone.setImageResource(R.drawable.ic_edit);
        disableEditText(etMobilePhone);
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject loginInfoObject = new JSONObject();
            loginInfoObject.put("mobilePhone", etMobilePhone.getText().toString());
            jsonObject.put("profileDetails", loginInfoObject);
            loginInfoObject = new JSONObject();
            jsonObject.put("accountSetting", loginInfoObject);
            editProfileAPI(RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other phones, home phone swaps the read-only label for the edit field, so the
     * label is hidden while editing.
     */
    private void onEditPhoneClicked() {
        OptimaApplication.sendevent("profilechangecontactinformation", null);
        if (!flagHomePhone) {
            imgEditHomePhone.setImageResource(R.drawable.ic_tickblue);
            etHomePhone.setVisibility(View.VISIBLE);
            valueHomePhone.setVisibility(View.GONE);
            enableEditText(etHomePhone);
            flagHomePhone = true;
        } else {
            onHomePhoneEditModeEnabled();
        }
    }

    /**
     * Three outcomes. Non-empty text that fails Patterns.PHONE shows a toast and stays in edit
     * mode. Valid text saves and restores the label. Empty text also stays in edit mode with a
     * toast. For example "555-0100" saves, and "abc" is rejected.
     */
    private void onHomePhoneEditModeEnabled() {
        if (etHomePhone.getText().length() > 0 && !isValidPhoneNumber(etHomePhone.getText())) {
            Utilities.showToast(getContext(), "Please enter valid phone number");
        } else if (etHomePhone.getText().length() > 0) {
            imgEditHomePhone.setImageResource(R.drawable.ic_edit);
            flagHomePhone = false;
            etHomePhone.setVisibility(View.GONE);
            valueHomePhone.setVisibility(View.VISIBLE);
            disableEditText(etHomePhone);
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject loginInfoObject = new JSONObject();
                loginInfoObject.put("homePhone", etHomePhone.getText().toString());
                jsonObject.put("profileDetails", loginInfoObject);
                loginInfoObject = new JSONObject();
                jsonObject.put("accountSetting", loginInfoObject);
                editProfileAPI(RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Utilities.showToast(getContext(), "Please enter phone number");
        }
    }

    /**
     * The shared intent gets the email extras, but the toggle itself edits inline: the first tap
     * opens the field and the second saves.
     */
    private void onEditEmailClick(Intent intent) {
        OptimaApplication.sendevent("profilechangemailsettings", null);
        intent.putExtra("BUNDLE_EDIT_PROFILE_KEY", "Email");
        intent.putExtra("key_email", email);
        if (!flagEmail) {
            flagEmail = true;
            mEdtEmail.setVisibility(View.VISIBLE);
            imgEditEmail.setImageResource(R.drawable.ic_tickblue);
            valueCurrentMail.setVisibility(View.GONE);
            enableEditText(mEdtEmail);

        } else {
            onEmailEditModeEnabled();
        }
    }

    private void onEmailEditModeEnabled() {
        flagEmail = false;
        isEmailEdit = true;
        imgEditEmail.setImageResource(R.drawable.ic_edit);
        mEdtEmail.setVisibility(View.GONE);
        valueCurrentMail.setVisibility(View.VISIBLE);
        disableEditText(mEdtEmail);
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject loginInfoObject = new JSONObject();
            loginInfoObject.put("emailId", mEdtEmail.getText().toString().trim());
            jsonObject.put("profileDetails", loginInfoObject);
            loginInfoObject = new JSONObject();
            jsonObject.put("accountSetting", loginInfoObject);
            editProfileAPI(RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for null or empty input; otherwise the whole text must match the platform's
     * phone pattern.
     */
    private boolean isValidPhoneNumber(CharSequence target) {
        if (!TextUtils.isEmpty(target)) {
            return Patterns.PHONE.matcher(target).matches();
        }
        return false;
    }


    /**
     * Below API 23 nothing happens; on API 23 and up control passes to checkPermission.
     */
    private void checkPermissionMarshMallow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }
    }

    /**
     * Builds a dialog with two choices. Each choice dismisses the dialog before launching the
     * gallery or camera, whose results return through onActivityResult.
     */
    public void editImageUpdate() {
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_image_picker_dialog);
            TextView galleryClose = dialog.findViewById(R.id.txt_gallery);
            TextView cameraClose = dialog.findViewById(R.id.txt_camera);
            galleryClose.setOnClickListener(v -> {
                dialog.dismiss();
                activeGallery();
            });

            cameraClose.setOnClickListener(v -> {
                dialog.dismiss();
                activeTakePhoto();
            });
            //now that the dialog is set up, it's time to show it
            dialog.show();
        }
    }

    private void activeTakePhoto() {
        chkForSamsung();
    }

    /**
     * Creates the target file first and passes its FileProvider Uri as EXTRA_OUTPUT, so the camera
     * writes the photo to realPath1 and onActivityResult only needs to read that path. The
     * authority is the package name plus ".provider", which must match a FileProvider declared for
     * the app.
     */
    private void chkForSamsung() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        // If no camera activity can handle the capture intent, or the activity is gone, no file is
        // created and only a toast appears.
        if (getActivity() != null && cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {


            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // If the file cannot be created, the method returns before starting the camera, so
                // realPath1 keeps its previous value.
                Toast.makeText(getActivity(), "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            // On Samsung devices the intent is checked again for a handler before starting; on
            // other devices it is started directly.
            if ((Build.MANUFACTURER.equalsIgnoreCase("samsung"))) {
                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(cameraIntent, camera);
                }
            } else {
                startActivityForResult(cameraIntent, camera);
            }

        } else {
            Utilities.showToast(getContext(), "Camera Else ");
        }
    }

    /**
     * Creates a uniquely named empty JPEG in the app's external pictures folder. createTempFile
     * adds random digits between the "IMG_<timestamp>_" prefix and ".jpg", so two calls in the
     * same second still give different files. It returns null when the fragment has no activity.
     */
    private File createImageFile() throws IOException {
        if (getActivity() != null) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String imageFileName = "IMG_" + timeStamp + "_";
            File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            // The path is kept so loadProfileImageFromCamera can find the photo after the camera
            // returns, and so a gallery pick is compressed into this file, not over the original.
            realPath1 = image.getAbsolutePath();
            return image;
        }
        return null;
    }

    /**
     * Request codes: 1 for a gallery pick and 2 (camera) for a capture; onActivityResult branches
     * on them.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Set in onActivityResult to whether the SDK is 21 or higher; setPath reads it to decide
     * whether to try the DocumentsContract branches.
     */
    private boolean isKitKat;
    private int camera = 2;

    /**
     * Result code 0 is Activity.RESULT_CANCELED, so a cancelled pick or capture stops here before
     * any path is touched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            return;
        }
        // Must be set before loadProfileImageFromGallery runs, because setPath reads it when
        // choosing how to resolve the Uri.
        isKitKat = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        if (requestCode == RESULT_LOAD_IMAGE) {
            loadProfileImageFromGallery(data);
        } else if (requestCode == camera && resultCode == Activity.RESULT_OK) {
            loadProfileImageFromCamera();
        }
    }

    /**
     * Request body built for the most recent picked image, with the MIME type chosen per source.
     */
    RequestBody requestFile;

    /**
     * Decodes the photo the camera wrote at realPath1, re-encodes it as JPEG into the same path
     * and uploads it. Nothing is uploaded if the path is unset or the bitmap cannot be decoded.
     */
    private void loadProfileImageFromCamera() {
        if (realPath1 != null && !realPath1.isEmpty()) {
            Bitmap photoBitmap = BitmapFactory.decodeFile(realPath1);
            File f = null;
            try {
                f = getCompressedFile(photoBitmap);
            } catch (IOException e) {
                Log.e(onResume, e.toString());
            }
            if (f != null) {
                try {
                    requestFile = RequestBody.create(MediaType.parse("image/jpg"), f);
                } catch (RuntimeException e) {
                    Log.e(exception, "" + e);
                    requestFile = RequestBody.create(MediaType.parse("image/jpg"), f);
                }
                if (getActivity() != null) {
                    upload(f);
                }
            }
        }
    }

    /**
     * realPath1 is cleared first so that a stale camera path is not used when setPath cannot
     * resolve the Uri. The bitmap is decoded from the resolved source before createImageFile moves
     * realPath1 to a new temp file; swapping those steps would decode an empty file.
     */
    private void loadProfileImageFromGallery(Intent data) {
        if (data != null) {
            Uri selectedImage = data.getData();
            realPath1 = null;
            setPath(selectedImage);
            if (realPath1 != null && !realPath1.isEmpty())
            {
                Bitmap photoBitmap = BitmapFactory.decodeFile(realPath1);

                File f = null;
                try {
                    // The condition calls createImageFile, which writes the new temp path into
                    // realPath1; that path becomes getCompressedFile's output target.
                    if (createImageFile() != null) {
                        f = getCompressedFile(photoBitmap);
                    }
                } catch (IOException e) {
                    Log.e(onResume, e.toString());
                }
                if (getActivity() != null && f != null) {
                    // The MIME type comes from the content resolver for the original Uri, not from
                    // the re-encoded JPEG.
                    requestFile = RequestBody.create(MediaType.parse(getActivity().getContentResolver().getType(selectedImage)), f);
                }
                if (f != null) {
                    upload(f);
                }
            }
        }
    }

    /**
     * When online, the upload starts and the local file is shown at once, without waiting for the
     * server. When offline, only a toast appears and the file stays on disk.
     */
    private void upload(File f) {
        if (Utilities.isConnected(getActivity())) {
            uploadProfileImg(f);
            setProfileImg(f);
        } else {
            Utilities.showToast(getActivity(), getActivity().getResources().
                    getString(R.string.check_internet_connection_error));
        }
    }

    // Compress the selected image file
    File getCompressedFile(Bitmap photoBitmap) throws IOException {
        // Re-encodes the bitmap as JPEG at quality 90 in memory, then writes it to realPath1. A
        // null bitmap throws IOException; callers catch it and leave their file null, so nothing
        // is uploaded. Failures while creating, opening or writing the file are logged, and the
        // File is returned anyway.
        if (photoBitmap == null) {
            throw new IOException("Image could not be decoded");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File file = new File(realPath1);
        boolean created = false;
        try {
            // createNewFile returns false when the file already exists, as in the camera case; the
            // stream below overwrites it either way.
            created = file.createNewFile();
        } catch (IOException e) {
            Log.e(exception, "" + e);
        }
        Log.e("ProfileFragment", "File creation is : " + created);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            Log.e(exception, "" + e);

        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            Log.e(exception, "" + e);
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        return file;
    }

    private void activeGallery() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Select Picture"), RESULT_LOAD_IMAGE);
    }

    //Prepare the path of selected image from gallery
    void setPath(Uri selectedImage) {
        // Resolves the picked Uri to a file path in realPath1 and leaves it null when no branch
        // matches. Document Uris are handled by authority: external storage, downloads or media.
        // Other Uris are handled by scheme: content or file.
        Cursor cursor = null;
        if (isKitKat && DocumentsContract.isDocumentUri(getActivity(), selectedImage)) {
            // A document id such as "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg".
            // The primary volume resolves directly under the external storage directory; other
            // volumes are searched for among candidate storage roots.
            if ("com.android.externalstorage.documents".equals(selectedImage.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(selectedImage);
                final String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    realPath1 = String.format(formateStr, Environment.getExternalStorageDirectory(), split[1]);
                } else {
                    Pattern SPLIT_PATTERN = Pattern.compile("/");
                    String externalStorages = "EXTERNAL_STORAGE";
                    String secondaryStorage = "SECONDARY_STORAGE";
                    String emulatedStorageTarget = "EMULATED_STORAGE_TARGET";
                    Set rv = new HashSet();
                    String rawEmulatedStorageTarget =
                            System.getenv(emulatedStorageTarget);
                    if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
                        String rawExternalStorage = System.getenv(externalStorages);
                        if (TextUtils.isEmpty(rawExternalStorage)) {
                            // When neither EMULATED_STORAGE_TARGET nor EXTERNAL_STORAGE is set,
                            // the fixed "/storage/sdcard0" root is the only default candidate.
                            rv.add("/storage/sdcard0");
                        } else {
                            rv.add(rawExternalStorage);
                        }
                    } else {
                        // If the external storage path ends in a numeric folder, such as
                        // "/storage/emulated/0", that number is appended to the emulated target;
                        // for example "/mnt/runtime" becomes "/mnt/runtime/0".
                        String[] folders =
                                SPLIT_PATTERN.split(Environment.getExternalStorageDirectory().getAbsolutePath());
                        String lastFolder = folders[folders.length - 1];
                        boolean isDigit = false;
                        try {
                            Integer.valueOf(lastFolder);
                            isDigit = true;
                        } catch (NumberFormatException e) {
                            Log.e(onResume, e.toString());
                        }
                        String rawUserId = isDigit ? lastFolder : "";
                        if (TextUtils.isEmpty(rawUserId)) {
                            rv.add(rawEmulatedStorageTarget);
                        } else {
                            rv.add(rawEmulatedStorageTarget + File.separator + rawUserId);
                        }
                    }
                    String rawSecondaryStoragesStr =
                            System.getenv(secondaryStorage);
                    if (!TextUtils.isEmpty(rawSecondaryStoragesStr)) {
                        // SECONDARY_STORAGE can hold several roots separated by
                        // File.pathSeparator; each one is added as a candidate.
                        String[] rawSecondaryStorages =
                                rawSecondaryStoragesStr.split(File.pathSeparator);
                        Collections.addAll(rv, rawSecondaryStorages);
                    }
                    String[] temp = (String[]) rv.toArray(new String[rv
                            .size()]);
                    // Every candidate is checked and each existing match overwrites realPath1, so
                    // the last existing one wins. HashSet iteration order is not defined, so with
                    // several matches the chosen root is not fixed.
                    for (String value : temp) {
                        if (new File(String.format(formateStr, value, split[1])).exists()) {
                            realPath1 = String.format(formateStr, value, split[1]);
                        }
                    }
                }
            } else if ("com.android.providers.downloads.documents".equals(selectedImage.getAuthority())) {
                // Only purely numeric download ids are looked up under public_downloads; any other
                // id returns with realPath1 still null, so no upload follows.
                final String id = DocumentsContract.getDocumentId(selectedImage);
                if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
                    return;
                }
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                try {
                    if (getActivity() != null) {
                        cursor = getActivity().getContentResolver().query(contentUri, filePathColumn, null, null, null);
                    }
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        realPath1 = cursor.getString(columnIndex);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if ("com.android.providers.media.documents".equals(selectedImage.getAuthority())) {
                // An id such as "image:42" gives type "image" and row 42, queried by _id in the
                // matching media table. A type other than image, video or audio leaves contentUri
                // null and skips the query.
                String documentId = DocumentsContract.getDocumentId(selectedImage);
                String[] split = documentId.split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String selection = "_id=?";
                String[] selectionArgs = new String[]{
                        split[1]
                };
                String column = "_data";
                String[] projection = {
                        column
                };
                try {
                    if (getActivity() != null && contentUri != null) {
                        cursor = getActivity().getContentResolver().query(contentUri, projection, selection, selectionArgs,
                                null);
                    }
                    if (cursor != null && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(column);
                        realPath1 = cursor.getString(column_index);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } else {
            // Plain content Uris are queried for their DATA column; file Uris already carry the
            // path.
            if ("content".equalsIgnoreCase(selectedImage.getScheme())) {
                String[] projection = {
                        MediaStore.Images.Media.DATA
                };
                try {
                    cursor = getActivity().getContentResolver().query(selectedImage, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        realPath1 = cursor.getString(column_index);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if ("file".equalsIgnoreCase(selectedImage.getScheme())) {
                realPath1 = selectedImage.getPath();
            }
        }
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
     * permissions are granted; for example a granted camera (0) plus denied storage (-1) gives -1
     * and leads to a request. When both are granted the picker dialog opens.
     */
    protected void checkPermission() {
        if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
                != PackageManager.PERMISSION_GRANTED) {
            // When the system advises a rationale for either permission, an explanation dialog is
            // shown first, and its OK button requests camera and storage.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.
                    WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Camera and Write External Storage permissions are" +
                        " required to update the Profile picture.");
                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", ((dialog, which) ->
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CODE)));
                builder.setNeutralButton("Cancel", null);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                // Without a rationale, the request is made at once and also includes
                // READ_CONTACTS.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CODE);
            }
        } else {
            editImageUpdate();
        }
    }

    /**
     * Shows progress before the upload; updateProfileImageSuccess and updateProfileImageFailure
     * both hide it again.
     */
    private void uploadProfileImg(File f) {
        showProgress();
        profileImageViewModel.updateProfileImageAPI(f);
    }

    /**
     * Makes the field editable, moves the cursor to the end of the existing text and opens the
     * keyboard; for "555-0100" the cursor lands at position 8.
     */
    public void enableEditText(EditText etemail) {
        etemail.setEnabled(true);
        etemail.setClickable(true);
        etemail.setKeyListener(etemail.getKeyListener());
        etemail.setFocusable(true);
        etemail.setFocusableInTouchMode(true);
        etemail.setCursorVisible(true);
        etemail.setSelection(etemail.length());
        Utilities.showSoftKeyboard(etemail);
    }

    /**
     * Disables input but keeps the text, which is why the save methods can call this before
     * reading getText().
     */
    public void disableEditText(EditText etemail) {
        etemail.setEnabled(false);
        etemail.setClickable(false);
        etemail.setFocusable(false);
        etemail.setFocusableInTouchMode(false);
        etemail.setCursorVisible(false);
        Utilities.hideSoftKeyboard(getContext());
    }

    /**
     * Runs after any field's save, so the email and home phone labels are copied from their edit
     * fields every time, not only for the field that changed.
     */
    @Override
    public void updateEditProfileSuccess(ResponseBody responseBody) {
        valueCurrentMail.setText(mEdtEmail.getText().toString());
        valueHomePhone.setText(etHomePhone.getText().toString());
        etHomePhone.setText(etHomePhone.getText().toString());
        isEmailEdit = false;
        hideProgress();
    }

    @Override
    public void updateEditProfileError(String errorMessage) {
        hideProgress();
        // An email save that fails with "Bad Request" puts the last shown address back into the
        // edit field, so the rejected text is not kept; other errors show the server message.
        if (isEmailEdit && errorMessage.contains("Bad Request")) {
            mEdtEmail.setText(valueCurrentMail.getText().toString());
            Utilities.showToast(getContext(), "A valid email address is required.");
        } else {
            Utilities.showToast(getContext(), errorMessage);
        }
        isEmailEdit = false;
    }

    /**
     * Home address parts cached from the preferences response and passed to the address screen. A
     * part is only overwritten when the new response has a non-empty value.
     */
    private String city;
    private String state;
    private String zipCode;
    private String street;

    /**
     * Fills names, email, edit-icon and section visibility, address, phones, security questions,
     * the dependents spinner and the physician name from one preferences response, then ends the
     * progress started by getProfilePrefernce.
     */
    @Override
    public void getProfilePrefernceSuccess(GetProfilePrefernceModel profileModel) {
        if (profileModel != null) {

            String firstName = profileModel.getFirstName();
            if (firstName != null) {
                profileName.setText(firstName);
                mEdtFirstName.setText(firstName);
            }
            String lastName = profileModel.getLastName();
            if (lastName != null) {
                profileName.append(" " + lastName);
                mEdtLastName.setText(lastName);
            }
            // These set the name and email unconditionally, so a null value here replaces what the
            // checks above left unchanged.
            mEdtFirstName.setText(profileModel.getFirstName());
            mEdtLastName.setText(profileModel.getLastName());
            mEdtEmail.setText(profileModel.getEmail());
            valueCurrentMail.setText(profileModel.getEmail());
            // The server's contact-change flag replaces the icon visibility chosen from the member
            // id in onCreateView.
            editProfileInfomation(profileModel.isCanChangeContactInfo());
            // A true correspondence flag hides the phone and email sections and their dividers.
            hideProfileInfo(profileModel.getCorrespondenceFlag());
            StringBuffer buffer = new StringBuffer();
            // Only the first address whose type is "Home", in any case, is used. Non-empty parts
            // are joined with ", "; for example street "1 Main St", empty city, state "CA" and zip
            // "90001" give "1 Main St, CA, 90001". If the street is empty, the text starts with ",
            // ".
            if (!(profileModel.getAddress() == null || profileModel.getAddress().isEmpty())) {
                for (GetProfilePrefernceModel.Address addres : profileModel.getAddress()) {
                    if (!TextUtils.isEmpty(addres.getAddressType()) && addres.getAddressType().equalsIgnoreCase("Home")) {
                        if (!TextUtils.isEmpty(addres.getStreet())) {
                            buffer.append(addres.getStreet());
                            street = addres.getStreet();
                        }
                        if (!TextUtils.isEmpty(addres.getCity())) {
                            buffer.append(", " + addres.getCity());
                            city = addres.getCity();
                        }
                        if (!TextUtils.isEmpty(addres.getState())) {
                            buffer.append(", " + addres.getState());
                            state = addres.getState();
                        }
                        if (!TextUtils.isEmpty(addres.getZipCode())) {
                            buffer.append(", " + addres.getZipCode());
                            zipCode = addres.getZipCode();
                        }
                        break;
                    }
                }
            }
            etAddress.setText(buffer);
            // "Business" fills the work phone and "Home" fills both the home field and its label;
            // any other type goes to mobile. A later entry of the same type overwrites an earlier
            // one.
            if (profileModel.getPhones() != null) {
                for (int i = 0; i < profileModel.getPhones().size(); i++) {
                    if (profileModel.getPhones().get(i).getPhoneType().equalsIgnoreCase("Business")) {
                        etWorkPhone.setText(profileModel.getPhones().get(i).getPhoneNumber());
                    } else if (profileModel.getPhones().get(i).getPhoneType().equalsIgnoreCase("Home")) {
                        etHomePhone.setText(profileModel.getPhones().get(i).getPhoneNumber());
                        valueHomePhone.setText(profileModel.getPhones().get(i).getPhoneNumber());
                    } else {
                        etMobilePhone.setText(profileModel.getPhones().get(i).getPhoneNumber());
                    }
                }
            }
            securityQuestionList = profileModel.getSecurityQuestions();
            List<String> dependentNames = new ArrayList<>();
            // Every dependent with a name goes into the spinner. Dependents whose id contains
            // "*01" may also set pcpName.
            if (profileModel.getDependents() != null) {
                for (int i = 0; i < profileModel.getDependents().size(); i++) {
                    if (profileModel.getDependents().get(i).getName() != null) {
                        dependentNames.add(profileModel.getDependents().get(i).getName());
                    }
                    if ((profileModel.getDependents().get(i).getId() != null) && (profileModel.getDependents().get(i).
                            getId().contains("*01"))) {
                        if (profileModel.getDependents().get(i).getPcpName() != null) {
                            pcpName = profileModel.getDependents().get(i).getPcpName();
                        }
                    }
                }
            }
            // The spinner adapter is rebuilt on each response, so the list shows only the latest
            // dependents.
            if (getActivity() != null) {
                ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, dependentNames);
                dropdown.setAdapter(spinnerArrayAdapter);

            }
        }
        // Checked outside the null-model branch, so a previous pcpName is shown again even when
        // the response is null.
        if (pcpName != null) {
            txtPcpName.setText(pcpName);
        }
        hideProgress();
    }

    /**
     * true hides the phone and email sections and both dividers; false shows them.
     */
    private void hideProfileInfo(boolean isVisible) {
        if (isVisible) {
            phoneNumberLayout.setVisibility(View.GONE);
            emailAddressLayout.setVisibility(View.GONE);
            dividerLineAddress.setVisibility(View.GONE);
            dividerLineNumber.setVisibility(View.GONE);
        } else {
            phoneNumberLayout.setVisibility(View.VISIBLE);
            emailAddressLayout.setVisibility(View.VISIBLE);
            dividerLineAddress.setVisibility(View.VISIBLE);
            dividerLineNumber.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Toggles the four contact edit icons from the server flag; whichever branch runs, the
     * password, security-question and email icons end up visible.
     */
    private void editProfileInfomation(boolean isEditable) {
        if (isEditable) {
            imgEditAddress.setVisibility(View.VISIBLE);
            imgEditHomePhone.setVisibility(View.VISIBLE);
            imgEditMobilePhone.setVisibility(View.VISIBLE);
            imgEditWorkPhone.setVisibility(View.VISIBLE);

        } else {
            imgEditAddress.setVisibility(View.GONE);
            imgEditHomePhone.setVisibility(View.GONE);
            imgEditMobilePhone.setVisibility(View.GONE);
            imgEditWorkPhone.setVisibility(View.GONE);

        }
        imgEditPassword.setVisibility(View.VISIBLE);
        imgEditSecurity.setVisibility(View.VISIBLE);
        imgEditEmail.setVisibility(View.VISIBLE);


    }

    @Override
    public void getProfilePrefernceFailure(String errorMessage) {
        showMsg(errorMessage);
    }

    /**
     * Progress is shown before the request; success hides it directly and failure hides it through
     * showMsg.
     */
    private void getProfilePrefernce() {
        showProgress();
        new UpdateEditProfileViewModel(getContext(), this).getProfilePreference();
    }

    /**
     * Shows the spinner and calls Utilities.disableView on the activity; hideProgress pairs with
     * it through Utilities.enableView.
     */
    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    /**
     * A new view model is created for each save, and its results arrive at
     * updateEditProfileSuccess or updateEditProfileError.
     */
    private void editProfileAPI(RequestBody requestBody) {
        if (requestBody != null) {
            new UpdateEditProfileViewModel(getContext(), this).updateEditProfile(requestBody);
        }
    }

    /**
     * Only the home phone and email flags are reset when the fragment resumes; the mobile and work
     * flags keep their state.
     */
    @Override
    public void onResume() {
        super.onResume();
        flagHomePhone = false;
        flagEmail = false;
    }

    /**
     * After the upload, the local file is shown, the encoded copy is fetched again for the cache,
     * and MainActivity is asked to refresh its picture.
     */
    @Override
    public void updateProfileImageSuccess(File profileModel) {
        hideProgress();
        if (profileModel != null) {
            // The fetch result is saved to AppStorageManager in getProfileImageSuccess, which the
            // next onCreateView reads.
            profileImageViewModel.getProfileImageAPI();
            setProfileImg(profileModel);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setProfileImg();
            }
        }
    }

    /**
     * Shows the local file through the Glide helper; a null file only makes the image view
     * visible.
     */
    private void setProfileImg(File f) {
        mProfileImage.setVisibility(View.VISIBLE);
        if (f != null) {
            Utilities.loadImgFileWithGlide(getActivity(), mProfileImage, f);
        }
    }

    @Override
    public void updateProfileImageFailure(String errorMessage) {
        showMsg(errorMessage);
    }

    /**
     * Hides progress before the toast, so any failure that reports through here also ends the wait
     * state.
     */
    private void showMsg(String msg) {
        hideProgress();
        Utilities.showToast(getContext(), msg);
    }

    /**
     * The encoded string is cached first, because setProfileImg reads the picture back from the
     * cache and not from this argument.
     */
    @Override
    public void getProfileImageSuccess(String stringImage) {
        hideProgress();
        AppStorageManager.getInstance(getActivity()).saveProfileImg(stringImage);
        setProfileImg();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setProfileImg();
        }
    }

    /**
     * An empty string is cached so that the next onCreateView shows the initials instead of a
     * stale picture.
     */
    @Override
    public void getProfileImageFailure(String errorMessage) {
        hideProgress();
        AppStorageManager.getInstance(getActivity()).saveProfileImg("");
        setProfileName();
    }

    /**
     * Reads the cached encoded picture and shows it through Utilities.convertToBitmap and the
     * Glide helper. The initials view is hidden only when initials are set. An
     * IllegalArgumentException is logged and the views stay as they were; a null or empty cache
     * shows the initials.
     */
    public void setProfileImg() {
        String stringImage = AppStorageManager.getInstance(getActivity()).getProfileImg();
        if (stringImage != null && !stringImage.isEmpty()) {
            try {
                if (initials != null) {
                    profileNameInitial.setVisibility(View.INVISIBLE);
                    mProfileImage.setVisibility(View.VISIBLE);
                }
                String encodedImage = AppStorageManager.getInstance(getContext()).getProfileImg();
                Utilities.loadBitmapImgWithGlide(getContext(), mProfileImage, Utilities.convertToBitmap(encodedImage));
            } catch (IllegalArgumentException e) {
                Log.d("ProfileFragment", "Encoded image is not proper : " + e.getMessage());
            }
        } else {
            setProfileName();
        }
    }

    @Override
    public void showHideProgress(boolean show) {

    }

    /**
     * Shows the initials and keeps the image view's space with INVISIBLE, so the layout does not
     * shift when a picture replaces them.
     */
    private void setProfileName() {
        profileNameInitial.setVisibility(View.VISIBLE);
        mProfileImage.setVisibility(View.INVISIBLE);
    }
}
