/*
 * Runs the last screen before a virtual visit is booked. It loads the patient profile through
 * ReviewBookViewModel and fills in the pharmacy, provider, appointment date and time, and consent
 * questions. Book Now stays disabled until both consents are checked (or not asked) and initials
 * with no space are typed. A tap then also requires the initials to match the stored value before
 * it posts an appointment JSON through ReviewBookAddViewModel and opens the confirmation screen.
 * The user can also change the call-in phone number, which is pushed to the profile through
 * UpdateEditProfileViewModel, and attach one image, uploaded through DocumentViewModel, whose
 * returned id travels in the booking. State is shared with earlier screens through
 * SharedPreferences keys and MainActivity getters, which onCreateView reads before the profile
 * request starts.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.models.AppointmentModel;
import com.galveto.android.optima.models.Doc;
import com.galveto.android.optima.models.DocExample;
import com.galveto.android.optima.models.DocumentModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;
import com.galveto.android.optima.models.virtualvisit.PatientProfileListModel;
import com.galveto.android.optima.utilities.PhoneNumberTextWatcher;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.fragment.NormalWebViewFragment;
import com.galveto.android.optima.viewmodel.ReviewBookAddViewModel;
import com.galveto.android.optima.viewmodel.profile.UpdateEditProfileViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.DocumentViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.ReviewBookViewModel;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each view model created here reports back through one of the implemented listener interfaces, so
 * every network result lands in a callback method of this fragment. showProgress and hideProgress
 * come from UiProgressListner.
 */
public class ReviewAndBookFragment extends CoreFragment implements ReviewBookViewModel.ReviewBookViewModelListener, ReviewBookAddViewModel.ReviewBookAddViewModelListener, DocumentViewModel.DocumentViewModelListener, UpdateEditProfileViewModel.UpdateEditProfileViewListener,UiProgressListner {

    /**
     * Exact phrases searched for inside the server's privacy policy and informed consent question
     * texts. Only that span becomes a clickable link. If the phrase is absent, the question and
     * its toggle are hidden and treated as accepted.
     */
    private static final String PRIVACY_POLICY = "MDLIVE Medical Group's Privacy Policy";
    private static final String INFORMED_CONSENT = "MDLIVE Medical Group's Informed Consent";
    @BindView(R.id.other_provider_doctor_name1)
    TextView txtProviderName;
    @BindView(R.id.txt_pharmacy_phone1)
    TextView txtProviderPhoneNo;
    @BindView(R.id.img_getcare_detail_profile)
    ImageView mImgvwProvider;
    @BindView(R.id.text_user_initial)
    TextView mTextUserIntials;

    @BindView(R.id.text_subhead_one_new)
    TextView textSubheadOneNew;
    @BindView(R.id.txt_patient_name)
    TextView txtPatientName;
    @BindView(R.id.txt_patient_time)
    TextView txtPatientTime;
    @BindView(R.id.txt_pharmacy_info)
    TextView txtPharmacyAdd;
    @BindView(R.id.btn_book_now)
    Button btnBookNow;
    @BindView(R.id.toggle_privacy_policy)
    ToggleButton txtPrivacyPolicy;
    @BindView(R.id.toggle_informed_constent)
    ToggleButton toggleInformedConstent;
    @BindView(R.id.edt_initials)
    EditText edtInitials;
    @BindView(R.id.toggbtn_providers)
    ToggleButton toggleButton;
    @BindView(R.id.txt_informed_constant)
    TextView txtInformedConstant;
    @BindView(R.id.memberDescText)
    TextView memberDescText;
    @BindView(R.id.txt_priacy_policy)
    TextView txtPriacyPolicy;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.txt_phone_number_info)
    TextView txtPhoneNumber;
    @BindView(R.id.icon_edit_phone_number)
    ImageView iconEditPhoneNumber;
    @BindView(R.id.rltPatientPhone)
    RelativeLayout mRltPhone;
    @BindView(R.id.iv_userphone_info)
    ImageView ivUserphoneInfo;
    @BindView(R.id.img_attach)
    ImageView mImageAttach;
    @BindView(R.id.img_delete)
    ImageView mImageDelete;
    @BindView(R.id.fileName)
    TextView mImageNameToSend;
    @BindView(R.id.lay_phone)
    RelativeLayout mRelPhoneNo;

    @BindView(R.id.view_phone)
    View mPhoneView;

    @BindView(R.id.lay_phone_title)
    RelativeLayout mRelPhoneNoTitle;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.icon_edit_pharmacyInfo)ImageView imgEditPharmacy;

    private String tag = "ReviewAndBookFragment";
    /**
     * Pattern of the stored time slot string. The trailing Z expects a numeric offset such as
     * -0500, and a string without one fails to parse.
     */
    private String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private String unableToFormat = "Unable to format date ";

    ReviewBookViewModel reviewBookViewModel;
    ReviewBookAddViewModel reviewBookAddViewModel;
    SpannableStringBuilder spannableStringBuilder = null;
    /**
     * The profile's pharmacy, passed as a Serializable argument to PharmacyInfoFragment when the
     * user edits an existing pharmacy.
     */
    private PatientProfileListModel.Pharmacy reviewAndBookPharmacy;
    /**
     * Request code for the image chooser, and the only one onActivityResult acts on.
     */
    private static final int SELECT_PICTURE = 1;
    /**
     * Id of the uploaded attachment. 0 means none. documentViewModelSuccess sets it, the delete
     * confirmation resets it to 0, and the booking request includes file_id only when it is above
     * 0.
     */
    private int fileId;

    /**
     * True while the phone field is in edit mode, where the edit icon shows a tick. The next tap
     * on that icon validates and saves instead of unlocking.
     */
    private boolean flagHomePhone = false;
    private String selectedTimeSlot = "";
    /**
     * Digits-only phone number sent as customer_call_in_number. It is refreshed in
     * updateEditProfileSuccess after a profile update.
     */
    String mPatientPhoneNo = "";
    /**
     * Holds the stored "mdlive_consentIn" value. The typed initials must equal it (ignoring case)
     * to book, it is sent as consent_user_initials, and setProviderImage shows it when there is no
     * provider photo.
     */
    private String mdliveConsentTypeId = "";
    /**
     * Stored appointment method. "video" (any case) hides the phone section, and a non-empty value
     * is sent as appointment_method.
     */
    private String appointmentMethode = "";

    /**
     * Survey answer string from MainActivity. It stays null unless that value is non-empty, and
     * Gson then writes surveyAnswer as JSON null.
     */
    String objs;
    private JSONObject mPcpObject;
    private PatientProfileListModel mReviewBook;
    /**
     * These two flags mirror the consent toggles. The customTextView methods also set them to true
     * when a consent is not asked, which lets enableDisableCntBtnClick pass.
     */
    private boolean istPrivacyPolicyChecked;
    private boolean istInformedChecked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vcare_reviewbook, container, false);
        ButterKnife.bind(this, view);
        // Both consent flags are still false at this point, so this call always leaves Book Now
        // disabled on a fresh view.
        enableDisableCntBtnClick();
        mRltPhone.setVisibility(View.GONE);
        mdliveConsentTypeId = (String) PrefUtils.getFromPrefs(mContext, "mdlive_consentIn", "");
        appointmentMethode = (String) PrefUtils.getFromPrefs(mContext, "mdlive_appoint_type", "");

        // Created before setData because setData may call callPatchReviewBook on it when the user
        // arrived from the pharmacy screen.
        reviewBookViewModel = new ReviewBookViewModel(getContext(), this);

        setData();
        // Only an explicit "video" method hides the phone number row, its divider and its title.
        // An empty method and any other value show them.
        if (!appointmentMethode.isEmpty()) {
            if (appointmentMethode.equalsIgnoreCase("video")) {
                // call for when video is selected
                mRelPhoneNo.setVisibility(View.GONE);
                mPhoneView.setVisibility(View.GONE);
                mRelPhoneNoTitle.setVisibility(View.GONE);
            } else {
                mRelPhoneNo.setVisibility(View.VISIBLE);
                mPhoneView.setVisibility(View.VISIBLE);
                mRelPhoneNoTitle.setVisibility(View.VISIBLE);

            }

        } else {
            mRelPhoneNo.setVisibility(View.VISIBLE);
            mPhoneView.setVisibility(View.VISIBLE);
            mRelPhoneNoTitle.setVisibility(View.VISIBLE);
        }

        edtInitials.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // An empty initials field disables the button directly. Any other text goes
                // through the full check, which also needs both consent flags and no space.
                if (charSequence.length() == 0) {
                    btnBookNow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary));
                    btnBookNow.setTextColor((AppCompatResources.getColorStateList(mContext, R.color.grey)));
                    btnBookNow.setEnabled(false);

                } else {
                    enableDisableCntBtnClick();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() == 0) {
                    btnBookNow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary));
                    btnBookNow.setTextColor((AppCompatResources.getColorStateList(mContext, R.color.grey)));
                    btnBookNow.setEnabled(false);
                } else {
                    enableDisableCntBtnClick();
                }
            }
        });

        // Read here and later parsed by reviewbookSuccessResponse and the Book Now handler, so it
        // must be set before the profile request below.
        selectedTimeSlot = (String) PrefUtils.getFromPrefs(mContext, "selected_timeslot", "");
        mPatientPhoneNo = (String) PrefUtils.getFromPrefs(mContext, "mdlive_patientphone", "");
        reviewBookAddViewModel = new ReviewBookAddViewModel(getContext(), this);
        reviewBookViewModel.callReviewBook();

        String phone = mPatientPhoneNo;
        // Formats stored digits as 3-3-rest for display, e.g. "1234567890" becomes "123-456-7890".
        // Values shorter than 7 characters are shown unchanged.
        if (phone != null && !phone.isEmpty() && phone.length() >= 7) {
            phone = phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-"
                    + phone.substring(6);
        }
        edtPhoneNumber.setText(phone);
        // Attached after the initial setText, so that text does not pass through the watcher.
        edtPhoneNumber.addTextChangedListener(new PhoneNumberTextWatcher(edtPhoneNumber));

        // A dependent member gets the dependent wording of the initials acknowledgement, decided
        // from the member id chosen on AppointmentPreferenceFragment.
        if (isDependentUser()) {
            memberDescText.setText(mContext.getResources().getString(R.string.acknowledge_initials_dependent));
        } else {
            memberDescText.setText(mContext.getResources().getString(R.string.acknowledge_initials));
        }

        // Each toggle change updates its flag and re-evaluates the Book Now state right away.
        toggleInformedConstent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            istInformedChecked = isChecked;
            enableDisableCntBtnClick();
        });

        txtPrivacyPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> {

            istPrivacyPolicyChecked = isChecked;
            enableDisableCntBtnClick();
        });

        return view;
    }

    /**
     * Pulls inputs gathered on earlier screens from MainActivity. When arriving from the pharmacy
     * flow, it first patches the chosen pharmacy id (0 if none stored) onto the review record.
     */
    private void setData() {

        if (((MainActivity) getActivity()).getFrom() != null) {

            if (((MainActivity) getActivity()).getFrom().equalsIgnoreCase("pharmacy")) {
                int pharmacyID = (int) PrefUtils.getFromPrefs(getActivity(), "pharmacy_id", 0);
                reviewBookViewModel.callPatchReviewBook(pharmacyID);
            }
        }
        if (!((MainActivity) getActivity()).getSurveryAnswer().isEmpty()) {
            objs = ((MainActivity) getActivity()).getSurveryAnswer();
        }

        if (((MainActivity) getActivity()).getPcp() != null) {
            String pcp = ((MainActivity) getActivity()).getPcp();
            if (pcp != null) {
                // A PCP string that is not valid JSON only logs the error and leaves mPcpObject
                // null, so the booking then sends pcp_questions as an empty string.
                try {

                    mPcpObject = new JSONObject(pcp);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the member id that isDependentUser reads, so a later visit to this screen does
        // not reuse a previous member selection.
        AppointmentPreferenceFragment.setmSelectedMemId("");
    }

    @OnClick(value = {R.id.btn_book_now, R.id.icon_edit_phone_number, R.id.iv_userphone_info, R.id.img_attach,R.id.icon_edit_pharmacyInfo})
    public void onClickListener(View v) {
        switch (v.getId()) {

            // The first tap unlocks the field and shows the tick icon. The second tap checks the
            // length, then either saves locally when the number is unchanged or sends the new
            // number to the profile service.
            case R.id.icon_edit_phone_number:
                OptimaApplication.sendevent("profilechangecontactinformation", null);
                if (!flagHomePhone) {
                    iconEditPhoneNumber.setImageResource(R.drawable.ic_tickblue);
                    enableEditText(edtPhoneNumber);
                    flagHomePhone = true;
                } else {
                    int length = edtPhoneNumber.getText().toString().trim().length();
                    // 12 characters is ten digits in the dashed 3-3-4 form, e.g. "123-456-7890".
                    // Anything shorter shows the ten-digit dialog and stays in edit mode.
                    if (length >= 12) {

                        // Dashes are stripped before comparing with the stored digits, so
                        // "123-456-7890" matches a stored "1234567890". A match only locks the
                        // field, with no network call.
                        if (edtPhoneNumber.getText().toString().trim().replace("-",
                                "").equals(
                                String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_patientphone", "")))) {
                            iconEditPhoneNumber.setImageResource(R.drawable.ic_edit);
                            flagHomePhone = false;
                            disableEditText(edtPhoneNumber);
                            if (length > 0) {
                                if (edtPhoneNumber != null && edtPhoneNumber.getText() != null && !edtPhoneNumber.getText().toString().isEmpty()) {

                                    PrefUtils.saveToPrefs(mContext, "mdlive_patientphone", edtPhoneNumber.getText().toString().trim().replace("-", ""));
                                    edtPhoneNumber.setText(edtPhoneNumber.getText().toString());
                                }
                            } else {
                                edtPhoneNumber.setText("");
                            }
                        } else {
                            // A changed number goes to validatePhoneFormat, which locks the field
                            // and sends a profile update.
                            validatePhoneFormat(edtPhoneNumber.getText().toString().trim());
                        }
                    } else {
                        callDialog("Mobile Number should be of 10 digits.");
                    }
                }
                break;
            case R.id.btn_book_now:
                // The consents are checked before the initials. Both unchecked gives one combined
                // message, otherwise the first missing consent is named.
                if (istInformedChecked == false && istPrivacyPolicyChecked == false) {
                    callDialog("Please accept Terms of MDLIVE Medical Group's Informed Consent and Privacy Policy");

                } else {
                    if (istInformedChecked == false) {
                        callDialog("Please accept Terms of MDLIVE Medical Group's Informed Consent");
                    } else {
                        if (istPrivacyPolicyChecked == false) {
                            callDialog("Please accept Terms of MDLIVE Medical Group's Privacy Policy");
                        } else {
                            if (!edtInitials.getText().toString().isEmpty()) {

                                // Typed initials must equal the stored consent initials, ignoring
                                // case, e.g. "jd" matches "JD". Otherwise a mismatch dialog is
                                // shown and nothing is sent.
                                if (edtInitials.getText().toString().equalsIgnoreCase(String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_consentIn", "")))) {
                                    int providerID = (int) PrefUtils.getFromPrefs(mContext, "mdlive_provider_id", 0);
                                    String provider_type_id = (String) PrefUtils.getFromPrefs(getContext(), "provider_id", "");

                                    Log.e("Date", "::" + selectedTimeSlot);
                                    // The slot is parsed with its offset, reformatted without a
                                    // zone and parsed back in the device zone, which yields epoch
                                    // seconds for start_time. A parse failure leaves total_seconds
                                    // at 0, and start_time is then left out.
                                    SimpleDateFormat sdf1 = new SimpleDateFormat(dateFormat);
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                                    int total_seconds = 0;
                                    try {
                                        String reformattedStr = sdf2.format(sdf1.parse(selectedTimeSlot));
                                        total_seconds = (int) (sdf2.parse(reformattedStr).getTime() / 1000);
                                        Log.e("TimeSlot", "::" + total_seconds);
                                    } catch (ParseException e) {
                                        Log.e(tag, unableToFormat + e.getMessage());
                                    }

                                    try {
                                        // Request body shape: {"appointment": {...}}. The nested
                                        // object carries provider ids, state, call-in number,
                                        // optional start_time, survey and PCP answers, optional
                                        // method, complaint, optional file_id, consent flags and
                                        // initials.
                                        JsonObject jObj = new JsonObject();
                                        JsonObject jsonObject2 = new JsonObject();
                                        jsonObject2.addProperty("provider_id", providerID);
                                        // provider_type_id is stored as a string and sent as an
                                        // integer.
                                        jsonObject2.addProperty("provider_type_id", Integer.parseInt(provider_type_id));
                                        jsonObject2.addProperty("state_abbrev", ((MainActivity) getActivity()).getmStateAbvr());
                                        jsonObject2.addProperty("customer_call_in_number", mPatientPhoneNo);
                                        if (total_seconds > 0) {
                                            jsonObject2.addProperty("start_time", total_seconds);
                                        }
                                        jsonObject2.addProperty("surveyAnswer", objs);
                                        jsonObject2.addProperty("pcp_questions", mPcpObject != null ? mPcpObject.toString() : "");

                                        if (!appointmentMethode.isEmpty()) {
                                            jsonObject2.addProperty("appointment_method", appointmentMethode);
                                        }
                                        jsonObject2.addProperty("chief_complaint", ((MainActivity) getActivity()).getmComplainType());
                                        jsonObject2.addProperty("concept_id", ((MainActivity) getActivity()).getGetmComplainID());
                                        if (fileId > 0) {
                                            jsonObject2.addProperty("file_id", fileId);
                                        }
                                        // Both consent flags are sent as true, since reaching this
                                        // point required both toggles checked or not asked.
                                        jsonObject2.addProperty("agrees_to_informed_consent", true);
                                        jsonObject2.addProperty("agrees_to_privacy_agreement", true);
                                        if (!mdliveConsentTypeId.isEmpty()) {
                                            jsonObject2.addProperty("consent_user_initials", mdliveConsentTypeId);
                                        }

                                        jObj.add("appointment", jsonObject2);

                                        Log.d("~~~", "---app req--" + jObj.toString());
                                        // The outcome arrives in
                                        // reviewBookAddViewModelSuccessResponse or
                                        // reviewBookAddViewModelFailureResponse.
                                        reviewBookAddViewModel.addReviewBook(jObj);

                                    } catch (JsonParseException e) {
                                        Log.e(tag, e.getLocalizedMessage());
                                    }


                                } else {
                                    callDialog("Initials entered do not match your name");
                                }
                            } else {
                                callDialog("Please enter your initials ");
                            }
                        }
                    }
                }
                break;
            case R.id.iv_userphone_info:
                callDialog("Your scheduled healthcare provider will call you at this number at the time of your appointment.");
                break;
            case R.id.img_attach:
                callImage();
                break;
            case R.id.icon_edit_pharmacyInfo:
                // Empty pharmacy text, or text still equal to the add-pharmacy placeholder, opens
                // pharmacy selection. Otherwise the current pharmacy is passed in for editing.
                if (txtPharmacyAdd.getText().toString().equalsIgnoreCase(mContext.getString(R.string.add_a_pharmacy)) || txtPharmacyAdd.getText().toString().isEmpty() ) {
                    //For Add Pharmacy Screen
                    ((MainActivity) getActivity()).doFragmentTransaction(new SelectPharmacyFragment());
                }else {
                    Bundle extras = new Bundle();
                    extras.putSerializable("pharmacy", reviewAndBookPharmacy);
                    //For Edit Pharmacy Screen
                    PharmacyInfoFragment pharmacyInfoFragment = new PharmacyInfoFragment();
                    pharmacyInfoFragment.setArguments(extras);
                    ((MainActivity) getActivity()).doFragmentTransaction(pharmacyInfoFragment);
                }
                break;
        }

    }

    /**
     * Accepts 12 or more characters (the dashed ten-digit form), locks the field and sends
     * {"profileDetails":{"homePhone":digits},"accountSetting":{}}. The result comes back in
     * updateEditProfileSuccess or updateEditProfileError.
     */
    private void validatePhoneFormat(String s) {
        if (s.trim().length() >= 12) {
            iconEditPhoneNumber.setImageResource(R.drawable.ic_edit);
            flagHomePhone = false;
            disableEditText(edtPhoneNumber);
            if (edtPhoneNumber.getText() != null && !edtPhoneNumber.getText().toString().isEmpty()) {

                edtPhoneNumber.setText(edtPhoneNumber.getText().toString());
            }
            try {
                JSONObject request = new JSONObject();
                JSONObject profileDetails = new JSONObject();
                profileDetails.put("homePhone", edtPhoneNumber.getText().toString().trim().replace("-", ""));
                request.put("profileDetails", profileDetails);
                request.put("accountSetting", new JSONObject());
                // Uses the okhttp3 RequestBody.create(MediaType, String) overload to send the JSON
                // as UTF-8.
                editProfileAPI(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request.toString()));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            callDialog("Mobile Number should be of 10 digits.");
        }
    }

    /**
     * Restores the field to an editable, focusable state with the cursor at the end of the text,
     * and opens the keyboard.
     */
    public void enableEditText(EditText editText) {
        editText.setEnabled(true);
        editText.setClickable(true);
        editText.setKeyListener(editText.getKeyListener());
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true); // user touches widget on phone with touch screen
        editText.setCursorVisible(true);

        editText.setSelection(editText.length());

        Utilities.showSoftKeyboard(editText);
    }

    /**
     * Counterpart of enableEditText. It locks the field against input and focus, hides the cursor
     * and closes the keyboard.
     */
    public void disableEditText(EditText editText) {
        editText.setEnabled(false);
        editText.setClickable(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false); // user touches widget on phone with touch screen
        editText.setCursorVisible(false);
        Utilities.hideSoftKeyboard(getContext());
    }

    /**
     * The dialog is not cancelable, so only its OK button dismisses it.
     */
    private void callDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("OK", (dialog, id) -> {
            dialog.cancel();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    private void callImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chosen image comes back through onActivityResult with SELECT_PICTURE.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null Intent with a Uri are checked. The file name is
        // shown at once, and the upload starts from the same Uri.
        if (requestCode == SELECT_PICTURE && null != data) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                displayImage(selectedImage);
                callgetIdAPI(selectedImage);
            }
        }
    }

    private void displayImage(Uri selectedImage) {
        mImageNameToSend.setVisibility(View.VISIBLE);
        mImageDelete.setVisibility(View.VISIBLE);
        mImageNameToSend.setText(getFileName(selectedImage));
    }

    /**
     * For a content Uri, the name comes from the provider's "_display_name" column. Spaces are
     * then removed, e.g. "my photo.png" becomes "myphoto.png".
     */
    public String getFileName(Uri uri) {
        String result = "";
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex("_display_name"));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }
        }
        // A null display name from the provider falls back to the last path segment of the Uri.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result.replace(" ","");
    }

    @OnLongClick(R.id.img_attach)
    public boolean onImageLongClick(){
        mImageDelete.setVisibility(View.VISIBLE);
        return false;
    }

    @OnClick(R.id.img_delete)
    public void onImageDeleteClick(){
        // Confirming resets fileId to 0 and hides the file name and delete icon, so the next
        // booking carries no file_id. Cancel only closes the dialog.
        Utilities.commonAlertBox(getActivity(),"","Are you sure you want to delete image?","Confirm","Cancel",
                (dialog, which) -> {
                    dialog.dismiss();
                    fileId=0;
                    mImageNameToSend.setVisibility(View.GONE);
                    mImageDelete.setVisibility(View.GONE);
                }, (dialog, which) -> {
                    dialog.dismiss();
                }, false);
    }

    /**
     * Decodes the picked file into a Bitmap and re-encodes it to PNG bytes on the calling thread,
     * then hands the bytes to GetBaseImage for Base64 encoding and upload. A file that does not
     * decode shows the upload-failed dialog.
     */
    private void callgetIdAPI(Uri uri) {

        InputStream inputStream = null;
        byte[] imageBytes = null;
        try {
            inputStream = getActivity().getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) {
                callDialog("File upload failed");
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The bitmap is re-encoded as PNG before Base64 encoding.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            imageBytes = baos.toByteArray();
            // The stream is closed in the finally block after the bytes are copied. The bytes no
            // longer depend on it, so that is safe.
            new GetBaseImage().execute(imageBytes);
        } catch (FileNotFoundException e) {
            Log.e(tag, "Unable to find file : " + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(tag, "Unable to close file : " + e.getMessage());
                }
            }
        }
    }

    public static ReviewAndBookFragment getInstance() {
        return new ReviewAndBookFragment();
    }

    @Override
    public void reviewbookSuccessResponse(PatientProfileListModel reviewBook) {
        mReviewBook = reviewBook;

        reviewAndBookPharmacy = reviewBook.getPatientProfile().getPharmacy();
        Log.e("SuucecCONSULTYPE", String.valueOf(PrefUtils.getFromPrefs(getContext(), "mdlive_appoint_type", "phone")));

        if (reviewBook != null) {
            if (reviewBook.getPatientProfile().getPharmacy() != null) {

                if (reviewBook.getPatientProfile().getPharmacy().getName() != null) {
                    // The pharmacy phone is split 3-3-rest, e.g. "1234567890" becomes
                    // "123-456-7890", and appended under a name, address and city/state/zip block.
                    String phone = reviewBook.getPatientProfile().getPharmacy().getPhone();
                    phone = phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-"
                            + phone.substring(6);
                    String pharmacyAddres = reviewBook.getPatientProfile().getPharmacy().getName() + " " +
                            reviewBook.getPatientProfile().getPharmacy().getAddress1() + "\n" +
                            reviewBook.getPatientProfile().getPharmacy().getCity() + ", " +
                            reviewBook.getPatientProfile().getPharmacy().getState() + " " +
                            reviewBook.getPatientProfile().getPharmacy().getZipcode() + "\n" + "Phone: " + phone;


                    txtPharmacyAdd.setText(pharmacyAddres);
                }
            } else {
                // A missing pharmacy only shows a toast. The screen still fills in every other
                // field.
                Toast.makeText(getActivity(), "Please Select Pharmacy", Toast.LENGTH_LONG).show();
            }

            String patientName = reviewBook.getPatientProfile().getFullName();
            txtPatientName.setText(patientName);

            if (PrefUtils.getFromPrefs(getContext(), "providerName", "") != null) {
                String providerName = String.valueOf(PrefUtils.getFromPrefs(getContext(), "providerName", ""));
                txtProviderName.setText(providerName);
            }
            if (PrefUtils.getFromPrefs(mContext, "providerNumber", "") != null) {
                String providerNumber = String.valueOf(PrefUtils.getFromPrefs(getContext(), "providerNumber", ""));
                String areaCode = "", foreCode = "", lastCode = "";
                // Builds area-fore-last parts by length. "1234567890" becomes "123-456-7890",
                // "12345" becomes "123--45" (4 to 6 characters leave the middle empty), and fewer
                // than 4 characters give "--".
                if (providerNumber.length() > 0) {
                    if (providerNumber.length() >= 4) {
                        areaCode = providerNumber.substring(0, 3);
                    }
                    if (providerNumber.length() >= 7) {
                        foreCode = providerNumber.substring(3, 6);
                    }
                    if (providerNumber.length() >= 7) {
                        lastCode = providerNumber.substring(6);
                    } else if (providerNumber.length() >= 4) {
                        lastCode = providerNumber.substring(3);
                    }
                }
                String providerNumberNew = areaCode + "-" + foreCode + "-" + lastCode;
                txtProviderPhoneNo.setText(providerNumberNew);
            }
            // The provider photo is loaded from stored preferences, not from the response.
            setProviderImage();

            try {

                // Locale.US keeps the month and day names in English regardless of the device
                // language. A parse failure skips the date, time and consent setup below.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
                Log.e("Selected time", "::" + selectedTimeSlot);
                Date date = simpleDateFormat.parse(selectedTimeSlot);
                DateFormat dateFormatNew = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.US);
                // The display date is formatted in the fixed "EST" zone, not the device zone, as is
                // the saved date below.
                dateFormatNew.setTimeZone(TimeZone.getTimeZone("EST"));
                // The time text is shown and saved with a literal " EST" suffix.
                String timeConvertToUtc = Utilities.convertToDeviceTimeZoneMDLive(selectedTimeSlot, true);

                String formattedDate = dateFormatNew.format(date);
                textSubheadOneNew.setText(formattedDate);
                txtPatientTime.setText(timeConvertToUtc + " EST");
                PrefUtils.saveToPrefs(getContext(), "appointmentTime", timeConvertToUtc + " EST");
                PrefUtils.saveToPrefs(getContext(), "appointmentDate", formattedDate + "");
                // This parse uses the same string and pattern as the one above, so it succeeds
                // whenever that did. The offset in the string fixes the instant, so the zone set
                // on the parser does not change it. The dates saved above are therefore always
                // replaced by a yyyy-MM-dd date formatted in the "EST" zone.
                Date date1 = null;
                SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat(dateFormat, Locale.US);
                simpleDateFormatNew.setTimeZone(TimeZone.getTimeZone("EST"));
                if (selectedTimeSlot != null) {
                    date1 = simpleDateFormatNew.parse(selectedTimeSlot);

                }
                SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd");
                simpleDateFormatDate.setTimeZone(TimeZone.getTimeZone("EST"));
                if (date1 != null) {
                    String txtdate = simpleDateFormatDate.format(date1);
                    PrefUtils.saveToPrefs(getContext(), "appointmentTime", timeConvertToUtc + " EST");
                    PrefUtils.saveToPrefs(getContext(), "appointmentDate", txtdate + "");
                }
                // The raw question texts are set first. The two calls below then replace them with
                // linked spannable text, or hide them.
                if (reviewBook.getPatientProfile().getAffiliation() != null) {
                    txtInformedConstant.setText(reviewBook.getPatientProfile().getAffiliation().getInformedConsentQuestion());
                    txtPriacyPolicy.setText(reviewBook.getPatientProfile().getAffiliation().getPrivacyPolicyQuestion());
                }
                customTextViewForConstant(reviewBook, txtInformedConstant);
                customTextViewForPolicy(reviewBook, txtPriacyPolicy);
            } catch (ParseException e) {
                Log.e(tag, unableToFormat + e.getMessage());
            }
        }
    }

    /**
     * With a stored provider path, the photo is fetched from the service base URL plus "/api/v1/"
     * plus that path, sent with the JWT as the Authorization header and cropped to a circle.
     * Otherwise the initials text is shown in its place.
     */
    private void setProviderImage() {
        if (PrefUtils.getFromPrefs(getContext(), "providerUrl", "") != null
                && !String.valueOf(PrefUtils.getFromPrefs(getContext(), "providerUrl", "")).isEmpty()) {
            String providerUrl = String.valueOf(PrefUtils.getFromPrefs(getContext(), "providerUrl", ""));

            LazyHeaders headers = new LazyHeaders.Builder()
                    .addHeader("Authorization", MDLiveResponse.getInstance().getJwt())
                    .build();

            mTextUserIntials.setVisibility(View.GONE);
            mImgvwProvider.setVisibility(View.VISIBLE);

            String imageUrl = MDLiveResponse.getInstance().getBaseUrlMDLive() + "/api/v1/" + providerUrl;

            Glide.with(mContext)
                    .load(new GlideUrl(imageUrl, headers))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mImgvwProvider);
        } else {
            mTextUserIntials.setVisibility(View.VISIBLE);
            mImgvwProvider.setVisibility(View.GONE);
            mTextUserIntials.setText(String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_consentIn", "")));
        }
    }

    @Override
    public void reviewbookFailureResponse(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void reviewBookAddViewModelSuccessResponse(AppointmentModel appointmentModel) {
        // The appointment id is both saved to preferences and passed to the confirmation screen.
        // The consultation type falls back to "phone" when no method is stored.
        int id = appointmentModel.getAppointment().getId();
        Bundle extra = new Bundle();
        extra.putInt("appointId", id);
        PrefUtils.saveToPrefs(getContext(), "idformdlivevideo", appointmentModel.getAppointment().getId());
        extra.putBoolean("checkForVideoStart", false);
        String getmAppointmentType = String.valueOf(PrefUtils.getFromPrefs(getContext(), "mdlive_appoint_type", "phone"));
        Log.e("GetconsultationType", getmAppointmentType);
        extra.putString("consultationType", getmAppointmentType);
        extra.putString("from_where", "ReviewandBook");
        extra.putDouble("patient_id", appointmentModel.getAppointment().getPhysicianId().intValue());
        ((MainActivity) getActivity()).setmProviderTypeId("");
        ((MainActivity) getActivity()).setMemberName("");
        ((MainActivity) getActivity()).setmProvider("");

        ((MainActivity) getActivity()).setmStateAbvr("");
        ((MainActivity) getActivity()).setmStateName("");
        ((MainActivity) getActivity()).setmComplainType("");
        ((MainActivity) getActivity()).setGetmComplainID(0);
        ((MainActivity) (mContext)).setmSelectedDatenTime("");
        ((MainActivity) getActivity()).setmDatenTime("");
        ((MainActivity) (mContext)).setmSelectedDatenTime("");

        // The booking selections held on MainActivity are cleared above, before the confirmation
        // screen is opened, so a new booking starts empty.
        GetCareConfirmation getCareConfirmation = new GetCareConfirmation();
        getCareConfirmation.setArguments(extra);
        ((MainActivity) getActivity()).doFragmentTransaction(getCareConfirmation);
    }

    @Override
    public void reviewBookAddViewModelFailureResponse(String message) {
        Utilities.customDialogWithMessage(getContext(), message);
    }

    @Override
    public void documentViewModelSuccess(DocumentModel documentModel) {
        callDialog("File uploaded successfully");
        fileId = documentModel.getDoc().getId();

    }

    @Override
    public void socumentViewModelError(String message) {
        callDialog("File upload failed");
    }

    /**
     * Hides the question and toggle and marks consent as accepted when there is no question text,
     * or when it lacks the INFORMED_CONSENT phrase. Otherwise it prefixes "*" and turns that
     * phrase into a link. The Book Now state picks the flag up at the next
     * enableDisableCntBtnClick call.
     */
    private void customTextViewForConstant(PatientProfileListModel reviewBook, TextView txtInformedConstant) {
        if (txtInformedConstant != null) {

            if (reviewBook.getPatientProfile() == null || reviewBook.getPatientProfile().getAffiliation() == null
                    || reviewBook.getPatientProfile().getAffiliation().getInformedConsentQuestion() == null ||
                    reviewBook.getPatientProfile().getAffiliation().getInformedConsentQuestion().isEmpty()) {

                txtInformedConstant.setVisibility(View.GONE);
                toggleInformedConstent.setVisibility(View.GONE);
                // With no toggle to check, informed consent does not hold back Book Now.
                istInformedChecked = true;

            } else {
                String questionTxt = "*"+reviewBook.getPatientProfile().getAffiliation().getInformedConsentQuestion();
                if ( questionTxt.contains(INFORMED_CONSENT)) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(questionTxt);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            OptimaApplication.sendevent("auhthorizationContactSupport", null);
                            onClickForConstant();
                        }
                    };
                    // The span covers only the first occurrence of the phrase, found after the "*"
                    // prefix was added. LinkMovementMethod is what makes the span respond to taps.
                    spannableString.setSpan(clickableSpan, questionTxt.indexOf(INFORMED_CONSENT), questionTxt.indexOf(INFORMED_CONSENT)
                            + INFORMED_CONSENT.length(), 0);
                    txtInformedConstant.setMovementMethod(LinkMovementMethod.getInstance());
                    txtInformedConstant.setText(spannableString, TextView.BufferType.SPANNABLE);


                } else {
                    txtInformedConstant.setVisibility(View.GONE);
                    toggleInformedConstent.setVisibility(View.GONE);
                    istInformedChecked = true;

                }

            }
        }
    }

    /**
     * Same rules as customTextViewForConstant, applied to the privacy policy question, the
     * PRIVACY_POLICY phrase and the privacy toggle.
     */
    private void customTextViewForPolicy(PatientProfileListModel reviewBook, TextView txtPriacyPolicy) {
        if (txtPriacyPolicy != null) {
            if (reviewBook.getPatientProfile() == null || reviewBook.getPatientProfile().getAffiliation() == null
                    || reviewBook.getPatientProfile().getAffiliation().getPrivacyPolicyQuestion() == null ||
                    reviewBook.getPatientProfile().getAffiliation().getPrivacyPolicyQuestion().isEmpty()) {
                txtPriacyPolicy.setVisibility(View.GONE);
                txtPrivacyPolicy.setVisibility(View.GONE);
                // With no toggle to check, the privacy policy does not hold back Book Now.
                istPrivacyPolicyChecked = true;
            } else {
                String questionTxt = "*"+reviewBook.getPatientProfile().getAffiliation().getPrivacyPolicyQuestion();
                if (questionTxt.contains(PRIVACY_POLICY)) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(questionTxt);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            OptimaApplication.sendevent("auhthorizationContactSupport", null);
                            onClickForPolicy();
                        }
                    };
                    spannableString.setSpan(clickableSpan, questionTxt.indexOf(PRIVACY_POLICY), questionTxt.indexOf(PRIVACY_POLICY) + PRIVACY_POLICY.length(), 0);
                    txtPriacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                    txtPriacyPolicy.setText(spannableString, TextView.BufferType.SPANNABLE);
                } else {
                    txtPriacyPolicy.setVisibility(View.GONE);
                    txtPrivacyPolicy.setVisibility(View.GONE);
                    istPrivacyPolicyChecked = true;
                }
            }
        }
    }

    /**
     * Opens the informed consent text from the stored profile in a web view fragment. The link and
     * title are posted as a sticky EventBus event, so the new fragment receives them when it
     * registers.
     */
    private void onClickForConstant() {
        String url = mReviewBook.getPatientProfile().getAffiliation().getInformedConsentText();
        NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
        NormalWebViewSSOEvent normalWebViewSSOEvent = new NormalWebViewSSOEvent();
        normalWebViewSSOEvent.setFromWebView("77");
        normalWebViewSSOEvent.setFromWebViewLink(url);
        normalWebViewSSOEvent.setTitle("Informed Consent");
        EventBus.getDefault().postSticky(normalWebViewSSOEvent);
        ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
    }

    /**
     * Privacy policy counterpart of onClickForConstant, using the profile's privacy policy text
     * and its own title.
     */
    private void onClickForPolicy() {
        String url = mReviewBook.getPatientProfile().getAffiliation().getPrivacyPolicyText();
        NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
        NormalWebViewSSOEvent normalWebViewSSOEvent = new NormalWebViewSSOEvent();
        normalWebViewSSOEvent.setFromWebView("77");
        normalWebViewSSOEvent.setFromWebViewLink(url);
        normalWebViewSSOEvent.setTitle("Privacy Policy");
        EventBus.getDefault().postSticky(normalWebViewSSOEvent);
        ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
    }

    /**
     * Base64-encodes the PNG bytes in doInBackground, off the main thread, then uploads them from
     * onPostExecute on the main thread. The result reaches documentViewModelSuccess or
     * socumentViewModelError on this fragment.
     */
    public class GetBaseImage extends AsyncTask<byte[], Void, Void> {

        String mBase64;

        @Override
        protected Void doInBackground(byte[]... params) {
            mBase64 = Base64.encodeToString(params[0], Base64.DEFAULT);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mBase64 != null && !mBase64.isEmpty()) {
                // Every upload is sent under the fixed name "docu.png" with MIME type image/png,
                // matching the PNG re-encoding done in callgetIdAPI.
                DocExample docExample = new DocExample();
                Doc doc = new Doc();
                doc.setData(mBase64);
                doc.setDocumentName("docu.png");
                doc.setMimeType("image/png");
                doc.setRecordType("Patient Record");
                docExample.setDoc(doc);
                DocumentViewModel documentViewModel = new DocumentViewModel(getActivity(), ReviewAndBookFragment.this);
                documentViewModel.getDocumentsId(docExample);
            }
        }
    }

    /**
     * A new view model is created per request, and results return to this fragment's update
     * callbacks.
     */
    private void editProfileAPI(RequestBody requestBody) {

        UpdateEditProfileViewModel viewModel = new UpdateEditProfileViewModel(getContext(), this);
        viewModel.updateEditProfile(requestBody);
    }

    @Override
    public void getProfilePrefernceSuccess(GetProfilePrefernceModel getProfilePrefernceModel) {

    }

    @Override
    public void getProfilePrefernceFailure(String s) {

    }

    @Override
    public void showProgress() {
        // Besides showing the spinner, the activity's views are disabled until hideProgress runs.
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());

    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void updateEditProfileSuccess(ResponseBody responseBodyObservable) {
        // Only after the server accepts the number are the stored and in-memory phone values
        // replaced, with dashes removed, so the next booking uses it.
        PrefUtils.saveToPrefs(mContext, "mdlive_patientphone", edtPhoneNumber.getText().toString().replace("-", ""));
        mPatientPhoneNo = edtPhoneNumber.getText().toString().replace("-", "");
        Utilities.customDialogWithMessage(getContext(), getString(R.string.phone_upadate));
    }

    @Override
    public void updateEditProfileError(String message) {
        // On failure, the field is reset to the stored number and locked again, and the stored
        // value is rewritten without dashes.
        String patiendPhone = (String) PrefUtils.getFromPrefs(mContext,
                "mdlive_patientphone", "");
        edtPhoneNumber.setText(patiendPhone);
        disableEditText(edtPhoneNumber);
        PrefUtils.saveToPrefs(mContext, "mdlive_patientphone",
                patiendPhone.trim().replace("-", ""));
        Utilities.showToast(getContext(), "Unable to Upadte");
    }

    // A selected member id that does not end in "*01" belongs to a dependent
    private boolean isDependentUser() {
        // Example: a member id ending "*01" is not a dependent, one ending "*02" is. An empty id
        // counts as not dependent.
        boolean isDependent = false;
        String mSelectedMemId = AppointmentPreferenceFragment.getmSelectedMemId();

        if (!TextUtils.isEmpty(mSelectedMemId)) {
            int len = mSelectedMemId.length();
            String str = mSelectedMemId.substring(len - 3);
            isDependent = (!str.equals("*01"));
        }
        return isDependent;
    }

    /**
     * Book Now is enabled only with both consents checked or not asked, and non-empty initials
     * containing no space. "J D" keeps it disabled.
     */
    private void enableDisableCntBtnClick() {
        if (istInformedChecked && istPrivacyPolicyChecked && !edtInitials.getText().toString().isEmpty()
                && edtInitials.getText().toString().length() > 0 && !edtInitials.getText().toString().contains(" ")) {
            btnBookNow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            btnBookNow.setTextColor(mContext.getResources().getColor(android.R.color.white));
            btnBookNow.setEnabled(true);
        } else {
            btnBookNow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary));
            btnBookNow.setTextColor((AppCompatResources.getColorStateList(mContext, R.color.grey)));
            btnBookNow.setEnabled(false);
        }
    }
}
