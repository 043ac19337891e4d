/*
 * Builds the ordered data for the navigation drawer's expandable list. getData first calls the
 * private loader, which reads a JSON menu from a file named by a string resource and reads the
 * feature permission JSON stored in preferences. The loader fills the static fields with the
 * visible item names and the contact entries, and getData then turns those names into a
 * LinkedHashMap of groups to children. The static fields are shared between calls. Each call
 * resets the item list and the feature map, but receivedModel and mContactUsItems are reassigned
 * only when their source data is present.
 */
package com.galveto.android.optima.utilities;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.R;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: This class implementation for Expandable List view.
 *
 */

public class ExpandableListDataSource {
    static List<String> mArrayNavItems;
    static List<String> mContactUsItems;
    static List<FeaturePermissionResponseModel.FeaturePermissions> receivedModel;
    /**
     * Maps each feature name to its permission string from the stored list; if a feature appears
     * twice, the later permission replaces the earlier one.
     */
    static HashMap mMenuHashMapItems;
    /**
     * This value is compared with Objects.equals, so the match is case-sensitive and only the
     * exact "available" shows a gated item.
     */
    static String strAvailable = "available";


    private ExpandableListDataSource() {
    }

    /**
     * @param applicationContext context of the application
     * @return HashMAp
     */
    public static Map<String, List<String>> getData(Context applicationContext) {
        // LinkedHashMap keeps insertion order, so the groups appear in menu-file order after
        // filtering.
        Map<String, List<String>> expandableListDetail = new LinkedHashMap<>();

        ExpandableListDataSource.getHemburgermenuitems(applicationContext);

        for (int i = 0; i < mArrayNavItems.size(); i++) {
            // Only the last group gets children, and it is picked by position rather than by name.
            // The contact list therefore attaches to whichever item ends the filtered list. If the
            // list is empty, the loop never runs and the map is empty.
            if (i == mArrayNavItems.size() - 1)
                expandableListDetail.put(mArrayNavItems.get(i), mContactUsItems);
            else
                expandableListDetail.put(mArrayNavItems.get(i), new ArrayList<>());
        }
        return expandableListDetail;
    }

    /**
     * Reading the resource file for the hamburger menu content.
     *
     * @param applicationContext
     */
    private static void getHemburgermenuitems(Context applicationContext) {

        try {
            // The list is reset before any parsing, so if a JSONException stops the loop partway,
            // getData still sees the items added up to that point.
            mArrayNavItems = new ArrayList<>();

            String jsonString = Utilities.convertFileTOString(applicationContext, applicationContext.getString(R.string.hamburger_menu_items));
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray menuItemJsonArray = jsonObject.getJSONArray("menu_items");

            // The stored value is cast to String and defaults to an empty string, in which case
            // the Gson parse below is skipped.
            String receivedJsonFromPrefs = (String) PrefUtils.getFromPrefs(applicationContext, "KEY_FEATURES_JSONLIST", "");
            Type featuresListType = new TypeToken<List<FeaturePermissionResponseModel.FeaturePermissions>>() {
            }.getType();

            if (receivedJsonFromPrefs != null && !receivedJsonFromPrefs.isEmpty()) {
                Gson gson = new Gson();
                receivedModel = gson.fromJson(receivedJsonFromPrefs, featuresListType);
            }

            mMenuHashMapItems = new HashMap();

            // With no permissions list, the method returns before reading any menu item, so
            // mArrayNavItems stays empty and getData returns an empty map.
            if (receivedModel == null)
                return;

            for (int i = 0; i < receivedModel.size(); i++) {
                mMenuHashMapItems.put(receivedModel.get(i).getFeature(), receivedModel.get(i).getPermission());
            }

            for (int i = 0; i < menuItemJsonArray.length(); i++) {

                JSONObject objectInArray = menuItemJsonArray.getJSONObject(i);
                String itemName = objectInArray.getString("item");

                if (itemName.equalsIgnoreCase("Contact Us")) {
                    // Each details entry adds two children: its form text, then its services and
                    // number joined by a newline. Two entries therefore give four children.
                    mContactUsItems = new ArrayList<>();
                    JSONArray contactsArray = objectInArray.getJSONArray("details");
                    for (int j = 0; j < contactsArray.length(); j++) {
                        JSONObject contactsObject = contactsArray.getJSONObject(j);
                        mContactUsItems.add(contactsObject.getString("form"));
                        mContactUsItems.add(contactsObject.getString("services") + "\n" + contactsObject.getString("number"));
                    }
                }

                // compareItemFromFeatures returns false for items whose feature is not available;
                // the rest are added in file order.
                if (ExpandableListDataSource.compareItemFromFeatures(itemName))
                    mArrayNavItems.add(itemName);
            }
        } catch (IllegalStateException | ClassCastException | JSONException e) {
            // The listed exceptions are only printed, and the static fields keep whatever state
            // they had reached.
            e.printStackTrace();
        }

    }

    /**
     * Only three item names are gated by a permission. Any other name, including Contact Us, falls
     * to the empty default and is shown.
     */
    private static boolean compareItemFromFeatures(String itemName) {
        boolean show = true;
        switch (itemName) {
            case "Benefits & Coverage":
                show = validateBenefitsCoverage();
                break;
            case "Forms & Documents": {
                show = validateFormsDoc();
            }
            break;
            case "Frequently Asked Questions": {
                show = validateFAQ();
            }
            break;
            default: {


            }
        }
        return show;
    }

    /**
     * All three validators follow the same rule. An absent feature key shows the item, a value
     * equal to "available" shows it, and any other value, null included, hides it. For example, a
     * "FrequentlyAskedQuestions" entry of "unavailable" returns false.
     */
    private static boolean validateFAQ() {
        if (!mMenuHashMapItems.containsKey("FrequentlyAskedQuestions"))
            return true;

        if (!Objects.equals(mMenuHashMapItems.get("FrequentlyAskedQuestions"), strAvailable))
            return false;

        else if (Objects.equals(mMenuHashMapItems.get("FrequentlyAskedQuestions"), strAvailable))
            return true;

        else
            return false;
    }

    private static boolean validateFormsDoc() {
        if (!mMenuHashMapItems.containsKey("FormsandDocuments"))
            return true;

        if (!Objects.equals(mMenuHashMapItems.get("FormsandDocuments"), strAvailable))
            return false;

        else if (Objects.equals(mMenuHashMapItems.get("FormsandDocuments"), strAvailable))
            return true;

        else
            return false;
    }

    private static boolean validateBenefitsCoverage() {
        if (!mMenuHashMapItems.containsKey("Benefits"))
            return true;

        if (!Objects.equals(mMenuHashMapItems.get("Benefits"), strAvailable))
            return false;

        else if (Objects.equals(mMenuHashMapItems.get("Benefits"), strAvailable))
            return true;

        else
            return false;
    }

}
