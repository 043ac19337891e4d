/*
 * Drives the login area's account flows end to end under Robolectric: sign-up by member id or by
 * plan type, user-name recovery through a security question, and password reset through an
 * e-mailed link. It also covers the errors each flow shows for bad input. Tests launch the login
 * screen or build one activity directly, fill fields with type, tap with click, and move on with
 * next, which waits for a queued start intent and follows it. Results are checked on screen and in
 * api.data, whose "registration" object keeps the security answers and issued reset tokens.
 */
package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.view.activity.ui.login.ForgotPasswordActivity;
import com.galveto.android.optima.view.activity.ui.login.ForgotPasswordConfirmActivity;
import com.galveto.android.optima.view.activity.ui.login.ForgotUserNameNewActivity;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;
import com.galveto.android.optima.view.activity.ui.signup.PlanTypeTwoFourFragment;
import com.galveto.android.optima.view.activity.ui.signup.PlantypeFragment;
import com.galveto.android.optima.view.activity.ui.signup.ResetPasswordPlanActivity;
import com.galveto.android.optima.view.activity.ui.signup.SecurityAnswerActivity;
import com.galveto.android.optima.view.activity.ui.signup.SignupBaseActivity;
import com.galveto.android.optima.view.fragment.SecurityQuestionsFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegistrationJobsTest extends JobTest {

    /**
     * Typed into both the new and the confirm field so the match check passes, then used to sign
     * in; one test pairs it with a confirm that differs only in its last character to draw the
     * mismatch error.
     */
    private static final String NEW_PASSWORD = "Harbor#Light58";

    /**
     * Walks the whole member-id sign-up (lookup, identity check, e-mail, user name and password,
     * three security questions and terms) and ends by reaching MainActivity with the new account.
     */
    @Test
    public void registeringByMemberIdCreatesAnAccountThatSignsIn() {
        SignupBaseActivity signup = openSignup();
        // The full form with the asterisk suffix, for a member not yet registered; the bare form
        // and registered members are refused, as the lookup test below shows.
        type(signup, R.id.edt_member_id, "OPT300001*01");
        click(signup, R.id.btn_scontinue);
        // PlantypeFragment goes through next, which only accepts Activity subclasses, so this step
        // is an activity whatever its name says; the same holds for PlanTypeTwoFourFragment.
        PlantypeFragment step1 = next(signup, PlantypeFragment.class);
        // Names, id digits and birth date must match the looked-up member, or the step stays on
        // screen with a mismatch message and next times out.
        PlanTypeTwoFourFragment step2 = verify(step1, "Ana", "Lopez", "700000000001", 1990, 5, 15);
        type(step2, R.id.edt_email, "ana.lopez@mail.example");
        type(step2, R.id.edt_conf_email, "ana.lopez@mail.example");
        click(step2, R.id.btn_scontinue);
        ResetPasswordPlanActivity step3 = next(step2, ResetPasswordPlanActivity.class);
        type(step3, R.id.edt_username, "analopez90");
        // The user-name check answers asynchronously, so the test waits for img_valid_name to
        // become visible before filling the passwords; the submit then follows a finished check.
        click(step3, R.id.btn_validate);
        waitFor("the user name tick", () -> step3.findViewById(R.id.img_valid_name).getVisibility() == View.VISIBLE);
        type(step3, R.id.edt_npass, NEW_PASSWORD);
        type(step3, R.id.edt_conf_pass, NEW_PASSWORD);
        click(step3, R.id.btn_res_submit);
        SecurityAnswerActivity step4 = next(step3, SecurityAnswerActivity.class);
        // Each row gets its own answer, and pickQuestion takes the first question that row's list
        // offers.
        pickQuestion(step4, R.id.first_question_text, R.id.spinnerQues, R.id.edit_pwd, "Max");
        pickQuestion(step4, R.id.second_question_text, R.id.spinnerQues2, R.id.edit_pwd2, "Tampa");
        pickQuestion(step4, R.id.third_question_text, R.id.spinnerQues3, R.id.edit_pwd3, "Honda");
        ((CheckBox) step4.findViewById(R.id.chkbox_accept_terms)).setChecked(true);
        // The terms box is ticked just before this tap, which submits the three questions and
        // answers.
        click(step4, R.id.btn_finish);

        ForgotPasswordConfirmActivity done = next(step4, ForgotPasswordConfirmActivity.class);
        assertEquals(done.getString(R.string.activation_success_msg), text(done, R.id.txt_success_confirmation));
        // The account is read back from api: the member found by the new user name carries the
        // typed e-mail, and securityAnswers under 300001, the digits of the member id, holds one
        // entry per question row, hence 3.
        JsonObject member = api.memberByUser("analopez90");
        assertEquals("ana.lopez@mail.example", member.get("emailId").getAsString());
        assertEquals(3, registration().getAsJsonObject("securityAnswers").getAsJsonArray("300001").size());

        // No credentials are typed here, yet the login screen reached from the confirm page is
        // expected to start MainActivity.
        click(done, R.id.btn_success_next);
        LoginActivity login = next(done, LoginActivity.class);
        assertNotNull(awaitStarted(login, MainActivity.class));
    }

    /**
     * The question shown is the one on file for the member id; a correct answer leads to the
     * confirm screen, which puts the user name after the your_username label, separated by one
     * space.
     */
    @Test
    public void recoveringTheUserNameAnswersTheSecurityQuestion() {
        SecurityQuestionsFragment question = askUserNameQuestion("OPT100001*01");
        assertEquals("What was the name of your first pet?", text(question.getView(), R.id.txt_single_question));
        type(question.getView(), R.id.edit_single_answer, "rex");
        question.getView().findViewById(R.id.btn_finish).performClick();

        ForgotPasswordConfirmActivity done = next(question.getActivity(), ForgotPasswordConfirmActivity.class);
        assertEquals(done.getString(R.string.your_username) + " jsmith", text(done, R.id.txt_success_confirmation));
    }

    /**
     * A non-null result from resetToken shows that api recorded a reset for this user within the
     * last minute, alongside the on-screen success_message.
     */
    @Test
    public void requestingAPasswordResetSendsTheLink() {
        ForgotPasswordConfirmActivity done = requestReset("mjones");
        assertEquals(done.getString(R.string.success_message), text(done, R.id.txt_success_confirmation));
        assertNotNull(resetToken("mjones"));
    }

    /**
     * A fresh request supplies a current token for the link; the reset_password toolbar title
     * tells this use of ResetPasswordPlanActivity apart from its sign-up use.
     */
    @Test
    public void theResetLinkSetsANewPasswordThatSignsIn() {
        requestReset("mjones");
        ResetPasswordPlanActivity reset = openResetLink(resetToken("mjones"));
        assertEquals(reset.getString(R.string.reset_password), text(reset, R.id.txt_toolbar_title));
        type(reset, R.id.edt_npass, NEW_PASSWORD);
        type(reset, R.id.edt_conf_pass, NEW_PASSWORD);
        click(reset, R.id.btn_res_submit);

        ForgotPasswordConfirmActivity done = next(reset, ForgotPasswordConfirmActivity.class);
        assertEquals(done.getString(R.string.password_reset_success), text(done, R.id.txt_success_confirmation));
        click(done, R.id.btn_success_next);
        LoginActivity login = next(done, LoginActivity.class);
        // Signing in with NEW_PASSWORD and reaching MainActivity proves the reset changed the
        // stored password.
        typeCredentials(login, "mjones", NEW_PASSWORD);
        waitFor("MainActivity to start", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertNotNull(follow(login, MainActivity.class));
    }

    /**
     * Opens a token that no request in this test issued; the activity goes straight to the confirm
     * screen with the expired message, and the stored password keeps the value SignInTest signs in
     * with.
     */
    @Test
    public void anExpiredResetLinkShowsTheExpiredScreen() {
        ResetPasswordPlanActivity reset = openResetLink("5f0c8a2e-expired");
        ForgotPasswordConfirmActivity expired = next(reset, ForgotPasswordConfirmActivity.class);
        assertEquals(expired.getString(R.string.password_reset_token_expired), text(expired, R.id.txt_success_confirmation));
        assertEquals("Welcome#2024", api.memberByUser("mjones").get("password").getAsString());
    }

    /**
     * Three refusals in order: an id without the asterisk suffix gets an inline error naming it,
     * an unknown full-form id gets login_error_msg, and a registered member gets the
     * activated_user alert. None of them starts another screen.
     */
    @Test
    public void theMemberIdLookupNeedsTheIdsFullFormAndAnUnregisteredMember() {
        SignupBaseActivity signup = openSignup();
        type(signup, R.id.edt_member_id, "OPT300001");
        click(signup, R.id.btn_scontinue);
        waitFor("the member id error", () -> text(signup, R.id.txt_error_member_id).contains("following the *"));

        type(signup, R.id.edt_member_id, "OPT999999*01");
        click(signup, R.id.btn_scontinue);
        waitFor("the not-found error", () -> text(signup, R.id.txt_error_member_id).equals(signup.getString(R.string.login_error_msg)));

        type(signup, R.id.edt_member_id, "OPT100001*01");
        click(signup, R.id.btn_scontinue);
        waitFor("the already-registered alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(signup.getString(R.string.activated_user),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(shadowOf(signup).peekNextStartedActivity() == null);
    }

    @Test
    public void thePlanTypePathVerifiesNameBirthDateAndId() {
        SignupBaseActivity signup = openSignup();
        Spinner plans = signup.findViewById(R.id.spinner_plan_type);
        // The plan spinner decides which controls show: position 4 brings up cl_service and hides
        // continue, position 3 brings continue back and leads to the identity step.
        plans.setSelection(4);
        // A spinner selection reaches its listener through the main looper, so the looper is idled
        // before the visibilities are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, signup.findViewById(R.id.cl_service).getVisibility());
        assertEquals(View.GONE, signup.findViewById(R.id.btn_scontinue).getVisibility());

        plans.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        click(signup, R.id.btn_scontinue);
        PlantypeFragment step1 = next(signup, PlantypeFragment.class);
        // Day 10 does not match the record; the same entry with day 9 gets through in the verify
        // call below.
        fillStep1(step1, "Lisa", "Chen", "4321", 1985, 7, 10);
        click(step1, R.id.btn_scontinue);
        // The message is searched for anywhere in the window's view tree, not in one field.
        waitFor("the mismatch message", () -> shows(step1.getWindow().getDecorView(), "Please make sure you have entered all information correctly"));
        assertTrue(shadowOf(step1).peekNextStartedActivity() == null);

        assertNotNull(verify(step1, "Lisa", "Chen", "4321", 1985, 7, 9));
    }

    /**
     * Builds ResetPasswordPlanActivity directly from the name extras and checks each refusal, with
     * no screen started at the end.
     */
    @Test
    public void userNameAndPasswordMustKeepTheRules() {
        ResetPasswordPlanActivity step3 = Robolectric.buildActivity(ResetPasswordPlanActivity.class,
                new Intent().putExtra("firstName", "Ana").putExtra("lastName", "Lopez")).setup().get();
        TextView userName = step3.findViewById(R.id.edt_username);
        // An existing user name draws username_exist and "ana" draws does_not; both come from the
        // asynchronous check, so each error is waited for.
        type(step3, R.id.edt_username, "jsmith");
        click(step3, R.id.btn_validate);
        waitFor("the taken-name error", () -> userName.getError() != null);
        assertEquals(step3.getString(R.string.username_exist), userName.getError().toString());
        type(step3, R.id.edt_username, "ana");
        click(step3, R.id.btn_validate);
        waitFor("the user-name rule error", () -> userName.getError() != null);
        assertEquals(step3.getString(R.string.does_not), userName.getError().toString());

        type(step3, R.id.edt_username, "analopez90");
        type(step3, R.id.edt_npass, NEW_PASSWORD);
        type(step3, R.id.edt_conf_pass, "Harbor#Light59");
        // A mismatched confirm is caught on the device, so password_errors_re is on the confirm
        // layout right after the tap, with no wait.
        click(step3, R.id.btn_res_submit);
        assertEquals(step3.getString(R.string.password_errors_re), error(step3, R.id.edt_confirm_pass_layout));

        type(step3, R.id.edt_npass, "Blue#optima58");
        type(step3, R.id.edt_conf_pass, "Blue#optima58");
        // This password fails a rule checked on the device, which sets password_errors_first on
        // the new-password layout at once.
        click(step3, R.id.btn_res_submit);
        assertEquals(step3.getString(R.string.password_errors_first), error(step3, R.id.edt_npass_layout));

        // Clears earlier toasts so the latest one can only come from this submit; this password
        // passes the device checks, and the server's refusal arrives as a toast with the same
        // password_errors_first text.
        ShadowToast.reset();
        type(step3, R.id.edt_npass, "Sunshine#58");
        type(step3, R.id.edt_conf_pass, "Sunshine#58");
        click(step3, R.id.btn_res_submit);
        waitFor("the server's rule toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(step3.getString(R.string.password_errors_first), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(step3).peekNextStartedActivity() == null);
    }

    /**
     * A wrong answer shows error_security_answer as a toast and starts no confirm screen, so the
     * user name is never displayed.
     */
    @Test
    public void aWrongSecurityAnswerKeepsTheUserNameHidden() {
        SecurityQuestionsFragment question = askUserNameQuestion("OPT100001*01");
        type(question.getView(), R.id.edit_single_answer, "Fido");
        question.getView().findViewById(R.id.btn_finish).performClick();
        waitFor("the wrong-answer toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(question.getString(R.string.error_security_answer), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(question.getActivity()).peekNextStartedActivity() == null);
    }

    @Test
    public void recoveryRefusesUnknownMembers() {
        LoginActivity login = launch();
        click(login, R.id.tv_forgot_user_name);
        ForgotUserNameNewActivity forgotName = next(login, ForgotUserNameNewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // A bare id is refused at once with a toast, while an unknown full-form id needs the
        // server's answer and is waited for.
        type(forgotName, R.id.edt_member_id, "OPT100001");
        click(forgotName, R.id.btn_continue);
        assertEquals(forgotName.getString(R.string.enter_member_id_including), ShadowToast.getTextOfLatestToast());
        type(forgotName, R.id.edt_member_id, "OPT999999*01");
        click(forgotName, R.id.btn_continue);
        waitFor("the invalid-member toast", () -> forgotName.getString(R.string.invalid_member_id).equals(ShadowToast.getTextOfLatestToast()));
        // an answer that arrives after the user has backed out of the screen is dropped
        click(forgotName, R.id.btn_continue);
        // Back and close follow the tap, memberApiIdle lets that answer finish only afterwards,
        // and idling the looper delivers it to the closed screen; the test fails if that delivery
        // throws.
        forgotName.onBackPressed();
        close(forgotName);
        waitFor("the answer", JobTest::memberApiIdle);
        shadowOf(Looper.getMainLooper()).idle();

        click(login, R.id.tv_forgot_pwd);
        ForgotPasswordActivity forgotPassword = next(login, ForgotPasswordActivity.class);
        // An unknown user name shows invalid_user_name and leaves no token in registration, so
        // resetToken returns null.
        type(forgotPassword, R.id.edt_user_name, "nosuchuser");
        click(forgotPassword, R.id.btn_submit);
        waitFor("the invalid-user message", () -> shows(forgotPassword.getWindow().getDecorView(),
                forgotPassword.getString(R.string.invalid_user_name)));
        assertTrue(resetToken("nosuchuser") == null);
    }

    private static SignupBaseActivity openSignup() {
        // Waits for the plan spinner's adapter so callers begin with the plan list in place.
        LoginActivity login = launch();
        click(login, R.id.register);
        SignupBaseActivity signup = next(login, SignupBaseActivity.class);
        waitFor("the plans", () -> ((Spinner) signup.findViewById(R.id.spinner_plan_type)).getAdapter() != null);
        return signup;
    }

    /** Step 1 of sign-up: names, the plan's id and the birth date picked in the date dialog. */
    private static void fillStep1(PlantypeFragment step1, String firstName, String lastName, String id,
                                  int year, int month, int day) {
        type(step1, R.id.edt_firstname, firstName);
        type(step1, R.id.edt_lastname, lastName);
        type(step1, R.id.edt_ssn_digits, id);
        // The birth date is set through the dialog txtvw_dob opens; idling afterwards lets the
        // dialog's callback write the date before the caller taps continue.
        click(step1, R.id.txtvw_dob);
        pickDate(year, month, day);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PlanTypeTwoFourFragment verify(PlantypeFragment step1, String firstName, String lastName, String id,
                                                  int year, int month, int day) {
        // Fills step 1 and continues, returning step 2; next fails on timeout when the values
        // don't match the member.
        fillStep1(step1, firstName, lastName, id, year, month, day);
        click(step1, R.id.btn_scontinue);
        return next(step1, PlanTypeTwoFourFragment.class);
    }

    /** Opens a question row, takes the first question its list offers and answers it. */
    private static void pickQuestion(SecurityAnswerActivity host, int row, int spinnerId, int answerId, String answer) {
        // The question list loads asynchronously, so each poll taps the row again and advances the
        // looper 200 ms until the spinner has items.
        Spinner spinner = host.findViewById(spinnerId);
        TextView question = host.findViewById(row);
        String unpicked = question.getText().toString();
        waitFor("the question list", () -> {
            question.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0;
        });
        // The row's text moves off its unpicked prompt once a question is chosen; only then is the
        // answer typed, so it belongs to a chosen question.
        waitFor("the picked question", () -> !question.getText().toString().equals(unpicked));
        type(host, answerId, answer);
    }

    private static ForgotPasswordConfirmActivity requestReset(String userName) {
        // Each call launches its own login screen, so two calls make two separate requests.
        LoginActivity login = launch();
        click(login, R.id.tv_forgot_pwd);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.edt_user_name, userName);
        click(forgot, R.id.btn_submit);
        return next(forgot, ForgotPasswordConfirmActivity.class);
    }

    /** The link of the e-mail the host would open, as the app's deep link receives it. */
    private static ResetPasswordPlanActivity openResetLink(String token) {
        // The token is a query parameter of a view intent; setup runs the lifecycle so the
        // activity reads the link as on a real launch.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.memberportal.example/app/resetpassword?token=" + token));
        return Robolectric.buildActivity(ResetPasswordPlanActivity.class, link).setup().get();
    }

    private JsonObject registration() {
        // Holds securityAnswers keyed by member digits and the resetTokens list.
        return api.data.getAsJsonObject("registration");
    }

    /** The token of a reset e-mail the stand-in sent this user in the last minute. */
    private String resetToken(String userName) {
        // Returns the first token for the user issued less than 60,000 ms ago: one issued 30 s
        // before now is returned, one issued 61 s before is skipped. issuedAt is compared with
        // System.currentTimeMillis, so it is epoch milliseconds; with no match the result is null.
        for (JsonElement element : registration().getAsJsonArray("resetTokens")) {
            JsonObject issued = element.getAsJsonObject();
            if (issued.get("userName").getAsString().equals(userName)
                    && System.currentTimeMillis() - issued.get("issuedAt").getAsLong() < 60_000) {
                return issued.get("token").getAsString();
            }
        }
        return null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // peekNextStartedActivity only looks at the queued intent, leaving it for follow to open
        // as the expected activity.
        waitFor(expected.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    private static void click(Activity activity, int id) {
        // Runs the view's click listener directly; any request it starts is waited for by the
        // caller.
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
