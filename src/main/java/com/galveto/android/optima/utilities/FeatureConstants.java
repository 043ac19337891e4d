/*
 * Holds the numeric feature ids that are compared against the stored feature permission list, plus
 * the two availability strings. isFeatureAvailable reads that list as JSON from preferences on
 * every call and parses it with Gson. It then looks for an entry whose feature id equals the given
 * number and reports whether that entry's permission reads "available" in any letter case. A null
 * context, an id with no entry, or an exception during the lookup all give false.
 * isHealthSparkEnabled is a public mutable static flag that starts at false and is not consulted
 * by isFeatureAvailable.
 */
package com.galveto.android.optima.utilities;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;

import java.lang.reflect.Type;
import java.util.List;

import java9.util.stream.StreamSupport;

/**
 * Description :Feature constants which is used for identify the feature availability
 *
 */


public class FeatureConstants {

    /**
     * Ids are matched against getFeatureId by equality only, so their order and the gaps in the
     * numbering have no effect; each value here is distinct.
     */
    public static final int FEATURE_VIEWCLAIMS = -1;
    public static final int FEATURE_MAIL_ORDER_PRESCRIPTION = -2;
    public static final int FEATURE_COVERDED_ELIGIBLE = 4;
    public static final int FEATURE_MEMBER_ID_CARD = 6;
    public static final int FEATURE_MANAGE_RENEW_POLICY = 7;
    public static final int FEATURE_MANAGE_HEALTH_SAVINGS_ACCOUNT = 8;
    public static final int FEATURE_ENROLL_IN_BENIFITS = 9;
    public static final int FEATURE_AUTHORIZATIONS = 10;
    public static final int FEATURE_FORMS_AND_DOCUMENTS = 11;
    public static final int FEATURE_FREQUNTELY_ASKED_QUESTIONS = 12;
    public static final int FEATURE_PAY_MONTHLY_PREMIUM = 13;
    public static final int FEATURE_MEDICAL_CLAIM_AND_EXPALANATION = 14;
    public static final int FEATURE_BEHAVIORAL_HEALTH_CLAIMS = 15;
    public static final int FEATURE_PHARMACY_CLAIMS = 16;
    public static final int FEATURE_CALCULATOR_TREATMENT_COSTS = 17;
    /**
     * isFeatureAvailable never compares against UN_AVAILABLE; any permission other than AVAILABLE,
     * ignoring case, counts as unavailable.
     */
    public static final String UN_AVAILABLE = "unavailable";
    public static final String AVAILABLE = "available";
    public static final int FEATURE_CHANGEPCPSAML = 59;
    public static final int FEATURE_PRESCRIPTION_DRUGS = 58;
    public static final int FEATURE_REQUEST_SCQN_APPOINTMENT = 60;
    public static final int FEATURE_HEALTH_SPARK_ENABLE = 61;
    public static final int FEATURE_SFMC_CARE_GAPS = 62;
    public static final int FEATURE_LIVE_CHAT = 63;
    public static final int FEATURE_WELLNESS_TOOLS = 25;
    public static final int FEATURE_CHANGE_PRIMARY_CARE = 19;
    public static final int FEATURE_FIND_A_DOCTOR = 18;
    public static final int FEATURE_PHARMACY_RESOURCES = 20;
    public static final int FEATURE_MDLIVE_VIRTUAL_VISIT = 21;
    public static final int FEATURE_EMERRGCY_TRAVEL_ASSISTANCE = 22;
    public static final int FEATURE_PERSONAL_HEALTH_REACORD = 23;
    public static final int FEATURE_PERSONAL_HEALTH_ASSESSMENT = 24;
    public static final int FEATURE_PERSONAL_VIEW_CARE_PLAN = 26;
    public static final int FEATURE_MANAGE_HRA = 28;
    public static final int FEATURE_MDLIVE_VIRTUAL_SSO = 29;
    public static final int FEATURE_URGENT_CARE_SEARCH = 38;
    public static final int FEATURE_FORMULARY = 46;
    public static final int FEATURE_PERSONAL_MY_PROFILE = 27;
    public static final int FEATURE_PROFILE_PCP = 33;
    public static final int FEATURE_UPDATE_EMAIL = 35;
    public static final int FEATURE_HOSPITAL_FACILITY_OTHER_SERVICES = 36;
    public static final int FEATURE_PHARMACY_SEARCH = 37;
    public static final int FEATURE_EOB = 39;
    public static final int FEATURE_ALLOW_SPOUSE_VIEW_CLAIMS = 40;
    public static final int FEATURE_ALLOW_PARENT_VIEW_CLAIMS = 41;
    public static final int FEATURE_VIEW_TAX_YEAR_SUMMARY = 42;
    public static final int FEATURE_VIEW_ANN_DEDUCTIBLE_TAX_MAX = 44;
    public static final int FEATURE_CARE_COORDINATOR = 47;
    public static final int FEATURE_MEMBER_SERVICES = 48;
    public static final int FEATURE_HOME_NOTIFICATION = 49;
    public static final int FEATURE_BEHAVIORAL_HEALTH_SEARCH = 50;
    public static final int FEATURE_HOME_TILES = 51;
    private static final String TAG = FeatureConstants.class.getSimpleName();

    public static boolean isHealthSparkEnabled = false;

    public static boolean isFeatureAvailable(Context applicationContext, int featureNumber) {

        if (applicationContext != null) {
            Type featuresListType;
            List<FeaturePermissionResponseModel.FeaturePermissions> responseModel;
            // The list is read and parsed again on each call with no cache, so the next call sees
            // any change to the stored JSON.
            String receivedJsonFromPrefs = (String) PrefUtils.getFromPrefs(applicationContext, "KEY_FEATURES_JSONLIST", "");
            // The anonymous TypeToken subclass carries the generic list type, so Gson builds
            // FeaturePermissions objects rather than generic maps.
            featuresListType = new TypeToken<List<FeaturePermissionResponseModel.FeaturePermissions>>() {
            }.getType();
            Gson gson = new Gson();
            responseModel = gson.fromJson(receivedJsonFromPrefs, featuresListType);
            FeaturePermissionResponseModel.FeaturePermissions resourceListModel1;
            try {
                // StreamSupport from the java9 backport provides streams on older Android
                // versions. findAny returns some entry with a matching id, so if the same id
                // appears twice, the contract does not fix which entry decides the result.
                resourceListModel1 = StreamSupport.stream(responseModel).filter(featurePermissions -> featureNumber == (featurePermissions.getFeatureId())).findAny().orElse(null);
                if (resourceListModel1 == null) {
                    return false;
                }
                // equalsIgnoreCase lets "Available" and "AVAILABLE" count as available, while a
                // null permission throws here and the catch turns it into false. For example, id
                // 11 with "available" returns true, and with "unavailable" returns false.
                return resourceListModel1.getPermission().equalsIgnoreCase(AVAILABLE);
            } catch (Exception ex) {
                // Every exception inside the try is logged and reported as unavailable, so callers
                // cannot tell a failed lookup from a disabled feature.
                Log.e(TAG, "Exception when checking for feature" + ex.getLocalizedMessage());
                return false;
            }
        } else {
            return false;
        }
    }
}
