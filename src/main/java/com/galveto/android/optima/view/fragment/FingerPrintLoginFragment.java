/*
 * Offers fingerprint login setup and then moves to the dashboard. The fragment reads the user name
 * from its arguments and asks for the fingerprint permission on capable devices. The login button
 * stores the enabled flag and the activity's credential extras in preferences, then checks
 * hardware and enrolment; the not-now link clears those values instead. The paths that complete
 * end in callNextScreen, which pops the back stack and opens DashboardFragment through
 * MainActivity.
 */
package com.galveto.android.optima.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.AppStorageManager;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.NavUtils;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

public class FingerPrintLoginFragment extends Fragment {

	@BindView(R.id.btn_fp_login)
	Button mBtnFingerPrintLogin;
	@BindView(R.id.txt_fp_not_now)
	TextView mTxtConfirmationMsg;
	/**
	 * Null until onCreateView binds, which is why onDestroyView checks it before unbinding.
	 */
	private Unbinder unbinder = null;
	/**
	 * The same request code is used by both permission requests and by the check in
	 * onRequestPermissionsResult.
	 */
	private static final int FINGERPRINT_PERMISSION_REQUEST_CODE = 0;
	/**
	 * name comes from the arguments in onCreate and is saved under "userName_login" on either
	 * click.
	 */
	String name, pass;
	/**
	 * Kept in a field so the dialog's own click lambda can dismiss it; it is assigned as soon as
	 * fingerPrintDialog returns.
	 */
	private Dialog myDialog;

	public FingerPrintLoginFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments carrying userName and userPassword must be set before creation; without a
		// bundle, getString is called on null and throws.
		Bundle bundle = this.getArguments();
		name = bundle.getString("userName");
		pass = bundle.getString("userPassword");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(
				R.layout.fragment_finger_print_login, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Set every time the view is created, before any permission check.
		Constants.IS_FIRST_TIME_INSTALL = true;
		// The permission is requested only on API 23 or higher with a context, a fingerprint
		// service and detected hardware, and only while USE_FINGERPRINT is not yet granted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (getContext() != null) {
				final FingerprintManager mFingerprintManager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
				if (mFingerprintManager != null && mFingerprintManager.isHardwareDetected()) {
					if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.USE_FINGERPRINT}, FINGERPRINT_PERMISSION_REQUEST_CODE);
					}
				}
			}
		}

		return view;
	}

	public void popUp() {
			// The positive button enables fingerprint login and copies the activity intent's
			// userName and userPassword extras into the biometric keys. The negative button only
			// stores the disabled flag. Neither button navigates.
			Utilities.commonAlertBox(getActivity(), getString(R.string.fingerprint_pop_title), getString(R.string.fingerprint_pop_msg), getString(R.string.fingerprint_pop_btn_postive), getString(R.string.fingerprint_pop_btn_negative), (dialog, which) -> {
				dialog.dismiss();
				PrefUtils.saveToPrefs(getContext(), "FINGER_PRINT_SCAN_ENABLED", true);
				PrefUtils.saveToPrefs(getContext(), "KEY_BIOMETRIC_U", getActivity().getIntent().getStringExtra("userName"));
				PrefUtils.saveToPrefs(getContext(), "KEY_BIOMETRIC_P", getActivity().getIntent().getStringExtra("userPassword"));


			}, (dialog, which) -> {
				dialog.dismiss();
				PrefUtils.saveToPrefs(getContext(), "FINGER_PRINT_SCAN_ENABLED", false);

			}, false);


	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == FINGERPRINT_PERMISSION_REQUEST_CODE) {
			// An empty result, as when the request is cancelled, and a denial both trigger the
			// same request again with the same code.
			if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				if (getActivity() != null) {
					ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.USE_FINGERPRINT}, FINGERPRINT_PERMISSION_REQUEST_CODE);
				}
			}
		}

	}


	@OnClick({R.id.btn_fp_login, R.id.txt_fp_not_now})
	public void onClick(View view) {
		// Saved before the switch, so both buttons record the user name.
		PrefUtils.saveToPrefs(getContext(), "userName_login", name);
		switch (view.getId()) {
			case R.id.btn_fp_login:
				// Login path: enable fingerprint, clear KEY_TOUCH_ID and store the credential
				// extras. checkPermission then decides whether to navigate.
				PrefUtils.saveToPrefs(getContext(), "FINGER_PRINT_SCAN_ENABLED", true);
				PrefUtils.saveToPrefs(getContext(), "KEY_TOUCH_ID", false);
				PrefUtils.saveToPrefs(getContext(), "KEY_BIOMETRIC_U", getActivity().getIntent().getStringExtra("userName"));
				PrefUtils.saveToPrefs(getContext(), "KEY_BIOMETRIC_P", getActivity().getIntent().getStringExtra("userPassword"));
				checkPermission();
				break;

			case R.id.txt_fp_not_now:
				// Not-now path: blank the stored credentials and the saved user name, disable
				// fingerprint, set KEY_TOUCH_ID, and go straight on.
				PrefUtils.saveToPrefs(getContext(), "KEY_BIOMETRIC_U", "");
				PrefUtils.saveToPrefs(getContext(), "KEY_BIOMETRIC_P", "");
				PrefUtils.saveToPrefs(getContext(), "FINGER_PRINT_SCAN_ENABLED", false);
				AppStorageManager.getInstance(getContext()).saveUserName("");
				PrefUtils.saveToPrefs(getContext().getApplicationContext(), "KEY_TOUCH_ID", true);
				callNextScreen();
				break;
			default:
				break;
		}
	}

	public void checkPermission() {
		// Below API 23 or without a context nothing happens, so the login button leaves the user
		// on this screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (getContext() != null) {
				FingerprintManagerCompat managerCompat = FingerprintManagerCompat.from(getContext());
				if (managerCompat.isHardwareDetected()) {
					isFingerPrintEnrolled(managerCompat);
				} else {
					isHardwareDetected(managerCompat);
				}
			}
		}
	}

	public void isFingerPrintEnrolled(FingerprintManagerCompat managerCompat) {
		// "IS_FP_ON_OFF" defaults to true when unset. When it is false, only a toast is shown and
		// the screen stays.
		if ((boolean) PrefUtils.getFromPrefs(getActivity(), "IS_FP_ON_OFF", true)) {
			// With at least one enrolled fingerprint the flow moves on; otherwise popUpAlert
			// offers the security settings.
			if (managerCompat.hasEnrolledFingerprints()) {
				callNextScreen();
			} else {
				popUpAlert();
			}
		} else {
			Toast.makeText(getContext(), getString(R.string.fingerprint_not_enabled), Toast.LENGTH_LONG).show();
		}
	}

	public void isHardwareDetected(FingerprintManagerCompat managerCompat) {
		// The hardware is checked again here, so calling this on a device that has a sensor does
		// nothing.
		if (!managerCompat.isHardwareDetected()) {
			PrefUtils.saveToPrefs(getContext(), "FINGER_PRINT_SCAN_ENABLED", false);
			NavUtils.getInstance().initialiseDialogCreationView(getActivity());
			myDialog = NavUtils.getInstance().fingerPrintDialog(getActivity(), getString(R.string.fingerprint_not_found), v -> {
				myDialog.dismiss();
				callNextScreen();
			});
		}
	}

	public void callNextScreen() {
		if (getActivity() != null) {
			// This screen is popped off the back stack before the dashboard opens; the host
			// activity must be a MainActivity for the cast to succeed.
			getActivity().getSupportFragmentManager().popBackStack();
			((MainActivity) getActivity()).openFragmentBottomView(new DashboardFragment());
		}
	}

	public void popUpAlert() {
		Utilities.commonAlertBox(getActivity(), getString(R.string.fingerprint_pop_title), getString(R.string.fingerprint_pop_msg), getString(R.string.fingerprint_pop_btn_postive), getString(R.string.fingerprint_pop_btn_negative), (dialog, which) -> {
			dialog.dismiss();
			// Settings is launched and callNextScreen runs right after, so the dashboard is
			// already showing when the user returns.
			startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), 0);
			callNextScreen();

		}, (dialog, which) -> {
			dialog.dismiss();
			// Declining disables fingerprint login and still moves on to the dashboard.
			PrefUtils.saveToPrefs(getContext(), "FINGER_PRINT_SCAN_ENABLED", false);
			callNextScreen();

		}, false);
	}

	public static Fragment getInstance() {
		return new FingerPrintLoginFragment();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Guards against a view that was never bound.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

}
