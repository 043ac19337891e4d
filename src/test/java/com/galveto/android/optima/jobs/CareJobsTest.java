/*
 * Drives the signed-in app under Robolectric to check where each care, payments and wellness entry
 * leads. A row or tile is found by its shown text and clicked. The test then waits until the top
 * fragment is the expected web view screen, with the expected address and toolbar title. Each test
 * signs in through the inherited signIn and works on the one MainActivity it returns, so helpers
 * run in screen order: open a drawer group or tile, tap, then assert. Screens that fetch pages are
 * exercised through a shadow of Jsoup's HttpConnection that answers without the network.
 */
package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.FileProvider;
import com.galveto.android.optima.view.fragment.DashboardFragment;
import com.galveto.android.optima.view.fragment.DoctorsMedicationsFragment;
import com.galveto.android.optima.view.fragment.FindCareFragment;
import com.galveto.android.optima.view.fragment.GetHealthyFragment;
import com.galveto.android.optima.view.fragment.NormalWebViewFragment;
import com.galveto.android.optima.view.fragment.PayMentsBillingsFragment;
import com.galveto.android.optima.view.fragment.WebViewFragment;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

public class CareJobsTest extends JobTest {

    private static final String SSO = "https://sso.healthplan.example/";

    @Test
    public void eachFindCareRowOpensTheDoctorSearchPortalUnderItsTitle() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        for (String row : new String[]{"Doctor Search", "Hospital, Facility & Other Services",
                "Behavioral Health Search", "Pharmacy Search", "Urgent Care Search"}) {
            // The group is opened again on each pass because tapping a row replaces the list with
            // the portal screen.
            openFromDrawer(main, "Find Care", FindCareFragment.class);
            tapRow(main, row);
            // All five rows are expected at the same doctor-search address; only the toolbar title
            // differs from row to row.
            assertPortal(main, row, SSO + "find-a-doctor?member=100001");
        }
    }

    @Test
    public void findADoctorFromTheDashboardTileAndFromDoctorsAndMedications() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        // The tile's label and the portal's title differ: the tile reads Provider Search while the
        // toolbar must show Find a Doctor.
        tapTile(main, "Provider Search");
        assertPortal(main, "Find a Doctor", SSO + "find-a-doctor?member=100001");

        // Opening the same portal from the drawer after the tile shows that both routes reach one
        // address.
        openFromDrawer(main, "Doctors & Medications", DoctorsMedicationsFragment.class);
        tapRow(main, "Find a Doctor");
        assertPortal(main, "Find a Doctor", SSO + "find-a-doctor?member=100001");
    }

    @Test
    public void urgentCareTileOpensTheUrgentCarePortal() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        tapTile(main, "Urgent Care Search");
        assertPortal(main, "Urgent Care Search", SSO + "urgent-care?member=100001");
    }

    @Test
    public void changePcpOpensTheDoctorSearchPortal() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        openFromDrawer(main, "Doctors & Medications", DoctorsMedicationsFragment.class);
        tapRow(main, "Change PCP");
        assertPortal(main, "Change PCP", SSO + "find-a-doctor?member=100001");
    }

    @Test
    public void pharmacyResourcesAndFormularyOpenThePharmacyPortal() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        for (String row : new String[]{"Pharmacy Resources", "Formulary"}) {
            openFromDrawer(main, "Doctors & Medications", DoctorsMedicationsFragment.class);
            tapRow(main, row);
            assertPortal(main, row, SSO + "pharmacy?member=100001");
        }
    }

    @Test
    public void emergencyTravelAssistanceOpensTheTravelAssistancePortal() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        openFromDrawer(main, "Doctors & Medications", DoctorsMedicationsFragment.class);
        tapRow(main, "Emergency Travel Assistance");
        assertPortal(main, "Emergency Travel Assistance", SSO + "travel-assistance?member=100001");
    }

    @Test
    public void requestingAnSqcnAppointmentOpensTheBrowser() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        openFromDrawer(main, "Doctors & Medications", DoctorsMedicationsFragment.class);
        tapRow(main, "Request an Appointment");
        // This row leaves the app: instead of a web view fragment, a VIEW intent is started, which
        // the shadow records and this call takes off its queue.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("find-a-doctor.example", browser.getData().getHost());
        assertEquals("/ccs", browser.getData().getPath());
    }

    @Test
    public void payTheMonthlyPremiumFromTheDashboardAndFromPayments() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        // The tile is labelled Pay My Premium, but the toolbar must read Pay Monthly Premium, the
        // same title as the row reached from the drawer below.
        tapTile(main, "Pay My Premium");
        assertPortal(main, "Pay Monthly Premium", SSO + "premium-payment?member=100001");

        openFromDrawer(main, "Payments, Billing & Claims", PayMentsBillingsFragment.class);
        tapRow(main, "Pay Monthly Premium");
        assertPortal(main, "Pay Monthly Premium", SSO + "premium-payment?member=100001");
    }

    @Test
    public void calculateTreatmentCostsFromPayments() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        openFromDrawer(main, "Payments, Billing & Claims", PayMentsBillingsFragment.class);
        tapRow(main, "Calculate Treatment Costs");
        assertPortal(main, "Calculate Treatment Costs", SSO + "treatment-cost?member=100001");
    }

    @Test
    public void wellnessToolsOpenWithTheAuthTicketCookie() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        // Each pair is a row title and the source value that must appear both in the portal's
        // query and in the cookie.
        String[][] rows = {{"Personal Health Record", "phr"}, {"Personal Health Assessment", "pha"},
                {"Wellness Tools", "wellness"}};
        for (String[] row : rows) {
            openFromDrawer(main, "Get Healthy", GetHealthyFragment.class);
            tapRow(main, row[0]);
            String url = SSO + "wellness?member=100001&source=" + row[1];
            assertPortal(main, row[0], url);
            // The expected cookie is the URL-safe, unpadded Base64 of member id, colon and source;
            // for phr, "100001:phr" encodes to MTAwMDAxOnBocg, so the cookie read back must be
            // value=MTAwMDAxOnBocg.
            String ticket = Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(("100001:" + row[1]).getBytes(StandardCharsets.UTF_8));
            // The cookie is read by the exact portal URL, so it must be stored for that address
            // and not only for another path.
            assertEquals("value=" + ticket, CookieManager.getInstance().getCookie(url));
        }
    }

    @Test
    public void theCarePlanIsSavedAndHandedToAPdfViewer() throws Exception {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        openFromDrawer(main, "Get Healthy", GetHealthyFragment.class);
        tapRow(main, "View Care Plan");
        // The viewer may start only after the tap returns, so the test waits until the shadow has
        // an activity start recorded before taking it.
        waitFor("the PDF viewer", () -> shadowOf(main).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The content URI ends in the file name; its last segment, viewCare.pdf, is then looked up
        // in the app's files directory to read what was saved.
        assertEquals(FileProvider.contentUri + "viewCare.pdf", viewer.getDataString());
        // Try-with-resources closes the PDFBox document even when an assertion fails, and the
        // extracted text is the assertion message so a mismatch shows what was read.
        try (PDDocument pdf = PDDocument.load(new File(main.getFilesDir(), viewer.getData().getLastPathSegment()))) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.contains("Member: John Smith"));
            assertTrue(text, text.contains("Goal: Keep blood pressure under 130/80"));
        }
    }

    /**
     * Jsoup is put under Robolectric instrumentation so the WebSite shadow can replace
     * HttpConnection.get, which lies outside the Android SDK; every page fetch in this test
     * returns a document titled with its own address.
     */
    @Test
    @Config(instrumentedPackages = "org.jsoup", shadows = CareJobsTest.WebSite.class)
    public void otherResourcesAndTheDashboardFooterShowTheirPages() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        openFromDrawer(main, "Other Resources", WebViewFragment.class);
        String page = "https://www.healthplan.example/members/health-and-wellness?app_source=android";
        assertPage(main, "Other Resources", page);
        // the site is told who is reading
        assertEquals("OptimaPersonCookie=FirstName=John&LastName= Smith; OptimaRoleCookie=Role=members",
                CookieManager.getInstance().getCookie(page));

        // The links and pages arrays run in step: index i of one pairs with index i of the other.
        int[] links = {R.id.need_help, R.id.privacy_policy, R.id.txt_legal_notice};
        String[][] pages = {{"Need Help", "https://www.healthplan.example/vendor/mobile/need-help-with-the-mobile-app?app_source=android"},
                {"Privacy Policy", "https://www.healthplan.example/company/policies/privacy-statement?app_source=android"},
                {"Legal Notice", "https://www.healthplan.example/company/policies/terms-of-use-and-disclaimer?app_source=android"}};
        for (int i = 0; i < links.length; i++) {
            // Back leaves the previous page for the dashboard, whose footer holds the next link.
            main.onBackPressed();
            waitFor("the dashboard", () -> content(main) instanceof DashboardFragment);
            // The link is looked up in the top fragment's view, so the wait above makes sure that
            // fragment is the dashboard.
            content(main).getView().findViewById(links[i]).performClick();
            assertPage(main, pages[i][0], pages[i][1]);
        }
    }

    @Test
    public void featuresWithheldHideTheirRows() {
        // This second account lacks some features, so the rows that depend on them are missing;
        // against the first account, Urgent Care Search and Calculate Treatment Costs are gone.
        MainActivity main = signIn("mjones", "Welcome#2024");
        openFromDrawer(main, "Find Care", FindCareFragment.class);
        // The lists are compared in order, so the rows must be laid out in exactly this sequence.
        assertEquals(Arrays.asList("Doctor Search", "Hospital, Facility & Other Services", "Behavioral Health Search",
                "Pharmacy Search"), rowTitles(main));
        openFromDrawer(main, "Payments, Billing & Claims", PayMentsBillingsFragment.class);
        assertEquals(Arrays.asList("Pay Monthly Premium", "Medical Claims and Explanations of Benefits"), rowTitles(main));
        openFromDrawer(main, "Doctors & Medications", DoctorsMedicationsFragment.class);
        assertEquals(Arrays.asList("Find a Doctor", "Change PCP", "Pharmacy Resources", "Emergency Travel Assistance",
                "Request an Appointment", "Formulary"), rowTitles(main));
        // none of features 23-26: no Get Healthy in the drawer
        assertNull(drawerGroup(main, "Get Healthy"));
    }

    /**
     * Stands in for the web site of the static pages, out of reach here: Jsoup's fetch of any page
     * answers with a document titled by its address.
     */
    @Implements(value = HttpConnection.class, isInAndroidSdk = false)
    public static class WebSite {
        /**
         * Robolectric injects the real connection being shadowed, which gives access to the
         * request's URL.
         */
        @RealObject
        private HttpConnection connection;

        @Implementation
        protected Document get() {
            String url = connection.request().url().toString();
            // The URL serves as both the title text and the base URI, so assertPage can find the
            // address inside the HTML the app loads.
            return Jsoup.parse("<html><head><title>" + url + "</title></head><body></body></html>", url);
        }
    }

    // ---- helpers ----

    private static void openFromDrawer(MainActivity main, String group, Class<? extends Fragment> expected) {
        // Any fragment on top is enough here; the drawer is opened only once sign-in has shown a
        // screen.
        waitFor("the dashboard", () -> content(main) != null);
        openDrawerItem(main, group);
        // A view is also required, since the row helpers read from the fragment's view and a
        // fragment can be added before its view exists.
        waitFor(group, () -> expected.isInstance(content(main)) && content(main).getView() != null);
    }

    /**
     * Only children the RecyclerView currently holds are seen, so rows not laid out are missed;
     * with no view or no list the result is empty, which lets callers poll it without failing.
     */
    private static List<View> rows(MainActivity main, int listId) {
        List<View> rows = new ArrayList<>();
        View root = content(main).getView();
        RecyclerView list = root == null ? null : root.findViewById(listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Returns the first row whose text view equals the title exactly, or null, so wait conditions
     * can test for it.
     */
    private static View row(MainActivity main, int listId, int textId, String title) {
        for (View row : rows(main, listId)) {
            if (title.contentEquals(((TextView) row.findViewById(textId)).getText())) {
                return row;
            }
        }
        return null;
    }

    private static List<String> rowTitles(MainActivity main) {
        // Waits for at least one row so the list isn't read before it fills; the titles are then
        // taken from the rows laid out at that moment.
        waitFor("rows", () -> !rows(main, R.id.rcvw_plan_doc).isEmpty());
        List<String> titles = new ArrayList<>();
        for (View row : rows(main, R.id.rcvw_plan_doc)) {
            titles.add(((TextView) row.findViewById(R.id.txtvw_plan_title)).getText().toString());
        }
        return titles;
    }

    private static void tapRow(MainActivity main, String title) {
        // The row is looked up again after the wait, since the condition's result is not passed
        // out of waitFor.
        waitFor("row " + title, () -> row(main, R.id.rcvw_plan_doc, R.id.txtvw_plan_title, title) != null);
        row(main, R.id.rcvw_plan_doc, R.id.txtvw_plan_title, title).performClick();
    }

    private static void tapTile(MainActivity main, String name) {
        // A tile counts only while the dashboard is on top, so a grid left from another screen is
        // never tapped.
        waitFor("tile " + name, () -> content(main) instanceof DashboardFragment
                && row(main, R.id.main_menu_grid_view, R.id.menu_name, name) != null);
        // The click is sent to the tile's main_lyt view rather than to the tile's root.
        row(main, R.id.main_menu_grid_view, R.id.menu_name, name).findViewById(R.id.main_lyt).performClick();
    }

    /** The toolbar shows long titles cut short with "...". */
    private static void assertTitle(MainActivity main, String title) {
        // For example, a shown "Hospital, Facility..." passes for "Hospital, Facility & Other
        // Services", because the text before the dots, "Hospital, Facility", begins the title; any
        // other shown text must equal the title.
        String shown = main.mToolBarTitle.getText().toString();
        assertTrue(shown, shown.equals(title)
                || shown.endsWith("...") && title.startsWith(shown.substring(0, shown.length() - 3)));
    }

    private static WebView webView(MainActivity main) {
        // Callers check the fragment and its view first, because getView() is null until the
        // fragment's view exists.
        return content(main).getView().findViewById(R.id.webview);
    }

    /** The SSO page is loaded in NormalWebViewFragment under the given toolbar title. */
    private static void assertPortal(MainActivity main, String title, String url) {
        // The checks are ordered type, view, then last loadUrl, so the web view is never looked up
        // before the fragment has a view.
        waitFor(url, () -> content(main) instanceof NormalWebViewFragment && content(main).getView() != null
                && url.equals(shadowOf(webView(main)).getLastLoadedUrl()));
        assertTitle(main, title);
    }

    /** The fetched page is shown in WebViewFragment, based at its address, under the given title. */
    private static void assertPage(MainActivity main, String title, String url) {
        // Static pages are loaded with loadDataWithBaseURL, not loadUrl, so the base URL of that
        // call is compared; the null check comes first because no such call may have happened yet.
        waitFor(url, () -> content(main) instanceof WebViewFragment && content(main).getView() != null
                && shadowOf(webView(main)).getLastLoadDataWithBaseURL() != null
                && url.equals(shadowOf(webView(main)).getLastLoadDataWithBaseURL().baseUrl));
        // The fetched HTML carries the address as its title, with & written as &amp; as in HTML
        // text; the pages used here contain no &, so for them the replace changes nothing.
        assertTrue(shadowOf(webView(main)).getLastLoadDataWithBaseURL().data.contains("<title>" + url.replace("&", "&amp;")));
        assertTitle(main, title);
    }
}
