/*
 * Checks sign-in and session handling: password sign-in to the dashboard, the upgrade dialog, and
 * biometric sign-in offered after a first sign-in and turned off in settings. It also covers the
 * pre-login web pages, sign-out from two places, inactivity and an expired session. Tests first
 * set conditions by editing api.data or Robolectric shadows, then drive LoginActivity and
 * MainActivity through launch, signIn, typeCredentials and awaitStarted. Effects beyond the screen
 * are read from api.sessions and from values saved with PrefUtils.
 */
package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricHost;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;
import com.galveto.android.optima.view.activity.webview.WebViewActivity;
import com.galveto.android.optima.view.fragment.AccountSettingsFragment;
import com.galveto.android.optima.view.fragment.BenefitsCoverageFragment;
import com.galveto.android.optima.view.fragment.DashboardFragment;
import com.galveto.android.optima.view.fragment.FingerPrintLoginFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

public class SignInTest extends JobTest {

    /**
     * The password the accounts in api sign in with; RegistrationJobsTest expects it to survive an
     * expired reset link.
     */
    private static final String PASSWORD = "Welcome#2024";
    /**
     * Tag under which the androidx biometric library adds its prompt fragment; finding it by tag
     * tells whether the prompt is up.
     */
    private static final String BIOMETRIC_PROMPT = "androidx.biometric.BiometricFragment";

    /**
     * Resolves a string resource; unlike RegistrationJobsTest's text, it reads no view.
     */
    private static String text(Context context, int id) {
        return context.getString(id);
    }

    /**
     * Expects more than 5 drawer groups and the signed-in member id saved under memberId; the
     * empty default would fail the check if nothing had been saved.
     */
    @Test
    public void signingInWithUserNameAndPasswordLandsOnTheDashboardWithTheMembersDrawer() {
        MainActivity main = signIn("jsmith", PASSWORD);
        waitFor("the dashboard", () -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment);
        ExpandableListView drawer = main.findViewById(R.id.navList);
        assertTrue(drawer.getExpandableListAdapter().getGroupCount() > 5);
        assertEquals("OPT100001*01", PrefUtils.getFromPrefs(main, "memberId", ""));
    }

    /**
     * A higher latestVersion in api gives an optional offer with a Download Later button; a higher
     * minimumVersion as well gives the forced dialog, whose negative button is hidden.
     */
    @Test
    public void anUpgradeIsOfferedOrForcedFromTheStandInsVersions() {
        api.data.getAsJsonObject("app").addProperty("latestVersion", "7.4.0");
        launch();
        waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(offer.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("Download Later", offer.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // Clearing the last dialog and the ForceUpgrade preference left by the first launch means
        // the second wait can only see a dialog from the second launch.
        ShadowDialog.reset();
        api.data.getAsJsonObject("app").addProperty("minimumVersion", "7.4.0");
        PrefUtils.removeFromPrefs(RuntimeEnvironment.getApplication(), "ForceUpgrade");
        launch();
        waitFor("the forced upgrade dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update Now", forced.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(forced.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void biometricSignInIsOfferedAfterTheFirstSignInThenUsedAndTurnedOffInSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // Fingerprint feature, detected hardware, one enrolled fingerprint and a biometric manager
        // that can authenticate, so the app sees biometrics as available.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setDefaultFingerprints(1);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);

        LoginActivity fresh = launch();
        // Before any sign-in, the fingerprint icon only brings up the sign_in_alert dialog.
        fresh.findViewById(R.id.fp_icon).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(fresh, R.string.sign_in_alert)));

        MainActivity first = signIn("jsmith", PASSWORD);
        waitFor("the biometric offer", () -> first.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FingerPrintLoginFragment);
        // The first sign-in shows FingerPrintLoginFragment; accepting there saves
        // FINGER_PRINT_SCAN_ENABLED as true.
        first.findViewById(R.id.btn_fp_login).performClick();
        assertEquals(true, PrefUtils.getFromPrefs(app, "FINGER_PRINT_SCAN_ENABLED", false));

        first.findViewById(R.id.logout1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LoginActivity login = awaitStarted(first, LoginActivity.class);
        // The prompt fragment is absent on arrival at login and added only after txt_finger_print
        // is tapped; BiometricHost.accept follows, and MainActivity is expected to start.
        assertNull(login.getSupportFragmentManager().findFragmentByTag(BIOMETRIC_PROMPT));
        login.findViewById(R.id.txt_finger_print).performClick();
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag(BIOMETRIC_PROMPT));
        BiometricHost.accept(login);
        MainActivity second = awaitStarted(login, MainActivity.class);

        openDrawerItem(second, "Account Settings");
        waitFor("account settings", () -> second.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AccountSettingsFragment);
        ((android.widget.CompoundButton) second.findViewById(R.id.toggle_touch_id)).setChecked(false);
        // Turning the toggle off saves false and an empty KEY_BIOMETRIC_P; the default "x" makes
        // the check tell an empty stored value from a missing one.
        assertEquals(false, PrefUtils.getFromPrefs(app, "FINGER_PRINT_SCAN_ENABLED", true));
        assertEquals("", PrefUtils.getFromPrefs(app, "KEY_BIOMETRIC_P", "x"));
    }

    @Test
    public void thePreLoginPagesOpenInTheWebViewAndTheCopayTileLeadsToBenefitsAfterSignIn() {
        LoginActivity login = launch();
        RecyclerView grid = login.findViewById(R.id.non_logged_menu_grid_view);
        // Measuring and laying out the grid at 720 by 1280 creates its view holders; before
        // layout, findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(text(login, R.string.find_doctors_url), loadedUrl(login));

        // Each footer link loads a page whose URL contains the path segment checked.
        login.findViewById(R.id.need_help).performClick();
        assertTrue(loadedUrl(login).contains("need-help-with-the-mobile-app"));
        login.findViewById(R.id.privacy_policy).performClick();
        assertTrue(loadedUrl(login).contains("privacy-statement"));
        login.findViewById(R.id.txt_legal_notice).performClick();
        assertTrue(loadedUrl(login).contains("terms-of-use-and-disclaimer"));

        // Tile 3 is tapped before sign-in; after the credentials, MainActivity opens on
        // BenefitsCoverageFragment rather than the dashboard.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        typeCredentials(login, "jsmith", PASSWORD);
        MainActivity main = awaitStarted(login, MainActivity.class);
        waitFor("benefits and coverage", () -> content(main) instanceof BenefitsCoverageFragment);
    }

    private static String loadedUrl(LoginActivity login) {
        // Follows the WebViewActivity the last tap started and returns its WebView's last loaded
        // URL, so it is called right after each tap.
        WebViewActivity page = follow(login, WebViewActivity.class);
        WebView webView = page.findViewById(R.id.webPrivacyAndLegalNotice);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void signingOutFromTheDrawerOrAccountSettingsEndsTheSession() {
        MainActivity main = signIn("jsmith", PASSWORD);
        // Session count before signing out: each confirmed sign-out lowers it by one, and the
        // second sign-in first raises it by one, so both checks compare with the same number.
        int sessions = api.sessions.size();
        View footer = main.findViewById(R.id.logout1);
        footer.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitStarted(main, LoginActivity.class);
        assertEquals(sessions - 1, api.sessions.size());

        MainActivity again = signIn("jsmith", PASSWORD);
        openDrawerItem(again, "Account Settings");
        waitFor("account settings", () -> again.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AccountSettingsFragment);
        again.findViewById(R.id.rl_sign_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitStarted(again, LoginActivity.class);
        assertEquals(sessions - 1, api.sessions.size());
    }

    @Test
    public void inactivityLogsOutToTheLoginScreenWithTheTimedOutAlert() {
        MainActivity main = signIn("jsmith", PASSWORD);
        // The interaction starts the inactivity clock; after 15 minutes of looper time in all, the
        // next intent targets LoginActivity with screenName MainActivity.
        main.onUserInteraction();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MainActivity", next.getStringExtra("screenName"));
        // Building the login screen from that intent lets it read the extra and show the
        // session_timed_out alert.
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(shows(alert.getWindow().getDecorView(), text(login, R.string.session_timed_out)));
    }

    @Test
    public void signInRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = launch();
        // An empty user name or password starts nothing and sends nothing, so api.sessions stays
        // at 0.
        typeCredentials(login, "", PASSWORD);
        assertNull(shadowOf(login).peekNextStartedActivity());
        typeCredentials(login, "jsmith", "");
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals(0, api.sessions.size());

        // A wrong password reaches the server and brings invalid_credentials into the window.
        typeCredentials(login, "jsmith", "wrong-password");
        String invalid = text(login, R.string.invalid_credentials);
        waitFor("the invalid credentials message", () -> shows(login.getWindow().getDecorView(), invalid));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void anExpiredSessionShowsTheTimedOutAlert() {
        MainActivity main = signIn("jsmith", PASSWORD);
        // A zero timeout in api makes the next request find the session expired; the claims tap
        // sends one, and the dialog reset makes the wait see only the new alert.
        api.data.addProperty("sessionTimeoutMinutes", 0);
        ShadowDialog.reset();
        main.findViewById(R.id.navigation_claims).performClick();
        waitFor("the session alert", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(main, R.string.session_timed_out)));
    }
}
