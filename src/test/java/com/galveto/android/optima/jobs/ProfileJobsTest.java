/*
 * Drives the member's profile jobs end to end through the app's screens against the member API
 * that JobTest starts, checking both what the screens show and what the API stored. Each test
 * signs in through signIn, and several sign in a second time within one test so that a change must
 * have reached the server, not just the views, to be seen again. The private helpers open each
 * screen from the drawer, a dashboard tile or a profile icon, then wait until its asynchronous
 * loads have finished, shown by filled fields or a hidden progress bar, because answers arrive
 * only when waitFor runs the main looper. click fails the test if no listener took a tap, then
 * idles the looper so that the next tap is accepted. Gallery is a content provider that one test
 * registers to hand back a PNG written to the cache directory.
 */
package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.AppStorageManager;
import com.galveto.android.optima.view.activity.ui.login.ForgotPasswordConfirmActivity;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;
import com.galveto.android.optima.view.activity.ui.signup.ResetPasswordPlanActivity;
import com.galveto.android.optima.view.fragment.AccountSettingsFragment;
import com.galveto.android.optima.view.fragment.DocumentDeliveryPreferenceFragment;
import com.galveto.android.optima.view.fragment.MyAddressFragment;
import com.galveto.android.optima.view.fragment.ProfileFragment;
import com.galveto.android.optima.view.fragment.SecurityQuestionsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;

public class ProfileJobsTest extends JobTest {
    /**
     * Both users signed in here start with this password; two tests read the stored password back
     * from the API to tell whether a change went through.
     */
    private static final String PASSWORD = "Welcome#2024";

    @Test
    public void theProfileShowsTheMembersNameContactDetailsPhysicianAndFamily() {
        // openProfile returns only once the address text is filled, so every field checked below
        // has already been loaded from the API.
        View screen = openProfile(signIn("jsmith", PASSWORD)).getView();
        assertEquals("John", text(screen, R.id.edt_profile_update_firstname));
        assertEquals("Smith", text(screen, R.id.edt_profile_update_lastname));
        assertEquals("john.smith@mail.example", text(screen, R.id.value_current_mail));
        assertEquals("757-555-0130", text(screen, R.id.value_home_phone));
        assertEquals("757-555-0131", text(screen, R.id.edt_profile_update_work_phone));
        assertEquals("757-555-0132", text(screen, R.id.edt_profile_update_mobile_phone));
        assertEquals("120 Granby St, Norfolk, VA, 23502", text(screen, R.id.txt_profile_update_address));
        assertEquals("Dr. Laura Chen", text(screen, R.id.edt_primary_care_physician));
        Spinner members = screen.findViewById(R.id.spinner);
        // The count of 3 covers an entry at position 0, which this test does not check, plus the
        // two family members at positions 1 and 2.
        assertEquals(3, members.getAdapter().getCount());
        assertEquals("Jane Smith", members.getAdapter().getItem(1));
        assertEquals("Tim Smith", members.getAdapter().getItem(2));
        // The initials expected here match the first letters of the first and last names checked
        // above.
        assertEquals("JS", text(screen, R.id.main_profile_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main_profile_name).getVisibility());
    }

    @Test
    public void theEmailAndTheHomeWorkAndMobilePhonesAreKeptAndShownNextTime() {
        // edit taps each pencil icon twice: the first tap opens the field for typing and the
        // second saves it, then it waits for the progress bar to hide.
        View screen = openProfile(signIn("jsmith", PASSWORD)).getView();
        edit(screen, R.id.img_edit_email, R.id.edt_profile_update_email, "john.s@mail.example");
        edit(screen, R.id.img_edit_home_phone, R.id.edt_profile_update_home_phone, "757-555-0140");
        edit(screen, R.id.img_edit_work_phone, R.id.edt_profile_update_work_phone, "757-555-0141");
        edit(screen, R.id.img_edit_mobile_phone, R.id.edt_profile_update_mobile_phone, "757-555-0142");
        // Email and home phone are shown in separate value views, so these checks prove the screen
        // refreshed its display after the saves.
        assertEquals("john.s@mail.example", text(screen, R.id.value_current_mail));
        assertEquals("757-555-0140", text(screen, R.id.value_home_phone));

        // A second sign-in loads the profile from the API again, so these values can only be here
        // if the server stored them.
        View next = openProfile(signIn("jsmith", PASSWORD)).getView();
        assertEquals("john.s@mail.example", text(next, R.id.value_current_mail));
        assertEquals("757-555-0140", text(next, R.id.value_home_phone));
        assertEquals("757-555-0141", text(next, R.id.edt_profile_update_work_phone));
        assertEquals("757-555-0142", text(next, R.id.edt_profile_update_mobile_phone));
    }

    @Test
    public void anInvalidEmailOrPhoneNumberIsRefused() {
        View screen = openProfile(signIn("jsmith", PASSWORD)).getView();
        // An address with no dot after the @ is refused with a toast, and the shown email keeps
        // its loaded value.
        edit(screen, R.id.img_edit_email, R.id.edt_profile_update_email, "john.smith@mail");
        assertEquals("A valid email address is required.", ShadowToast.getTextOfLatestToast());
        assertEquals("john.smith@mail.example", text(screen, R.id.value_current_mail));

        // Done by hand rather than with edit because the screen refuses the number itself, so the
        // field is expected to stay enabled, still open for typing.
        click(screen.findViewById(R.id.img_edit_home_phone));
        ((EditText) screen.findViewById(R.id.edt_profile_update_home_phone)).setText("757-CALL-NOW");
        click(screen.findViewById(R.id.img_edit_home_phone));
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.edt_profile_update_home_phone).isEnabled());

        // This number gets past the screen's check, so the request is sent, and the server's
        // refusal is shown as a toast of status code and reason.
        edit(screen, R.id.img_edit_work_phone, R.id.edt_profile_update_work_phone, "555-01");
        assertEquals("400 - Bad Request", ShadowToast.getTextOfLatestToast());
        // The stored email is still the original, so the refused address never reached the API.
        assertEquals("john.smith@mail.example", api.memberByUser("jsmith").get("emailId").getAsString());
    }

    @Test
    public void theHomeAddressIsEditedWithTheZipLookupFillingCityAndState() {
        MainActivity main = signIn("jsmith", PASSWORD);
        View form = openAddress(main);
        type(form, R.id.street_edit_txt, "800 Atlantic Ave");
        // Typing the ZIP code starts a lookup that fills city and state asynchronously, so the
        // wait polls until the city arrives.
        type(form, R.id.zipcode_edit_txt, "23451");
        waitFor("the ZIP lookup", () -> text(form, R.id.city_edit_txt).equals("Virginia Beach"));
        assertEquals("VA", text(form, R.id.state_edit_txt));
        // Submitting returns to the profile, whose address line joins street, city, state and ZIP
        // code with commas.
        click(form.findViewById(R.id.btn_submit_address));
        waitFor("the profile with the new address", () -> content(main) instanceof ProfileFragment
                && text(content(main).getView(), R.id.txt_profile_update_address)
                .equals("800 Atlantic Ave, Virginia Beach, VA, 23451"));
    }

    @Test
    public void aZipCodeThatTheTableLacksIsRefused() {
        MainActivity main = signIn("jsmith", PASSWORD);
        View form = openAddress(main);
        // The lookup finds nothing for this code; the city keeps the value that openAddress's
        // first lookup filled in for the saved ZIP code.
        type(form, R.id.zipcode_edit_txt, "99999");
        waitFor("the lookup's answer", () -> "Please enter a valid Zipcode".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Norfolk", text(form, R.id.city_edit_txt));
        // Saving anyway is refused with the zip_code_error toast, and the address screen stays in
        // the content frame.
        click(form.findViewById(R.id.btn_submit_address));
        String zipError = main.getString(R.string.zip_code_error);
        waitFor("the save's answer", () -> zipError.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(content(main) instanceof MyAddressFragment);
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextSignInNeeds() {
        MainActivity main = signIn("jsmith", PASSWORD);
        ResetPasswordPlanActivity change = openPasswordChange(main);
        assertEquals("Password", text(change.findViewById(R.id.toolbar), R.id.txt_toolbar_title));
        choosePassword(change, "Harbor#2025x", "Harbor#2025x");
        // Success is confirmed in an AlertDialog whose positive button sends the user to
        // LoginActivity, which follow checks and starts.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        follow(change, LoginActivity.class);

        // A fresh launch tried with the old password must show the invalid-credentials text and
        // request no next activity.
        LoginActivity login = launch();
        typeCredentials(login, "jsmith", PASSWORD);
        String invalid = login.getString(R.string.invalid_credentials);
        waitFor("the old password to be refused", () -> shows(login.getWindow().getDecorView(), invalid));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // Only the new password gets through to MainActivity.
        assertNotNull(signIn("jsmith", "Harbor#2025x"));
    }

    @Test
    public void aNewPasswordThatBreaksARuleIsRefusedOnTheScreen() {
        ResetPasswordPlanActivity change = openPasswordChange(signIn("jsmith", PASSWORD));
        String ruleError = change.getString(R.string.password_errors_first);
        // Each of these is expected to get the same first rule error on the new-password layout;
        // passing the password as the assertion message names the one that failed.
        for (String broken : new String[]{"Hb#2025", "Harbor#Smith25", "Harbor#2225x", "optimaHarbor#25"}) {
            choosePassword(change, broken, broken);
            assertEquals(broken, ruleError, String.valueOf(error(change, R.id.edt_npass_layout)));
        }
        // A valid password with a different confirmation fails on the confirmation layout, and
        // since nothing is sent the progress bar stays hidden.
        choosePassword(change, "Harbor#2025x", "Harbor#2026x");
        assertEquals(change.getString(R.string.password_errors_re), String.valueOf(error(change, R.id.edt_confirm_pass_layout)));
        assertFalse(change.findViewById(R.id.login_progress).isShown());
        // Clears earlier toasts so that the wait below only ends on a toast from this attempt.
        ShadowToast.reset();
        // This password gets past the screen's rules but the server answers with code 441, so the
        // stored password must still be the original.
        choosePassword(change, "Sunshine#58", "Sunshine#58");
        waitFor("the server's rule toast", () -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("441 - "));
        assertEquals(PASSWORD, api.memberByUser("jsmith").get("password").getAsString());
    }

    @Test
    public void theSecurityQuestionsAndAnswersAreChanged() {
        MainActivity main = signIn("jsmith", PASSWORD);
        View form = openSecurityQuestions(main);
        // The saved answer is shown masked, not as the stored text.
        assertEquals("What was the name of your first pet?", text(form, R.id.first_question_text));
        assertEquals("XXX XXX XXX", text(form, R.id.edit_pwd));
        // Choices: the third spinner gets a new question and the first spinner another, while the
        // second keeps its saved one; the three answers are then typed in order.
        pick(form, R.id.spinnerQues3, "What was the make of your first car?");
        pick(form, R.id.spinnerQues, "What is your favorite book?");
        type(form, R.id.edit_pwd, "Emma");
        type(form, R.id.edit_pwd2, "Richmond");
        type(form, R.id.edit_pwd3, "Civic");
        click(form.findViewById(R.id.btn_finish));
        // The confirmation is a custom dialog, so shows searches its whole view tree for the
        // message instead of reading a known text view.
        waitFor("the confirmation", () -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.security_question_updated)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_ok));

        // After a fresh sign-in, the second question is unchanged and the third is the one picked
        // in the third spinner.
        View again = openSecurityQuestions(signIn("jsmith", PASSWORD));
        assertEquals("In what city were you born?", text(again, R.id.second_question_text));
        assertEquals("What was the make of your first car?", text(again, R.id.third_question_text));

        // The forgot-user-name flow asks the question just chosen in the first spinner, and the
        // test expects the lower-case answer to be accepted for the saved "Emma".
        SecurityQuestionsFragment question = askUserNameQuestion("OPT100001*01");
        assertEquals("What is your favorite book?", text(question.getView(), R.id.txt_single_question));
        type(question.getView(), R.id.edit_single_answer, "emma");
        click(question.getView().findViewById(R.id.btn_finish));
        View done = awaitStarted(question.getActivity(), ForgotPasswordConfirmActivity.class).getWindow().getDecorView();
        // The success screen shows the your_username label followed by the member's user name.
        assertEquals(main.getString(R.string.your_username) + " jsmith", text(done, R.id.txt_success_confirmation));
    }

    @Test
    public void securityAnswersMustBeRetypedForDifferentQuestions() {
        MainActivity main = signIn("jsmith", PASSWORD);
        View form = openSecurityQuestions(main);
        // The first question already holds this one, so finishing is refused with the
        // different_quest toast.
        pick(form, R.id.spinnerQues2, "What was the name of your first pet?");
        click(form.findViewById(R.id.btn_finish));
        assertEquals(main.getString(R.string.different_quest), ShadowToast.getTextOfLatestToast());
        // With distinct questions but only the third answer typed, finishing is refused with
        // answer_question and no request starts, so the progress bar never shows.
        pick(form, R.id.spinnerQues2, "What was the make of your first car?");
        type(form, R.id.edit_pwd3, "Dune");
        click(form.findViewById(R.id.btn_finish));
        assertEquals(main.getString(R.string.answer_question), ShadowToast.getTextOfLatestToast());
        assertFalse(form.findViewById(R.id.login_progress).isShown());
    }

    @Test
    public void aPhotoPickedFromTheGalleryBecomesThePictureInTheDrawerHeader() throws Exception {
        MainActivity main = signIn("jsmith", PASSWORD);
        // Opened from the dashboard tile, which is another way into the profile than the drawer
        // used by openProfile.
        clickTile(tiles(main), "My Profile");
        waitFor("the profile", () -> content(main) instanceof ProfileFragment && content(main).getView() != null);
        View screen = content(main).getView();
        // With no picture yet, the drawer header shows its text in place of a photo.
        assertEquals(View.VISIBLE, main.findViewById(R.id.profile_text).getVisibility());
        // Writes a 64 by 64 PNG to the cache directory, which Gallery.query reports as the file
        // behind any URI it is asked about.
        File picture = new File(main.getCacheDir(), Gallery.PICTURE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Gallery under its authority so the content URI returned below resolves to it.
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);

        // The edit icon asks for a permission first; the test grants it and answers with an
        // all-zero result array, each zero being PERMISSION_GRANTED.
        click(screen.findViewById(R.id.edit_profile));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The gallery option starts a chooser for a result, and the test answers it with a content
        // URI under Gallery's authority.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_gallery));
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + Gallery.AUTHORITY + "/images/1")));

        // Once the picture is read, the drawer header swaps its text for the picture, and the
        // stored copy is Base64 that decodes to some bytes.
        waitFor("the picture in the drawer header", () -> main.findViewById(R.id.profile_pic_hamburger).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.profile_text).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_user_profile).getVisibility());
        assertTrue(Base64.getDecoder().decode(AppStorageManager.getInstance(main).getProfileImg()).length > 0);
    }

    @Test
    public void documentDeliveryPreferencesAreKept() {
        MainActivity main = signIn("jsmith", PASSWORD);
        View screen = openDeliveryPreferences(main);
        // The summary of benefits has two toggles, one for electronic delivery and one for
        // delivery by mail.
        CompoundButton summaryElectronic = screen.findViewById(R.id.toggle_summary_benefits_cov);
        CompoundButton summaryByMail = screen.findViewById(R.id.toggle_summary_benefits_cov_us_mail);
        assertFalse(summaryElectronic.isChecked());
        // Switching electronic delivery on saves at once, shown by the Success toast, and leaves
        // the mail toggle off.
        summaryElectronic.performClick();
        waitFor("the save", () -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(summaryByMail.isChecked());

        // Reopening from the drawer loads the preferences again; the other two toggles were never
        // touched here, so their checked state comes from what the API already held.
        View again = openDeliveryPreferences(main);
        assertTrue(((CompoundButton) again.findViewById(R.id.toggle_summary_benefits_cov)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.toggle_summary_benefits_cov_us_mail)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.toggle_explanation_benefits)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.toggle_other_documents_us_mail)).isChecked());
    }

    @Test
    public void theEmailPromptAfterSignInSavesAChangedEmail() {
        // After this member signs in, the email prompt is the latest dialog, filled in with the
        // stored email.
        signIn("jsmith", PASSWORD);
        Dialog prompt = emailPrompt();
        EditText email = prompt.findViewById(R.id.ed_email_address);
        assertEquals("john.smith@mail.example", email.getText().toString());
        email.setText("jsmith@mail.example");
        ((RadioButton) prompt.findViewById(R.id.rb_myself)).setChecked(true);
        prompt.findViewById(R.id.btn_custom_call).performClick();
        waitFor("the prompt to close", () -> !prompt.isShowing());
        assertEquals("jsmith@mail.example", api.memberByUser("jsmith").get("emailId").getAsString());

        // The prompt appears again at the next sign-in, now filled in with the saved address.
        signIn("jsmith", PASSWORD);
        assertEquals("jsmith@mail.example", ((EditText) emailPrompt().findViewById(R.id.ed_email_address)).getText().toString());
    }

    @Test
    public void theEmailPromptRefusesAnInvalidAddressAndIsNotShownWithoutTheFeature() {
        signIn("jsmith", PASSWORD);
        Dialog prompt = emailPrompt();
        EditText email = prompt.findViewById(R.id.ed_email_address);
        email.setText("jsmith@");
        ((RadioButton) prompt.findViewById(R.id.rb_myself)).setChecked(true);
        // An address ending at the @ puts an error on the field, keeps the prompt open and stores
        // nothing.
        prompt.findViewById(R.id.btn_custom_call).performClick();
        assertNotNull(email.getError());
        assertTrue(prompt.isShowing());
        assertEquals("john.smith@mail.example", api.memberByUser("jsmith").get("emailId").getAsString());

        // Reset so that any dialog seen afterwards must come from this sign-in; the test name ties
        // the missing prompt to this member lacking the feature.
        ShadowDialog.reset();
        signIn("mjones", PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    private ProfileFragment openProfile(MainActivity main) {
        openDrawerItem(main, "Profile");
        // Runs the fragment transaction started by the drawer tap before polling for the screen.
        shadowOf(Looper.getMainLooper()).idle();
        // A filled address line is taken as the sign that the profile answer has been applied to
        // the view.
        waitFor("the profile", () -> content(main) instanceof ProfileFragment
                && text(content(main).getView(), R.id.txt_profile_update_address).length() > 0);
        return (ProfileFragment) content(main);
    }

    /** The address screen from the profile, once it has filled its fields and looked up their ZIP code. */
    private View openAddress(MainActivity main) {
        click(openProfile(main).getView().findViewById(R.id.img_edit_address));
        waitFor("the address screen", () -> content(main) instanceof MyAddressFragment);
        View form = content(main).getView();
        // Advances the paused looper's clock by 200 ms so that delayed tasks posted by the screen
        // run before the progress bar's GONE state is taken as the end of the first lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("the first lookup", () -> form.findViewById(R.id.progress_profile_update).getVisibility() == View.GONE);
        // The ZIP field holds the saved code, the one the first lookup used.
        assertEquals("23502", text(form, R.id.zipcode_edit_txt));
        return form;
    }

    /** The security questions screen from the profile, once the spinners show the saved questions. */
    private View openSecurityQuestions(MainActivity main) {
        click(openProfile(main).getView().findViewById(R.id.img_security_question));
        waitFor("the saved questions", () -> {
            // Each poll advances the clock by 50 ms so that posted spinner selections are applied;
            // the third question shows its placeholder prompt until the saved questions arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return content(main) instanceof SecurityQuestionsFragment
                    && !text(content(main).getView(), R.id.third_question_text).equals("Please answer the security question");
        });
        return content(main).getView();
    }

    /** Picks the question with this text in a question's spinner. */
    private static void pick(View form, int spinner, String question) {
        Spinner questions = form.findViewById(spinner);
        // Items are matched with equals against the question text, so the adapter's items must
        // equal these strings exactly.
        for (int i = 0; i < questions.getAdapter().getCount(); i++) {
            if (question.equals(questions.getAdapter().getItem(i))) {
                // The 50 ms idle after selecting lets the spinner's selection listener run before
                // the test goes on.
                questions.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return;
            }
        }
        throw new AssertionError("no question " + question);
    }

    private ResetPasswordPlanActivity openPasswordChange(MainActivity main) {
        // The password icon starts ResetPasswordPlanActivity, which follow checks by class and
        // opens.
        click(openProfile(main).getView().findViewById(R.id.img_psd_edit));
        return follow(main, ResetPasswordPlanActivity.class);
    }

    private View openDeliveryPreferences(MainActivity main) {
        openDrawerItem(main, "Account Settings");
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the document delivery row is shown before tapping it, since a tap on a row
        // not yet on screen would not open the next screen.
        waitFor("account settings", () -> content(main) instanceof AccountSettingsFragment
                && content(main).getView().findViewById(R.id.rl_document_delivery).isShown());
        click(content(main).getView().findViewById(R.id.rl_document_delivery));
        // A hidden progress bar marks the preferences as loaded, so the toggles read afterwards
        // hold stored values.
        waitFor("the delivery preferences", () -> content(main) instanceof DocumentDeliveryPreferenceFragment
                && content(main).getView().findViewById(R.id.progress_profile_update).getVisibility() == View.GONE);
        return content(main).getView();
    }

    private static void choosePassword(ResetPasswordPlanActivity change, String password, String confirmation) {
        ((EditText) change.findViewById(R.id.edt_npass)).setText(password);
        ((EditText) change.findViewById(R.id.edt_conf_pass)).setText(confirmation);
        // Submits through click, so a submit button without a listener fails the test at once.
        click(change.findViewById(R.id.btn_res_submit));
    }

    private static Dialog emailPrompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts as the prompt only if it is showing and holds the email field;
        // otherwise the test fails here.
        assertTrue(dialog != null && dialog.isShowing() && dialog.findViewById(R.id.ed_email_address) != null);
        return dialog;
    }

    /** Taps an inline edit icon, types the value, taps it again to save, and waits for the answer. */
    private static void edit(View screen, int editIcon, int field, String value) {
        click(screen.findViewById(editIcon));
        ((EditText) screen.findViewById(field)).setText(value);
        click(screen.findViewById(editIcon));
        // When the screen refuses the input no save starts, so the progress bar is already hidden
        // and the wait returns at once.
        waitFor("the save", () -> screen.findViewById(R.id.progress_profile_update).getVisibility() == View.GONE);
    }

    /** A click, then the looper runs so that the click handler takes the next one. */
    private static void click(View view) {
        // performClick returns false when the view has no click listener, which fails the test
        // here.
        assertTrue(tap(view));
    }

    /** The host's gallery: hands out one picture from the app's cache directory. */
    public static class Gallery extends ContentProvider {
        /**
         * Used both to register the provider and to build the URI handed back from the chooser.
         */
        static final String AUTHORITY = "gallery.stand.in";
        static final String PICTURE = "picked.png";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Whatever URI is asked for, the cursor has one row holding the cached picture's
            // absolute path in the MediaStore DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{new File(getContext().getCacheDir(), PICTURE).getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG image, matching the file written by the test.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
