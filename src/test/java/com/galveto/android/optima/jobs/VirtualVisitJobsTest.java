/*
 * Exercises the virtual visit area opened from the drawer: the single sign-on page when the member
 * has the feature, the per-member visit lists, and cancelling a visit. It also books visits for a
 * child and for a therapist through preferences, provider, history, payment, PCP, pharmacy and the
 * waiting room. Each screen is a fragment in MainActivity's content_frame, searched by view, find
 * and clickText. await idles the main looper 50 ms per poll, and settle waits until both Retrofit
 * clients have no call left. Results are checked in MdLiveApi.running().data, keyed by patient id.
 */
package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.interfaces.virtualvisits.MyMedicationFragment;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.StateListModel;
import com.galveto.android.optima.services.apiservice.ClaimsService;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.view.fragment.CancelAppointmentFragment;
import com.galveto.android.optima.view.fragment.DashboardFragment;
import com.galveto.android.optima.view.fragment.DoctorsMedicationsFragment;
import com.galveto.android.optima.view.fragment.NormalWebViewFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.AppointmentPreferenceFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.BehavioralHistoryFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.ChildQuestionFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.DependentMemberFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.GetCareConfirmation;
import com.galveto.android.optima.view.virtualvisit.fragment.MainComplaint;
import com.galveto.android.optima.view.virtualvisit.fragment.MedicalHistoryFragmentVC;
import com.galveto.android.optima.view.virtualvisit.fragment.MyAllergiesFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.MyHealthConditionFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.PCPFragmenet;
import com.galveto.android.optima.view.virtualvisit.fragment.PaymentInformationFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.PaymentsInformationForMdliveProviders;
import com.galveto.android.optima.view.virtualvisit.fragment.PediatricProfileQuestion;
import com.galveto.android.optima.view.virtualvisit.fragment.ProviderDetailsFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.ProviderFilterFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.ProviderTypeFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.ReviewAndBookFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.SearchResultsFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.SelectPharmacyFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.StateTypeFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.WaitingRoomFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.VirtualVisitAppointmentFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import memberapi.MdLiveApi;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class VirtualVisitJobsTest extends JobTest {

    /**
     * The password the accounts in api sign in with.
     */
    private static final String PASSWORD = "Welcome#2024";

    /** What a fresh app process holds: the app keeps the MDLive session and chosen member in statics. */
    @Before
    public void freshVirtualVisitState() {
        // The session and the chosen member live in statics that outlive a test, so each test
        // starts with an empty response and an empty member id.
        MDLiveResponse.setMdLiveResponse(new MDLiveResponse());
        AppointmentPreferenceFragment.setmSelectedMemId("");
    }

    @Test
    public void withTheMdLiveSsoFeatureVirtualVisitOpensTheMdLivePageSignedInAsTheMember() throws Exception {
        // With this entry out of the account's withoutFeatures list, Virtual Visit opens
        // NormalWebViewFragment instead of the in-app visit list the other tests use.
        api.memberByUser("jsmith").getAsJsonArray("withoutFeatures").remove(new JsonPrimitive(29));
        MainActivity main = signIn("jsmith", PASSWORD);
        openVirtualVisit(main);
        NormalWebViewFragment page = screen(main, NormalWebViewFragment.class);
        WebView web = page.getView().findViewById(R.id.webview);
        await("the MDLive page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/sso?token="));
        // The page is fetched over a real connection; the \A delimiter makes Scanner return the
        // whole body as one token, and that body must name the signed-in member.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("Signed in as John Smith"));
        }
    }

    @Test
    public void withoutItVirtualVisitListsTheChosenMembersUpcomingAndPastVisits() {
        MainActivity main = signIn("jsmith", PASSWORD);
        openVirtualVisit(main);
        // The default tab lists the account holder's upcoming visits, one row; rl_member_details
        // then lists past visits.
        await("John's upcoming visits", () -> visits(main).contains("Video - Dr. Ben Ortiz"));
        assertEquals(1, visits(main).size());

        click(view(main, R.id.rl_member_details));
        assertEquals(Collections.singletonList("Phone - Dr. Ann Carter"), visits(main));

        ((Spinner) view(main, R.id.spinner_dependent)).setSelection(1);
        // The spinner's second entry switches member while the past tab stays, and rl_overview
        // brings back that member's upcoming list.
        await("Jane's past visits", () -> visits(main).contains("Video - Dr. Ann Carter"));
        click(view(main, R.id.rl_overview));
        assertEquals(Collections.singletonList("Video - Carla Nguyen, LCSW"), visits(main));
    }

    @Test
    public void cancellingABookedVisitTakesItOffTheUpcomingList() {
        // the video visit starts in 25 minutes, and its video may start 30 minutes before
        JsonObject visit = MdLiveApi.running().data.getAsJsonObject("patients").getAsJsonObject("100001")
                .getAsJsonArray("appointments").get(0).getAsJsonObject();
        // start is in epoch seconds: now plus 1,500 s.
        visit.addProperty("start", Instant.now().plusSeconds(25 * 60).getEpochSecond());
        MainActivity main = signIn("jsmith", PASSWORD);
        openVirtualVisit(main);
        await("John's upcoming visits", () -> visits(main).contains("Video - Dr. Ben Ortiz"));
        clickText(main, "Video - Dr. Ben Ortiz");
        screen(main, CancelAppointmentFragment.class);
        await("the video visit button", () -> view(main, R.id.btn_start_video).getVisibility() == View.VISIBLE);
        // Book cancelling is confirmed in the dialog; the app then toasts the result, returns to
        // the list and toasts that nothing is upcoming.
        click(view(main, R.id.btn_cancel));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        await("the cancellation", () -> ShadowToast.showedToast("Appointment has cancelled"));
        screen(main, VirtualVisitAppointmentFragment.class);
        await("the list without the visit", () -> ShadowToast.showedToast("No Upcoming Appointment available"));
        assertTrue(visits(main).isEmpty());
        // The record stays at index 0 of appointments, flagged cancelled rather than removed.
        JsonObject cancelled = MdLiveApi.running().data.getAsJsonObject("patients").getAsJsonObject("100001")
                .getAsJsonArray("appointments").get(0).getAsJsonObject();
        assertTrue(cancelled.get("cancelled").getAsBoolean());
    }

    @Test
    public void theProvidersAreListedWhenTheUpcomingVisitsCannotBeRead() {
        MainActivity main = choosePreferencesForTimsCough();
        // the patient profile, which carries the upcoming visits, then answers with a server error
        MdLiveApi.running().data.remove("pharmacies");
        click(view(main, R.id.btn_continue));
        screen(main, SearchResultsFragment.class);
        // The results still fill although the profile read failed, so the search does not depend
        // on the visit list.
        await("the family physicians", () -> !providers(main).isEmpty());
    }

    @Test
    public void aChildsVisitIsBookedThroughEveryStepAndTheWaitingRoomOpensWhenTheProviderIsReady() {
        // this affiliation asks for the privacy policy only
        MdLiveApi.running().data.getAsJsonObject("affiliation").remove("informed_consent_question");
        MainActivity main = choosePreferencesForTimsCough();
        click(view(main, R.id.btn_continue));

        screen(main, SearchResultsFragment.class);
        await("the family physicians", () -> !providers(main).isEmpty());
        // Lets every pending answer land before the names are read, so the list is read in its
        // final state.
        settle();
        // not the one licensed in North Carolina only
        assertEquals(Arrays.asList("Dr. Ann Carter", "Dr. Ben Ortiz"), providers(main));
        // Any gender in North Carolina swaps in the provider licensed there; female in Virginia
        // leaves one.
        filter(main, R.id.rbtn_any, "North Carolina");
        assertEquals(Arrays.asList("Dr. Ann Carter", "Dr. Erin Walsh"), providers(main));
        filter(main, R.id.rbtn_female, "Virginia");
        assertEquals(Collections.singletonList("Dr. Ann Carter"), providers(main));
        clickText(main, "Dr. Ann Carter");
        screen(main, ProviderDetailsFragment.class);
        await("the open slots", () -> slots(main).size() > 0);
        // The first day's header is kept to check that the left arrow returns to it after the
        // right arrow moved one day ahead.
        String firstDay = ((TextView) view(main, R.id.txt_date_header)).getText().toString();
        click(view(main, R.id.img_right_arrow));
        // she sees patients around the clock in 15-minute slots: the next day has all 96 open
        await("the next day's slots", () -> slotCount(main) == 96);
        settle();
        click(view(main, R.id.img_left_arrow));
        await("the first day's slots again", () -> firstDay.contentEquals(((TextView) view(main, R.id.txt_date_header)).getText()));
        // the second slot, 15 to 30 minutes ahead, whose video may start now (30 minutes before)
        click(slots(main).get(Math.min(1, slots(main).size() - 1)).findViewById(R.id.lay_provider));
        click(view(main, R.id.btn_continue));

        screen(main, PediatricProfileQuestion.class);
        ((TextView) view(main, R.id.edit_weight)).setText("70");
        // Weight and four yes/no answers complete the pediatric questions before continue.
        for (int answer : new int[]{R.id.rad_yes_immunization, R.id.rad_no_smokeexp, R.id.rad_yes_childoutside, R.id.rad_no_sibling}) {
            click(view(main, answer));
        }
        click(view(main, R.id.btn_continue));

        screen(main, MedicalHistoryFragmentVC.class);
        clickText(main, "My Health Conditions");
        screen(main, MyHealthConditionFragment.class);
        click(view(main, R.id.btn_add_new_data));
        // Typing "ecz" narrows the condition picker to Eczema, whose pick fills the add screen's
        // field; button_add_cond then saves it.
        pick(main, R.id.edittext_addcond, R.id.edt_search_condition, "ecz", "Eczema");
        click(view(main, R.id.button_add_cond));
        // Waits until the condition list is back on top and shows the new entry before leaving
        // with Done.
        await("the new condition", () -> shown(main) instanceof MyHealthConditionFragment && find(shown(main).getView(), "Eczema") != null);
        settle();
        click(view(main, R.id.btnDone));

        screen(main, MedicalHistoryFragmentVC.class);
        clickText(main, "My Medications");
        screen(main, MyMedicationFragment.class);
        click(view(main, R.id.btn_add_new_data));
        pick(main, R.id.tv_medicationName, R.id.edt_search_by_medication, "ibu", "Ibuprofen");
        ((TextView) view(main, R.id.et_medication_dose)).setText("200 mg");
        // Dose count and frequency spinners; the saved frequency joins them as "2 Daily".
        choose((Spinner) view(main, R.id.spinner1), "2");
        choose((Spinner) view(main, R.id.spinner2), "Daily");
        click(view(main, R.id.btn_add_medication));
        await("the new medication", () -> shown(main) instanceof MyMedicationFragment && find(shown(main).getView(), "Ibuprofen") != null);
        settle();
        click(view(main, R.id.btnDone));

        screen(main, MedicalHistoryFragmentVC.class);
        clickText(main, "My Allergies");
        screen(main, MyAllergiesFragment.class);
        // An allergy is already on file, so the added one is saved second.
        await("the allergy on file", () -> find(view(main, R.id.rv_myallergies), "Peanuts") != null);
        click(view(main, R.id.btn_add_new_data));
        pick(main, R.id.edittext_addallerdy, R.id.edt_search_condition, "pol", "Pollen");
        click(view(main, R.id.button_add_allergy));
        await("the new allergy", () -> shown(main) instanceof MyAllergiesFragment && find(view(main, R.id.rv_myallergies), "Pollen") != null);
        settle();
        click(view(main, R.id.btnDone));

        screen(main, MedicalHistoryFragmentVC.class);
        clickText(main, "My Procedures");
        // Any screen other than the history that has a Done button counts as the procedures
        // section.
        await("My Procedures", () -> !(shown(main) instanceof MedicalHistoryFragmentVC) && view(main, R.id.btnDone) != null);
        settle();
        click(view(main, R.id.btnDone));
        screen(main, MedicalHistoryFragmentVC.class);
        // Continue enables only after each of the four sections has been opened and closed.
        await("all four sections reviewed", () -> view(main, R.id.btn_continue).isEnabled());
        click(view(main, R.id.btn_continue));

        screen(main, PaymentsInformationForMdliveProviders.class);
        // The saved card and the $10.0 cost come from the visit data; continue goes on to the PCP
        // screen.
        await("the saved card", () -> ((TextView) view(main, R.id.txt_card_visa_number)).getText().toString().endsWith("1111"));
        assertEquals("$10.0", ((TextView) view(main, R.id.txt_dosage)).getText().toString());
        click(view(main, R.id.btn_continue));

        screen(main, PCPFragmenet.class);
        // The PCP name and the not-PCP spinner load separately, so both are awaited; a count above
        // 1 shows the spinner has loaded entries beyond its first.
        await("the PCP on file", () -> "Omar Haddad".contentEquals(((TextView) view(main, R.id.txt_pcp_names)).getText())
                && ((Spinner) view(main, R.id.spinner_not_pcp)).getCount() > 1);
        click(view(main, R.id.rad_yes_correct));
        click(view(main, R.id.rad_yes_sendpcp));
        choose((Spinner) view(main, R.id.spinner_not_pcp), "Urgent Care");
        await("the answers complete", () -> view(main, R.id.btn_continue).isEnabled());
        // Toasts are cleared so the count on the review screen covers only what that screen shows.
        ShadowToast.reset();
        click(view(main, R.id.btn_continue));

        screen(main, ReviewAndBookFragment.class);
        await("the review", () -> "Tim Smith".contentEquals(((TextView) view(main, R.id.txt_patient_name)).getText()));
        // Tim has no pharmacy on file yet, which the review says once
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Please Select Pharmacy", ShadowToast.getTextOfLatestToast());
        click(view(main, R.id.icon_edit_pharmacyInfo));
        screen(main, SelectPharmacyFragment.class);
        TextView zip = (TextView) view(main, R.id.edt_search_condition);
        zip.setText("23510");
        // Enter on the zip field starts the pharmacy search.
        zip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        clickText(main, "Harbor Pharmacy 100 Main St ,23510");
        screen(main, ReviewAndBookFragment.class);
        await("the chosen pharmacy", () -> ((TextView) view(main, R.id.txt_pharmacy_info)).getText().toString().startsWith("Harbor Pharmacy"));
        ((CompoundButton) view(main, R.id.toggle_privacy_policy)).setChecked(true);
        ((TextView) view(main, R.id.edt_initials)).setText("JS");
        // The privacy toggle and initials are set just before Book now.
        click(view(main, R.id.btn_book_now));

        screen(main, GetCareConfirmation.class);
        // The booking is read back from patient 100003: provider 7001, the Cough complaint, the
        // call-in number, pharmacy 4101 and all three history flags true after the additions.
        JsonObject tim = MdLiveApi.running().data.getAsJsonObject("patients").getAsJsonObject("100003");
        JsonObject booked = tim.getAsJsonArray("appointments").get(0).getAsJsonObject();
        assertEquals(7001, booked.get("providerId").getAsInt());
        assertEquals("Cough", booked.get("chief_complaint").getAsString());
        assertEquals("7575550111", booked.get("callInNumber").getAsString());
        assertEquals(4101, tim.get("pharmacy_id").getAsInt());
        assertTrue(tim.getAsJsonObject("health_history").has("pediatric_profile"));
        JsonObject medicalHistory = tim.getAsJsonObject("health_history").getAsJsonObject("medical_history");
        for (String list : new String[]{"medical_conditions", "medications", "allergies"}) {
            assertTrue(list, medicalHistory.get(list).getAsBoolean());
        }
        // The condition keeps the ICD-10 code the picker gave it, and the new allergy sits at
        // index 1 behind the one already on file.
        JsonObject eczema = tim.getAsJsonArray("medical_conditions").get(0).getAsJsonObject().getAsJsonObject("medical_condition");
        assertEquals("Eczema", eczema.get("condition").getAsString());
        assertEquals("L30.9", eczema.get("icd10").getAsString());
        assertEquals("2 Daily", tim.getAsJsonArray("medications").get(0).getAsJsonObject().get("frequency").getAsString());
        assertEquals("Pollen", tim.getAsJsonArray("allergies").get(1).getAsJsonObject().get("name").getAsString());

        await("the video visit button", () -> view(main, R.id.btn_start_video_visit).getVisibility() == View.VISIBLE);
        // The waiting room polls on its own thread, so the wall-clock await allows 25 seconds;
        // booked was read before, so its waitingSince shows the visit data updates that same
        // object.
        click(view(main, R.id.btn_start_video_visit));
        screen(main, WaitingRoomFragment.class);
        // the waiting room asks every 10 seconds on its own timer thread
        await("the provider", 25, () -> shown(main) instanceof GetCareConfirmation);
        assertTrue(booked.get("waitingSince").getAsLong() > 0);
    }

    @Test
    public void anInfantsBirthComplicationsReachTheHealthHistory() {
        JsonObject tim = MdLiveApi.running().data.getAsJsonObject("patients").getAsJsonObject("100003");
        // A birth date ten months back, in the visit data's zone, turns the child's questions into
        // ChildQuestionFragment.
        tim.addProperty("birth_date", LocalDate.now(MdLiveApi.ZONE).minusMonths(10).toString());
        MainActivity main = choosePreferencesForTimsCough();
        bookFirstSlot(main, "Dr. Ann Carter");

        screen(main, ChildQuestionFragment.class);
        ((TextView) view(main, R.id.edit_weight)).setText("20");
        // Weight, diet and five answers come before the birth complication text, which is then
        // saved under the key checked below.
        choose((Spinner) view(main, R.id.spinner_currentdiet), "Formula");
        for (int answer : new int[]{R.id.rad_yes_immunization, R.id.rad_no_smokeexp, R.id.rad_no_childoutside, R.id.rad_no_sibling, R.id.rad_yes_bcalc}) {
            click(view(main, answer));
        }
        ((TextView) view(main, R.id.edt_birthcomplication)).setText("Born at 35 weeks");
        click(view(main, R.id.btn_continue));
        // Leaves the history after all four sections, so the next continue sends it.
        reviewSections(main, "My Health Conditions", "My Medications", "My Allergies", "My Procedures");
        click(view(main, R.id.btn_continue));

        await("the health history", () -> tim.has("health_history"));
        assertEquals("Born at 35 weeks", tim.getAsJsonObject("health_history").getAsJsonObject("pediatric_profile")
                .get("Birth complications explanation").getAsString());
    }

    @Test
    public void aComplaintWithNoMatchFindsNothingAndADayWithoutOpenSlotsListsNoProvider() {
        MainActivity main = signIn("jsmith", PASSWORD);
        openVirtualVisit(main);
        await("John's visits", () -> !visits(main).isEmpty());
        // "xyz" matches nothing and shows a toast, while "anx" offers Anxiety.
        choosePreferences(main, "Jane Smith", "Therapist");
        click(view(main, R.id.edit_yourcomplain));
        screen(main, MainComplaint.class);
        ((TextView) view(main, R.id.edt_search_by_complaint)).setText("xyz");
        await("no match", () -> ShadowToast.showedToast("No match found, Try again"));
        ((TextView) view(main, R.id.edt_search_by_complaint)).setText("anx");
        clickText(main, "Anxiety");
        screen(main, AppointmentPreferenceFragment.class);

        // the therapist sees patients on weekdays only
        pickDate(main, LocalDate.now(MdLiveApi.ZONE).with(TemporalAdjusters.next(DayOfWeek.SUNDAY)));
        // TemporalAdjusters.next always moves forward, so on a Sunday this gives the following
        // Sunday.
        click(view(main, R.id.btn_continue));
        screen(main, SearchResultsFragment.class);
        // The empty result shows "No data available" and no provider rows.
        await("the empty result", () -> find(main.getWindow().getDecorView(), "No data available") != null);
        assertTrue(providers(main).isEmpty());
    }

    @Test
    public void aTherapistVisitAsksTheBehaviouralHistoryAndTakesANewCardOnceTheNumberIsValid() {
        MainActivity main = signIn("jsmith", PASSWORD);
        openVirtualVisit(main);
        await("John's visits", () -> !visits(main).isEmpty());
        choosePreferences(main, "Jane Smith", "Therapist");
        chooseComplaint(main, "anx", "Anxiety");
        // Next Monday is a weekday, so the therapist has slots.
        pickDate(main, LocalDate.now(MdLiveApi.ZONE).with(TemporalAdjusters.next(DayOfWeek.MONDAY)));
        // she takes video visits only, so her slots offer no phone row
        assertEquals(View.GONE, bookFirstSlot(main, "Carla Nguyen, LCSW"));

        screen(main, MedicalHistoryFragmentVC.class);
        clickText(main, "My Health Conditions");
        screen(main, MyHealthConditionFragment.class);
        // For this patient the health conditions screen also asks the pregnancy, breastfeeding and
        // cycle questions answered here before Done.
        click(view(main, R.id.rad_no_pregnant));
        click(view(main, R.id.rad_no_bfeed));
        ((TextView) view(main, R.id.edt_men_cycle)).setText("05/01/2025");
        settle();
        click(view(main, R.id.btnDone));
        reviewSections(main, "My Medications", "My Allergies", "My Procedures");
        click(view(main, R.id.btn_continue));

        screen(main, BehavioralHistoryFragment.class);
        // The reasons list loads first and is awaited; the conditions and diagnosis lists each get
        // one choice.
        await("the behavioural questions", () -> find(view(main, R.id.recycler_view_behavioral_health_reasons), "Anxiety") != null);
        click(find(view(main, R.id.recycler_view_behavioral_health_reasons), "Anxiety"));
        click(find(view(main, R.id.recycler_view_behavioral_conditions), "None"));
        click(find(view(main, R.id.recycler_view_any_one_diagnosed), "None"));
        click(view(main, R.id.btn_continue));

        screen(main, PaymentInformationFragment.class);
        await("the cost", () -> "$25.0".contentEquals(((TextView) view(main, R.id.txt_dosage)).getText()));
        ((TextView) view(main, R.id.edt_medication_name)).setText("Jane Smith");
        ((TextView) view(main, R.id.edt_address1)).setText("12 Harbor Way");
        ((TextView) view(main, R.id.edt_city)).setText("Norfolk");
        ((TextView) view(main, R.id.edt_zip_code)).setText("23510");
        // The state list loads asynchronously; the expiry year is set two years ahead so the date
        // is in the future.
        await("the states", () -> ((Spinner) view(main, R.id.edt_state)).getCount() > 0);
        choose((Spinner) view(main, R.id.edt_state), "Virginia");
        choose((Spinner) view(main, R.id.edt_month), "08");
        choose((Spinner) view(main, R.id.edt_year), String.valueOf(LocalDate.now().getYear() + 2));
        await("the form complete", () -> view(main, R.id.btn_upload_order).isEnabled());
        click(view(main, R.id.btn_upload_order));
        // A refused number toasts Invalid Card Number and keeps the payment screen; the second
        // try, with a valid number, moves on to PCP.
        enterCard(main, "4111111111111112");
        await("the rejected number", () -> ShadowToast.showedToast("Invalid Card Number"));
        assertTrue(shown(main) instanceof PaymentInformationFragment);

        click(view(main, R.id.btn_upload_order));
        enterCard(main, "4111111111111111");
        screen(main, PCPFragmenet.class);
        // The saved card keeps only its last four digits, and the first behavioural reason is
        // stored as active.
        JsonObject jane = MdLiveApi.running().data.getAsJsonObject("patients").getAsJsonObject("100002");
        assertEquals("1111", jane.getAsJsonObject("credit_card").getAsJsonObject("card_data").get("last_four").getAsString());
        assertTrue(jane.getAsJsonObject("behavioral_history").getAsJsonArray("behavioral_health_reasons")
                .get(0).getAsJsonObject().get("active").getAsBoolean());
    }

    // --- helpers -----------------------------------------------------------------------------

    /** Drawer > Doctors & Medications > Virtual Visit. */
    private static void openVirtualVisit(MainActivity main) {
        // Clicks every drawer group labelled Doctors & Medications, turning its group index into a
        // packed and then a flat position, which performItemClick needs; then taps the
        // virtual_visit text.
        await("the dashboard", () -> shown(main) instanceof DashboardFragment);
        ExpandableListView drawer = main.findViewById(R.id.navList);
        ExpandableListAdapter groups = drawer.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            if ("Doctors & Medications".equals(groups.getGroup(g))) {
                drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), groups.getGroupId(g));
            }
        }
        screen(main, DoctorsMedicationsFragment.class);
        clickText(main, main.getString(R.string.virtual_visit));
    }

    /** The rows of the visit list, as "Video - Dr. Name". */
    private static List<String> visits(MainActivity main) {
        // Empty when the visit list isn't on screen; otherwise the list is laid out whole so every
        // row is a child before txt_name is read.
        List<String> rows = new ArrayList<>();
        View list = view(main, R.id.recycler_upcomimg);
        if (list == null) {
            return rows;
        }
        layOut(list);
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
            rows.add(((TextView) ((RecyclerView) list).getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return rows;
    }

    private static Fragment shown(MainActivity main) {
        // The fragment in content_frame, or null before one is added.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static <T extends Fragment> T screen(MainActivity main, Class<T> type) {
        // Waits for the type and a created view, since view and find read getView; with
        // Fragment.class any shown fragment matches.
        await(type.getSimpleName(), () -> type.isInstance(shown(main)) && shown(main).getView() != null);
        return type.cast(shown(main));
    }

    private static View view(MainActivity main, int id) {
        // null when there is no fragment or no view yet, so await conditions can call it while
        // screens change.
        View root = shown(main) == null ? null : shown(main).getView();
        return root == null ? null : root.findViewById(id);
    }

    private static void click(View view) {
        // Idles after the tap so work the listener posts runs before the next step.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text on the screen on top, through the nearest view that takes the tap. */
    private static void clickText(MainActivity main, String text) {
        // Walks up from the matching text to the first ancestor that is a CompoundButton or has a
        // click listener, e.g. a label inside a row whose layout takes taps; fails if none does.
        await("\"" + text + "\"", () -> find(shown(main).getView(), text) != null);
        for (View view = find(shown(main).getView(), text); view != null; view = (View) view.getParent()) {
            if (view instanceof CompoundButton || view.hasOnClickListeners()) {
                click(view);
                return;
            }
        }
        throw new AssertionError("nothing takes a tap on " + text);
    }

    private static View find(View root, String text) {
        // Depth-first with exact text match, first hit in child order; hidden or gone subtrees are
        // skipped so unseen text isn't tapped, and RecyclerViews are laid out whole first so all
        // their rows are searched.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        layOut(root);
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** From the visit list: Book now, then state (Virginia), member and provider type. */
    private static void choosePreferences(MainActivity main, String member, String providerType) {
        // Waits for the visit list's progress view to hide before Book now; continue starts
        // disabled. Each choice opens its own list screen and returns to the preferences.
        await("the visits loaded", () -> view(main, R.id.appointment_progress).getVisibility() != View.VISIBLE);
        click(view(main, R.id.btn_book_now));
        screen(main, AppointmentPreferenceFragment.class);
        assertFalse(view(main, R.id.btn_continue).isEnabled());
        click(view(main, R.id.lay_current_location));
        screen(main, StateTypeFragment.class);
        clickText(main, "Virginia");
        screen(main, AppointmentPreferenceFragment.class);
        click(view(main, R.id.txtvw_member));
        screen(main, DependentMemberFragment.class);
        clickText(main, member);
        screen(main, AppointmentPreferenceFragment.class);
        // settle lets the calls started by the member choice finish before the provider type is
        // opened.
        settle();
        click(view(main, R.id.lay_provider_type));
        screen(main, ProviderTypeFragment.class);
        clickText(main, providerType);
        screen(main, AppointmentPreferenceFragment.class);
    }

    private static void chooseComplaint(MainActivity main, String search, String complaint) {
        // setText starts the search, and clickText waits for the complaint to appear.
        click(view(main, R.id.edit_yourcomplain));
        screen(main, MainComplaint.class);
        ((TextView) view(main, R.id.edt_search_by_complaint)).setText(search);
        clickText(main, complaint);
        screen(main, AppointmentPreferenceFragment.class);
    }

    /** Signs in as John and fills the preferences for a family physician visit of Tim with a cough. */
    private MainActivity choosePreferencesForTimsCough() {
        // Returns with continue enabled, ready for the search.
        MainActivity main = signIn("jsmith", PASSWORD);
        openVirtualVisit(main);
        await("John's visits", () -> !visits(main).isEmpty());
        choosePreferences(main, "Tim Smith", "Family Physician");
        chooseComplaint(main, "cou", "Cough");
        await("the preferences complete", () -> view(main, R.id.btn_continue).isEnabled());
        return main;
    }

    /**
     * From the chosen preferences: searches, opens the provider and continues with its first open
     * slot. Returns the visibility that slot's phone row had.
     */
    private static int bookFirstSlot(MainActivity main, String provider) {
        // Reads lay_provider1 of the first slot before tapping its lay_provider row; View.GONE
        // means the slot offers no phone option.
        click(view(main, R.id.btn_continue));
        screen(main, SearchResultsFragment.class);
        clickText(main, provider);
        screen(main, ProviderDetailsFragment.class);
        await("the open slots", () -> slots(main).size() > 0);
        int phoneRow = slots(main).get(0).findViewById(R.id.lay_provider1).getVisibility();
        click(slots(main).get(0).findViewById(R.id.lay_provider));
        click(view(main, R.id.btn_continue));
        return phoneRow;
    }

    /** From the medical history: opens each section, waits for its list and taps Done. */
    private static void reviewSections(MainActivity main, String... sections) {
        // Each section is any screen other than the history that has Done; settle lets its list
        // load before Done. Ends back on the history.
        for (String section : sections) {
            screen(main, MedicalHistoryFragmentVC.class);
            clickText(main, section);
            await(section, () -> !(shown(main) instanceof MedicalHistoryFragmentVC) && view(main, R.id.btnDone) != null);
            settle();
            click(view(main, R.id.btnDone));
        }
        screen(main, MedicalHistoryFragmentVC.class);
    }

    /** From the search results: the filter with the gender and the state, applied. */
    private static void filter(MainActivity main, int gender, String state) {
        // Opens the filter, sets gender, picks the state once the list loads, submits, then waits
        // for non-empty results and settles.
        click(view(main, R.id.fab_search));
        screen(main, ProviderFilterFragment.class);
        click(view(main, gender));
        await("the states", () -> ((Spinner) view(main, R.id.spinner_states)).getCount() > 0);
        choose((Spinner) view(main, R.id.spinner_states), state);
        click(view(main, R.id.btn_submit));
        await("the filtered providers", () -> shown(main) instanceof SearchResultsFragment && !providers(main).isEmpty());
        settle();
    }

    /** Picks "Pick a date" with the date in the preferences' date picker. */
    private static void pickDate(MainActivity main, LocalDate date) {
        // DatePicker months count from 0, so March (3) goes in as 2.
        click(view(main, R.id.rbtn_pick_date));
        ((DatePicker) view(main, R.id.date_preference)).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    /** From an add screen: taps its field, types the term into the picker's search letter by letter, and picks the item, which the field then shows. */
    private static void pick(MainActivity main, int field, int search, String term, String item) {
        // The add screen is kept to check that the pick returns to this same fragment; the term
        // goes in one prefix at a time, e.g. "ibu" as i, ib, ibu, so each change fires the search
        // as typing would.
        Fragment add = screen(main, Fragment.class);
        await("the add screen", () -> view(main, field) != null);
        click(view(main, field));
        await("the picker", () -> view(main, search) != null);
        for (int typed = 1; typed <= term.length(); typed++) {
            ((TextView) view(main, search)).setText(term.substring(0, typed));
        }
        clickText(main, item);
        await(item + " picked", () -> shown(main) == add && item.contentEquals(((TextView) view(main, field)).getText()));
    }

    /** The card page (assets/index_card.html, whose script Robolectric doesn't run) hands the typed card over through its tokenize: link. */
    private static void enterCard(MainActivity main, String number) {
        // Hands the card data straight to the page's WebViewClient as a tokenize: URL carrying a
        // JSON number and CVV; idling then runs the app's handling.
        WebView page = (WebView) view(main, R.id.web_view_card);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tokenize:{\"cc_num\":\"" + number + "\",\"cc_cvv2\":\"123\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The provider names of the search results. */
    private static List<String> providers(MainActivity main) {
        // Empty when the results list is absent, since layOut ignores null.
        List<String> names = new ArrayList<>();
        View list = view(main, R.id.recycler_search_result);
        layOut(list);
        for (int i = 0; list != null && i < ((RecyclerView) list).getChildCount(); i++) {
            names.add(((TextView) ((RecyclerView) list).getChildAt(i).findViewById(R.id.other_provider_doctor_name)).getText().toString());
        }
        return names;
    }

    private static List<View> slots(MainActivity main) {
        // Only rows the layout bound, within 20,000 px of height.
        List<View> rows = new ArrayList<>();
        View list = view(main, R.id.recycler_provider_details);
        layOut(list);
        for (int i = 0; list != null && i < ((RecyclerView) list).getChildCount(); i++) {
            rows.add(((RecyclerView) list).getChildAt(i));
        }
        return rows;
    }

    private static int slotCount(MainActivity main) {
        // Counts the adapter's items, independent of layout; 0 without an adapter.
        RecyclerView.Adapter<?> slots = ((RecyclerView) view(main, R.id.recycler_provider_details)).getAdapter();
        return slots == null ? 0 : slots.getItemCount();
    }

    private static void choose(Spinner spinner, String item) {
        // Compares with a state's name for StateListModel entries, otherwise with the item's
        // string form; selects the first match and idles so the listener runs, and fails if
        // nothing matches.
        for (int i = 0; i < spinner.getCount(); i++) {
            Object shown = spinner.getItemAtPosition(i);
            if (item.equals(shown instanceof StateListModel ? ((StateListModel) shown).getName() : String.valueOf(shown))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + item + " to choose");
    }

    /** Runs the main looper until the app has no call to either stand-in in flight. */
    private static void settle() {
        // Both clients are checked on each poll.
        await("the stand-ins' answers", () -> idle(ClaimsService.getInstance().getRetrofitInstance())
                && idle(MDLiveService.getInstance().getsRetrofit()));
    }

    private static boolean idle(Retrofit retrofit) {
        // A client not yet built counts as idle; otherwise running plus queued calls must be 0.
        Dispatcher calls = retrofit == null ? null : ((OkHttpClient) retrofit.callFactory()).dispatcher();
        return calls == null || calls.runningCallsCount() + calls.queuedCallsCount() == 0;
    }

    /** Lays a list out whole, as when scrolled through to its end. */
    private static void layOut(View view) {
        // Measures at exactly 720 by 20,000 px so a RecyclerView binds rows as if scrolled to its
        // end; rows past 20,000 px stay unbound, and other views are left alone.
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 20000);
        }
    }

    /** Like waitFor, but also lets the app's delayed tasks (Handler.postDelayed) come due. */
    private static void await(String what, BooleanSupplier condition) {
        // Each poll advances the looper 50 ms before testing the condition.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
    private static void await(String what, int seconds, BooleanSupplier condition) {
        // Wall-clock wait for work on other threads; seconds * 1000L keeps the product a long.
        // Each pass tests first, fails once past the deadline, advances the looper 50 ms and
        // sleeps 20 ms.
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
