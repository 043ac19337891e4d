/*
 * Collects string keys and display titles for plan features. The keys are plain strings compared
 * by exact value, so their spelling and case must match the data they are looked up in.
 */
package com.galveto.android.optima.utilities;

/**
 * Description :Feature keys and titles used for the health plan page
 *
 */


public class LDConstants {
    /**
     * These first three values are the same keys ExpandableListDataSource uses to gate its
     * Frequently Asked Questions, Benefits & Coverage and Forms & Documents menu items.
     */
    public static final String FREQUENTLY_ASKEDQUESTIONS = "FrequentlyAskedQuestions";

    public static final String BENEFITS = "Benefits";

    public static final String FORMSAND_DOCUMENTS = "FormsandDocuments";

    public static final String COVERED_ELIGIBLE = "CoveredEligible";

    public static final String ENROLLIN_BENEFITS = "EnrollinBenefits";

    public static final String PLAN_DOCUMENTS = "PlanDocuments";

    public static final String MANAGEHEALTH_SAVINGSACCOUNT = "ManageHealthSavingsAccount";

    public static final String MANAGEHEALTH_REIMBURSEMENTACCOUNT = "ManageHealthReimbursementAccount";

    public static final String MANAGEOR_RENEWPOLICY = "ManageorRenewPolicy";

    public static final String AUTHORIZATIONS = "Authorizations";

    public static final String MEMBER_IDCARD = "MemberIDCard";

    public static final String YOUR_PLAN = "YourPlan";
    public static final String YOUR_PLAN_TITLE = "My Plan";
    public static final String PLAN_DOCUMENTS_TITLE = "Plan Documents";
    public static final String BENEFITS_TITLE = "Copay/Coinsurance Amounts";
    public static final String BENEFITS_HOME_TITLE = "Copay/Coinsurance";

}
