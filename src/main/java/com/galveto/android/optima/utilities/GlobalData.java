/*
 * Keeps app-wide mutable state in public static fields that any class can read or overwrite
 * without synchronization. The values last for the life of the process and are shared by every
 * screen.
 */
package com.galveto.android.optima.utilities;

import com.galveto.android.optima.models.activation.guestsignup.UserStepUpRequestModel;
import com.galveto.android.optima.models.memberidcard.RequestIdCardModel;
import com.galveto.android.optima.models.viewclaims.MedicalClaimResults;

import java.util.ArrayList;

/***
 * Holds the values for the global usage.
 *
 */

public class GlobalData {
    public static String userNameLocal = "";
    public static RequestIdCardModel requestIdCardModel;
    public static boolean sessionTimeout;
    public static boolean sessionTimeoutLock;
    public static UserStepUpRequestModel userStepUpRequestModel;
    public static boolean isMedicalClaimsDeatailsFragDestroy = true;
    public static String memberId;
    /**
     * Both search lists start empty rather than null, so readers can iterate them before anything
     * is added.
     */
    public static ArrayList<MedicalClaimResults.PredectiveSearches> mMedicalPredectiveSearches = new ArrayList<>();
    public static ArrayList<MedicalClaimResults.PredectiveSearches> mBehaviourPredectiveSearches = new ArrayList<>();
    public static boolean isPermissionGranted = true;

}
