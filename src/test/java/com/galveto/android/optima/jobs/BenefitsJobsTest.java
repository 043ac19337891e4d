/*
 * Drives the Benefits & Coverage screens end to end under Robolectric. Each test signs an account
 * in and taps views as a user would. It then waits until the target fragment and its adapters
 * exist, and checks the texts, URLs, intents or saved files the screen produced. Navigation
 * helpers such as openMenu, openAuthorizations and portal build on the sign-in, wait and tap
 * helpers of JobTest. Readers such as texts, cards and faqSummaries turn list rows into plain
 * strings so assertions can compare whole lists.
 */
package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.yourplan_adapter.CardPagerAdapter;
import com.galveto.android.optima.models.benefits.IndividualSummaryModel;
import com.galveto.android.optima.models.faq.FaqGroupModel;
import com.galveto.android.optima.view.fragment.AuthorizationDetailsFragment;
import com.galveto.android.optima.view.fragment.AuthorizationFragment;
import com.galveto.android.optima.view.fragment.BeneFitsFragment;
import com.galveto.android.optima.view.fragment.BenefitsCoverageFragment;
import com.galveto.android.optima.view.fragment.CoveredEligibleMembersFragment;
import com.galveto.android.optima.view.fragment.DashboardFragment;
import com.galveto.android.optima.view.fragment.FaQCommonFragment;
import com.galveto.android.optima.view.fragment.FaqFragment;
import com.galveto.android.optima.view.fragment.FilterAuthorizationFragment;
import com.galveto.android.optima.view.fragment.FormdocumentPdfViewFragment;
import com.galveto.android.optima.view.fragment.FormsAndDocumentsFragment;
import com.galveto.android.optima.view.fragment.ListOfPlansFragment;
import com.galveto.android.optima.view.fragment.MemberDetailsFragment;
import com.galveto.android.optima.view.fragment.NormalWebViewFragment;
import com.galveto.android.optima.view.fragment.OverviewFragment;
import com.galveto.android.optima.view.fragment.PlanDocumentsFragment;
import com.galveto.android.optima.view.fragment.ViewAuthorizationFragment;
import com.galveto.android.optima.view.fragment.YourPlanFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class BenefitsJobsTest extends JobTest {
    private static final String PASSWORD = "Welcome#2024";
    /**
     * Menu titles in display order for an account with every feature. The withheld-feature test
     * builds its expectation by removing rows from this list.
     */
    private static final List<String> ALL_ROWS = Arrays.asList("My Plan", "Copay/Coinsurance Amounts", "Plan Documents",
            "Covered & Eligible Members", "Member ID Card", "Manage or Renew Policy", "Manage Health Savings Account",
            "Manage Health Reimbursement Account", "Enroll in Benefits", "View Authorizations", "Forms & Documents",
            "Frequently Asked Questions");

    @Test
    public void theBenefitsMenuShowsEveryRowTheMembersFeaturesAndFlagsAllow() {
        MainActivity main = openMenu("jsmith");
        // List.equals compares position too, so this also checks the menu order.
        assertEquals(ALL_ROWS, texts(main, R.id.recycler_benefits_coverage, R.id.txt_benefits_title));
    }

    @Test
    public void aWithheldFeatureHidesItsMenuRow() {
        // The second account lacks four features. removeAll drops those titles and keeps the rest
        // in order, so the check proves the remaining rows close up without gaps.
        MainActivity main = openMenu("mjones");
        List<String> rows = new ArrayList<>(ALL_ROWS);
        rows.removeAll(Arrays.asList("Member ID Card", "Manage Health Savings Account",
                "Manage Health Reimbursement Account", "View Authorizations"));
        assertEquals(rows, texts(main, R.id.recycler_benefits_coverage, R.id.txt_benefits_title));
    }

    @Test
    public void myPlanShowsTheDeductibleAndOutOfPocketCardsTheMembersAndTheActivePlan() {
        MainActivity main = signIn("jsmith", PASSWORD);
        waitFor("the dashboard", () -> content(main) instanceof DashboardFragment);
        // My Plan is opened here from the bottom navigation, which shows the overview tab.
        tap(main.findViewById(R.id.navigation_myplan));
        OverviewFragment overview = overview(main);
        List<String> cards = cards(overview);
        // Four cards. Per the patterns below, index 0 is the in-network deductible and index 3 the
        // out-of-network out-of-pocket maximum.
        assertEquals(4, cards.size());
        // Used amounts vary, so they match any dollar figure with cents, while the limits are
        // fixed. The newlines and " of " follow the card text layout, and DOTALL lets .* cross
        // lines.
        assertMatches("Deductible In-Network: \\$[\\d,]+\\.\\d\\d\n of \n \\$500\\.00 / \\$[\\d,]+\\.\\d\\d\n of \n \\$1,500\\.00", cards.get(0));
        assertMatches("Out-of-Pocket Maximum Out-of-Network: \\$[\\d,]+\\.\\d\\d\n of \n \\$6,000\\.00 / .*\\$12,000\\.00", cards.get(3));
        // The spinner's selected item is a string carrying the "(Active)" suffix of the current
        // plan.
        assertEquals("Family HMO Gold (Active)", ((Spinner) overview.getView().findViewById(R.id.sp_switch_plan)).getSelectedItem());
        // the per-member summary is loaded into its list (nothing in the app makes that section visible)
        assertEquals(Arrays.asList("John Smith", "Jane Smith", "Tim Smith"), memberSummaries(overview));
    }

    @Test
    public void memberDetailsShowTheMemberThePrimaryCarePhysicianAndTheActivePlan() {
        MainActivity main = openMenu("jsmith");
        tap(main, R.id.recycler_benefits_coverage, "My Plan");
        waitFor("my plan", () -> content(main) instanceof YourPlanFragment && content(main).getView() != null);
        tap(content(main).getView().findViewById(R.id.rl_member_details));
        // Waits on the plan and name texts as well as the fragment, so the assertions below do not
        // read fields before their data is set.
        waitFor("the member details", () -> inTab(main) instanceof MemberDetailsFragment
                && "Family HMO Gold".contentEquals(text(inTab(main), R.id.txt_plan_choice))
                && "John Smith".contentEquals(text(inTab(main), R.id.txt_member_name)));
        Fragment details = inTab(main);
        assertEquals("OPT100001*01", text(details, R.id.txt_member_id));
        assertEquals("04/12/1980", text(details, R.id.txt_member_dob));
        assertEquals("01/01/2026", text(details, R.id.txt_member_eod));
        // The PCP name must be visible, not only filled in.
        assertEquals(View.VISIBLE, details.getView().findViewById(R.id.txt_pcp_name).getVisibility());
        assertEquals("Dr. Lisa Grant", text(details, R.id.txt_pcp_name));
        assertEquals("03/01/2024", text(details, R.id.txt_pcp_effective_date_name));
    }

    @Test
    public void switchingTheActivePlanFetchesTheFeaturesAgainAndShowsTheNewPlan() {
        MainActivity main = signIn("jsmith", PASSWORD);
        waitFor("the dashboard", () -> content(main) instanceof DashboardFragment);
        tap(main.findViewById(R.id.navigation_myplan));
        // Tapping this layout of the overview opens the plan list.
        tap(overview(main).getView().findViewById(R.id.dummy_layout));
        waitFor("the plan list", () -> content(main) instanceof ListOfPlansFragment
                && ((RecyclerView) main.findViewById(R.id.plan_list)).getAdapter() != null);
        assertEquals(Arrays.asList("Family HMO Gold (Active)", "Family PPO Silver"), texts(main, R.id.plan_list, R.id.planName));
        // Tapping the second row makes that plan active.
        tap(main, R.id.plan_list, "Family PPO Silver");
        // the plan list closes itself once the features of the new plan are in
        waitFor("my plan again", () -> content(main) instanceof YourPlanFragment);
        OverviewFragment overview = overview(main);
        assertEquals("Family PPO Silver (Active)", ((Spinner) overview.getView().findViewById(R.id.sp_switch_plan)).getSelectedItem());
        // The new plan's deductible limits differ from the first plan's, which proves the cards
        // were rebuilt from the new plan's data.
        assertMatches("Deductible In-Network: \\$[\\d,]+\\.\\d\\d\n of \n \\$1,000\\.00 / .*\\$2,500\\.00", cards(overview).get(0));
    }

    @Test
    public void copayAndCoinsuranceAmountsAreListed() {
        MainActivity main = openMenu("jsmith");
        tap(main, R.id.recycler_benefits_coverage, "Copay/Coinsurance Amounts");
        waitFor("the amounts", () -> content(main) instanceof BeneFitsFragment
                && ((RecyclerView) main.findViewById(R.id.recycler_general_visits)).getAdapter() != null);
        // Both section headers are tapped, and the visibility asserts below check that their lists
        // are shown.
        tap(main.findViewById(R.id.relGeneralVisits));
        tap(main.findViewById(R.id.relDiscountNetwork));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_general_visits).getVisibility());
        assertEquals(Arrays.asList("Primary Care Visit", "Specialist Visit", "Urgent Care", "Emergency Room", "Prescription Drugs"),
                texts(main, R.id.recycler_general_visits, R.id.txt_key));
        assertEquals("$25 copay", texts(main, R.id.recycler_general_visits, R.id.txt_value).get(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_discount_network).getVisibility());
        // Checked by containment, since only one coinsurance value is pinned and its row position
        // is not.
        assertTrue(texts(main, R.id.recycler_discount_network, R.id.txt_value).contains("20% coinsurance"));
    }

    @Test
    public void planDocumentsAreListedAndOpenAsPdfFromBytesAndFromBase64() throws Exception {
        MainActivity main = openMenu("jsmith");
        tap(main, R.id.recycler_benefits_coverage, "Plan Documents");
        waitFor("the documents", () -> content(main) instanceof PlanDocumentsFragment
                && ((RecyclerView) main.findViewById(R.id.rcvw_plan_doc)).getAdapter() != null);
        List<String> titles = new ArrayList<>();
        // A row may hold several text views, so all texts of all rows are gathered and checked by
        // containment, not by position.
        for (View row : rows(main.findViewById(R.id.rcvw_plan_doc))) {
            titles.addAll(texts(row));
        }
        assertTrue(titles.containsAll(Arrays.asList("Summary of Benefits", "Uniform Summary of Benefits and Coverage",
                "Evidence of Coverage or Certificate of Insurance", "ACA 1095B Tax Form", "Benefits Summary")));
        // This title must be absent from the document list.
        assertTrue(!titles.contains("Coverage Amendment"));
        // sent as PDF bytes
        assertOpensPdf(main, "Summary of Benefits");
        // sent as Base64 text
        assertOpensPdf(main, "Evidence of Coverage or Certificate of Insurance");
    }

    @Test
    public void coveredAndEligibleMembersAreListed() {
        MainActivity main = openMenu("jsmith");
        tap(main, R.id.recycler_benefits_coverage, "Covered & Eligible Members");
        waitFor("the members", () -> content(main) instanceof CoveredEligibleMembersFragment
                && ((RecyclerView) main.findViewById(R.id.recycler_view_covered_eligible)).getAdapter() != null);
        int list = R.id.recycler_view_covered_eligible;
        assertEquals(Arrays.asList("John Smith", "Jane Smith", "Tim Smith"), texts(main, list, R.id.value_member_name));
        assertEquals(Arrays.asList("OPT100001*01", "OPT100001*02", "OPT100001*03"), texts(main, list, R.id.value_memberId));
        assertEquals(Arrays.asList("04/12/1980", "09/30/1982", "02/14/2015"), texts(main, list, R.id.value_dob));
        assertEquals(Arrays.asList("01/01/2026", "01/01/2026", "09/30/2026"), texts(main, list, R.id.value_effective_date));
        // The label depends on the member. The third row shows the disenrolled label in place of
        // the effective-date label.
        assertEquals(Arrays.asList("Effective Date", "Effective Date", "Disenrolled"), texts(main, list, R.id.tv_effective_date));
    }

    @Test
    public void aMembersAuthorizationsAreFilteredByStatusAndDatesAndOneIsShownInDetail() {
        MainActivity main = openAuthorizations("John Smith");
        // Three authorizations in the order the list shows them.
        assertEquals(Arrays.asList("AU-25-0311", "AU-25-0722", "AU-24-1105"), authorizationNumbers(main));
        // Months count from 0, so 0 is January and 11 is December. Approved within that year
        // leaves one of the three.
        filter(main, "Approved", 2025, 0, 1, 2025, 11, 31);
        // Polled, not asserted once, because the list is rebuilt after the filter screen returns.
        waitFor("the filtered list", () -> authorizationNumbers(main).equals(Arrays.asList("AU-25-0311")));
        tap(main, R.id.recycler_view_authorization, "AU-25-0311");
        waitFor("the details", () -> content(main) instanceof AuthorizationDetailsFragment
                && "Dr. Paul Meyer".contentEquals(text(content(main), R.id.value_referred_to)));
        Fragment details = content(main);
        assertEquals("John Smith", text(details, R.id.value_member));
        assertEquals("OPT100001*01", text(details, R.id.value_member_id));
        assertEquals("AU-25-0311", text(details, R.id.value_auth_no));
        assertEquals("09/11/2025", text(details, R.id.value_expiration_date));
        assertEquals("Tidewater Imaging", text(details, R.id.value_referred_prac));
        assertEquals("2", text(details, R.id.value_no_of_auth_visits));
        assertEquals("1", text(details, R.id.value_no_of_claims_visits));
    }

    @Test
    public void theAuthorizationMemberListShowsTheStoredDependentsAccess() {
        MainActivity main = openMenu("jsmith");
        tap(main, R.id.recycler_benefits_coverage, "View Authorizations");
        // Waits for the member API to settle, so the toggle reflects the loaded access before it
        // is read.
        waitFor("the members", () -> content(main) instanceof ViewAuthorizationFragment && memberApiIdle());
        CompoundButton access = main.findViewById(R.id.toggleAuth);
        assertFalse(access.isChecked());
        // Turning access on sends it to the member API, and the wait lets that request finish
        // before the screen is left.
        tap(access);
        waitFor("the stored access", JobTest::memberApiIdle);

        // Leaving and reopening makes the screen load access again. The toggle being checked then
        // shows the value was stored, not just kept in the view.
        main.onBackPressed();
        waitFor("the menu", () -> content(main) instanceof BenefitsCoverageFragment && main.findViewById(R.id.recycler_benefits_coverage) != null);
        tap(main, R.id.recycler_benefits_coverage, "View Authorizations");
        waitFor("the access the member API holds", () -> content(main) instanceof ViewAuthorizationFragment
                && ((CompoundButton) main.findViewById(R.id.toggleAuth)).isChecked());
    }

    @Test
    public void anAuthorizationFilterThatMatchesNothingSaysSo() {
        MainActivity main = openAuthorizations("John Smith");
        // the denied authorization is from 2024
        filter(main, "Denied", 2025, 0, 1, 2025, 11, 31);
        // The empty result is reported only by a toast, so the test waits for that toast text.
        waitFor("the empty result", () -> ShadowToast.showedToast("No data available"));
        // The list is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.recycler_view_authorization).getVisibility());
    }

    @Test
    public void manageOrRenewPolicyOpensThePortalLink() {
        // The portal link carries the primary member's ID as a query parameter.
        assertEquals("https://policy.portal.example/sso/renew?memberId=OPT100001*01",
                shadowOf(portal("Manage or Renew Policy")).getLastLoadedUrl());
    }

    @Test
    public void manageHraOpensThePortalLink() {
        assertEquals("https://hra.portal.example/sso/login?memberId=OPT100001*01",
                shadowOf(portal("Manage Health Reimbursement Account")).getLastLoadedUrl());
    }

    @Test
    public void manageHsaLoadsThePortalPageTheStandInSends() {
        // This portal is loaded as HTML data with a base URL rather than by URL, so the page
        // content is checked for the form target and the member ID field.
        String page = shadowOf(portal("Manage Health Savings Account")).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("action=\"https://hsa.portal.example/sso/login\""));
        assertTrue(page, page.contains("value=\"OPT100001*01\""));
    }

    @Test
    public void enrollingWithAnAccessCodeOpensThePortalLink() {
        MainActivity main = openMenu("jsmith");
        tap(main, R.id.recycler_benefits_coverage, "Enroll in Benefits");
        // The access-code prompt is the most recent dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_access_code)).setText("OE-2027");
        tap(dialog.findViewById(R.id.btn_ok));
        // The typed access code is appended after the member ID.
        assertEquals("https://enroll.portal.example/sso/start?memberId=OPT100001*01&accessCode=OE-2027",
                shadowOf(webView(main)).getLastLoadedUrl());
    }

    @Test
    public void formsAreListedAndAFormOpensAsPdf() throws Exception {
        // Granted first, because the form is expected to be saved in the public Downloads
        // directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signIn("jsmith", PASSWORD);
        waitFor("the dashboard", () -> content(main) instanceof DashboardFragment);
        openDrawerItem(main, "Forms & Documents");
        waitFor("the forms", () -> content(main) instanceof FormsAndDocumentsFragment
                && ((RecyclerView) main.findViewById(R.id.recycler_forms_documents)).getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (View row : rows(main.findViewById(R.id.recycler_forms_documents))) {
            names.addAll(texts(row));
        }
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Medical Claim Form", "Prescription Reimbursement Form", "Member Handbook")));
        tap(main, R.id.recycler_forms_documents, "Medical Claim Form");
        // The saved file is named after the form title plus ".pdf".
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Medical Claim Form.pdf");
        waitFor("the form to be shown", () -> content(main) instanceof FormdocumentPdfViewFragment
                && main.findViewById(R.id.pdfView).getVisibility() == View.VISIBLE);
        // ISO-8859-1 maps each byte to one char, so the check compares the first four bytes
        // against the PDF signature.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void faqsAreListedByTabAndSearched() {
        MainActivity main = openMenu("jsmith");
        tap(main, R.id.recycler_benefits_coverage, "Frequently Asked Questions");
        // The top-FAQ tab is ready once eight summaries are shown.
        waitFor("the top FAQs", () -> content(main) instanceof FaQCommonFragment && faqSummaries(main).size() == 8);
        assertEquals("How do I find a doctor in my network?", faqSummaries(main).get(0));
        assertEquals("How do I change my primary care physician?", faqSummaries(main).get(7));
        // Keeps the current tab fragment so the next wait can tell when the all-FAQs tab has
        // replaced it, even though both hold eight entries.
        Fragment topFaqs = inTab(main);
        tap(content(main).getView().findViewById(R.id.rl_member_details));
        waitFor("all FAQs", () -> inTab(main) != topFaqs && faqSummaries(main).size() == 8);
        assertEquals("What is a deductible?", faqSummaries(main).get(1));
        ((EditText) inTab(main).getView().findViewById(R.id.et_faq_search)).setText("deductible");
        // No wait follows setText, so the search relies on the list filtering at once as the text
        // changes.
        assertEquals(Arrays.asList("What is a deductible?", "What is an out-of-pocket maximum?"), faqSummaries(main));
    }

    // ---- helpers ----

    /** The fragment inside a tabbed screen (My Plan, FAQ). */
    private static Fragment inTab(MainActivity main) {
        // Returns null when no fragment sits in that frame, which the waits treat as not ready
        // yet.
        return main.getSupportFragmentManager().findFragmentById(R.id.mainframe);
    }

    private MainActivity openMenu(String user) {
        // Opens the menu through the navigation drawer after the dashboard appears. It returns
        // only once the menu list has its adapter, so callers can tap rows at once.
        MainActivity main = signIn(user, PASSWORD);
        waitFor("the dashboard", () -> content(main) instanceof DashboardFragment);
        openDrawerItem(main, "Benefits & Coverage");
        waitFor("the Benefits & Coverage menu", () -> content(main) instanceof BenefitsCoverageFragment
                && ((RecyclerView) main.findViewById(R.id.recycler_benefits_coverage)).getAdapter() != null);
        return main;
    }

    /** The text of one view of each row of a list. */
    private static List<String> texts(MainActivity main, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        // Every row must contain textId; a row without it ends in a NullPointerException.
        for (View row : rows(main.findViewById(listId))) {
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static String text(Fragment fragment, int id) {
        // Requires the fragment's view to exist, so callers wait for the fragment first.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static void assertMatches(String pattern, String text) {
        // matches() requires the whole text to fit, and DOTALL lets . cross the newlines in card
        // texts.
        assertTrue(text, Pattern.compile(pattern, Pattern.DOTALL).matcher(text).matches());
    }

    /** Waits for the plan overview of My Plan to have its cards, member summaries and plan name. */
    private static OverviewFragment overview(MainActivity main) {
        // All three adapters (plan spinner, card pager and summary list) must be set before the
        // overview is read.
        waitFor("the plan overview", () -> inTab(main) instanceof OverviewFragment && inTab(main).getView() != null
                && ((Spinner) inTab(main).getView().findViewById(R.id.sp_switch_plan)).getAdapter() != null
                && ((ViewPager) inTab(main).getView().findViewById(R.id.view_pager)).getAdapter() != null
                && ((ExpandableListView) inTab(main).getView().findViewById(R.id.explv_individual_summary)).getExpandableListAdapter() != null);
        return (OverviewFragment) inTab(main);
    }

    /** Each card of the overview as "title network: member amounts / family amounts", in order. */
    private static List<String> cards(OverviewFragment overview) {
        ViewPager pager = overview.getView().findViewById(R.id.view_pager);
        // A fixed 720 by 600 measure and layout pass makes the pager create its pages before the
        // adapter is asked for card views.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 600);
        CardPagerAdapter adapter = (CardPagerAdapter) pager.getAdapter();
        List<String> cards = new ArrayList<>();
        for (int position = 0; position < adapter.getCount(); position++) {
            View card = adapter.getCardViewAt(position);
            // Joins title, network type, member amounts and family amounts, giving for example
            // "Deductible In-Network: <member> / <family>".
            cards.add(((TextView) card.findViewById(R.id.tv_deductible)).getText() + " "
                    + ((TextView) card.findViewById(R.id.networkTypeTextView)).getText() + ": "
                    + ((TextView) card.findViewById(R.id.value_member_in_network)).getText() + " / "
                    + ((TextView) card.findViewById(R.id.value_family_out_network)).getText());
        }
        return cards;
    }

    private static List<String> memberSummaries(OverviewFragment overview) {
        ExpandableListView list = overview.getView().findViewById(R.id.explv_individual_summary);
        // isShown is true only when the list and all its ancestors are visible and attached.
        assertTrue(list.isShown());
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Each group object of the adapter is cast to IndividualSummaryModel to read the
            // member name.
            names.add(((IndividualSummaryModel) adapter.getGroup(i)).getMemberName());
        }
        return names;
    }

    private static void assertOpensPdf(MainActivity main, String title) throws Exception {
        tap(main, R.id.rcvw_plan_doc, title);
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity then takes it
        // off the queue, so a second PDF check sees its own intent.
        waitFor(title + " to open", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The viewer URI must point at a file named after the document title.
        assertTrue(viewer.getData().toString(), viewer.getData().getPath().endsWith("/" + title + ".pdf"));
        // The PDF is expected in the app's private files directory under the same name.
        byte[] saved = Files.readAllBytes(new File(main.getFilesDir(), title + ".pdf").toPath());
        assertTrue(new String(saved, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** Opens the authorizations of one member from the Benefits & Coverage menu. */
    private MainActivity openAuthorizations(String member) {
        MainActivity main = openMenu("jsmith");
        tap(main, R.id.recycler_benefits_coverage, "View Authorizations");
        waitFor("the members", () -> content(main) instanceof ViewAuthorizationFragment
                && ((RecyclerView) main.findViewById(R.id.rv_view_authorization)).getAdapter() != null);
        tap(main, R.id.rv_view_authorization, member);
        waitFor("the authorizations", () -> content(main) instanceof AuthorizationFragment
                && ((RecyclerView) main.findViewById(R.id.recycler_view_authorization)).getAdapter() != null);
        return main;
    }

    private static List<String> authorizationNumbers(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recycler_view_authorization);
        // Before the list exists, an empty list is returned, so a waitFor comparing results keeps
        // polling instead of failing.
        return list == null || list.getAdapter() == null ? new ArrayList<>()
                : texts(main, R.id.recycler_view_authorization, R.id.value_authorization_no);
    }

    /** Applies the authorization filter: a status and a date range (months from 0) picked as a person would. */
    private static void filter(MainActivity main, String status, int fromYear, int fromMonth, int fromDay,
                               int toYear, int toMonth, int toDay) {
        tap(main.findViewById(R.id.fab_filter));
        waitFor("the filter", () -> content(main) instanceof FilterAuthorizationFragment
                && ((RecyclerView) main.findViewById(R.id.recycler_view_byStatus)).getAdapter() != null);
        // Only rows whose texts contain the status get their checkbox tapped; the others stay as
        // they were.
        for (View row : rows(main.findViewById(R.id.recycler_view_byStatus))) {
            if (texts(row).contains(status)) {
                tap(((CheckBox) row.findViewById(R.id.chbx_filter)));
            }
        }
        // Dates are picked on the from and to fields in turn, with months counted from 0.
        pickDate(main, R.id.et_search_from, fromYear, fromMonth, fromDay);
        pickDate(main, R.id.et_search_to, toYear, toMonth, toDay);
        tap(main.findViewById(R.id.btn_apply_filter));
        // Returns once the authorization list screen is back after the filter is applied.
        waitFor("the filtered authorizations", () -> content(main) instanceof AuthorizationFragment);
    }

    private static void pickDate(MainActivity main, int fieldId, int year, int month, int day) {
        tap(main.findViewById(fieldId));
        pickDate(year, month, day);
        // Running the main looper until idle lets the picked date reach the field before the next
        // field is tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in, taps the menu row of a portal and returns the web view the portal opened in. */
    private WebView portal(String row) {
        MainActivity main = openMenu("jsmith");
        tap(main, R.id.recycler_benefits_coverage, row);
        return webView(main);
    }

    private static WebView webView(MainActivity main) {
        // Waits until the web view screen has a view, so the web view can be looked up.
        waitFor("the portal page", () -> content(main) instanceof NormalWebViewFragment && content(main).getView() != null);
        WebView webView = content(main).getView().findViewById(R.id.webview);
        assertNotNull(webView);
        return webView;
    }

    private static List<String> faqSummaries(MainActivity main) {
        List<String> summaries = new ArrayList<>();
        // An empty list is returned while the tab is not yet an FAQ list, so size checks inside
        // waitFor keep polling.
        if (inTab(main) instanceof FaqFragment && inTab(main).getView() != null) {
            ExpandableListAdapter adapter = ((ExpandableListView) inTab(main).getView().findViewById(R.id.explv_faq))
                    .getExpandableListAdapter();
            // The adapter may still be null right after the tab appears; the loop condition checks
            // it before reading groups.
            for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
                summaries.add(((FaqGroupModel) adapter.getGroup(i)).getSummary());
            }
        }
        return summaries;
    }
}
