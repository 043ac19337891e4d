/*
 * Robolectric tests cover the ID card tab. They list the members, show a member's card PDF after
 * it is saved under public Downloads, share it by email, download, print and fax, order
 * replacement cards, and handle the storage permission. openIdCards is the usual start: it places
 * public Downloads under external storage, grants WRITE_EXTERNAL_STORAGE when asked to, signs in
 * and waits for the member list. Member rows are found by laying out a list 720 pixels wide and
 * matching title text. viewCard waits until the PDF view has rendered pages, share picks an item
 * from the toolbar dialog, and alertAfter waits for a fresh alert and returns its message. Saved
 * cards are checked on disk and read back with PDFBox.
 */
package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.view.fragment.FaxCardFragment;
import com.galveto.android.optima.view.fragment.FormdocumentPdfViewFragment;
import com.galveto.android.optima.view.fragment.FormdocumentPdfViewNewFragment;
import com.galveto.android.optima.view.fragment.FormsAndDocumentsFragment;
import com.galveto.android.optima.view.fragment.MemberIdCardFragment;
import com.galveto.android.optima.view.fragment.PDFViewMemberIdCardScreen;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonElement;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class IdCardJobsTest extends JobTest {
    private static final String PASSWORD = "Welcome#2024";

    /** Signs in as jsmith (with the storage permission granted, as the host would, if asked) and opens the ID card tab. */
    private MainActivity openIdCards(boolean storageGranted) {
        // public Downloads lies under the external storage root, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Without the grant, the app has to ask for the permission itself;
        // aCardIsSavedAndShownOnlyOnceStorageIsAllowed relies on this.
        if (storageGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        MainActivity main = signIn("jsmith", PASSWORD);
        main.findViewById(R.id.navigation_id_card).performClick();
        // The wait includes the adapter because the list is filled after the fragment appears, and
        // tapMember needs its rows.
        waitFor("the member list", () -> content(main) instanceof MemberIdCardFragment
                && ((RecyclerView) main.findViewById(R.id.recycler_view_id_card)).getAdapter() != null);
        return main;
    }

    @Test
    public void aMemberKnownByOneNameShowsOneInitial() {
        // The dependent is renamed to one word in the api data before sign-in, so the list is
        // built from the edited record.
        for (JsonElement dependent : api.memberByUser("jsmith").getAsJsonArray("dependents")) {
            if ("Tim Smith".equals(dependent.getAsJsonObject().get("memberName").getAsString())) {
                dependent.getAsJsonObject().addProperty("memberName", "Tim");
            }
        }
        RecyclerView list = openIdCards(true).findViewById(R.id.recycler_view_id_card);
        // The width is exact and the height spec 0 is UNSPECIFIED, so the list may grow to fit and
        // every row becomes a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        String initials = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Tim".equals(((TextView) list.getChildAt(i).findViewById(R.id.txtvw_vmember_title)).getText().toString())) {
                initials = ((TextView) list.getChildAt(i).findViewById(R.id.profile_text)).getText().toString();
            }
        }
        // A one-word name gives a single initial, here "T" from "Tim".
        assertEquals("T", initials);
    }

    /** Taps the row of the named member in one of the two lists. */
    private static void tapMember(MainActivity main, int listId, String name) {
        RecyclerView list = main.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched on their title text, and the click goes to the inner
            // rl_member_view, which carries the row's listener.
            if (name.equals(((TextView) row.findViewById(R.id.txtvw_vmember_title)).getText().toString())) {
                row.findViewById(R.id.rl_member_view).performClick();
                return;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static void viewCard(MainActivity main, String name) {
        tapMember(main, R.id.recycler_view_id_card, name);
        // The PDFView gains child views only once pages are rendered, so a child count above zero
        // marks the card as shown.
        waitFor("the card of " + name, () -> content(main) instanceof PDFViewMemberIdCardScreen
                && ((PDFView) main.findViewById(R.id.pdfView)).getChildCount() > 0);
    }

    private static void share(MainActivity main, int choice) {
        // The toolbar's profile image opens the share dialog while a card is shown; choice is the
        // id of an item in that dialog.
        main.findViewById(R.id.img_toolbar_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    private static String alertAfter(String what) {
        // The reset comes first so an alert left from an earlier step cannot end the wait; only a
        // new alert counts.
        ShadowAlertDialog.reset();
        waitFor(what, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void dismissAlert() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the button click before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File savedCard(String name) {
        // The file name is the member name plus "_IDCard.pdf", so "John Smith" is saved as "John
        // Smith_IDCard.pdf" in Downloads.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + "_IDCard.pdf");
    }

    @Test
    public void viewingAMembersIdCardSavesTheStandInsPdfAndShowsIt() throws Exception {
        MainActivity main = openIdCards(true);
        viewCard(main, "Jane Smith");
        // try-with-resources closes the loaded PDF document even when the assertion fails.
        try (PDDocument card = PDDocument.load(savedCard("Jane Smith"))) {
            String text = new PDFTextStripper().getText(card);
            // The saved PDF must name the member and carry that member's id with its suffix.
            assertTrue(text, text.contains("Member: Jane Smith") && text.contains("OPT100001*02"));
        }
        // The share icon becomes visible once a card is on screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_toolbar_profile).getVisibility());
    }

    @Test
    public void replacementCardsAreOrderedForTheCheckedMembersAndFromTheShareSheet() {
        MainActivity main = openIdCards(true);
        // Tapping a row in the order list checks that member; the answer names the checked members
        // in tap order, joined by ", ".
        tapMember(main, R.id.recycler_order_replace, "John Smith");
        tapMember(main, R.id.recycler_order_replace, "Tim Smith");
        main.findViewById(R.id.id_card_button).performClick();
        assertEquals("Replacement ID cards ordered for John Smith, Tim Smith.\nThey will arrive by mail within 10 days.",
                alertAfter("the order answer"));

        dismissAlert();
        viewCard(main, "Jane Smith");
        // The share sheet's ID card choice orders a replacement for the member whose card is
        // shown.
        share(main, R.id.lay_for_id_card);
        assertTrue(alertAfter("the order answer").startsWith("Replacement ID cards ordered for Jane Smith."));
    }

    @Test
    public void theShownCardIsEmailedDownloadedAndPrintedFromTheSavedFile() {
        MainActivity main = openIdCards(true);
        viewCard(main, "John Smith");
        assertTrue(savedCard("John Smith").exists());

        share(main, R.id.lay_for_email);
        // The email intent is wrapped in a chooser, so the ACTION_SEND intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("application/pdf", email.getType());
        assertEquals("John Smith", email.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri card = email.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment is a content URI from the app's provider authority, not a file path, and
        // it points at the saved card.
        assertEquals("com.galveto.android.optima.provider", card.getAuthority());
        assertTrue(card.getPath(), card.getPath().endsWith("/Download/John Smith_IDCard.pdf"));

        // Download and print both open the same content URI with ACTION_VIEW as a PDF.
        for (int choice : new int[]{R.id.lay_for_download, R.id.lay_for_print}) {
            share(main, choice);
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            assertEquals(card, view.getData());
            // The read grant is needed so the app that opens the content URI can read the file.
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
    }

    @Test
    public void theCardIsDownloadedAfterAPdfLinkedFromAFormWasOpened() {
        MainActivity main = openIdCards(true);
        openDrawerItem(main, "Forms & Documents");
        waitFor("the forms", () -> content(main) instanceof FormsAndDocumentsFragment
                && ((RecyclerView) main.findViewById(R.id.recycler_forms_documents)).getAdapter() != null);
        tap(main, R.id.recycler_forms_documents, "Member Handbook");
        waitFor("the handbook page", () -> content(main) instanceof FormdocumentPdfViewFragment);
        WebView form = content(main).getView().findViewById(R.id.webview);
        // The web view client is called directly, as if the page had followed a PDF link. Idling
        // for a second runs the delayed switch to FormdocumentPdfViewNewFragment.
        shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, "https://forms.example/docs/Member%20Guide.pdf");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(content(main) instanceof FormdocumentPdfViewNewFragment);

        main.findViewById(R.id.navigation_id_card).performClick();
        waitFor("the member list", () -> content(main) instanceof MemberIdCardFragment
                && ((RecyclerView) main.findViewById(R.id.recycler_view_id_card)).getAdapter() != null);
        viewCard(main, "John Smith");
        share(main, R.id.lay_for_download);
        Intent view = shadowOf(main).getNextStartedActivity();
        // After this detour through the forms screens, the card download still points at the saved
        // card file.
        assertTrue(view.getData().getPath(), view.getData().getPath().endsWith("/Download/John Smith_IDCard.pdf"));
    }

    @Test
    public void theCardIsFaxedToTheRecipientGivenOnTheFaxScreen() {
        MainActivity main = openIdCards(true);
        viewCard(main, "John Smith");
        share(main, R.id.lay_for_fax);
        waitFor("the fax screen", () -> content(main) instanceof FaxCardFragment);
        ((EditText) main.findViewById(R.id.et_recipient_name)).setText("Dr. Ann Adams");
        ((EditText) main.findViewById(R.id.et_fax_number)).setText("757-555-0199");
        main.findViewById(R.id.btn_send_fax).performClick();
        // The answer names the member and repeats the recipient and fax number typed on the fax
        // screen.
        assertEquals("The ID card of John Smith was faxed to Dr. Ann Adams at 757-555-0199.", alertAfter("the fax answer"));
    }

    @Test
    public void orderingNeedsACheckedMemberAndACardNotAlreadyOnItsWay() {
        MainActivity main = openIdCards(true);
        View order = main.findViewById(R.id.id_card_button);
        // The first tap checks the member and shows the order button; the second unchecks it and
        // hides the button again.
        tapMember(main, R.id.recycler_order_replace, "Tim Smith");
        assertEquals(View.VISIBLE, order.getVisibility());
        tapMember(main, R.id.recycler_order_replace, "Tim Smith");
        assertEquals(View.GONE, order.getVisibility());

        // The first order succeeds; a second order for the same member is refused because a card
        // is already on its way.
        tapMember(main, R.id.recycler_order_replace, "Tim Smith");
        order.performClick();
        alertAfter("the first order");
        dismissAlert();
        tapMember(main, R.id.recycler_order_replace, "Tim Smith");
        order.performClick();
        assertEquals("No new card could be ordered for Tim Smith: a card is already on its way or there is no card on file.",
                alertAfter("the second order"));
    }

    @Test
    public void aCardIsSavedAndShownOnlyOnceStorageIsAllowed() {
        MainActivity main = openIdCards(false);
        tapMember(main, R.id.recycler_view_id_card, "Tim Smith");
        // Without storage permission, tapping a member makes the app ask for it instead of saving
        // the card.
        waitFor("the permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        // Request code 2 is checked so the results below can be sent back with the same code.
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // After a denial the app shows a toast, saves no file and stays on the member list.
        main.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertFalse(savedCard("Tim Smith").exists());
        assertTrue(content(main) instanceof MemberIdCardFragment);

        // The permission is granted in the shadow first, so any check the app makes after the
        // granted result also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the card", () -> content(main) instanceof PDFViewMemberIdCardScreen
                && ((PDFView) main.findViewById(R.id.pdfView)).getChildCount() > 0);
        assertTrue(savedCard("Tim Smith").exists());
    }

    @Test
    public void faxingNeedsANameAndAValidFaxNumber() {
        MainActivity main = openIdCards(true);
        viewCard(main, "John Smith");
        share(main, R.id.lay_for_fax);
        waitFor("the fax screen", () -> content(main) instanceof FaxCardFragment);
        // With both fields empty, the app refuses locally with a toast and sends nothing.
        main.findViewById(R.id.btn_send_fax).performClick();
        assertEquals("Please enter the recipient's name and fax number", ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.et_recipient_name)).setText("Dr. Ann Adams");
        ((EditText) main.findViewById(R.id.et_fax_number)).setText("55501");
        main.findViewById(R.id.btn_send_fax).performClick();
        waitFor("the refusal", () -> "400 - Bad Request".equals(ShadowToast.getTextOfLatestToast()));
        // No alert appears, so the success message was never shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theIdCardTabIsOffWithoutTheIdCardFeature() {
        MainActivity main = signIn("mjones", PASSWORD);
        View tab = main.findViewById(R.id.navigation_id_card);
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the ID card feature the tab is disabled, so the click leaves the content off the
        // ID card screen.
        assertFalse(tab.isEnabled());
        assertFalse(content(main) instanceof MemberIdCardFragment);
    }
}
