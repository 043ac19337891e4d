/*
 * Exercises the claims screens end to end under Robolectric. Each test signs in, reaches a
 * member's claims through the bottom bar or the drawer, and then checks listed claim ids, details,
 * filters, EOB PDFs, tax-year totals or the access switch. Lookups go through the top fragment's
 * view and return empty or null while screens are changing, so waitFor conditions can poll them
 * without failing early. Clicks first run the main looper. settle waits on the OkHttp dispatcher
 * behind ClaimsService, so answers to network calls have reached the screen before values are
 * read.
 */
package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.services.apiservice.ClaimsService;
import com.galveto.android.optima.view.fragment.BehavioralDetailsFragment;
import com.galveto.android.optima.view.fragment.DashboardFragment;
import com.galveto.android.optima.view.fragment.FilterClaimsFragment;
import com.galveto.android.optima.view.fragment.MedicalClaimsDeatailsFragment;
import com.galveto.android.optima.view.fragment.NormalWebViewFragment;
import com.galveto.android.optima.view.fragment.PayMentsBillingsFragment;
import com.galveto.android.optima.view.fragment.TaxYearSummaryFragment;
import com.galveto.android.optima.view.fragment.ViewClaimsFragment;
import com.galveto.android.optima.view.fragment.ViewClaimsResultsFragment;
import com.galveto.android.optima.view.fragment.YourPlanFragment;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ClaimsJobsTest extends JobTest {
    private static final String PASSWORD = "Welcome#2024";
    /**
     * Date filters use last year so the expected results hold whatever day the tests run. The date
     * helpers take months from 0, so 8 is September and 11 is December, giving a range of 1
     * September to 31 December of LAST_YEAR.
     */
    private static final int LAST_YEAR = LocalDate.now().getYear() - 1;

    @Test
    public void aFamilyMembersMedicalClaimsAreListedPageByPage() {
        MainActivity main = openClaims("jsmith");
        // This second family member has three claims, and their expected order MC30003, MC30001,
        // MC30002 is the list's own order, not a sort by id.
        pickMember(main, "Jane Smith");
        waitFor("Jane's claims", () -> claimIds(main, R.id.recyler_medical_claims).size() == 3);
        assertEquals(Arrays.asList("MC30003", "MC30001", "MC30002"), claimIds(main, R.id.recyler_medical_claims));

        main.onBackPressed();
        pickMember(main, "John Smith");
        // The signed-in member has 12 claims shown 10 per page, so the first page holds 10 and
        // Load More is visible.
        waitFor("the first page", () -> claimIds(main, R.id.recyler_medical_claims).size() == 10);
        // Looked up once in the activity and checked again after the second page, because the same
        // view must turn GONE once no page is left.
        View loadMore = main.findViewById(R.id.load_more);
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        click(loadMore);
        waitFor("the second page", () -> claimIds(main, R.id.recyler_medical_claims).size() == 12);
        assertEquals(Arrays.asList("MC10011", "MC10012"), claimIds(main, R.id.recyler_medical_claims).subList(10, 12));
        assertEquals(View.GONE, loadMore.getVisibility());
    }

    @Test
    public void medicalClaimsAreFilteredByStatusAndDates() {
        MainActivity main = openMedicalClaims("John Smith");
        openFilter(main, R.id.fab_claims);
        // Going by the wait labels, the second tab selects denied claims here, and rl_first below
        // selects paid ones.
        click(view(main, R.id.rl_second));
        pickDate(main, R.id.iv_from_date_picker, LAST_YEAR, 8, 1);
        pickDate(main, R.id.iv_to_date_picker, LAST_YEAR, 11, 31);
        click(view(main, R.id.btn_filter_apply));
        waitFor("the denied claims from September", () -> claimIds(main, R.id.recyler_medical_claims).equals(Arrays.asList("MC10005", "MC10008")));

        openFilter(main, R.id.fab_claims);
        // Three family members are listed; only the row whose name matches gets its box checked,
        // so the second filter runs over that member's claims alone.
        waitFor("the family", () -> rows((RecyclerView) view(main, R.id.recycler_view_byPerson)).size() == 3);
        for (View row : rows((RecyclerView) view(main, R.id.recycler_view_byPerson))) {
            if ("Jane Smith".contentEquals(((TextView) row.findViewById(R.id.txt_member_name)).getText())) {
                ((CheckBox) row.findViewById(R.id.chbx_filter)).setChecked(true);
            }
        }
        click(view(main, R.id.rl_first));
        pickDate(main, R.id.iv_from_date_picker, LAST_YEAR, 8, 1);
        pickDate(main, R.id.iv_to_date_picker, LAST_YEAR, 11, 31);
        click(view(main, R.id.btn_filter_apply));
        waitFor("Jane's paid claims from September", () -> claimIds(main, R.id.recyler_medical_claims).equals(Arrays.asList("MC30001", "MC30002")));
    }

    @Test
    public void aClaimsDetailsAreShownForMedicalAndBehavioralClaims() {
        MainActivity main = openMedicalClaims("John Smith");
        // The tap goes to the row's rl_container rather than to the EOB link, which sits in the
        // same row.
        click(claimRow(main, R.id.recyler_medical_claims, "MC10004").findViewById(R.id.rl_container));
        waitFor("the medical claim", () -> content(main) instanceof MedicalClaimsDeatailsFragment
                && "MC10004".contentEquals(text(main, R.id.txt_claim_number)));
        assertEquals("Radiology", text(main, R.id.txt_claim_tos));
        assertEquals("$420.00", text(main, R.id.txt_claim_total_charges));
        assertEquals("$140.00", text(main, R.id.txt_claim_patient_responsblity));
        // Dates show as MM/dd/yyyy, so the payment date of 1 December last year reads 12/01/
        // followed by the year.
        assertEquals("12/01/" + LAST_YEAR, text(main, R.id.txt_claim_date_payment_sent_to_provider));

        main.onBackPressed();
        waitFor("the claims tabs", () -> content(main) instanceof ViewClaimsResultsFragment);
        // The second tab switches to the behavioral list, whose rows also use txt_medical_id for
        // their ids.
        click(view(main, R.id.rl_second));
        waitFor("the behavioral claims", () -> claimIds(main, R.id.recyler_behavioral_claims).size() == 3);
        click(claimRow(main, R.id.recyler_behavioral_claims, "BH20001").findViewById(R.id.rl_container));
        waitFor("the behavioral claim", () -> content(main) instanceof BehavioralDetailsFragment
                && "BH20001".contentEquals(text(main, R.id.txt_claim_number)));
        assertEquals("Counseling", text(main, R.id.txt_claim_tos));
        assertEquals("$170.00", text(main, R.id.txt_claim_total_paid_by_plan));
    }

    @Test
    public void aClaimsEobIsSavedAndShownFromTheListAndTheDetails() throws Exception {
        MainActivity main = openMedicalClaims("John Smith");
        // The EOB link inside the list row saves Medical_eobClaims.pdf and starts the viewer.
        click(claimRow(main, R.id.recyler_medical_claims, "MC10004").findViewById(R.id.txt_medical_service_eob));
        assertEobShown(main, "Medical_eobClaims.pdf", "MC10004");

        click(claimRow(main, R.id.recyler_medical_claims, "MC10004").findViewById(R.id.rl_container));
        waitFor("the claim's EOB link", () -> content(main) instanceof MedicalClaimsDeatailsFragment
                && view(main, R.id.txt_claim_date_eob).isShown() && text(main, R.id.txt_claim_date_eob).equals("View EOB"));
        // Deleting the first copy means the second check passes only if the details screen writes
        // the file again, rather than finding the one left by the list.
        new File(main.getFilesDir(), "Medical_eobClaims.pdf").delete();
        // The EOB text opens through a clickable span, so it is fired through tapLink rather than
        // performClick.
        tapLink(view(main, R.id.txt_claim_date_eob));
        assertEobShown(main, "Medical_eobClaims.pdf", "MC10004");
    }

    @Test
    public void behavioralClaimsAreListedFromTheDrawerAndFilteredByDates() {
        MainActivity main = signIn("jsmith", PASSWORD);
        openFromDrawer(main, "Payments, Billing & Claims");
        clickPaymentsRow(main, "Behavioral Health Claims");
        // Reached through the drawer rather than the bottom bar, the list must show all three
        // behavioral claims before filtering.
        waitFor("the behavioral claims", () -> claimIds(main, R.id.recyler_behavioral_claims).equals(Arrays.asList("BH20003", "BH20001", "BH20002")));

        openFilter(main, R.id.fab_filter_behavioral);
        // This filter has no status tab, and the range 1 September to 31 December of last year
        // leaves only BH20001.
        pickDate(main, R.id.iv_from_date_picker, LAST_YEAR, 8, 1);
        pickDate(main, R.id.iv_to_date_picker, LAST_YEAR, 11, 31);
        click(view(main, R.id.btn_filter_apply));
        waitFor("the claims from September", () -> content(main) instanceof ViewClaimsResultsFragment
                && claimIds(main, R.id.recyler_behavioral_claims).equals(Collections.singletonList("BH20001")));
    }

    @Test
    public void thePharmacyPortalOpensOnTheStandInsSsoUrl() {
        MainActivity main = openMedicalClaims("John Smith");
        // The third tab shows a continue button instead of a list; pressing it must load the
        // pharmacy portal's address, with the member id, in the web view.
        click(view(main, R.id.rl_third));
        waitFor("the pharmacy tab", () -> main.findViewById(R.id.btn_continue) != null);
        click(main.findViewById(R.id.btn_continue));
        String url = "https://pharmacy.portal.example/sso/claims?mId=100001";
        waitFor(url, () -> content(main) instanceof NormalWebViewFragment && content(main).getView() != null
                && url.equals(shadowOf((WebView) view(main, R.id.webview)).getLastLoadedUrl()));
    }

    @Test
    public void theTaxYearSummaryTotalsThisAndLastYearAndLinksTheAnnualDeductible() {
        MainActivity main = openMedicalClaims("John Smith");
        chooseTaxYear(main, "Current Year");
        // Amounts are shown with a dollar sign, a space and two decimals, as in $ 535.00.
        assertEquals("$ 535.00", text(main, R.id.txt_total_charges));
        assertEquals("$ 60.00", text(main, R.id.txt_total_paid_by_plan));
        assertEquals("$ 35.00", text(main, R.id.txt_member_responsblity));

        // Back returns to the results tabs so the spinner can be set to another year.
        main.onBackPressed();
        waitFor("the claims tabs", () -> content(main) instanceof ViewClaimsResultsFragment);
        chooseTaxYear(main, "Previous Year");
        assertEquals("$ 4388.00", text(main, R.id.txt_total_charges));
        assertEquals("$ 1728.00", text(main, R.id.txt_total_paid_by_plan));
        assertEquals("Previous Year", text(main, R.id.txt_year));

        // The annual deductible button must lead to the plan screen.
        click(view(main, R.id.btn_view_annual_deductable));
        waitFor("your plan", () -> content(main) instanceof YourPlanFragment);
    }

    @Test
    public void aParentsAccessToMyClaimsIsTurnedOnAndOffAndKept() {
        MainActivity main = openMedicalClaims("John Smith");
        // The container labelled Parent holds the access switch, which starts off; the click below
        // turns it on.
        assertTrue(view(main, R.id.medical_claims_conatainer).isShown());
        assertEquals("Parent", text(main, R.id.text_medical_claims));
        CompoundButton access = (CompoundButton) view(main, R.id.switch_claims);
        assertFalse(access.isChecked());
        click(access);

        // Each check reads the switch from a freshly loaded screen, so a value kept only on the
        // old screen would not pass.
        assertEquals(true, reopenedSwitch(main).isChecked());
        click(reopenedSwitch(main));
        assertEquals(false, reopenedSwitch(main).isChecked());
    }

    @Test
    public void noClaimsOrAnEmptyDateRangeShowNoRecordsFound() {
        MainActivity main = openClaims("jsmith");
        // A member with no claims gets the empty-state text instead of a list.
        pickMember(main, "Tim Smith");
        waitFor("no claims", () -> "No Records Found.".equals(text(main, R.id.no_content)));

        main.onBackPressed();
        pickMember(main, "John Smith");
        waitFor("John's claims", () -> claimIds(main, R.id.recyler_medical_claims).size() == 10);
        openFilter(main, R.id.fab_claims);
        LocalDate today = LocalDate.now();
        // getMonthValue counts from 1 while the picker counts from 0, hence the -1. The from date
        // is today and the to date is 1 September last year, a range that ends before it starts
        // and so matches nothing.
        pickDate(main, R.id.iv_from_date_picker, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        pickDate(main, R.id.iv_to_date_picker, LAST_YEAR, 8, 1);
        click(view(main, R.id.btn_filter_apply));
        waitFor("no claims in the range", () -> content(main) instanceof ViewClaimsResultsFragment
                && "No Records Found.".equals(text(main, R.id.no_content)));
        // claimIds is also empty while the list is hidden, so this holds whether the list is
        // cleared or hidden.
        assertTrue(claimIds(main, R.id.recyler_medical_claims).isEmpty());
    }

    @Test
    public void theEobLinkIsOfferedOnlyForClaimsWithAnEob() {
        MainActivity main = openMedicalClaims("John Smith");
        // MC10006 has an EOB and shows its link in the row; MC10007 has none and hides it.
        assertTrue(claimRow(main, R.id.recyler_medical_claims, "MC10006").findViewById(R.id.txt_medical_service_eob).isShown());
        assertFalse(claimRow(main, R.id.recyler_medical_claims, "MC10007").findViewById(R.id.txt_medical_service_eob).isShown());

        click(claimRow(main, R.id.recyler_medical_claims, "MC10007").findViewById(R.id.rl_container));
        waitFor("the claim without an EOB", () -> content(main) instanceof MedicalClaimsDeatailsFragment
                && "MC10007".contentEquals(text(main, R.id.txt_claim_number)));
        // For a claim without an EOB, both the link and its label are hidden on the details
        // screen.
        assertFalse(view(main, R.id.txt_claim_date_eob).isShown());
        assertFalse(view(main, R.id.txt_claim_date_eob_title).isShown());
    }

    // ---- helpers ----

    /** A view of the screen on top. */
    private static View view(MainActivity main, int id) {
        // Null while no fragment is on top or its view is not yet made, so polling conditions
        // don't throw during screen changes.
        View root = content(main) == null ? null : content(main).getView();
        return root == null ? null : root.findViewById(id);
    }

    private static String text(MainActivity main, int id) {
        View view = view(main, id);
        // An absent view reads as empty text; a present one must be a TextView or the cast fails.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** Signs in and opens the member list of the bottom bar's Claims tab. */
    private MainActivity openClaims(String user) {
        MainActivity main = signIn(user, PASSWORD);
        waitFor("the dashboard", () -> content(main) instanceof DashboardFragment);
        // Clicking through click lets the looper finish pending dashboard work before the Claims
        // item is tapped.
        click(main.findViewById(R.id.navigation_claims));
        // The adapter is waited for as well, since the member rows can only appear once it is set.
        waitFor("the member list", () -> content(main) instanceof ViewClaimsFragment
                && ((RecyclerView) main.findViewById(R.id.rv_view_claims)).getAdapter() != null);
        return main;
    }

    /** jsmith's first page of the named member's medical claims. */
    private MainActivity openMedicalClaims(String name) {
        MainActivity main = openClaims("jsmith");
        pickMember(main, name);
        waitFor("the first page", () -> claimIds(main, R.id.recyler_medical_claims).size() == 10);
        // Settling after the first page lets calls started alongside it finish before tests read
        // other parts of the screen.
        settle();
        return main;
    }

    private static void pickMember(MainActivity main, String name) {
        waitFor("the member list", () -> content(main) instanceof ViewClaimsFragment && view(main, R.id.rv_view_claims) != null
                && ((RecyclerView) view(main, R.id.rv_view_claims)).getAdapter() != null);
        // Only the rows laid out now are searched, and a member not among them fails the test at
        // once instead of waiting.
        for (View row : rows((RecyclerView) view(main, R.id.rv_view_claims))) {
            if (name.contentEquals(((TextView) row.findViewById(R.id.txt_view_claims_member_name)).getText())) {
                click(row);
                waitFor("the claims of " + name, () -> content(main) instanceof ViewClaimsResultsFragment);
                return;
            }
        }
        throw new AssertionError("no member " + name);
    }

    private static List<String> claimIds(MainActivity main, int listId) {
        List<String> ids = new ArrayList<>();
        // Looked up in the whole activity; a hidden list, or one without an adapter, counts as
        // empty, so a list on a tab that is not shown is never read.
        RecyclerView list = main.findViewById(listId);
        if (list != null && list.isShown() && list.getAdapter() != null) {
            for (View row : rows(list)) {
                ids.add(((TextView) row.findViewById(R.id.txt_medical_id)).getText().toString());
            }
        }
        return ids;
    }

    private static View claimRow(MainActivity main, int listId, String claimId) {
        // Unlike claimIds this doesn't check visibility, and a missing row fails the test at once.
        for (View row : rows(main.findViewById(listId))) {
            if (claimId.contentEquals(((TextView) row.findViewById(R.id.txt_medical_id)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no claim " + claimId);
    }

    private static void openFilter(MainActivity main, int fabId) {
        click(main.findViewById(fabId));
        // The apply button must be enabled as well as present before the filter is used.
        waitFor("the filter", () -> content(main) instanceof FilterClaimsFragment && view(main, R.id.btn_filter_apply) != null
                && view(main, R.id.btn_filter_apply).isEnabled());
    }

    /** Picks a date (month from 0) in the filter's date picker. */
    private static void pickDate(MainActivity main, int pickerId, int year, int month, int day) {
        // The picker icon is tapped first to open its dialog; the inherited pickDate then picks
        // the date in it.
        click(view(main, pickerId));
        pickDate(year, month, day);
    }

    /** Taps the view once the looper has run, as a person's next tap would come (ButterKnife ignores taps in the same frame). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void tapLink(View view) {
        TextView text = (TextView) view;
        // Each ClickableSpan over the whole text is fired in turn, as a tap on the link would; the
        // text must be Spanned or the cast fails.
        for (ClickableSpan link : ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(text);
        }
    }

    /** The stand-in's EOB of the claim was saved under the name and a PDF viewer was asked to show it. */
    private static void assertEobShown(MainActivity main, String fileName, String claimId) throws Exception {
        // The file is named before the wait but opened only after the viewer has started, so the
        // save has happened by then.
        File saved = new File(main.getFilesDir(), fileName);
        waitFor("the EOB to open", () -> shadowOf(main).peekNextStartedActivity() != null);
        // Taking the intent off the queue means a later check sees only intents started after this
        // one.
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The content URI is the app's file authority followed by the file name.
        assertEquals("content://com.galveto.android.optima.files/" + fileName, viewer.getDataString());
        try (PDDocument eob = PDDocument.load(saved)) {
            assertTrue(new PDFTextStripper().getText(eob).contains("Claim: " + claimId));
        }
    }

    private static void openFromDrawer(MainActivity main, String group) {
        // Whatever group is named, the screen expected is PayMentsBillingsFragment, the only one
        // these tests open from the drawer.
        waitFor("the dashboard", () -> content(main) instanceof DashboardFragment);
        openDrawerItem(main, group);
        waitFor(group, () -> content(main) instanceof PayMentsBillingsFragment);
    }

    private static void clickPaymentsRow(MainActivity main, String title) {
        // The wait covers the list and its adapter; a title not among the laid-out rows then fails
        // at once.
        waitFor("the row " + title, () -> view(main, R.id.rcvw_plan_doc) != null
                && ((RecyclerView) view(main, R.id.rcvw_plan_doc)).getAdapter() != null);
        for (View row : rows((RecyclerView) view(main, R.id.rcvw_plan_doc))) {
            if (title.contentEquals(((TextView) row.findViewById(R.id.txtvw_plan_title)).getText())) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static void chooseTaxYear(MainActivity main, String year) {
        waitFor("the tax year list", () -> view(main, R.id.spinner) != null && view(main, R.id.spinner).isShown());
        settle();
        Spinner spinner = (Spinner) view(main, R.id.spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared with equals against the given text, so they must be Strings that
            // match exactly, such as Current Year or Previous Year.
            if (year.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // Choosing an item moves to the summary screen, and settling afterwards lets the
                // totals' call answer before they are read.
                waitFor("the " + year + " summary", () -> content(main) instanceof TaxYearSummaryFragment);
                settle();
                return;
            }
        }
        throw new AssertionError("no tax year " + year);
    }

    /** Goes back to the member list, opens my claims again and returns the access switch as read afresh. */
    private static CompoundButton reopenedSwitch(MainActivity main) {
        // Settling first lets the switch's save call finish before the screen is left, and
        // reopening then shows the value the app loads anew.
        settle();
        main.onBackPressed();
        pickMember(main, "John Smith");
        settle();
        assertTrue(view(main, R.id.medical_claims_conatainer).isShown());
        return (CompoundButton) view(main, R.id.switch_claims);
    }

    /** Runs the main looper until the app has no call to the stand-in in flight. */
    private static void settle() {
        // The OkHttp client behind ClaimsService's Retrofit instance has a dispatcher that counts
        // its running and queued calls.
        Dispatcher calls = ((OkHttpClient) ClaimsService.getInstance().getRetrofitInstance().callFactory()).dispatcher();
        waitFor("the stand-in's answers", () -> {
            // Idling inside the poll delivers answers to the screen, and those answers may start
            // further calls; the wait ends only when no call is running or queued.
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0;
        });
        // A final idle runs callbacks posted as the last call finished.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
