/*
 * Robolectric tests drive the app from sign-in through the home screen. They cover the dashboard
 * tiles and the gaps-in-care banner, the drawer's groups and Contact Us rows, the live chat and
 * contact-us web forms, email and push links, and in-app message events. Each test signs in
 * through helpers inherited from JobTest (signIn, waitFor, content, follow, dashboard, tiles). It
 * checks what the app shows against the JSON member records held by the api object, which some
 * tests edit before signing in so the app sees other features or names. Clicks finish on the main
 * looper, so results are polled with waitFor rather than read at once.
 */
package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.NavigationFromEmailToAppClaims;
import com.galveto.android.optima.R;
import com.galveto.android.optima.pushnotification.OpenDirectActivity;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;
import com.galveto.android.optima.view.fragment.DashboardFragment;
import com.galveto.android.optima.view.fragment.MedicalClaimsDeatailsFragment;
import com.galveto.android.optima.view.fragment.MemberIdCardFragment;
import com.galveto.android.optima.view.fragment.NormalWebViewFragment;
import com.galveto.android.optima.view.fragment.ProfileFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.iam.InAppMessage;
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeJobsTest extends JobTest {
    /**
     * Every sign-in in this class uses this one password for both test users.
     */
    private static final String PASSWORD = "Welcome#2024";

    @Test
    public void dashboardTilesComeFromTheMembersListAndOpenTheirScreens() {
        // signIn returns the MainActivity reached after the login screen accepts the credentials.
        MainActivity main = signIn("jsmith", PASSWORD);
        RecyclerView grid = tiles(main);
        // tileNames reads the grid by adapter position, so this checks both which tiles exist and
        // their order.
        assertEquals(Arrays.asList("View Claims", "View ID Card", "Copay and Coinsurance", "My Profile", "Provider Search",
                "Urgent Care Search", "Pay My Premium", "Health Savings Account", "Virtual Visit"), tileNames(grid));
        // The bottom ID card item is enabled here because this member's tile list includes "View
        // ID Card"; the next test checks the opposite case.
        assertTrue(main.getNavigationView().getMenu().findItem(R.id.navigation_id_card).isEnabled());

        clickTile(grid, "View ID Card");
        // The tile click only starts a fragment change, so the test polls until the shown content
        // is the ID card screen.
        waitFor("the ID card", () -> content(main) instanceof MemberIdCardFragment);
        assertTrue(main.getNavigationView().getMenu().findItem(R.id.navigation_id_card).isChecked());

        // Going home rebuilds the dashboard view, so the grid is fetched again with tiles(main)
        // rather than reusing the old reference.
        main.findViewById(R.id.navigation_home).performClick();
        clickTile(tiles(main), "My Profile");
        waitFor("the profile", () -> content(main) instanceof ProfileFragment);
    }

    @Test
    public void idCardBottomItemFollowsTheTileList() {
        // mjones with the ID card and home tiles features: the list has no ID card tile
        grantFeatures("mjones", 6, 51);
        MainActivity main = signIn("mjones", PASSWORD);
        assertEquals(Arrays.asList("View Claims", "My Profile", "Provider Search", "Pay My Premium"), tileNames(tiles(main)));
        // With the features granted but no ID card tile in the list, the bottom item stays
        // disabled: it follows the tiles, not the feature.
        assertFalse(main.getNavigationView().getMenu().findItem(R.id.navigation_id_card).isEnabled());
    }

    @Test
    public void gapsInCareBannerShowsTheMembersAlert() {
        MainActivity main = signIn("jsmith", PASSWORD);
        View dashboard = dashboard(main).getView();
        // The banner is filled after a load, so the test waits for it to become visible before
        // reading its text.
        waitFor("the gaps-in-care banner", () -> dashboard.findViewById(R.id.gaps_in_care).getVisibility() == View.VISIBLE);
        assertEquals("You are due for a breast cancer screening. Call your doctor to schedule it.",
                text(dashboard, R.id.message_name));
        assertEquals("03/01/2025", text(dashboard, R.id.message_date));
    }

    @Test
    public void memberWithoutTheFeaturesSeesNoTilesBannerOrChat() {
        MainActivity main = signIn("mjones", PASSWORD);
        View dashboard = dashboard(main).getView();
        // Running every pending main-looper task first means the GONE and null checks below show
        // that nothing was loaded, not that loading was still under way.
        shadowOf(Looper.getMainLooper()).idle();
        // A null adapter means the tile grid was never filled for this member.
        assertNull(((RecyclerView) dashboard.findViewById(R.id.main_menu_grid_view)).getAdapter());
        assertEquals(View.GONE, dashboard.findViewById(R.id.gaps_in_care).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.ib_live_chat).getVisibility());
        // no care coordinator rows without feature 47
        assertEquals(Arrays.asList("Ask a Question", "Member Services", "1-800-555-0202", "757-555-0201"),
                contactUsRows(main));
    }

    @Test
    public void aPlanWhoseFeaturesLackTheCarePlanStillListsGetHealthy() {
        // The plan's features array is edited in place before sign-in, so the app receives it
        // without "ViewCarePlan".
        JsonArray features = api.data.getAsJsonArray("features");
        // Walking backwards keeps the indexes of unvisited elements valid after remove(i); a
        // forward loop would skip the element after each one removed.
        for (int i = features.size() - 1; i >= 0; i--) {
            if ("ViewCarePlan".equals(features.get(i).getAsJsonObject().get("feature").getAsString())) {
                features.remove(i);
            }
        }
        ExpandableListAdapter drawer = ((ExpandableListView) signIn("jsmith", PASSWORD).findViewById(R.id.navList)).getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        for (int group = 0; group < drawer.getGroupCount(); group++) {
            groups.add(String.valueOf(drawer.getGroup(group)));
        }
        // The group list is the failure message, so a failing run shows which groups the drawer
        // did have.
        assertTrue(groups.toString(), groups.contains("Get Healthy"));
    }

    @Test
    public void liveChatPostsTheMembersIdAndEmailToTheChatPage() {
        MainActivity main = signIn("jsmith", PASSWORD);
        // The returned grid is discarded; the call is made so the dashboard is in place before the
        // chat button is clicked.
        tiles(main);
        dashboard(main).getView().findViewById(R.id.ib_live_chat).performClick();
        String page = formPage(main);
        // The page is HTML that posts a form, so the checks look for its action URL and the hidden
        // memberid and email inputs.
        assertTrue(page, page.contains("action=\"https://chat.healthplan.example/member/start\""));
        assertTrue(page, page.contains("name=\"memberid\" value=\"OPT100001*01\""));
        assertTrue(page, page.contains("name=\"email\" value=\"john.smith@mail.example\""));
    }

    @Test
    public void contactUsOpensTheFormPageAndDialsTheStoredNumbers() {
        Application app = RuntimeEnvironment.getApplication();
        // CALL_PHONE is granted before sign-in so the number rows can start ACTION_CALL intents,
        // which dialled reads back.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = signIn("jsmith", PASSWORD);
        assertEquals(Arrays.asList("Ask a Question", "Member Services", "1-800-555-0102", "757-555-0101",
                "Care Coordinator", "Ann Lee\n757-555-0110"), contactUsRows(main));

        // Row 0, "Ask a Question", opens the contact-us form page rather than dialling.
        clickContactUsRow(main, 0);
        String page = formPage(main);
        assertTrue(page, page.contains("action=\"https://support.healthplan.example/member/contact-us\""));
        assertTrue(page, page.contains("name=\"memberid\" value=\"OPT100001*01\""));
        assertTrue(page, page.contains("name=\"email\" value=\"john.smith@mail.example\""));

        // Rows 2, 3 and 5 hold numbers; rows 1 and 4 are headings and are not dialled.
        assertEquals("1-800-555-0102", dialled(main, 2));
        assertEquals("757-555-0101", dialled(main, 3));
        assertEquals("757-555-0110", dialled(main, 5));
    }

    @Test
    public void emailLinkToAClaimOpensItsDetailsAfterSignIn() {
        // The link carries CID and MID as query parameters; with no session the link screen must
        // send the member to login first.
        NavigationFromEmailToAppClaims fromEmail = openLink("?CID=MC10003&MID=100001");
        LoginActivity login = follow(fromEmail, LoginActivity.class);
        typeCredentials(login, "jsmith", PASSWORD);
        // Login starts MainActivity only after its own work finishes, so the test waits for the
        // started intent before following it.
        waitFor("MainActivity to start", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login, MainActivity.class);
        // The claim number is part of the condition so the wait ends once the details are loaded,
        // not merely when the fragment appears.
        waitFor("the claim's details", () -> content(main) instanceof MedicalClaimsDeatailsFragment
                && "MC10003".equals(text(content(main).getView(), R.id.txt_claim_number)));
        // The MID value from the link reaches the details screen as its "mId" argument.
        assertEquals("100001", content(main).getArguments().getString("mId"));
        assertEquals("Harbor Family Medicine", text(content(main).getView(), R.id.txt_claim_practicename));
        assertEquals("PAID", text(content(main).getView(), R.id.txt_claim_status));
    }

    @Test
    public void emailLinkInASessionOpensTheDetailsAtOnceAndALinkWithoutAClaimFindsNone() {
        MainActivity first = signIn("jsmith", PASSWORD);
        // Waiting for the dashboard first makes sure the session is fully set up before the
        // activity is left.
        dashboard(first);
        // the link's screen comes in front of the signed-in one
        leave(first);
        MainActivity main = follow(openLink("?MID=100001"), MainActivity.class);
        waitFor("the claim's details", () -> content(main) instanceof MedicalClaimsDeatailsFragment);
        // A link without CID gives an empty claim_Id argument, not a missing one.
        assertEquals("", content(main).getArguments().getString("claim_Id"));
        // With no claim to look up, the details screen ends with a "No Records Found." toast.
        waitFor("the stand-in's answer", () -> ShadowToast.showedToast("No Records Found."));

        // back on the dashboard, leaving the app and returning does not open the link again
        main.onBackPressed();
        dashboard(main);
        leave(main);
        // After returning and idling, the dashboard is still shown, which proves the link intent
        // was not handled a second time.
        comeBack(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(main) instanceof DashboardFragment);
    }

    @Test
    public void pushMessageOpensTheLoginScreen() {
        // The push intent names its kind in "type" and carries a page URL in "url".
        Intent push = new Intent(RuntimeEnvironment.getApplication(), OpenDirectActivity.class)
                .putExtra("type", "OPEN_DIRECT")
                .putExtra("url", "https://www.healthplan.example/news");
        OpenDirectActivity open = Robolectric.buildActivity(OpenDirectActivity.class, push).setup().get();
        follow(open, LoginActivity.class);
        // OpenDirectActivity forwards to login and then finishes, so it does not stay on the back
        // stack.
        assertTrue(open.isFinishing());
    }

    @Test
    public void inAppMessageShownAndClosedOnTheDashboardPostsItsEvents() throws Exception {
        // Feature 62 is granted before sign-in so the app handles in-app messages for this member.
        grantFeatures("jsmith", 62);
        InAppMessageManager messages = MarketingCloudSdk.getInstance().getInAppMessageManager();
        // a message that arrives before sign-in is held back until the dashboard asks for it
        messages.showMessage("iam-care-gap-1");
        MainActivity main = signIn("jsmith", PASSWORD);
        dashboard(main);
        // Events are appended to the member record as the app posts them, so the count shows which
        // events have arrived.
        waitFor("the shown event", () -> events("jsmith").size() == 1);

        // the host closes the message
        Field listener = InAppMessageManager.class.getDeclaredField("listener");
        listener.setAccessible(true);
        // InAppMessage has no public constructor, so the String constructor is opened to build a
        // message with the same id.
        Constructor<InAppMessage> message = InAppMessage.class.getDeclaredConstructor(String.class);
        message.setAccessible(true);
        ((InAppMessageManager.EventListener) listener.get(messages)).didCloseMessage(message.newInstance("iam-care-gap-1"));
        waitFor("the closed event", () -> events("jsmith").size() == 2);

        List<String> shown = new ArrayList<>();
        for (JsonElement element : events("jsmith")) {
            JsonObject event = element.getAsJsonObject();
            assertEquals("iam-care-gap-1", event.get("messageId").getAsString());
            assertEquals("InAppWebURL", event.getAsJsonObject("event").get("eventType").getAsString());
            // The date must be two digits, two digits, four digits, a time with seconds, then one
            // more token with no spaces.
            assertTrue(event.getAsJsonObject("event").get("eventDate").getAsString()
                    .matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d \\S+"));
            shown.add(event.getAsJsonObject("event").get("eventString").getAsString());
        }
        // The list is built in stored order, so this also checks that the shown event was posted
        // before the closed event.
        assertEquals(Arrays.asList("InAppMessageShown", "InAppMessageClosed"), shown);
    }

    /**
     * The query is appended as given, so callers pass it with its leading "?".
     */
    private static NavigationFromEmailToAppClaims openLink(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.memberportal.example/app/claims" + query));
        return Robolectric.buildActivity(NavigationFromEmailToAppClaims.class, link).setup().get();
    }

    private void grantFeatures(String user, int... featureIds) {
        JsonArray withheld = api.memberByUser(user).getAsJsonArray("withoutFeatures");
        for (int featureId : featureIds) {
            // JsonArray.remove matches by value and returns false for an id that is not in the
            // list, so granting an id twice is harmless.
            withheld.remove(new JsonPrimitive(featureId));
        }
    }

    private JsonArray events(String user) {
        JsonObject member = api.memberByUser(user);
        // A member with no "inAppEvents" key yet has posted nothing; an empty array keeps size()
        // checks working before the first event.
        return member.has("inAppEvents") ? member.getAsJsonArray("inAppEvents") : new JsonArray();
    }

    private static List<String> tileNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Each adapter position must already have a laid-out view holder, because
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(text(grid.findViewHolderForAdapterPosition(i).itemView, R.id.menu_name));
        }
        return names;
    }

    private static int contactUsGroup(ExpandableListAdapter drawer) {
        for (int group = 0; group < drawer.getGroupCount(); group++) {
            // Group objects are compared to the title with equals, so a group whose text differs
            // in any way is not found.
            if ("Contact Us".equals(drawer.getGroup(group))) {
                return group;
            }
        }
        throw new AssertionError("no Contact Us group in the drawer");
    }

    private static List<String> contactUsRows(MainActivity main) {
        ExpandableListAdapter drawer = ((ExpandableListView) main.findViewById(R.id.navList)).getExpandableListAdapter();
        int group = contactUsGroup(drawer);
        List<String> rows = new ArrayList<>();
        for (int child = 0; child < drawer.getChildrenCount(group); child++) {
            // getChild returns an Object, so String.valueOf turns each row into the text the
            // assertions compare.
            rows.add(String.valueOf(drawer.getChild(group, child)));
        }
        return rows;
    }

    private static void clickContactUsRow(MainActivity main, int row) {
        ExpandableListView drawer = main.findViewById(R.id.navList);
        int group = contactUsGroup(drawer.getExpandableListAdapter());
        // The group is expanded first because a child row of a collapsed group has no flat list
        // position to click.
        drawer.expandGroup(group);
        int position = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, row));
        // The flat position selects the row; the row index is passed as its id, and no view is
        // needed for the click handler.
        drawer.performItemClick(null, position, row);
    }

    /** The number that the row dialled. */
    private static String dialled(MainActivity main, int row) {
        clickContactUsRow(main, row);
        // getNextStartedActivity removes the intent it returns, so each call to dialled sees only
        // the intent from its own click.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertNotNull("row " + row + " dialled nothing", call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // For a call URI such as "tel:757-555-0101", the scheme-specific part is the bare number
        // "757-555-0101".
        return call.getData().getSchemeSpecificPart();
    }

    /** The auto-posting form page that the web view screen was given. */
    private static String formPage(MainActivity main) {
        // The fragment's view must exist too, because the web view is looked up inside it on the
        // next line.
        waitFor("the web view screen", () -> content(main) instanceof NormalWebViewFragment
                && content(main).getView() != null);
        WebView webView = content(main).getView().findViewById(R.id.webview);
        // The shadow records the last loadDataWithBaseURL call; its data field is the page HTML
        // that the app built.
        waitFor("the form page", () -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
