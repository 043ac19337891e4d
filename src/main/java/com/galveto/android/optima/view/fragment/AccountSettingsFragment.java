/*
 * Runs the account settings screen: app version, a fingerprint login toggle, privacy policy and
 * terms pages, a document delivery entry and sign-out. Views are bound through ButterKnife in
 * onCreateView. initView then decides whether the fingerprint row is shown and whether the profile
 * preference must be fetched before the delivery row can be set. The fingerprint toggle writes
 * four shared-preference keys, going through a confirm dialog when switched on. The fragment also
 * listens to the logout and profile view models: a preference result sets the delivery row and
 * reveals the main layout, and either logout result clears the task and opens the login screen.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.BuildConfig;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.profile.GetProfileModel;
import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;
import com.galveto.android.optima.models.profile.GetProxyModel;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.profile.ProfileActivityView;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;
import com.galveto.android.optima.viewmodel.login.login.LogoutViewModel;
import com.galveto.android.optima.viewmodel.profile.UpdateEditProfileViewModel;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AccountSettingsFragment extends Fragment implements LogoutViewModel.LogoutViewModelListener, ProfileActivityView, UpdateEditProfileViewModel.UpdateEditProfileViewListener, UiProgressListner {
    public static final String TAG = AccountSettingsFragment.class.getSimpleName();

    /**
     * One instance is reused for both the privacy policy and the terms pages; each click replaces
     * its arguments before handing it to MainActivity.
     */
    WebViewFragment webViewFragment = new WebViewFragment();
    @BindString(R.string.privacy_policy)
    String mPrivacyPolicy;
    @BindString(R.string.terms_of_service)
    String mTermsOfService;
    @BindView(R.id.txt_terms_condition)
    TextView mTermAndCondtions;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout privacyPolicy;
    @BindView(R.id.rl_document_delivery)
    RelativeLayout relDocuDel;
    @BindView(R.id.rl_touch_id)
    RelativeLayout touchIdLayout;
    @BindView(R.id.toggle_touch_id)
    ToggleButton toggleTouchId;
    @BindView(R.id.toggle_passcode)
    ToggleButton togglePassCode;
    @BindView(R.id.signout_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.txt_version)
    TextView mTextVersion;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with the fragment rather than the view, so a model stored later by
        // showHideDeliverySettings survives view recreation and initView can reuse it.
        response = new GetProfilePrefernceModel();
    }

    private GetProfilePrefernceModel response;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_account_settings, container, false);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        hideTouchIDLayout();


        mTextVersion.setText(getString(R.string.app_version_tag) + BuildConfig.VERSION_NAME);


        // Switching on only opens the confirm dialog, which does the saving. Switching off clears
        // both biometric keys, sets KEY_TOUCH_ID true and sets FINGER_PRINT_SCAN_ENABLED false.
        toggleTouchId.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && getContext() != null) {

                showTouchIdDialog();

            } else {

                PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "KEY_BIOMETRIC_U", "");
                PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "KEY_BIOMETRIC_P", "");
                PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "KEY_TOUCH_ID", true);
                PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "FINGER_PRINT_SCAN_ENABLED", false);
            }
        });


        // With the model cached and both names set, the delivery row is set from it at once. If
        // either name is missing, a fetch runs when online, and only the network dialog appears
        // when offline. A null model just logs.
        if (response == null || (response.getFirstName() != null && response.getLastName() != null)) {
            if (response != null) {
                showHideDeliverySettings(response);
            } else {
                Log.e(TAG, "not required to handle ");
            }
        } else {
            if (Utilities.isConnected(getContext())) {
                showProgress();
                getProfilePrefernce();
            } else {
                Utilities.networkDialog(getContext());
            }
        }

        // setChecked(false) fires the listener only when the toggle was checked, and that listener
        // writes the cleared values again.
        boolean finger_print_scan_enabled = (boolean) PrefUtils.getFromPrefs(this.getContext().getApplicationContext(), "FINGER_PRINT_SCAN_ENABLED", false);
        if (!finger_print_scan_enabled) {
            toggleTouchId.setChecked(false);
        }
    }

    /**
     * The row is hidden in four cases: the saved login name differs, ignoring case, from
     * GlobalData.userNameLocal; FingerPrintDisableForAutoLogin is set; the API level is below 23;
     * or the device reports no fingerprint hardware. Each check can only hide the row, never show
     * it again.
     */
    private void hideTouchIDLayout() {

        if (PrefUtils.getFromPrefs(getContext(), "userName_login", "") != null && !PrefUtils.getFromPrefs(getContext(), "userName_login", "").toString().equalsIgnoreCase(GlobalData.userNameLocal)) {
            hideTouchID();
        }

        if ((boolean) PrefUtils.getFromPrefs(getContext(), "FingerPrintDisableForAutoLogin", false)) {
            hideTouchID();
        }
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager fingerprintManager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
            //hide fingerprint
            if (fingerprintManager != null && !fingerprintManager.isHardwareDetected()) {
                hideTouchID();
            }
        } else {
            //hide fingerprint
            hideTouchID();
        }
    }

    /**
     * The positive button copies the userName and userPassword extras of the hosting activity's
     * intent into KEY_BIOMETRIC_U and KEY_BIOMETRIC_P. It then sets KEY_TOUCH_ID false and
     * FINGER_PRINT_SCAN_ENABLED true.
     */
    private void showTouchIdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getString(R.string.enable_touch));
        builder.setMessage(getString(R.string.enable_touch_descript));
        builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "KEY_BIOMETRIC_U", getActivity().getIntent().getStringExtra("userName"));
            PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "KEY_BIOMETRIC_P", getActivity().getIntent().getStringExtra("userPassword"));
            PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "KEY_TOUCH_ID", false);
            PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "FINGER_PRINT_SCAN_ENABLED", true);
        });

        // Unchecking here also triggers the toggle listener's off branch, which writes the same
        // four cleared values.
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            toggleTouchId.setChecked(false);
            PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "KEY_BIOMETRIC_U", "");
            PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "KEY_BIOMETRIC_P", "");
            PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "KEY_TOUCH_ID", true);
            PrefUtils.saveToPrefs(this.getContext().getApplicationContext(), "FINGER_PRINT_SCAN_ENABLED", false);

        });
        builder.show();


    }

    private void hideTouchID() {
        toggleTouchId.setVisibility(View.GONE);
        touchIdLayout.setVisibility(View.GONE);
    }

    /**
     * The result comes back through getProfilePrefernceSuccess or getProfilePrefernceFailure, and
     * both hide the progress the caller showed.
     */
    private void getProfilePrefernce() {
        UpdateEditProfileViewModel profileViewModel = new UpdateEditProfileViewModel(getActivity(), this);
        profileViewModel.getProfilePreference();
    }

    @OnClick({R.id.txt_terms_condition, R.id.rl_privacy_policy, R.id.rl_terms_of_service, R.id.rl_sign_out, R.id.rl_document_delivery})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            // This row only records an analytics event; the terms page itself opens from
            // rl_terms_of_service.
            case R.id.txt_terms_condition:
                OptimaApplication.sendevent("staticPageTermsOfUse",null);
                break;
            case R.id.rl_document_delivery:
                if (getActivity() != null)
                    ((MainActivity) getActivity()).doFragmentTransaction(new DocumentDeliveryPreferenceFragment());
                break;
            case R.id.rl_privacy_policy:
                onPrivacyPolicyClick();
                break;
            case R.id.rl_sign_out:
                onSignoutClick();
                break;
            case R.id.rl_terms_of_service:
                onTermsAndConditionsClick();
                break;
        }
    }

    /**
     * The confirmation is offered only when online. Confirming shows progress and starts logout,
     * whose result arrives in the logout listener methods below. Cancelling stores
     * KEY_FROM_SIGNOUT false.
     */
    private void onSignoutClick() {
        if (Utilities.isConnected(getActivity())) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
                    .setMessage(getString(R.string.sign_out_confirm))
                    .setPositiveButton(getString(R.string.sign_out), (dialog, which) -> {
                        showProgress();
                        LogoutViewModel logoutViewModel = new LogoutViewModel(getActivity(), AccountSettingsFragment.this);
                        logoutViewModel.getLogoutFromApp();
                    }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        if (dialog != null) {
                            PrefUtils.saveToPrefs(getContext().getApplicationContext(), "KEY_FROM_SIGNOUT", false);
                            dialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
        } else {
            Utilities.networkDialog(getActivity());
        }
    }

    private void onTermsAndConditionsClick() {
        Bundle bundle = new Bundle();
        // The "webview" value is the code the web fragment receives: terms use "20" with a fixed
        // title, while privacy uses "1" with the bound string.
        bundle.putString("webview", "20");
        bundle.putString("FRAGMENT_TITLE", "Terms of Use");
        if (webViewFragment != null) {
            webViewFragment.setArguments(bundle);
            if (getActivity() != null)
                ((MainActivity) getActivity()).doFragmentTransaction(webViewFragment);

        }
    }

    private void onPrivacyPolicyClick() {
        Bundle bundle = new Bundle();
        bundle.putString("webview", "1");
        bundle.putString("FRAGMENT_TITLE", mPrivacyPolicy);
        if (webViewFragment != null) {
            webViewFragment.setArguments(bundle);
            if (getActivity() != null)
                ((MainActivity) getActivity()).doFragmentTransaction(webViewFragment);
        }
    }

    public static AccountSettingsFragment getInstance() {
        return new AccountSettingsFragment();
    }

    /**
     * Sets KEY_FROM_SIGNOUT true, starts the login screen in a cleared task, then calls
     * finishAffinity to finish this activity and those beneath it with the same affinity.
     */
    @Override
    public void logoutViewModelListenerSuccess(Response result) {
        hideProgress();

        if (getContext() != null) {
            PrefUtils.saveToPrefs(getContext().getApplicationContext(), "KEY_FROM_SIGNOUT", true);
        }


        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (getActivity() != null) {
            getActivity().startActivity(intent);
            getActivity().finishAffinity();
        }
    }

    /**
     * Handled exactly like success, so a server error still ends the session locally.
     */
    @Override
    public void logoutViewModelListenerError(String msg) {
        hideProgress();
        if (getContext() != null) {
            PrefUtils.saveToPrefs(getContext().getApplicationContext(), "KEY_FROM_SIGNOUT", true);
        }


        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (getActivity() != null) {
            getActivity().startActivity(intent);
            getActivity().finishAffinity();
        }
    }

    @Override
    public void showProgress() {
        // Does nothing before the views are bound or while no activity is attached; the
        // disableView call here is paired with enableView in hideProgress.
        if (null != mProgressBar && getActivity() != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            Utilities.disableView(getActivity());
        }
    }

    @Override
    public void hideProgress() {
        if (null != mProgressBar && getActivity() != null) {
            mProgressBar.setVisibility(View.GONE);
            Utilities.enableView(getActivity());
        }
    }

    @Override
    public void updateEditProfileSuccess(ResponseBody result) {
    }

    @Override
    public void updateEditProfileError(String errorMsg) {
    }

    @Override
    public void getProfilePrefernceSuccess(GetProfilePrefernceModel result) {
        showHideDeliverySettings(result);

    }

    /**
     * Caches a non-null result into response for later view recreation. A null result still hides
     * progress and reveals parentLayout, and the delivery row keeps its current visibility.
     */
    private void showHideDeliverySettings(GetProfilePrefernceModel result) {
        if (result != null) {
            response = result;
            if (result.isHideAccountSettings()) {
                relDocuDel.setVisibility(View.GONE);
            } else {
                relDocuDel.setVisibility(View.VISIBLE);
            }
        }
        hideProgress();

        parentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reveals the layout as success does, but leaves the delivery row as it was.
     */
    @Override
    public void getProfilePrefernceFailure(String errorMsg) {
        hideProgress();

        parentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty, like the other callbacks below: this screen takes no action on profile detail,
     * proxy or progress-status results.
     */
    @Override
    public void profileDetailFailed(String error) {

    }

    @Override
    public void proxyDetailSuccess(GetProxyModel result) {

    }

    @Override
    public void profileDetailSuccess(GetProfileModel result) {

    }

    @Override
    public void showHideProgress(boolean status) {

    }


}
