/*
 * Hosts the app's signed-in screens, swapping fragments in and out of content_frame while keeping
 * the toolbar, bottom navigation bar and right-hand drawer matched to whichever fragment is shown.
 * onCreate binds views, builds the drawer from a bundled JSON menu filtered by the stored feature
 * permissions, and picks the first screen (fingerprint setup or the dashboard). It also starts
 * profile-image and dependent-member requests, whose view-model callbacks land back in this class.
 * Navigation goes through openFragmentBottomView, openFragmentFromHambergerMenu,
 * doFragmentTransaction and addFragmentTransaction, which set the toolbar by fragment type before
 * committing; after the first back press, a back-stack listener resets the toolbar by simple class
 * name on every stack change. Session timeout runs through onUserInteraction, doLogout and two
 * Handlers that post navigateToLoginActivity, and EventBus sticky events reach the subscriber
 * methods only between onStart and onStop.
 */
package com.galveto.android.optima;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.galveto.android.optima.adapter.NavExpandableListAdapter;
import com.galveto.android.optima.adapter.NavigationHeaderAdapter;
import com.galveto.android.optima.adapter.yourplan_adapter.CardFragmentPagerAdapter;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.core.AppStorageManager;
import com.galveto.android.optima.core.CustomRuntimeException;
import com.galveto.android.optima.interfaces.virtualvisits.MyMedicationFragment;
import com.galveto.android.optima.interfaces.virtualvisits.MyProcedureFragment;
import com.galveto.android.optima.model.EmailLinkData;
import com.galveto.android.optima.model.NavHeaderModel;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.models.dependentmember.DependentMembers;
import com.galveto.android.optima.models.dependentmember.Member;
import com.galveto.android.optima.models.mdlive.CommonPCPModel;
import com.galveto.android.optima.models.mdlive.MdliveNotAvailable;
import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;
import com.galveto.android.optima.models.sso_model.ContactUsSSOModel;
import com.galveto.android.optima.models.virtualvisit.HistoryUpdateModel;
import com.galveto.android.optima.models.virtualvisit.MedicalModel;
import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch;
import com.galveto.android.optima.utilities.AlertDialogFragment;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.LogoutTimerUtil;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.ui.login.ForgotUsernameSecurityActivity;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;
import com.galveto.android.optima.view.fragment.AccountSettingsFragment;
import com.galveto.android.optima.view.fragment.AuthorizationDetailsFragment;
import com.galveto.android.optima.view.fragment.AuthorizationFragment;
import com.galveto.android.optima.view.fragment.BehavioralDetailsFragment;
import com.galveto.android.optima.view.fragment.BeneFitsFragment;
import com.galveto.android.optima.view.fragment.BenefitsCoverageFragment;
import com.galveto.android.optima.view.fragment.CancelAppointmentFragment;
import com.galveto.android.optima.view.fragment.CoveredEligibleMembersFragment;
import com.galveto.android.optima.view.fragment.DashboardFragment;
import com.galveto.android.optima.view.fragment.DoctorsMedicationsFragment;
import com.galveto.android.optima.view.fragment.DocumentDeliveryPreferenceFragment;
import com.galveto.android.optima.view.fragment.FaQCommonFragment;
import com.galveto.android.optima.view.fragment.FaxCardFragment;
import com.galveto.android.optima.view.fragment.FilterAuthorizationFragment;
import com.galveto.android.optima.view.fragment.FilterClaimsFragment;
import com.galveto.android.optima.view.fragment.FindCareFragment;
import com.galveto.android.optima.view.fragment.FingerPrintLoginFragment;
import com.galveto.android.optima.view.fragment.FormdocumentPdfViewFragment;
import com.galveto.android.optima.view.fragment.FormdocumentPdfViewNewFragment;
import com.galveto.android.optima.view.fragment.FormsAndDocumentsFragment;
import com.galveto.android.optima.view.fragment.GetHealthyFragment;
import com.galveto.android.optima.view.fragment.ListOfPlansFragment;
import com.galveto.android.optima.view.fragment.MedicalClaimsDeatailsFragment;
import com.galveto.android.optima.view.fragment.MemberIdCardFragment;
import com.galveto.android.optima.view.fragment.MyAddressFragment;
import com.galveto.android.optima.view.fragment.NormalWebViewFragment;
import com.galveto.android.optima.view.fragment.PDFViewMemberIdCardScreen;
import com.galveto.android.optima.view.fragment.PayMentsBillingsFragment;
import com.galveto.android.optima.view.fragment.PlanDocumentsFragment;
import com.galveto.android.optima.view.fragment.ProfileFragment;
import com.galveto.android.optima.view.fragment.TaxYearSummaryFragment;
import com.galveto.android.optima.view.fragment.ViewAuthorizationFragment;
import com.galveto.android.optima.view.fragment.ViewClaimsFragment;
import com.galveto.android.optima.view.fragment.ViewClaimsResultsFragment;
import com.galveto.android.optima.view.fragment.WebViewFragment;
import com.galveto.android.optima.view.fragment.WebViewScreen;
import com.galveto.android.optima.view.fragment.YourPlanFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.AddAllergyFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.AddMedicationFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.AddPreExistingFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.AddaProcedureFragment;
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
import com.galveto.android.optima.view.virtualvisit.fragment.PharmacyInfoFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.ProviderDetailsFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.ProviderFilterFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.ProviderTypeFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.ReviewAndBookFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.SearchResultsFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.SelectPharmacyFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.StateTypeFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.UpdateOrEditPCPFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.VirtualVisitAppointmentFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.WaitingRoomFragment;
import com.galveto.android.optima.viewmodel.ContactUsViewModel;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;
import com.galveto.android.optima.viewmodel.login.login.LogoutViewModel;
import com.galveto.android.optima.viewmodel.navigationdrawerheader.MemberDependentViewModel;
import com.galveto.android.optima.viewmodel.profile.ProfileImageViewModel;
import com.galveto.android.optima.viewmodel.profile.UpdateEditProfileViewModel;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The activity implements many listener interfaces, so view models and child fragments report
 * results, titles and three-dot menu changes straight to it. Most of the toolbar and navigation
 * state therefore lives in this one object.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, UiProgressListner,
        LogoutViewModel.LogoutViewModelListener, ContactUsViewModel.ContactUsViewModelListener,
        DoctorsMedicationsFragment.OnDoctorMedicationListener, PayMentsBillingsFragment.PaymentBillingListener,
        MemberDependentViewModel.DependentMemberViewModelListener,
        UpdateEditProfileViewModel.UpdateEditProfileViewListener, FormdocumentPdfViewFragment.UpdateThreeDotsListender,
        FormdocumentPdfViewNewFragment.UpdateThreeDotsListender, NormalWebViewFragment.NormalWebViewFragmentListener,
        WebViewFragment.WebViewFragmentListener, WebViewScreen.TitleMemberName, LogoutTimerUtil.LogOutListener,
        ProfileImageViewModel.ProfileImageViewModelListener, WebViewScreen.UpdateThreeDotsListender,
        PDFViewMemberIdCardScreen.TitleMemberName, PDFViewMemberIdCardScreen.UpdateThreeDotsListender {
    /**
     * Request code for the storage permission that downLoadIdCardPdf and formsDocViewPrint ask
     * for. The result goes to handleStoragePermssionResult, which retries whichever of the two
     * applies. It shares the value 2 with BOTTOM_CLAIMS, but the two are used in separate places
     * and never compared.
     */
    public static final int PERMISSION_EXTERNAL_REQUEST_CODE = 2;
    /**
     * Request code used only by shareFormsDocEmail. A grant sends control back into
     * shareFormsDocEmail through handleExternalStorageRequestResult, so the email share resumes
     * without another tap.
     */
    private static final int PERMISSION_EXTERNAL_REQUEST_CODE_SHARE_EMAIL = 3;
    /**
     * The four BOTTOM_* values are positions passed to navigationView.getMenu().getItem(index), so
     * they pick menu items by order: home 0, plan 1, claims 2, ID card 3. Reordering the menu
     * resource changes which tab each one checks.
     */
    public static final int BOTTOM_CLAIMS = 2;
    public static final int BOTTOM_ID_CARD = 3;
    public static final int BOTTOM_HOME = 0;
    public static final int BOTTOM_YOUR_PLAN = 1;
    /**
     * Compared in addFragment against fragment.getClass().toString(), which returns "class "
     * followed by the fully qualified name. A match pops the whole back stack before the dashboard
     * is shown, so moving or renaming DashboardFragment stops that reset from happening.
     */
    private static final String DAHBOARD_NAME = "class com.galveto.android.optima.view.fragment.DashboardFragment";
    /**
     * Holds the number picked from a Contact Us child row. setChild stores it before the
     * CALL_PHONE check, so the value is kept while the permission dialog is showing.
     */
    private String callNoForContactUS;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper. It carries
     * the delayed runnableCode that forces the login screen; doLogout and showSessionAlert post to
     * it, and onUserInteraction and onOkClick remove from it.
     */
    private Handler handler = new Handler();
    /**
     * Shown by showProgress and hidden by hideProgress. onBackPressed hides it first, so going
     * back never leaves the spinner up.
     */
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_toolbar_title)
    public TextView mToolBarTitle;

    @BindView(R.id.tv_notify_count)
    TextView mTextNotifyCount;
    @BindView(R.id.tv_filter)
    TextView mTextFilter;
    @BindView(R.id.img_message)
    ImageView mImageMessage;
    @BindView(R.id.img_right_pic)
    ImageView mImageRightPic;
    @BindView(R.id.profile_pic)
    ImageView mImageProfilePicture;
    @BindView(R.id.profile_text)
    TextView mImageProfiletext;
    @BindView(R.id.iv_toolbar_back)
    ImageView mImageBack;
    @BindView(R.id.navList)
    ExpandableListView mExpandableListView;
    /**
     * These four drawer-header views are looked up by hand in initUI from the separately inflated
     * nav_list_header. They are not in the activity layout that ButterKnife binds, so ButterKnife
     * cannot fill them.
     */
    TextView mprofileHamburgerName;
    ImageView mprofileHamburgerPic;
    TextView mTextUserName;
    LinearLayout mLayInitialEdit;
    /**
     * The toolbar icon that opens the share bottom sheet in clicked(). Only showToolBarForMemberID
     * and showThreeDots make it visible; every other toolbar helper hides it.
     */
    @BindView(R.id.img_toolbar_profile)
    ImageView mImageShare;
    @BindView(R.id.hamburger_menu)
    ImageView mHamburgerMenu;
    @BindView(R.id.txt_proxyname)
    TextView mTextProxyName;
    @BindView(R.id.txt_ask)
    TextView mTextAsk;
    @BindString(R.string.find_a_doctor)
    String findDoctor;
    @BindString(R.string.pay_monthly_premium)
    String payPremium;
    @BindString(R.string.calculate_treatment_costs)
    String calculateTreatmentCost;
    @BindString(R.string.emergency_travel_assit)
    String emergencyTravelAssit;
    @BindString(R.string.mail_order_prescription)
    String mailOrderPrescription;
    @BindString(R.string.email_valid_error)
    String emailValid;

    /**
     * Assigned in showPopUpMessageIfAny, which onCreate calls right after initUI. Every navigation
     * method commits through this manager, so no fragment transaction can happen before that call.
     */
    protected FragmentManager mFragmentManager;
    CardFragmentPagerAdapter mFragmentCardAdapter;

    /**
     * The title last reported by DoctorsMedicationsFragment or PayMentsBillingsFragment.
     * setHeaderTitleForWebView compares it with the bound string resources to choose the web view
     * title.
     */
    private String choosenData;
    private String mPcp = null;
    private String surveyAnswer = "";
    /**
     * Set by navigateToLoginActivity. Once it is true, onUserInteraction stops restarting the
     * logout timer for this finishing instance.
     */
    boolean isActivityFinishing = false;
    private CommonPCPModel commonPCPModel = null;
    private String mLastShot;
    private MdliveNotAvailable mAlterNavtiveOptionModel;
    private HistoryUpdateModel.PediatricProfile mPediatricProfile;

    private String mFrom;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    private BottomNavigationView navigationView;
    /**
     * When true, showToolBarVisibleforBottom hides the back arrow, treating the screen as a
     * bottom-tab root. The plan, claims and ID card taps in the bottom listener set it to true;
     * doCheckForBottomMenu lets other code change it.
     */
    private boolean mYesCheckforBottom;
    /**
     * Guards the back-stack listener registration in onBackPressed, so the listener is added once
     * and not on every press.
     */
    private boolean mBackStackListenerAdded;
    /**
     * Drawer group titles that survived feature filtering in navHumbaerger, kept in the JSON
     * file's order. getData turns them into the keys of the expandable list.
     */
    List<String> mArrayNavItems = new ArrayList<>();

    /**
     * Two phone strings read from prefs in onCreate: the care coordinator phone first, then the
     * member service number. onCreate adds both before initUI runs, so the non-empty check in
     * navHumbaerger passes when the drawer is built.
     */
    private List<String> mConatctUs;

    /**
     * A LinkedHashMap from getData, keyed by group title with the child rows as values.
     * mExpandableListTitle is copied from its keySet, so index i in the title list is group
     * position i in the adapter.
     */
    private Map<String, List<String>> mExpandableListData;
    private ArrayList mExpandableListTitle;
    /**
     * Maps feature name to permission text, rebuilt from the stored feature list on each
     * navHumbaerger call. compareItemFromFeatures and isFeatureEnabled read it to decide which
     * drawer groups appear.
     */
    HashMap mMenuHashMapItems = new HashMap<>();
    /**
     * Rows under the Contact Us group, appended two or four at a time per JSON detail object.
     * setChild reads them by child position, so their order decides which row dials which number.
     */
    List<String> mContactUsItems = new ArrayList<>();
    /**
     * The drawer and dashboard fragments are created once per activity and reused, so reopening a
     * screen from the drawer places the same instance again. The dashboard instance comes from
     * DashboardFragment.getInstance rather than a constructor.
     */
    private DashboardFragment mDashboardFragment = DashboardFragment.getInstance();
    private ViewClaimsFragment mClaimsFragment = new ViewClaimsFragment();
    private FindCareFragment mFindCareFragment = new FindCareFragment();
    private FaQCommonFragment faqFragment = new FaQCommonFragment();
    private GetHealthyFragment mGetHealthyFragment = new GetHealthyFragment();
    private PayMentsBillingsFragment mPayMentsBillingsFragment = new PayMentsBillingsFragment();
    private BenefitsCoverageFragment mBenefitsCoverageFragment = new BenefitsCoverageFragment();
    private DoctorsMedicationsFragment mDoctorsMedicationsFragment = new DoctorsMedicationsFragment();
    private ProfileFragment mProfileFragment = new ProfileFragment();
    private FormsAndDocumentsFragment mFormsAndDocumentsFragment = new FormsAndDocumentsFragment();
    private AccountSettingsFragment mAccountSettingsFragment = new AccountSettingsFragment();
    /**
     * Points at the ID card fragment currently shown and is replaced whenever a new
     * MemberIdCardFragment is opened. It is set to null when a forms PDF opens, and the share
     * sheet actions test it to choose between ID card and forms handling.
     */
    public MemberIdCardFragment mMemberIdCardFragment = new MemberIdCardFragment();
    /**
     * Non-null only after doFragmentTransaction has opened an old-style forms PDF, and cleared
     * again by openFragmentBottomView. The share sheet, print and back handling check it to treat
     * that PDF as open.
     */
    private FormdocumentPdfViewFragment formdocumentPdfViewFragment = null;
    private FormdocumentPdfViewNewFragment formdocumentPdfViewNewFragment = null;
    private WebViewFragment webViewFragment = new WebViewFragment();
    private NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
    /**
     * Index of the drawer group expanded last, where -1 means none has been expanded yet. The
     * expand listener in initUI uses it to collapse the previous group.
     */
    private int mlastExpandedPosition = -1;
    /**
     * Turned false by a successful contact-us SSO response, which makes setHeaderTitleForWebView
     * choose the Contact Us title. The error callback turns it back to true.
     */
    private boolean isContactUsSuccess = true;
    /**
     * Filled lazily by getMedicalHistoryList with four entries. Their positions match the indexes
     * onAcceptCondition passes to MedicalHistoryFragmentVC.updateAcceptance.
     */
    private List<MedicalModel> alMedicalHistoryList = new ArrayList<>();
    private boolean isHealthCond = false;
    private boolean isMedication = false;
    private boolean isAlleries = false;
    private boolean isMyProcedures = false;
    private String mMenCycle = "";
    /**
     * isIncludeDependents comes from the radio buttons in the email dialog and is sent as
     * includeDependents. isPregnant and isBreastFeeding are only stored and returned through their
     * accessors.
     */
    private boolean isPregnant, isBreastFeeding, isIncludeDependents;
    /**
     * Reset to false on every back press; otherwise changed only through setPdfCalled.
     */
    private boolean isPdfCalled = false;
    /**
     * The three main navigation methods set it to true on entry, and doFragmentTransaction sets it
     * to false when a forms PDF opens. While it is false and formdocumentPdfViewFragment is set,
     * onBackPressed hands back presses to that PDF's web view.
     */
    private boolean isWebviewCanGoBack = false;
    /**
     * A new bottom sheet is built on every tap of the share icon. The onClick cases dismiss it
     * before acting, and they rely on it being non-null, which holds because its rows only exist
     * inside the sheet.
     */
    private BottomSheetDialog memberIdDialog;
    /**
     * Rows for the dependent list in the drawer header. dependentMemberViewModelSuccess appends to
     * it and mnavAdapter displays the same list object.
     */
    private List<NavHeaderModel> mNavHeaderList = new ArrayList<>();
    List<Member> dependentMembersList = null;
    RecyclerView mrvNavHeaderlist;
    NavigationHeaderAdapter mnavAdapter;
    private final static String TAG = "MainActivity";

    ImageView mProfilePic;

    String initials;
    /**
     * Delay before runnableCode forces the login screen after doLogout, showSessionAlert or
     * onOkClick schedule it.
     */
    private final static int LOGOUT_TIMER = 60 * 1000;//one minute in milliseconds
    /**
     * Virtual-visit values that fragments set and read through the accessors at the end of the
     * class. They start as empty strings, so a getter called before its setter returns "" and not
     * null.
     */
    private String mMember = "", mInsurance = "", mProvider = "", mPaymentCost = "",
            mConsultationCharge = "", mSelRadPregnent = "", mSelMenCycle = "", mProviderTypeId = "";
    private String mStateName = "", mStateAbvr = "", mComplainType = "", mProviderGender = "";
    private String mDatenTime = "", mSelectedDatenTime = "";
    /**
     * Complaint id for the virtual-visit flow; 0 until setGetmComplainID stores one.
     */
    private int getmComplainID = 0;
    private String mPcpState = "";
    private String mSelRadBFeed = "";
    /**
     * Provider chosen in the virtual-visit search, held here so later screens can read it.
     */
    private ProviderSearch.Provider mProviderData;

    public void openFragmentBottomView(Fragment fragment) {
        // Marks normal back handling, so onBackPressed no longer routes presses into a forms PDF
        // web view.
        isWebviewCanGoBack = true;

        // Going to a bottom-bar screen drops both forms PDF references, so back handling and the
        // share sheet stop treating either PDF as open.
        formdocumentPdfViewFragment = null;
        formdocumentPdfViewNewFragment = null;

        // The dashboard is the root screen: no back arrow, no text title and the logo drawable as
        // the title background. Every other bottom tab clears that background again.
        if (fragment instanceof DashboardFragment) {
            showToolBarVisible(true);
            mToolBarTitle.setText("");
            mToolBarTitle.setBackgroundResource(R.drawable.ic_logo);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
            addFragment(fragment);
        } else if (fragment instanceof YourPlanFragment) {
            // For plan, claims and ID card, the back arrow follows mYesCheckforBottom, which the
            // bottom listener sets to true just before calling this method.
            showToolBarVisibleforBottom();
            setTextToolBarTitle(getResources().getString(R.string.title_myplan));
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            navigationView.getMenu().getItem(BOTTOM_YOUR_PLAN).setChecked(true);
            addFragment(fragment);
        } else if (fragment instanceof ViewClaimsFragment) {
            showToolBarVisibleforBottom();
            setTextToolBarTitle(getResources().getString(R.string.view_claims));
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
            addFragment(fragment);
        } else if (fragment instanceof MemberIdCardFragment) {
            // Keeps the shown instance so the share sheet's email, download, request and fax
            // actions act on this card.
            mMemberIdCardFragment = (MemberIdCardFragment) fragment;
            showToolBarVisibleforBottom();
            mTextProxyName.setVisibility(View.GONE);
            mToolBarTitle.setText(R.string.member_id_card);
            setTextToolBarTitle(getResources().getString(R.string.member_id_card));
            mToolBarTitle.setBackground(null);
            // Marks the ID card tab as checked so the bottom bar matches the screen even when
            // navigation did not start from a tab tap.
            navigationView.getMenu().getItem(BOTTOM_ID_CARD).setChecked(true);
            addFragment(fragment);
        }
    }

    private void addFragment(Fragment fragment) {
        // Proceeds only when Utilities.isFragmentExist(fragment, manager) returns true; otherwise
        // the request is dropped without any transaction.
        if (!Utilities.isFragmentExist(fragment, mFragmentManager))
            return;
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry, so the
        // dashboard, or any fragment Utilities.isFragmentPopBackstack picks, starts from an empty
        // stack. That is why back from the dashboard reaches the exit dialog.
        if (fragment.getClass().toString().equalsIgnoreCase(DAHBOARD_NAME) || Utilities.isFragmentPopBackstack(fragment, mFragmentManager))
            mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (mFragmentManager != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.isAddToBackStackAllowed();
            // The fragment is tagged and pushed under its simple class name.
            // doFragmentTransaction, openFragment and the back-stack listener all look screens up
            // by that name, so two fragment classes with the same simple name would be confused.
            transaction.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state; such a transaction is not kept if the activity is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle and click method first calls the matching hook on the imported Callback
        // class, and click handlers call onClick_EXIT in a finally block so every ENTER is paired
        // with an EXIT.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the views inflated by the layout pick up
        // its colors.
        ColorfulKt.Colorful()
                .apply(this, /*recursive:*/ true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because ButterKnife resolves the @BindView ids in
        // the inflated layout.
        ButterKnife.bind(this);
        mConatctUs = new ArrayList<>();
        mArrayNavItems = new ArrayList<>();
        // Both view models must exist before initUI: initUI calls getNavheaderList, which uses
        // memberDependentViewModel, and drawer child clicks use contactUsModel.
        memberDependentViewModel = new MemberDependentViewModel(this, this);
        contactUsModel = new ContactUsViewModel(this, this);

        // Index 0 is the care coordinator phone and index 1 the member service number, each ""
        // when not stored.
        mConatctUs.add(String.valueOf(PrefUtils
                .getFromPrefs(getApplicationContext(), "carecoordinatorphone", "")));//care coordinator
        mConatctUs.add(String.valueOf(PrefUtils
                .getFromPrefs(getApplicationContext(), "memberservice", "")));
        // initUI must come before showPopUpMessageIfAny, because it assigns navigationView, which
        // openFragmentBottomView uses to check a bottom tab.
        initUI();
        showPopUpMessageIfAny();

        // On fingerprint-capable devices this may request USE_FINGERPRINT with request code 0,
        // which onRequestPermissionsResult sends to its default case.
        validateFingerPrint();
        setDashboardUIFromPrefData();
        // The Marketing Cloud contact key is set only when both the home notification feature and
        // the care-gaps feature are available for this member.
        if (FeatureConstants.isFeatureAvailable(this, FeatureConstants.FEATURE_HOME_NOTIFICATION) &&
                FeatureConstants.isFeatureAvailable(this, FeatureConstants.FEATURE_SFMC_CARE_GAPS))
            setContactKey();
    }

    private void setContactKey() {
        // requestSdk hands the SDK instance to the lambda once the SDK is ready, so everything
        // inside can run after onCreate has returned.
        MarketingCloudSdk.requestSdk(sdk -> {
            // The contact key is the stored memberId with each '*' turned into '-'; for example
            // "12345*01" becomes "12345-01". With no stored id it is the empty string.
            String contactKey = ((String) PrefUtils.getFromPrefs(this, "memberId", "")).replace("*", "-");
            sdk.getAnalyticsManager().trackPageView("data://OnPushReady", "Marketing Cloud SDK Ready for Push Messages", null, null);
            // The edit registers the contact key and the tag "2020" together; nothing is applied
            // until commit.
            sdk.getRegistrationManager().edit()
                    .setContactKey(contactKey)
                    .addTags("2020")
                    .commit();
            // The three log lines record only whether a key and a push token exist, plus the SDK
            // state, and never the values themselves.
            Log.d(TAG, "market contact key set : " + (sdk.getRegistrationManager().getContactKey() != null));
            Log.d(TAG, "market get sdk state : " + sdk.getSdkState());
            Log.d(TAG, "market push token available : " + (sdk.getPushMessageManager().getPushToken() != null));
        });
    }

    private void setDashboardUIFromPrefData() {
        // The pager adapter gets a 2 dp value converted to pixels; at a density of 3.0 that is 6.0
        // px.
        mFragmentCardAdapter = new CardFragmentPagerAdapter(getSupportFragmentManager(),
                dpToPixels(2, this));
        profileImageViewModel = new ProfileImageViewModel(this, this);
        String fromPrefsName = (String) PrefUtils.getFromPrefs(this, "full_name", "");

        // Branch choice: with a non-empty userName extra and no stored full_name the image is
        // fetched and the name stored; when the extra equals the stored name ignoring case, the
        // stored image is shown at once; any other case, a null extra included, fetches and
        // stores.
        if (getIntent().getStringExtra("userName") != null && !getIntent().getStringExtra("userName").isEmpty() && fromPrefsName.isEmpty())
            getImageFromServer();
        else if (getIntent().getStringExtra("userName") != null && getIntent().getStringExtra("userName").equalsIgnoreCase(fromPrefsName))
            setProfileImg();
        else
            getImageFromServer();
        // Runs in every branch, so a fresh image request is always made and its callback redraws
        // the profile views even after a stored image was shown.
        profileImageViewModel.getProfileImageAPI();
    }

    private void showPopUpMessageIfAny() {
        // Set before the branches because each of them navigates, and navigation commits through
        // mFragmentManager.
        mFragmentManager = getSupportFragmentManager();
        // LOGIN_FIRST false means this install has not yet been through first-login handling. Only
        // the fingerprint-hardware branch saves it as true, so devices without a sensor take this
        // path on every launch.
        if (!(boolean) PrefUtils.getFromPrefs(getApplicationContext(), "LOGIN_FIRST", false)) {
            application.setClickLogin(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //noinspection ResourceType
                FingerprintManager mFingerprintManager = (FingerprintManager)
                        getSystemService(Context.FINGERPRINT_SERVICE);
                if (mFingerprintManager != null && mFingerprintManager.isHardwareDetected()) {
                    // The username and password from the login intent are passed as arguments, so
                    // the fingerprint screen gets the credentials just used.
                    Fragment fingerPrintLoginFragment = new FingerPrintLoginFragment();
                    PrefUtils.saveToPrefs(getApplicationContext(), "LOGIN_FIRST", true);
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", getIntent().getStringExtra("userName"));
                    bundle.putString("userPassword", getIntent().getStringExtra("userPassword"));
                    fingerPrintLoginFragment.setArguments(bundle);
                    // doFragmentTransaction hides the bottom bar for this fragment type, and
                    // openFragment or openFragmentWithTag push it with a null back-stack name.
                    doFragmentTransaction(fingerPrintLoginFragment);
                } else {
                    openFragmentBottomView(mDashboardFragment);
                    checkEmailAlert();
                }

            } else {
                checkEmailAlert();
                openFragmentBottomView(mDashboardFragment);
            }
        } else {
            checkEmailAlert();
            // IS_FIRST_TIME_INSTALL is cleared only after checkEmailAlert has read it, so that
            // call still sees the old value.
            Constants.IS_FIRST_TIME_INSTALL = false;
            openFragmentBottomView(mDashboardFragment);
        }
    }

    private void getImageFromServer() {
        // Requests the image and stores the intent's userName as full_name, so a later launch with
        // the same user takes the stored-image branch in setDashboardUIFromPrefData.
        profileImageViewModel.getProfileImageAPI();
        PrefUtils.saveToPrefs(this, "full_name", getIntent().getStringExtra("userName"));
    }

    private void checkEmailAlert() {
        // The dialog needs all four of these: not the first install, the profileUpdate extra true
        // or absent (it defaults to true), an emailId extra, and the update-email feature
        // available.
        if (!Constants.IS_FIRST_TIME_INSTALL) {
            if (getIntent().getBooleanExtra("profileUpdate", true)) {
                if (getIntent().getStringExtra("emailId") != null) {
                    String emailId = getIntent()
                            .getStringExtra("emailId");
                    if (FeatureConstants.isFeatureAvailable(this, FeatureConstants.FEATURE_UPDATE_EMAIL))
                        showEmailValidationDialog(emailId);
                }
            }
        }
    }

    public void doCheckForBottomMenu(boolean flag) {
        // Lets fragments mark the next bottom-tab screen as a root, which hides its back arrow in
        // showToolBarVisibleforBottom.
        mYesCheckforBottom = flag;
    }

    /**
     * A single Runnable instance, so removeCallbacks(runnableCode) on either handler cancels a
     * pending forced logout posted with that same object.
     */
    private Runnable runnableCode = this::navigateToLoginActivity;

    @SuppressWarnings("SameReturnValue")
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                openFragmentBottomView(mDashboardFragment);
                return true;
            case R.id.navigation_myplan:
                // The plan tab is gated by the application's "YourPlan" flag. When it is off, a
                // toast appears but true is still returned, so the tab shows as selected.
                if (this.application.getFlagForKey("YourPlan")) {
                    mYesCheckforBottom = true;
                    doCheckForBottomMenu(mYesCheckforBottom);
                    openFragmentBottomView(new YourPlanFragment());
                } else
                    Toast.makeText(this, "Feature not available", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.navigation_claims:

                mYesCheckforBottom = true;
                doCheckForBottomMenu(mYesCheckforBottom);
                openFragmentBottomView(new ViewClaimsFragment());
                return true;
            case R.id.navigation_id_card:
                mYesCheckforBottom = true;
                doCheckForBottomMenu(mYesCheckforBottom);
                openFragmentBottomView(new MemberIdCardFragment());
                return true;
        }
        // Returning false for any other id leaves the bottom bar's selection unchanged.
        return false;
    };
    /**
     * The last title reported by NormalWebViewFragment, WebViewScreen or
     * PDFViewMemberIdCardScreen. setFragmentTitle and the WebViewScreen case of the back-stack
     * listener display it.
     */
    private String fragmentTitle;
    /**
     * The application singleton is read when the activity is constructed. It stores the
     * dialog-shown flag for the session timeout and the feature flags.
     */
    private OptimaApplication application = OptimaApplication.getInstance();
    /**
     * The member-ID-card permission entry found in the sticky feature event. When it is null,
     * iDCardFeatureNotify disables the ID card tab and launchClickedFragment skips the ID card
     * start.
     */
    private FeaturePermissionResponseModel.FeaturePermissions featurePermissionResponseModel;
    /**
     * Feature permissions parsed from the KEY_FEATURES_JSONLIST pref by navHumbaerger.
     */
    List<FeaturePermissionResponseModel.FeaturePermissions> receivedModel;

    private void launchClickedFragment() {
        // The "position" extra picks the start screen: 1 claims, 2 ID card (only with the
        // permission entry), 3 Benefits & Coverage. 0, the default, or any other value keeps the
        // screen chosen in onCreate.
        int dasboardPosition = getIntent().getIntExtra("position", 0);
        switch (dasboardPosition) {
            case 1: {//view claims
                navigationView.getMenu().findItem(R.id.navigation_claims).setChecked(true);
                openFragmentBottomView(mClaimsFragment);
                break;
            }
            case 2: {

                if (featurePermissionResponseModel != null) {
                    openFragmentBottomView(mMemberIdCardFragment);
                    navigationView.getMenu().findItem(R.id.navigation_id_card).setChecked(true);
                }
                break;
            }
            case 3: {//Benefits & Coverage
                // Goes through the drawer path, so addFragment may clear the back stack before
                // Benefits & Coverage is shown.
                openFragmentFromHambergerMenu(mBenefitsCoverageFragment);
                break;
            }
            default: {
                break;
            }
        }
        // Runs after every launch choice, the default included, so the ID card tab's enabled state
        // always reflects the latest permission event.
        iDCardFeatureNotify();
    }

    private void iDCardFeatureNotify() {

        // The tab is enabled exactly when a matching permission entry exists; the item stays in
        // the menu either way.
        if (featurePermissionResponseModel == null) {
            navigationView.getMenu().findItem(R.id.navigation_id_card).setEnabled(false);
        } else {
            navigationView.getMenu().findItem(R.id.navigation_id_card).setEnabled(true);
        }
    }

    /**
     * Views of the current email dialog. updateEmailAPI reads mEmailAddress when building the
     * request, and the update callbacks dismiss dialog.
     */
    private EditText mEmailAddress;
    private ProgressBar mEmailProgressBar;
    Dialog dialog;

    private void showEmailValidationDialog(String emailID) {
        // The dialog cannot be cancelled by back or an outside tap; only the cancel button or an
        // update callback closes it.
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // getWindow() here is the activity's own window, not the dialog's, so the match-parent
        // layout applies to the activity.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.change_email_address_dialog);
        mEmailAddress = dialog.findViewById(R.id.ed_email_address);
        mEmailProgressBar = dialog.findViewById(R.id.email_progress);
        RadioGroup customRG = dialog.findViewById(R.id.radio_group);
        RadioButton customRBNo = dialog.findViewById(R.id.rb_myself);
        RadioButton customRBYes = dialog.findViewById(R.id.rb_dependents);
        Button customBtnNo = dialog.findViewById(R.id.btn_custom_call);
        Button customBtnCancel = dialog.findViewById(R.id.btn_custom_cancel);

        mEmailAddress.setText(emailID);
        mEmailAddress.setCursorVisible(true);

        customBtnNo.setOnClickListener(v -> {
            Callback.onClick_ENTER(v);
            try {
                // The "myself" button maps to false and the "dependents" button to true. If
                // neither is checked the field keeps its earlier value, but the targetBoolean
                // check below stops the request anyway.
                if (customRBNo.isChecked()) {
                    isIncludeDependents = false;
                } else if (customRBYes.isChecked()) {
                    isIncludeDependents = true;
                }


                // getCheckedRadioButtonId returns -1 when nothing is checked, so targetBoolean is
                // false unless one of the two buttons is selected.
                int idCheck = customRG.getCheckedRadioButtonId();
                String mEmail = mEmailAddress.getText().toString().trim();
                boolean targetBoolean = idCheck == customRBNo.getId() || idCheck == customRBYes.getId();
                if (!mEmail.isEmpty()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()) {
                        if (targetBoolean) {
                            updateEmailAPI(isIncludeDependents);
                        } else {
                            // The toast names both options using their on-screen labels.
                            Utilities.showToast(this, "Please enable either " + customRBNo
                                    .getText() + " or \n" + customRBYes.getText());
                        }

                    } else {
                        // Empty text and text that does not match a valid address show the same
                        // error string on the field.
                        mEmailAddress.setError(emailValid);
                    }
                } else {
                    mEmailAddress.setError(emailValid);
                }
            } finally {
                Callback.onClick_EXIT();
            }
        });
        // Cancel only dismisses; no request is sent and the email stays as it was.
        customBtnCancel.setOnClickListener(v -> {
            Callback.onClick_ENTER(v);
            try {
                dialog.dismiss();
            } finally {
                Callback.onClick_EXIT();
            }
        });
        dialog.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ArrayList<FeaturePermissionResponseModel.FeaturePermissions> myFeaturePermissionResponseModel) {

        // The sticky subscriber receives the latest stored list each time the activity registers
        // in onStart. The event is not removed here, so the start screen choice runs again after
        // every restart.
        featurePermissionResponseModel = checkPermissonAvailable(myFeaturePermissionResponseModel);
        launchClickedFragment();

    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
        // Registering in onStart and unregistering in onStop limits delivery to the started
        // period. Sticky events posted while stopped are delivered at the next registration.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private FeaturePermissionResponseModel.FeaturePermissions checkPermissonAvailable(ArrayList<FeaturePermissionResponseModel.FeaturePermissions> featurePermissions) {

        // Matches the first entry whose feature id equals FEATURE_MEMBER_ID_CARD and whose
        // permission is "available", ignoring case.
        Predicate<FeaturePermissionResponseModel.FeaturePermissions> isAvailable = input -> FeatureConstants.FEATURE_MEMBER_ID_CARD == input.getFeatureId().intValue() && input.getPermission().equalsIgnoreCase("available");

        // tryFind(...).orNull() returns null when no entry matches, which the ID card checks treat
        // as not available.
        return Iterables.tryFind(featurePermissions, isAvailable).orNull();
    }

    public void changeToolBarName(String withTitle) {
        // Hides the profile views, hamburger and bottom bar and locks the drawer. For the
        // appointment preference title, showToolBarVisible(false) then brings the hamburger,
        // profile picture and bottom bar back.
        showToolBarVisibleformedi(false);
        enableDisableHamburger(false);
        mTextProxyName.setVisibility(View.GONE);
        setTextToolBarTitle(withTitle);
        mToolBarTitle.setBackground(null);
        if (withTitle
                .equalsIgnoreCase(getString(R.string.appointment_pref)))

            showToolBarVisible(false);

    }

    public void changeToolbarNameFor(int i) {
        // Picks the title by code: 1 health conditions, 2 allergies, 3 medications, anything else
        // procedures. Case 3 leaves the filter's earlier text as it was.
        if (i == 1) {
            showToolBarFor();
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.VISIBLE);
            setTextToolBarTitle(getResources().getString(R.string.my_health_conditions));
            mToolBarTitle.setBackground(null);
            mTextFilter.setText("Done");
        } else if (i == 2) {
            showToolBarFor();
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.VISIBLE);
            mTextFilter.setText("Done");
            setTextToolBarTitle(getResources().getString(R.string.my_allergies));
            mToolBarTitle.setBackground(null);
        } else if (i == 3) {
            showToolBarFor();
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.VISIBLE);
            setTextToolBarTitle(getResources().getString(R.string.my_medications));
            mToolBarTitle.setBackground(null);
        } else {
            showToolBarFor();
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.VISIBLE);
            mTextFilter.setText("Done");
            setTextToolBarTitle(getResources().getString(R.string.my_procedure));
            mToolBarTitle.setBackground(null);
        }
        // Whatever the branches set, the filter view ends up hidden, and showToolBarVisible(false)
        // then restores the back arrow, hamburger, profile picture and bottom bar.
        mTextFilter.setVisibility(View.GONE);
        showToolBarVisible(false);
    }

    @OnClick({R.id.img_toolbar_profile, R.id.iv_toolbar_back})
    public void clicked(View view) {

        // The share icon builds a fresh bottom sheet on each tap, and its five rows route to
        // onClick in this activity.
        if (view.getId() == R.id.img_toolbar_profile) {
            View view1 = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null);

            LinearLayout email = view1.findViewById(R.id.lay_for_email);
            LinearLayout download = view1.findViewById(R.id.lay_for_download);
            LinearLayout print = view1.findViewById(R.id.lay_for_print);
            LinearLayout id_card = view1.findViewById(R.id.lay_for_id_card);
            LinearLayout fax = view1.findViewById(R.id.lay_for_fax);
            email.setOnClickListener(this);
            download.setOnClickListener(this);
            print.setOnClickListener(this);
            id_card.setOnClickListener(this);
            fax.setOnClickListener(this);
            // Only the old-style forms PDF hides the ID card request and fax rows; with the
            // new-style PDF fragment open all five rows show.
            if (formdocumentPdfViewFragment != null) {
                id_card.setVisibility(View.GONE);
                fax.setVisibility(View.GONE);
            } else {
                id_card.setVisibility(View.VISIBLE);
                fax.setVisibility(View.VISIBLE);
            }
            memberIdDialog = new BottomSheetDialog(this);
            memberIdDialog.setContentView(view1);
            memberIdDialog.show();
        } else if (view.getId() == R.id.iv_toolbar_back) {
            // The toolbar back arrow runs the same logic as the system back key.
            onBackPressed();
        }
    }

    public void initUI() {
        LayoutInflater inflater = getLayoutInflater();

        // The header is inflated with no parent and added later through addHeaderView, which is
        // why its views are looked up by hand.
        View headerView = inflater.inflate(R.layout.nav_list_header, null, false);
        mrvNavHeaderlist = headerView.findViewById(R.id.rv_nav_headerlist);

        mTextUserName = headerView.findViewById(R.id.user_name);

        // The name is the two stored parts joined by a space; for example "Ann" and "Lee" give
        // "Ann Lee". With nothing stored it is a single space.
        String fullName = PrefUtils
                .getFromPrefs(getApplicationContext(), "userFirstName", "") + " " + PrefUtils
                .getFromPrefs(getApplicationContext(), "userSecondName", "");

        mTextUserName.setText(fullName);
        mLayInitialEdit = headerView.findViewById(R.id.profile_pic_ll);
        mprofileHamburgerPic = headerView.findViewById(R.id.profile_pic_hamburger);

        mProfilePic = findViewById(R.id.profile_pic);
        mprofileHamburgerName = headerView.findViewById(R.id.profile_text);
        // Starts the dependent-member request. The result appends to mNavHeaderList and notifies
        // mnavAdapter, which is assigned a few steps below.
        getNavheaderList();
        mProfilePic.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                // closeOpenDrawer toggles, so a tap from inside the open drawer closes it before
                // the profile screen opens.
                closeOpenDrawer();
                doFragmentTransaction(mProfileFragment);
            } finally {
                Callback.onClick_EXIT();
            }
        });
        mTextUserName.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                closeOpenDrawer();
                doFragmentTransaction(mProfileFragment);
            } finally {
                Callback.onClick_EXIT();
            }
        });
        mLayInitialEdit.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                closeOpenDrawer();
                doFragmentTransaction(mProfileFragment);
            } finally {
                Callback.onClick_EXIT();
            }
        });

        // The adapter shows mNavHeaderList itself, and tapping a row toggles the drawer.
        mnavAdapter = new NavigationHeaderAdapter(mNavHeaderList, x -> closeOpenDrawer());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mrvNavHeaderlist.setLayoutManager(linearLayoutManager);
        mrvNavHeaderlist.setAdapter(mnavAdapter);

        mExpandableListView.addHeaderView(headerView);
        // Whether users can open the drawer follows the hamburger's visibility at this point.
        enableDisableHamburger(mHamburgerMenu.getVisibility() == View.VISIBLE);
        // This listener is later replaced by setOnClickListener(this), whose hamburger case in
        // onClick toggles the drawer the same way.
        mHamburgerMenu.setOnClickListener(v -> {
            Callback.onClick_ENTER(v);
            try {
                closeOpenDrawer();
            } finally {
                Callback.onClick_EXIT();
            }
        });

        // getData also runs navHumbaerger, so the feature filtering and the Contact Us rows are
        // settled before the title list is taken from the keys.
        mExpandableListData = getData();
        mExpandableListTitle = new ArrayList(mExpandableListData.keySet());
        View footer = inflater.inflate(R.layout.nav_list_footer, null, false);
        TextView logOut = footer.findViewById(R.id.logout1);
        TextView deviceId = footer.findViewById(R.id.txt_device_id);
        TextView txtVwOptimaHealth = footer.findViewById(R.id.txtvw_optima_health);
        String copyRightTxt = getResources().getString(R.string.copy_right_txt,
                Calendar.getInstance().get(Calendar.YEAR));
        txtVwOptimaHealth.setText(copyRightTxt);
        deviceId.setVisibility(View.GONE);

        // Logout needs a connection: online, a confirm dialog calls LogoutViewModel, whose success
        // and error callbacks both open the login screen; offline, Utilities.networkDialog is
        // shown instead.
        logOut.setOnClickListener(v -> {
            Callback.onClick_ENTER(v);
            try {
                closeOpenDrawer();
                if (Utilities.isConnected(
                        getApplicationContext())) {

                    new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                            .setMessage(getString(R.string.sign_out_confirm))
                            .setPositiveButton(getString(R.string.sign_out),
                                    (dialog, which) -> {
                                        // The spinner is shown before the request, and both logout
                                        // callbacks hide it.
                                        showProgress();
                                        new LogoutViewModel(getApplicationContext(),
                                                this).getLogoutFromApp();
                                    })
                            .setNegativeButton(getString(R.string.cancel),
                                    (dialog, which) -> {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                } else {
                    Utilities.networkDialog(this);
                }
            } finally {
                Callback.onClick_EXIT();
            }
        });
        mExpandableListView.addFooterView(footer);

        // Installs the adapter along with empty expand and collapse listeners. The expand listener
        // is replaced just below, so its setup must stay after this call.
        addDrawerItems();

        // Passing a null toolbar means the toggle only follows drawer open and close events;
        // syncState matches it to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        Utilities.hideSoftKeyboard(this);
        // keep only one group expanded at a time
        mExpandableListView.setOnGroupExpandListener(mlastExpandedPosition -> {
            // The lambda parameter shadows the field: the bare name is the group just expanded and
            // the this-prefixed one is the previous group. For example, opening group 2 and then
            // group 4 collapses 2 and stores 4.
            if (this.mlastExpandedPosition != -1
                    && mlastExpandedPosition != this.mlastExpandedPosition) {
                mExpandableListView.collapseGroup(this.mlastExpandedPosition);
            }
            this.mlastExpandedPosition = mlastExpandedPosition;
        });
        mExpandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {

            // Returning false keeps the list's default expand and collapse behaviour after the
            // title has been handled.
            performGroupClick(String.valueOf(mExpandableListTitle.get(groupPosition)));
            return false;
        });

        mExpandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Child clicks pass the group title and positions; only Contact Us children lead to an
            // action.
            performChildClick(String.valueOf(mExpandableListTitle.get(groupPosition)), groupPosition,

                    childPosition);
            return false;
        });

        // The activity's onClick now handles the hamburger, replacing the lambda set earlier.
        mHamburgerMenu.setOnClickListener(this);

        // navigationView is found here rather than bound, so any toolbar helper that touches it
        // must run after initUI.
        navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }


    private void performChildClick(String parentString, int groupPosition, int childPosition) {

        // Only Contact Us children act; the analytics event is sent before the row text is looked
        // up by group and child position.
        if ("Contact Us".equals(parentString)) {

            OptimaApplication.sendevent("externalLinkContactUs", null);

            setChild(childPosition,
                    mExpandableListData
                            .get(mExpandableListTitle.get(groupPosition))
                            .get(childPosition));
        }

    }

    private void setChild(int listPosition, String callingNo) {
        // Child position decides the action: 0 starts the contact-us SSO request, 1, 4 and 5 dial
        // the text after a line break, 2 dials the row as is, and 3 dials only when the row is
        // non-empty.
        switch (listPosition) {
            case 0:
                // The request's result arrives in contactUsViewModelSuccess, which opens the
                // contact-us web view.
                contactUsModel.getContactUs();
                closeOpenDrawer();
                break;


            case 1:
            case 4:
            case 5:
                // Rows without a line break are ignored; the number is what follows the break.
                int s = callingNo.indexOf('\n');
                if (s == -1) {
                    return;
                }
                // For a row "X Y\n12345" the number becomes "12345"; these rows come from the care
                // coordinator entries built in navHumbaerger as name plus line break plus phone.
                callingNo = callingNo.substring(s + 1);
                callNoForContactUS = callingNo;
                // When CALL_PHONE is missing, isPermissionGranted asks for it and returns false.
                // The grant handler for request code 1 does nothing, so the user has to tap the
                // row again.
                if (isPermissionGranted()) {
                    Utilities.callActionPhn(this, callNoForContactUS);
                }

                break;
            case 2:
                callNoForContactUS = callingNo;
                if (isPermissionGranted()) {
                    Utilities.callActionPhn(this, callNoForContactUS);
                }
                break;
            case 3:
                if (!callingNo.isEmpty()) {
                    callNoForContactUS = callingNo;
                    if (isPermissionGranted()) {
                        Utilities.callActionPhn(this, callNoForContactUS);
                    }
                }
                break;
            default:
                break;

        }
    }

    private void performGroupClick(String parentString) {

        // The switch matches titles exactly and case-sensitively, so these strings must equal the
        // "item" values in hamburger_menu_items.json. Titles not listed, "Live Chat" among them,
        // only expand or collapse.
        switch (parentString) {

            case "Find Care":
                closeOpenDrawer();
                openFragmentFromHambergerMenu(mFindCareFragment);
                break;

            case "Payments, Billing & Claims":
                closeOpenDrawer();
                openFragmentFromHambergerMenu(mPayMentsBillingsFragment);

                break;
            case "Benefits & Coverage":
                closeOpenDrawer();
                openFragmentFromHambergerMenu(mBenefitsCoverageFragment);
                break;
            case "Doctors & Medications":
                closeOpenDrawer();
                openFragmentFromHambergerMenu(mDoctorsMedicationsFragment);
                break;
            case "Get Healthy":
                closeOpenDrawer();
                openFragmentFromHambergerMenu(mGetHealthyFragment);
                break;
            case "Live Chat":
                break;
            case "Other Resources":
                closeOpenDrawer();
                // The shared webViewFragment gets new arguments before each opening; "2" under
                // "webview" here and "12" for Contact Us.
                Bundle bundle = new Bundle();
                bundle.putString("webview", "2");
                webViewFragment.setArguments(bundle);
                openFragmentFromHambergerMenu(webViewFragment);

                break;
            case "Profile":
                closeOpenDrawer();

                openFragmentFromHambergerMenu(mProfileFragment);
                break;
            case "Forms & Documents":
                closeOpenDrawer();
                // Records an analytics event for each open of Forms & Documents.
                OptimaApplication.sendevent("formsanddocumentsclickcount", new Bundle());
                openFragmentFromHambergerMenu(mFormsAndDocumentsFragment);
                break;

            case "Frequently Asked Questions":
                closeOpenDrawer();
                Bundle bundle1 = new Bundle();
                bundle1.putString("from_where", "user_story");
                faqFragment.setArguments(bundle1);
                openFragmentFromHambergerMenu(faqFragment);
                break;
            case "Account Settings":
                closeOpenDrawer();
                openFragmentFromHambergerMenu(mAccountSettingsFragment);
                break;
            case "Contact Us":
                // The Contact Us group only prepares arguments and sends the event; its child rows
                // do the calling and open the SSO page.
                Bundle bundle2 = new Bundle();
                bundle2.putString("webview", "12");
                webViewFragment.setArguments(bundle2);
                OptimaApplication.sendevent("externalLinkContactUs", bundle2);

                break;
        }
    }

    private void openFragmentFromHambergerMenu(Fragment fragment) {
        // Sets the toolbar by type the same way doFragmentTransaction does, but ends in
        // addFragment, which can empty the back stack. Each branch shows the back arrow and checks
        // the home tab.
        isWebviewCanGoBack = true;

        if (fragment instanceof FindCareFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.title_find_care));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);

        } else if (fragment instanceof PayMentsBillingsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.payment_billing_claims));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof BenefitsCoverageFragment) {
            showToolBarVisible(false);
            setTextToolBarTitle(getResources().getString(R.string.title_benefits_coverage));
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof DoctorsMedicationsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);

            setTextToolBarTitle(getResources().getString(R.string.doctors_medicatioins));
            mToolBarTitle.setBackground(null);
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof GetHealthyFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.get_healthy));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof WebViewFragment) {

            showToolBarVisible(false);
            setHeaderTitleForWebView();
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof ProfileFragment) {
            mTextProxyName.setVisibility(View.GONE);
            showToolBarVisible(false);
            setTextToolBarTitle(getResources().getString(R.string.profile));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof FormsAndDocumentsFragment) {
            // showToolBarForFormsAndDocuments leaves the hamburger and profile views as they were,
            // unlike the other branches.
            showToolBarForFormsAndDocuments();
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.forms_documents));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof FaQCommonFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.faq));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof AccountSettingsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.account_settings));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof NormalWebViewFragment) {
            // NormalWebViewFragment takes its title from fragmentTitle, which the fragment reports
            // through passDataFromNormalWebView.
            setFragmentTitle();
        }

        // Types with no branch are still added, keeping whatever toolbar state was already on
        // screen.
        addFragment(fragment);
    }

    private void setHeaderTitleForWebView() {

        // The contact-us flag wins first. Then choosenData is compared, ignoring case, with the
        // five bound titles in turn, and with no match the title is "Other resources"; for example
        // choosenData equal to the pay-premium string shows that string.
        if (!isContactUsSuccess) {
            setTextToolBarTitle(getResources().getString(R.string.contact_us));
        } else if (choosenData != null && choosenData.equalsIgnoreCase(emergencyTravelAssit)) {
            setTextToolBarTitle(emergencyTravelAssit);
        } else if (choosenData != null && choosenData.equalsIgnoreCase(mailOrderPrescription)) {
            setTextToolBarTitle(mailOrderPrescription);
        } else if (choosenData != null && choosenData.equalsIgnoreCase(findDoctor)) {
            setTextToolBarTitle(findDoctor);
        } else if (choosenData != null && choosenData.equalsIgnoreCase(payPremium)) {
            setTextToolBarTitle(payPremium);
        } else if (choosenData != null && choosenData.equalsIgnoreCase(calculateTreatmentCost)) {
            setTextToolBarTitle(calculateTreatmentCost);
        } else {
            setTextToolBarTitle(getResources().getString(R.string.other_resources));
        }


    }

    private void getNavheaderList() {
        // The view model gets null as its argument; results come back through
        // dependentMemberViewModelSuccess and dependentMemberViewModelError.
        memberDependentViewModel.getDependentMember(null);
    }

    @Override
    public void logoutViewModelListenerSuccess(Response response) {
        // On success the session-timeout flag is cleared, the sign-out marker saved and both
        // claims keys blanked before the login screen opens.
        GlobalData.sessionTimeout = false;
        hideProgress();
        PrefUtils.saveToPrefs(this, "KEY_FROM_SIGNOUT", true);
        PrefUtils.saveToPrefs(this, "KEY_PARENT_CLAIMS", "");
        PrefUtils.saveToPrefs(this, "KEY_SPOUSE_CLAIMS", "");
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK-style clearing empties the task, so back from login
        // cannot return here; finish() ends this instance as well.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(loginIntent);
        finish();

    }

    @Override
    public void logoutViewModelListenerError(String error) {

        hideProgress();
        // The error path also marks sign-out and opens login, but leaves the claims keys and
        // GlobalData.sessionTimeout unchanged.
        PrefUtils.saveToPrefs(this, "KEY_FROM_SIGNOUT", true);
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(loginIntent);

        finish();

    }

    public void showToolBarVisible(boolean rootFrgament) {
        // rootFrgament true hides the back arrow. The hamburger, profile picture and bottom bar
        // are always shown and the share icon hidden, which is why many callers call this last to
        // undo hiding done by other helpers.
        mToolBarTitle.setVisibility(View.VISIBLE);
        if (!rootFrgament)
            mImageBack.setVisibility(View.VISIBLE);
        else
            mImageBack.setVisibility(View.GONE);
        mHamburgerMenu.setVisibility(View.VISIBLE);
        mImageProfilePicture.setVisibility(View.VISIBLE);
        mImageShare.setVisibility(View.GONE);
        navigationView.setVisibility(View.VISIBLE);
    }

    public void showToolBarVisibleforBottom() {
        // Same as showToolBarVisible, except the back arrow follows mYesCheckforBottom instead of
        // a parameter.
        mToolBarTitle.setVisibility(View.VISIBLE);
        if (!mYesCheckforBottom)
            mImageBack.setVisibility(View.VISIBLE);
        else
            mImageBack.setVisibility(View.GONE);
        mHamburgerMenu.setVisibility(View.VISIBLE);
        mImageProfilePicture.setVisibility(View.VISIBLE);
        mImageShare.setVisibility(View.GONE);
        navigationView.setVisibility(View.VISIBLE);
    }

    public void showToolBarVisibleformedi(boolean rootFrgament) {
        // The layout for focused virtual-visit screens: title and optional back arrow only, with
        // the profile, initials, hamburger, share icon and bottom bar hidden.
        mToolBarTitle.setVisibility(View.VISIBLE);
        if (!rootFrgament)
            mImageBack.setVisibility(View.VISIBLE);
        else
            mImageBack.setVisibility(View.GONE);
        mImageProfilePicture.setVisibility(View.GONE);
        mImageProfiletext.setVisibility(View.GONE);
        mHamburgerMenu.setVisibility(View.GONE);
        mImageShare.setVisibility(View.GONE);
        navigationView.setVisibility(View.GONE);
    }


    public void showToolBarForMemberID() {
        // Shows the share icon for ID card and PDF screens. The hamburger is not changed here, so
        // callers hide it themselves.
        mToolBarTitle.setVisibility(View.VISIBLE);
        mImageBack.setVisibility(View.VISIBLE);
        mImageProfilePicture.setVisibility(View.VISIBLE);
        mImageShare.setVisibility(View.VISIBLE);
        navigationView.setVisibility(View.VISIBLE);

    }

    public void showToolBarForFormsAndDocuments() {
        // Leaves the hamburger and profile views untouched, so they keep whatever state the
        // previous screen left.
        mToolBarTitle.setVisibility(View.VISIBLE);
        mImageBack.setVisibility(View.VISIBLE);
        mImageShare.setVisibility(View.GONE);
        navigationView.setVisibility(View.VISIBLE);
    }

    public void showToolBarFor() {
        // Hides the bottom bar and the filter text, the state used by the medical-history list
        // screens.
        mToolBarTitle.setVisibility(View.VISIBLE);
        mImageBack.setVisibility(View.VISIBLE);
        mImageProfiletext.setVisibility(View.GONE);
        mImageShare.setVisibility(View.GONE);
        mTextFilter.setVisibility(View.GONE);
        navigationView.setVisibility(View.GONE);

    }

    public void showToolBarOnly() {
        // Hides only the profile views and hamburger; the callers follow it with
        // showToolBarVisible(false), which shows the hamburger and profile picture again.
        mImageProfilePicture.setVisibility(View.GONE);
        mImageProfiletext.setVisibility(View.GONE);
        mHamburgerMenu.setVisibility(View.GONE);
    }


    //Do Fragment Transaction

    public void doFragmentTransaction(Fragment fragment) {
        // First sets the toolbar for the fragment's type, then sets the Done filter, skips if the
        // same class is already shown, and finally either returns to an existing back-stack entry
        // or pushes the fragment.
        isWebviewCanGoBack = true;
        if (fragment instanceof YourPlanFragment) {
            showToolBarVisibleforBottom();
            setTextToolBarTitle(getResources().getString(R.string.title_myplan));
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            navigationView.getMenu().getItem(BOTTOM_YOUR_PLAN).setChecked(true);

        } else if (fragment instanceof MemberIdCardFragment) {
            // Keeps the shown card for the share sheet actions, as openFragmentBottomView also
            // does.
            mMemberIdCardFragment = (MemberIdCardFragment) fragment;
            showToolBarVisibleforBottom();
            mTextProxyName.setVisibility(View.GONE);
            mToolBarTitle.setText(R.string.member_id_card);
            setTextToolBarTitle(getResources().getString(R.string.member_id_card));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_ID_CARD).setChecked(true);
        } else if (fragment instanceof BenefitsCoverageFragment) {
            showToolBarVisible(false);
            setTextToolBarTitle(getResources().getString(R.string.title_benefits_coverage));
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof PharmacyInfoFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.pharmacy_info_tool));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof BeneFitsFragment) {
            showToolBarVisible(false);
            setTextToolBarTitle(getResources().getString(R.string.copay_coinsurance));
            mTextProxyName.setVisibility(View.GONE);
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof ViewClaimsResultsFragment) {
            showToolBarVisible(false);
            setTextToolBarTitle(getResources().getString(R.string.view_claim_results));
            mTextProxyName.setVisibility(View.GONE);
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
        } else if (fragment instanceof FilterClaimsFragment) {
            showToolBarVisible(false);
            setTextToolBarTitle(getResources().getString(R.string.filter));
            mTextProxyName.setVisibility(View.GONE);
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
        } else if (fragment instanceof MedicalClaimsDeatailsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.medical_claim_details));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
        } else if (fragment instanceof BehavioralDetailsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.behavioral_claim_details));//Behavoiral Details
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
        } else if (fragment instanceof TaxYearSummaryFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.tax_year_summary));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
        } else if (fragment instanceof ViewAuthorizationFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.view_authorizations));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof AuthorizationFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.authorizations));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof AuthorizationDetailsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.authorizations_details));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof FilterAuthorizationFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.filter));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof CoveredEligibleMembersFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.covered_eligible_member));
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            navigationView.getMenu().getItem(BOTTOM_YOUR_PLAN).setChecked(true);
        } else if (fragment instanceof FormsAndDocumentsFragment) {
            showToolBarForFormsAndDocuments();
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.forms_documents));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof DoctorsMedicationsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);

            setTextToolBarTitle(getResources().getString(R.string.doctors_medicatioins));
            mToolBarTitle.setBackground(null);
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof GetHealthyFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.get_healthy));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof PayMentsBillingsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.payment_billing_claims));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof FindCareFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.title_find_care));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof FaQCommonFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.faq));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof AccountSettingsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.account_settings));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof DocumentDeliveryPreferenceFragment) {
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.document_delivery_preferences));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);

            mImageProfiletext.setVisibility(View.GONE);

            showToolBarVisible(false);
        } else if (fragment instanceof WebViewScreen) {
            // The WebViewScreen title arrives later through bringTitle or passTitle, so no title
            // is set here.
            showToolBarForMemberID();
            mTextProxyName.setVisibility(View.GONE);
            mHamburgerMenu.setVisibility(View.GONE);
            mImageProfilePicture.setVisibility(View.GONE);
            mImageProfiletext.setVisibility(View.GONE);

            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_ID_CARD).setChecked(true);
        } else if (fragment instanceof ProfileFragment) {
            mTextProxyName.setVisibility(View.GONE);
            showToolBarVisible(false);
            setTextToolBarTitle(getResources().getString(R.string.profile));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof PlanDocumentsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.plan_documents));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof FaxCardFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            mHamburgerMenu.setVisibility(View.GONE);
            mImageProfilePicture.setVisibility(View.GONE);
            mImageProfiletext.setVisibility(View.GONE);

            setTextToolBarTitle(getResources().getString(R.string.fax_cards));
            mToolBarTitle.setBackground(null);
            navigationView.getMenu().getItem(BOTTOM_ID_CARD).setChecked(true);
        } else if (fragment instanceof WebViewFragment) {
            showToolBarVisible(false);
            setHeaderTitleForWebView();
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
        } else if (fragment instanceof ForgotUsernameSecurityActivity) {

            showToolBarVisible(false);
            setTextToolBarTitle(getResources().getString(R.string.forgt_usrname_screen_two));
            mTextProxyName.setVisibility(View.GONE);
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof FingerPrintLoginFragment) {
            // The fingerprint screen only hides the bottom bar and proxy name; the title and other
            // icons stay as they were.
            navigationView.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);

        } else if (fragment instanceof FormdocumentPdfViewFragment) {
            // Opening a forms PDF drops the ID card reference and turns off normal back handling,
            // so back presses go to the PDF's web view and the share sheet switches to forms
            // actions.
            mMemberIdCardFragment = null;
            isWebviewCanGoBack = false;
            formdocumentPdfViewFragment = (FormdocumentPdfViewFragment) fragment;
            showToolBarOnly();
            mTextProxyName.setVisibility(View.GONE);
            showToolBarVisible(false);

        } else if (fragment instanceof FormdocumentPdfViewNewFragment) {
            mMemberIdCardFragment = null;
            isWebviewCanGoBack = false;
            formdocumentPdfViewNewFragment = (FormdocumentPdfViewNewFragment) fragment;
            showToolBarOnly();
            mTextProxyName.setVisibility(View.GONE);
            showToolBarVisible(false);
        } else if (fragment instanceof MyAddressFragment) {
            showToolBarVisible(false);
            setTextToolBarTitle(getResources().getString(R.string.address));
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            enableDisableHamburger(false);
        } else if (fragment instanceof ListOfPlansFragment) {
            showToolBarVisible(false);
            setTextToolBarTitle(getResources().getString(R.string.your_plan));
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            enableDisableHamburger(false);
        } else if (fragment instanceof AppointmentPreferenceFragment) {
            showToolBarForFormsAndDocuments();
            enableDisableHamburger(false);
            setTextToolBarTitle(getResources().getString(R.string.appointment_preference));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof ProviderFilterFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.provider_filter));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof MedicalHistoryFragmentVC) {
            showToolBarVisibleformedi(false);
            showToolBarVisible(false);
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.medical_history));
            showToolBarVisible(false);
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof MainComplaint) {
            showToolBarVisibleformedi(false);
            enableDisableHamburger(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.main_complaint_for));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof PaymentInformationFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.payment_information));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof ReviewAndBookFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.review_book));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof MyHealthConditionFragment) {
            showToolBarFor();
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.GONE);
            mTextFilter.setText("Done");
            setTextToolBarTitle(getResources().getString(R.string.my_health_conditions));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof MyAllergiesFragment) {
            showToolBarVisibleformedi(false);
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.GONE);
            mTextFilter.setBackground(null);
            setTextToolBarTitle(getResources().getString(R.string.my_allergies));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof MyProcedureFragment) {
            showToolBarVisibleformedi(false);
            mHamburgerMenu.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            mImageProfilePicture.setVisibility(View.GONE);
            mImageProfiletext.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.GONE);
            mTextFilter.setText("Done");
            setTextToolBarTitle(getResources().getString(R.string.my_procedure));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof VirtualVisitAppointmentFragment) {
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.appointment_visits));
            mToolBarTitle.setBackground(null);
            mTextProxyName.setVisibility(View.GONE);
            showToolBarVisible(false);
        } else if (fragment instanceof MyMedicationFragment) {
            showToolBarFor();
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.GONE);
            mTextFilter.setText("Done");
            setTextToolBarTitle(getResources().getString(R.string.my_medications));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof AddMedicationFragment) {
            showToolBarVisibleformedi(false);
            enableDisableHamburger(false);
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.GONE);
            mTextFilter.setBackground(null);
            setTextToolBarTitle(getResources().getString(R.string.add));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof AddPreExistingFragment) {
            showToolBarFor();
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.GONE);
            mTextFilter.setBackground(null);
            enableDisableHamburger(false);
            setTextToolBarTitle(getResources().getString(R.string.add));
            showToolBarVisible(false);
        } else if (fragment instanceof AddAllergyFragment) {
            showToolBarFor();
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.GONE);
            mTextFilter.setBackground(null);
            enableDisableHamburger(false);
            showToolBarVisible(false);
        } else if (fragment instanceof AddaProcedureFragment) {
            showToolBarVisibleformedi(false);

            setTextToolBarTitle(getResources().getString(R.string.my_procedure));
            mToolBarTitle.setBackground(null);
            showToolBarFor();
            mTextProxyName.setVisibility(View.GONE);
            mTextFilter.setVisibility(View.GONE);
            mTextFilter.setBackground(null);
            enableDisableHamburger(false);
            showToolBarVisible(false);
        } else if (fragment instanceof SearchResultsFragment) {
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.search_results));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof BehavioralHistoryFragment) {
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.behavioral_history));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof ProviderDetailsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.provider_details));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof SelectPharmacyFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.select_pharmacy));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof StateTypeFragment) {
            showToolBarVisibleformedi(false);
            enableDisableHamburger(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.select_state));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof ProviderTypeFragment) {
            showToolBarVisibleformedi(false);
            enableDisableHamburger(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.select_providertype));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof GetCareConfirmation) {
            showToolBarVisible(true);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.successtool));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof NormalWebViewFragment) {
            setFragmentTitle();

        } else if (fragment instanceof CancelAppointmentFragment) {
            showToolBarVisible(false);
            mHamburgerMenu.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            mImageProfilePicture.setVisibility(View.GONE);
            mImageProfiletext.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.appointment_visits));
            mToolBarTitle.setBackground(null);
            enableDisableHamburger(false);
            showToolBarVisible(false);
        } else if (fragment instanceof DependentMemberFragment) {
            enableDisableHamburger(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.select_user));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof PaymentsInformationForMdliveProviders) {
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.payment_information));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof PCPFragmenet) {
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.survey_questions));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof UpdateOrEditPCPFragment) {
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof WaitingRoomFragment) {
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.waiting));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof ChildQuestionFragment) {
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.child_question));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof PediatricProfileQuestion) {
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.pediatric_question));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        }


        // This compares the text actually shown, after setTextToolBarTitle has truncated it. The
        // four medical-list titles therefore only match while each is at most 22 characters long.
        if (!getString(R.string.my_health_conditions).equals(mToolBarTitle.getText().toString()) &&
                !getString(R.string.my_allergies).equals(mToolBarTitle.getText().toString()) &&
                !getString(R.string.my_medications).equals(mToolBarTitle.getText().toString()) &&
                !getString(R.string.my_procedure).equals(mToolBarTitle.getText().toString())) {
            // On other screens the filter keeps its place in the layout but cannot be seen.
            mTextFilter.setText("Done");
            mTextFilter.setVisibility(View.INVISIBLE);
        } else {
            mTextFilter.setVisibility(View.GONE);
            // On the four list screens the filter is hidden but wired to onAcceptCondition with
            // the current title, so code that makes it visible gets a working Done button.
            mTextFilter.setOnClickListener(view -> {
                Callback.onClick_ENTER(view);
                try {
                    onAcceptCondition(mToolBarTitle.getText().toString());
                } finally {
                    Callback.onClick_EXIT();
                }
            });
        }
        // The screen currently in content_frame, used to skip a transaction for a fragment of the
        // same class.
        Fragment mBaseFragment = mFragmentManager
                .findFragmentById(R.id.content_frame);

        try {
            // A second tap on the destination already shown changes only the toolbar and adds no
            // duplicate back-stack entry.
            if (fragment.getClass() != null && mBaseFragment != null && mBaseFragment.getClass() != null && mBaseFragment.getClass().equals(fragment.getClass()))
                return;
        } catch (CustomRuntimeException e) {
            Log.d(TAG, e.getMessage());
        }

        // If a fragment with this tag exists, most types go back to their earlier entry through
        // openFragment. NormalWebViewFragment and ViewClaimsResultsFragment are pushed again
        // instead, so two claim result lists can be stacked.
        if (mFragmentManager.findFragmentByTag(fragment.getClass().getSimpleName()) != null) {
            if (!fragment.getClass().getSimpleName().equalsIgnoreCase(NormalWebViewFragment.class.getSimpleName()) &&
                    !fragment.getClass().getSimpleName().equalsIgnoreCase(ViewClaimsResultsFragment.class.getSimpleName())) {
                openFragment(fragment);
            } else {
                openFragmentWithTag(fragment);
            }
            return;
        }
        if (mFragmentManager != null) {
            openFragmentWithTag(fragment);
        }
    }

    public void openFragment(Fragment fragment) {
        // popBackStackImmediate with flag 0 pops everything above the newest entry with this name
        // and leaves that entry showing. For example with A, B, C on the stack, opening B pops C;
        // the passed instance is then not used.
        String backStateName = fragment.getClass().getSimpleName();

        FragmentManager manager = getSupportFragmentManager();
        boolean fragmentPopped = manager
                .popBackStackImmediate(backStateName, 0);

        // A new transaction happens only when nothing was popped and no fragment holds the tag; a
        // tagged fragment with no matching back-stack entry leads to no change.
        if (!fragmentPopped && manager.findFragmentByTag(backStateName) == null) { //fragment not in back stack, create it.
            FragmentTransaction ft = manager.beginTransaction();
            // The fingerprint screen is pushed with a null name, so name-based pops never stop on
            // it.
            if (fragment instanceof FingerPrintLoginFragment)
                ft.addToBackStack(null);
            else
                ft.addToBackStack(backStateName);
            ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
            // Unlike the other helpers this uses commit(), which throws if called after the
            // activity has saved its state.
            ft.commit();
        }
    }

    private void openFragmentWithTag(Fragment fragment) {
        // Always replaces the content and pushes a new entry, whether or not a fragment with the
        // same tag exists.
        FragmentTransaction transactions = mFragmentManager.beginTransaction();
        transactions.isAddToBackStackAllowed();
        transactions
                .replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        if (fragment instanceof FingerPrintLoginFragment)
            transactions.addToBackStack(null);
        else
            transactions.addToBackStack(fragment.getClass().getSimpleName());
        transactions.commitAllowingStateLoss();

    }

    public void addFragmentTransaction(Fragment fragment) {

        if (mFragmentManager != null) {
            FragmentTransaction transactions = mFragmentManager.beginTransaction();
            transactions.isAddToBackStackAllowed();
            // add puts the fragment on top while the previous one stays in the container
            // underneath. Entries are pushed with a null name, so openFragment cannot return to
            // them by name, and the fingerprint screen is not pushed at all.
            transactions
                    .add(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
            if (!(fragment instanceof FingerPrintLoginFragment))
                transactions.addToBackStack(null);
            transactions.commitAllowingStateLoss();
        }
        // The toolbar is set after the commit here, the reverse of doFragmentTransaction's order.
        passFragment(fragment);


    }

    private void passFragment(Fragment fragment) {
        // Toolbar setup for the virtual-visit types added through addFragmentTransaction; any
        // other type leaves the toolbar unchanged.
        if (fragment instanceof StateTypeFragment) {
            showToolBarVisibleformedi(false);
            enableDisableHamburger(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.select_state));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof ProviderTypeFragment) {
            showToolBarVisibleformedi(false);
            enableDisableHamburger(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.select_providertype));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof MainComplaint) {
            showToolBarVisibleformedi(false);
            enableDisableHamburger(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.main_complaint_for));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof SearchResultsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.search_results));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof PaymentsInformationForMdliveProviders) {
            showToolBarVisibleformedi(false);
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.payment_information));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof PCPFragmenet) {
            showToolBarVisibleformedi(false);
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.survey_questions));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);
        } else if (fragment instanceof UpdateOrEditPCPFragment) {
            showToolBarVisibleformedi(false);
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof WaitingRoomFragment) {
            showToolBarVisibleformedi(false);
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.waiting));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof ProviderFilterFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.provider_filter));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof ProviderDetailsFragment) {
            showToolBarVisible(false);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.provider_details));
            mToolBarTitle.setBackground(null);
        } else if (fragment instanceof MedicalHistoryFragmentVC) {
            showToolBarVisibleformedi(false);
            mTextFilter.setVisibility(View.GONE);
            mTextProxyName.setVisibility(View.GONE);
            setTextToolBarTitle(getResources().getString(R.string.medical_history));
            mToolBarTitle.setBackground(null);
            showToolBarVisible(false);

        }

    }

    public void onAcceptCondition(String title) {
        // onBackStack pops one entry when more than one exists, otherwise it finishes the
        // activity.
        onBackStack();//navigates to previous page
        setTextToolBarTitle(getResources().getString(R.string.medical_history));

        // The medical history screen is found by its simple-name tag; when it is missing, no
        // acceptance update is made.
        MedicalHistoryFragmentVC fragmentVC = (MedicalHistoryFragmentVC) getSupportFragmentManager()
                .findFragmentByTag(MedicalHistoryFragmentVC.class.getSimpleName());
        // The indexes follow getMedicalHistoryList: 0 health conditions, 1 medications, 2
        // allergies, 3 procedures.
        if (title.equals(getString(R.string.my_health_conditions)) && fragmentVC != null) {
            fragmentVC.updateAcceptance(0);
        } else if (title.equals(getString(R.string.my_allergies)) && fragmentVC != null) {
            fragmentVC.updateAcceptance(2);
        } else if (title.equals(getString(R.string.my_medications)) && fragmentVC != null) {
            fragmentVC.updateAcceptance(1);
        } else if (title.equals(getString(R.string.my_procedure)) && fragmentVC != null) {
            fragmentVC.updateAcceptance(3);
        }

    }


    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            // Download and print share one handler, and the ID card and fax rows dismiss the sheet
            // before acting.
            switch (view.getId()) {

                case R.id.lay_for_email:
                    onEmailTapped();
                    break;
                case R.id.lay_for_download:
                    onPdfDownloadTapped();
                    break;
                case R.id.lay_for_print:
                    onPdfDownloadTapped();
                    break;
                case R.id.lay_for_id_card:
                    memberIdDialog.dismiss();
                    // Requests the card through the fragment currently held; this row is hidden
                    // while an old-style forms PDF is open.
                    requestMemberIdAPI();
                    break;
                case R.id.lay_for_fax:
                    OptimaApplication.sendevent("faxMemberIDCard", null);
                    memberIdDialog.dismiss();
                    faxAPICall();
                    break;
                case R.id.hamburger_menu:
                    closeOpenDrawer();
                    break;
                default:
                    break;
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private void onPdfDownloadTapped() {

        OptimaApplication.sendevent("DownloadIDCard", null);
        // With neither forms PDF held, the ID card path runs only if a card fragment exists;
        // otherwise the tap does nothing and the sheet stays open. The analytics event is sent in
        // every case.
        if (formdocumentPdfViewFragment == null && formdocumentPdfViewNewFragment == null) {
            if (mMemberIdCardFragment != null) {
                memberIdDialog.dismiss();
                showDownloadedoption();
            }
        } else {
            memberIdDialog.dismiss();
            formsDocViewPrint();
        }
    }

    private void onEmailTapped() {
        // With a forms PDF held, the share goes to shareFormsDocEmail. Otherwise the ID card PDF
        // is shared when a card fragment exists.
        if (formdocumentPdfViewFragment == null && formdocumentPdfViewNewFragment == null) {
            if (mMemberIdCardFragment != null) {
                OptimaApplication.sendevent("emailMemberIDCard", null);
                memberIdDialog.dismiss();
                sendPdfToEmail();
            }
        } else {
            memberIdDialog.dismiss();
            shareFormsDocEmail();
        }
    }

    private void faxAPICall() {

        // Opens the fax screen only; any fax request is made from that fragment.
        Fragment faxCardFragment = new FaxCardFragment();
        doFragmentTransaction(faxCardFragment);
    }

    //Send Email for Downloaded PDF
    private void sendPdfToEmail() {

        // The file is Downloads/<member name>_IDCard.pdf; for the name "Ann Lee" that is "Ann
        // Lee_IDCard.pdf" in the public Downloads folder.
        Utilities.sharePdfLink(new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator
                        + mMemberIdCardFragment.getMemberName() + "_IDCard.pdf"), this,
                mMemberIdCardFragment.getMemberName());
    }

    //Id card request Api calling
    private void requestMemberIdAPI() {

        // The request is for one member, the card shown, and the name is built as first_second
        // from prefs, for example "Ann_Lee".
        List<String> memberList = new ArrayList<>();
        memberList.add(mMemberIdCardFragment.getmId());
        String mName = PrefUtils
                .getFromPrefs(getApplicationContext(), "userFirstName", "") + "_" + PrefUtils
                .getFromPrefs(getApplicationContext(), "userSecondName", "");

        mMemberIdCardFragment.callRequestIdCardAPI(memberList, mName);
    }

    public void showDownloadedoption() {

        // The name is trimmed here, so " Ann Lee " opens "Ann Lee_IDCard.pdf". Nothing happens
        // when no card or no name is held.
        if (mMemberIdCardFragment != null && mMemberIdCardFragment.getMemberName() != null)
            Utilities.launchPdf(this, Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator
                    + mMemberIdCardFragment.getMemberName().trim() + "_IDCard.pdf");
    }

    public void downLoadIdCardPdf() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Installs a default VmPolicy built with no options, replacing any VM policy set
            // earlier in the process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (mMemberIdCardFragment != null && mMemberIdCardFragment.getMemberName() != null) {

                Intent i = new Intent(Intent.ACTION_VIEW);

                File mPdfFile = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator
                        + mMemberIdCardFragment.getMemberName() + "_IDCard.pdf");
                // The URI authority is the package name plus ".provider", which must match a
                // FileProvider declared for this app covering the Downloads path.
                Uri intentUri = FileProvider
                        .getUriForFile(getApplicationContext(),
                                getApplicationContext().getPackageName() + ".provider",
                                mPdfFile);
                if (intentUri != null) {
                    i.setDataAndType(intentUri, "application/pdf");
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(i);
                }
            }
        } else {
            // Without the storage permission, request code 2 brings control back through
            // handleStoragePermssionResult, which downloads the card again.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_EXTERNAL_REQUEST_CODE);
        }


    }

    public void formsDocViewPrint() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // The name comes from formdocumentPdfViewFragment; the file is first looked for under
            // that exact name.
            String pdfDocName = formdocumentPdfViewFragment.getTitle();


            File file = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator
                    + pdfDocName);
            // When no file has that exact name, ".pdf" is added: "Claim Form" becomes "Claim
            // Form.pdf". The opened path is rebuilt from pdfDocName, not taken from file.
            if (!file.exists()) {
                pdfDocName = pdfDocName + ".pdf";
                file = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator
                        + pdfDocName);
            }


            Utilities.launchPdf(this, Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator
                    + pdfDocName);

        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_EXTERNAL_REQUEST_CODE);
        }
    }

    public void shareFormsDocEmail() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            // Unlike print, this always adds ".pdf" to the title.
            Utilities.sharePdfLink(new File(Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator
                            + formdocumentPdfViewFragment.getTitle() + ".pdf"), this,
                    formdocumentPdfViewFragment.getTitle());
        } else {
            ActivityCompat
                    .requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , PERMISSION_EXTERNAL_REQUEST_CODE_SHARE_EMAIL);
        }
    }


    @Override
    public void onBackPressed() {

        // Progress is hidden and isPdfCalled reset before any routing decision, so these two
        // happen on every back press.
        hideProgress();
        isPdfCalled = false;

        // While an old-style forms PDF is open with normal back handling off, the press goes to
        // its web view and nothing else runs.
        if (formdocumentPdfViewFragment != null && !isWebviewCanGoBack) {
            try {
                formdocumentPdfViewFragment.onBackPressWebview();
            } catch (CustomRuntimeException e) {
                super.onBackPressed();
            }
            return;
        }

        // The drawer is closed but the method carries on, so the same press also goes back a
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        }

        Fragment currentFragment
                = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (currentFragment != null) {
            // Leaving the confirmation screen restores the dashboard toolbar and pops the stack
            // down from entry index 2 inclusive, keeping only the first two entries.
            if (currentFragment.getClass().getSimpleName().equalsIgnoreCase("GetCareConfirmation")) {
                showToolBarVisible(true);
                mToolBarTitle.setText("");
                mToolBarTitle.setBackgroundResource(R.drawable.ic_logo);
                navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                popBackStackTillEntry(2);

            }
        }
        // The listener is registered on the first back press only. It fires once the pop at the
        // end of this method has run, which is why the toolbar is set there rather than before
        // popping.
        if (!mBackStackListenerAdded) {
        mBackStackListenerAdded = true;
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {

            // Fires after every back-stack change, forward pushes included. Once it is registered,
            // its settings for a known class replace the ones doFragmentTransaction set just
            // before the commit.
            Fragment currentFragment11
                    = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (currentFragment11 != null) {
                String fragmentName = currentFragment11.getClass().getSimpleName();
                // The listener matches simple class names ignoring case; a fragment whose name
                // appears in no branch keeps the toolbar as it was.
                if (fragmentName.equalsIgnoreCase(DashboardFragment.class.getSimpleName())) {
                    showToolBarVisible(true);
                    mToolBarTitle.setText("");
                    mToolBarTitle.setBackgroundResource(R.drawable.ic_logo);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase(YourPlanFragment.class.getSimpleName())) {
                    showToolBarVisibleforBottom();
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.title_myplan));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_YOUR_PLAN).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("BenefitsAndCoverageFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.title_benefits_coverage));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("ViewClaimsFragment")) {
                    showToolBarVisibleforBottom();
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.view_claims));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("ViewClaimsResultsFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.view_claim_results));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("FilterClaimsFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.filter));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("MedicalClaimsDeatailsFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.medical_claim_details));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("BehavioralDetailsFragment")) {
                    showToolBarVisible(false);
                    setTextToolBarTitle(getResources().getString(R.string.behavioral_claim_details));//Behavoiral Details
                    mToolBarTitle.setBackground(null);
                    mTextProxyName.setVisibility(View.GONE);
                    navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("TaxYearSummaryFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.tax_year_summary));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_CLAIMS).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase(DependentMemberFragment.class.getSimpleName())) {

                    showToolBarVisibleformedi(false);
                    enableDisableHamburger(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.select_user));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("BenefitsCoverageFragment")) {
                    showToolBarVisible(false);
                    setTextToolBarTitle(getResources().getString(R.string.title_benefits_coverage));
                    mTextProxyName.setVisibility(View.GONE);
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("BeneFitsFragment")) {

                    showToolBarVisible(false);
                    setTextToolBarTitle(getResources().getString(R.string.copay_coinsurance));
                    mTextProxyName.setVisibility(View.GONE);
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("ViewAuthorizationFragment")) {

                    showToolBarVisible(false);
                    setTextToolBarTitle(getResources().getString(R.string.view_authorizations));
                    mToolBarTitle.setBackground(null);
                    mTextProxyName.setVisibility(View.GONE);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("AuthorizationFragment")) {
                    showToolBarVisible(false);
                    setTextToolBarTitle(getResources().getString(R.string.authorizations));
                    mToolBarTitle.setBackground(null);
                    mTextProxyName.setVisibility(View.GONE);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("AuthorizationDetailsFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.authorizations_details));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("FilterAuthorizationFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.filter));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("FaQCommonFragment")) {

                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.faq));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("CoveredEligibleMembersFragment")) {

                    showToolBarVisible(false);
                    setTextToolBarTitle(getResources().getString(R.string.covered_eligible_member));
                    mToolBarTitle.setBackground(null);
                    mTextProxyName.setVisibility(View.GONE);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("FormsAndDocumentsFragment")) {
                    showToolBarVisible(false);
                    setTextToolBarTitle(getResources().getString(R.string.forms_documents));
                    mTextProxyName.setVisibility(View.GONE);
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("DoctorsMedicationsFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.doctors_medicatioins));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("GetHealthyFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.get_healthy));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("PayMentsBillingsFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.payment_billing_claims));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase(FindCareFragment.class.getSimpleName())) {
                    showToolBarVisible(true);
                    setTextToolBarTitle(getResources().getString(R.string.title_find_care));
                    mToolBarTitle.setBackground(null);
                    mTextProxyName.setVisibility(View.GONE);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("FaqFragment")) {
                    showToolBarVisible(false);
                    setTextToolBarTitle(getResources().getString(R.string.faq));
                    mToolBarTitle.setBackground(null);
                    mTextProxyName.setVisibility(View.GONE);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("AccountSettingsFragment")) {

                    showToolBarVisible(false);
                    setTextToolBarTitle(getResources().getString(R.string.account_settings));
                    mTextProxyName.setVisibility(View.GONE);
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("DocumentDeliveryPreferenceFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources()
                            .getString(R.string.document_delivery_preferences));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                    mHamburgerMenu.setVisibility(View.VISIBLE);
                    mImageProfiletext.setVisibility(View.GONE);
                } else if (fragmentName.equalsIgnoreCase(MemberIdCardFragment.class.getSimpleName())) {

                    showToolBarVisibleforBottom();
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.member_id_card));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_ID_CARD).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("WebViewScreen")) {

                    showToolBarForMemberID();
                    mHamburgerMenu.setVisibility(View.GONE);
                    mTextProxyName.setVisibility(View.GONE);
                    mImageProfilePicture.setVisibility(View.GONE);
                    mImageProfiletext.setVisibility(View.GONE);
                    // WebViewScreen's title comes from fragmentTitle, stored by bringTitle or
                    // passTitle.
                    setTextToolBarTitle(fragmentTitle);
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_ID_CARD).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("FaxCardFragment")) {

                    showToolBarVisible(false);
                    mHamburgerMenu.setVisibility(View.GONE);
                    mTextProxyName.setVisibility(View.GONE);
                    mImageProfilePicture.setVisibility(View.GONE);
                    mImageProfiletext.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.fax_cards));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_ID_CARD).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("ProfileFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.profile));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("PlanDocumentsFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.plan_documents));
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("WebViewFragment")) {

                    // No title is set for WebViewFragment, so the text from before the stack
                    // change stays.
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    mToolBarTitle.setBackground(null);
                    navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);
                } else if (fragmentName.equalsIgnoreCase("ForgotUsernameSecurityActivity")) {

                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.forgt_usrname_screen_two));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("FormdocumentPdfViewFragment")) {

                    showToolBarOnly();
                    mTextProxyName.setVisibility(View.GONE);
                    showToolBarVisible(false);

                } else if (fragmentName.equalsIgnoreCase("AppointmentPreferenceFragment")) {

                    showToolBarForFormsAndDocuments();
                    enableDisableHamburger(false);
                    setTextToolBarTitle(getResources().getString(R.string.appointment_preference));
                    mToolBarTitle.setBackground(null);
                    showToolBarVisible(false);
                } else if (fragmentName.equalsIgnoreCase("PaymentsInformationForMdliveProviders")) {
                    showToolBarForFormsAndDocuments();
                    enableDisableHamburger(false);
                    mTextProxyName.setVisibility(View.GONE);
                    mImageProfilePicture.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.payment_information));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("PCPFragmenet")) {
                    showToolBarForFormsAndDocuments();
                    enableDisableHamburger(false);
                    mTextProxyName.setVisibility(View.GONE);
                    mImageProfilePicture.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.survey_questions));
                    mToolBarTitle.setBackground(null);
                    showToolBarVisible(false);
                } else if (fragmentName.equalsIgnoreCase("UpdateOrEditPCPFragment")) {
                    showToolBarForFormsAndDocuments();
                    enableDisableHamburger(false);
                    mTextProxyName.setVisibility(View.GONE);
                    mImageProfilePicture.setVisibility(View.GONE);
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("ProviderFilterFragment")) {
                    showToolBarForFormsAndDocuments();
                    enableDisableHamburger(false);
                    mTextProxyName.setVisibility(View.GONE);
                    mImageProfilePicture.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.provider_filter));
                    mToolBarTitle.setBackground(null);
                    showToolBarVisible(false);
                } else if (fragmentName.equalsIgnoreCase("MyMedicationFragment")) {
                    // The medication list screens reuse myMedicatonHeader instead of repeating the
                    // setup here.
                    myMedicatonHeader("Done");
                } else if (fragmentName.equalsIgnoreCase("AddMedicationFragment")) {
                    showToolBarVisibleformedi(false);
                    enableDisableHamburger(false);
                    mTextProxyName.setVisibility(View.GONE);
                    mTextFilter.setVisibility(View.GONE);
                    mTextFilter.setBackground(null);
                    mToolBarTitle.setBackground(null);
                    showToolBarVisible(false);
                } else if (fragmentName.equalsIgnoreCase("AddAllergyFragment")) {

                    showToolBarFor();
                    mTextProxyName.setVisibility(View.GONE);
                    mTextFilter.setVisibility(View.GONE);
                    mTextFilter.setBackground(null);
                    enableDisableHamburger(false);
                    showToolBarVisible(false);

                } else if (fragmentName.equalsIgnoreCase("MedicalHistoryFragment")) {
                    showToolBarVisibleformedi(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.medical_history));
                    mToolBarTitle.setBackground(null);
                    showToolBarVisible(false);

                } else if (fragmentName.equalsIgnoreCase("MainComplaint")) {
                    showToolBarVisibleformedi(false);
                    enableDisableHamburger(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.main_complaint_for));
                    mToolBarTitle.setBackground(null);
                    showToolBarVisible(false);
                } else if (fragmentName.equalsIgnoreCase("PaymentInformationFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.payment_information));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("ReviewAndBookFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.review_book));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("MyMedicalConditionFragment")) {
                    showToolBarFor();
                    mTextProxyName.setVisibility(View.GONE);
                    mTextFilter.setVisibility(View.GONE);
                    mTextFilter.setText("Done");
                    setTextToolBarTitle(getResources().getString(R.string.my_health_conditions));
                    mToolBarTitle.setBackground(null);
                    showToolBarVisible(false);
                } else if (fragmentName.equalsIgnoreCase("MyAllergiesFragment")) {
                    showToolBarVisibleformedi(false);
                    mTextProxyName.setVisibility(View.GONE);
                    mTextFilter.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.my_allergies));
                    mToolBarTitle.setBackground(null);
                    showToolBarVisible(false);
                } else if (fragmentName.equalsIgnoreCase("MyProcedureFragment")) {
                    showToolBarVisibleformedi(false);
                    mHamburgerMenu.setVisibility(View.GONE);
                    mTextProxyName.setVisibility(View.GONE);
                    mImageProfilePicture.setVisibility(View.GONE);
                    mImageProfiletext.setVisibility(View.GONE);
                    mTextProxyName.setVisibility(View.GONE);
                    mTextFilter.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.my_procedure));
                    mToolBarTitle.setBackground(null);
                    showToolBarVisible(false);
                } else if (fragmentName.equalsIgnoreCase("MyMedicationViewFragment")) {
                    myMedicatonHeader("Done");
                } else if (fragmentName.equalsIgnoreCase(GetCareConfirmation.class.getSimpleName())) {

                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.confirmation));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase(SearchResultsFragment.class.getSimpleName())) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.search_results));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("ProviderDetailsFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.provider_details));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase(AddPreExistingFragment.class.getSimpleName())) {

                    showToolBarFor();
                    mTextProxyName.setVisibility(View.GONE);
                    mTextFilter.setVisibility(View.GONE);
                    mTextFilter.setBackground(null);
                    mToolBarTitle.setText(R.string.add);
                    setTextToolBarTitle(getResources().getString(R.string.add));
                    enableDisableHamburger(false);

                } else if (fragmentName.equalsIgnoreCase("SelectPharmacyFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.select_pharmacy));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("MedicalHistoryFragmentVC")) {
                    showToolBarVisibleformedi(false);
                    mTextFilter.setVisibility(View.GONE);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.medical_history));
                    mToolBarTitle.setBackground(null);
                    showToolBarVisible(false);
                } else if (fragmentName.equalsIgnoreCase("VirtualVisitAppointmentFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    mToolBarTitle.setBackground(null);
                    setTextToolBarTitle(getResources().getString(R.string.appointment_visits));
                    mTextProxyName.setVisibility(View.GONE);
                } else if (fragmentName.equalsIgnoreCase("CancelAppointmentFragment")) {
                    showToolBarVisible(false);
                    mHamburgerMenu.setVisibility(View.GONE);
                    mTextProxyName.setVisibility(View.GONE);
                    mImageProfilePicture.setVisibility(View.GONE);
                    mImageProfiletext.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.appointment_visits));
                    mToolBarTitle.setBackground(null);
                    enableDisableHamburger(false);
                } else if (fragmentName.equalsIgnoreCase("PharmacyInfoFragment")) {
                    showToolBarVisible(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.pharmacy_info_tool));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("AddaProcedureFragment")) {
                    showToolBarVisibleformedi(false);
                    setTextToolBarTitle(getResources().getString(R.string.my_procedure));
                    mToolBarTitle.setBackground(null);
                    showToolBarFor();
                    mTextProxyName.setVisibility(View.GONE);
                    mTextFilter.setVisibility(View.GONE);
                    mTextFilter.setBackground(null);
                    enableDisableHamburger(false);
                } else if (fragmentName.equalsIgnoreCase("StateTypeFragment")) {
                    showToolBarVisibleformedi(false);
                    enableDisableHamburger(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.select_state));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("ProviderTypeFragment")) {
                    showToolBarVisibleformedi(false);
                    enableDisableHamburger(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.select_providertype));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("PaymentsInformationForMdliveProviders")) {
                    showToolBarVisibleformedi(false);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.payment_information));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("UpdateOrEditPCPFragment")) {
                    showToolBarVisibleformedi(false);
                    mTextProxyName.setVisibility(View.GONE);
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("WaitingRoomFragment")) {
                    showToolBarVisibleformedi(false);
                    mTextFilter.setVisibility(View.GONE);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.waiting));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("ChildQuestionFragment")) {
                    showToolBarVisibleformedi(false);
                    mTextFilter.setVisibility(View.GONE);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.child_question));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("PediatricProfileQuestion")) {
                    showToolBarVisibleformedi(false);
                    showToolBarVisible(false);
                    mTextFilter.setVisibility(View.GONE);
                    mTextProxyName.setVisibility(View.GONE);
                    setTextToolBarTitle(getResources().getString(R.string.pediatric_question));
                    mToolBarTitle.setBackground(null);
                } else if (fragmentName.equalsIgnoreCase("NormalWebViewFragment")) {
                    showToolBarVisibleformedi(false);
                    showToolBarVisible(false);
                    mTextFilter.setVisibility(View.GONE);
                    mTextProxyName.setVisibility(View.GONE);
                    mToolBarTitle.setBackground(null);
                }


            }
        });
        }
        Fragment mBaseFragment
                = mFragmentManager.findFragmentById(R.id.content_frame);
        // Posted so the keyboard is hidden after this press has been handled.
        new Handler().post(this::closeKeyboard);
        // Fragment.toString includes the class's simple name, so with the dashboard showing, back
        // asks whether to exit instead of popping.
        if (mBaseFragment != null && mBaseFragment.toString().contains(DashboardFragment.class
                .getSimpleName())) {
            exitAlertDialog();
        } else {
            // popBackStack is asynchronous; with an empty stack the default activity back
            // behaviour runs.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        }

    }

    private void closeKeyboard() {
        // Only a focused view has a window token to hide the keyboard from; without focus nothing
        // happens.
        if (this.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Check if the call permission is granted or not
     */

    public boolean isPermissionGranted() {

        // Below API 23 permissions are granted at install, so true is returned at once. From 23
        // on, a missing permission is requested with code 1 and false returned while the dialog is
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    private void addDrawerItems() {
        // The adapter takes the same title list and map that the click listeners index, so their
        // positions agree.
        NavExpandableListAdapter mMenuAdapter = new NavExpandableListAdapter(this,
                mExpandableListTitle, mExpandableListData);
        mExpandableListView.setAdapter(mMenuAdapter);
        // Both listeners are empty; initUI later replaces the expand listener with the one that
        // keeps a single group open.
        mExpandableListView.setOnGroupExpandListener(groupPosition -> {
        });

        mExpandableListView.setOnGroupCollapseListener(groupPosition -> {
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Each case label must be a distinct constant, so the two forms PDF permission codes and
        // ProfileFragment's code must differ from 1, 2, 3, 11 and 23 and from each other.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                break;
            case PERMISSION_EXTERNAL_REQUEST_CODE:
                handleStoragePermssionResult(grantResults);
                break;

            case PERMISSION_EXTERNAL_REQUEST_CODE_SHARE_EMAIL:
                handleExternalStorageRequestResult(grantResults);
                break;

            case 11:
                return;
            case 23:
                // A grant clears GlobalData.isPermissionGranted; a denial sets it, shows a toast
                // and runs onBackPressed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GlobalData.isPermissionGranted = false;
                } else {
                    GlobalData.isPermissionGranted = true;
                    Toast.makeText(this, "Oops you just denied the permission",
                            Toast.LENGTH_LONG).show();
                    onBackPressed();
                }
                break;
            // Retries the profile image edit on the profile screen showing once the permission is granted.
            case ProfileFragment.MY_PERMISSIONS_REQUEST_CODE:
                Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && shown instanceof ProfileFragment) {
                    ((ProfileFragment) shown).editImageUpdate();
                }
                break;

            // Each PDF fragment's own storage code goes to a helper that retries the download on
            // that fragment.
            case FormdocumentPdfViewFragment.EXTERNAL_STORAGE_PERMISSION_CODE:
                onPDFFragmentPermissionGranted(grantResults);
                break;

            case FormdocumentPdfViewNewFragment.EXTERNAL_STORAGE_PERMISSION_CODE:
                onPDFNewFragmentPermissionGranted(grantResults);
                break;

            default:
                break;
        }
    }

    private void onPDFFragmentPermissionGranted(int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {

            // A grant restarts the download on the open PDF fragment. mFormsAndDocumentsFragment
            // is assigned only when the activity is built, so without an open PDF the forms list
            // item click runs again.
            if (formdocumentPdfViewFragment != null)
                formdocumentPdfViewFragment.startDownloading();
            else if (mFormsAndDocumentsFragment != null) {
                mFormsAndDocumentsFragment.itemClicked();
            }

        }
    }

    private void onPDFNewFragmentPermissionGranted(int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {

            if (formdocumentPdfViewNewFragment != null)
                formdocumentPdfViewNewFragment.startDownloading();
            else if (mFormsAndDocumentsFragment != null) {
                mFormsAndDocumentsFragment.itemClicked();
            }

        }
    }

    private void handleExternalStorageRequestResult(
            int[] grantResults) {
        // A grant re-runs shareFormsDocEmail, which now passes its permission check.
        if (grantResults.length > 0
                && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {
            shareFormsDocEmail();
        } else {
            Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleStoragePermssionResult(int[] grantResults) {

        if (grantResults.length > 0
                && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {
            // Opening a forms PDF clears mMemberIdCardFragment, so the grant then retries the
            // forms PDF print instead.
            if (mMemberIdCardFragment != null)
                mMemberIdCardFragment.downloadFile();
            else
                formsDocViewPrint();

        } else {
            Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            // After a denial, on API 23 and above, a dialog explains that access is needed; its OK
            // handler is empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Utilities.showMessageOKCancel("You need to allow access permissions", this,
                            (dialog, which) -> {

                            });
                }
            }
        }

    }

    private void validateFingerPrint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //fingerprint APIs exist from API 23 on
            //noinspection ResourceType
            FingerprintManager mFingerprintManager = (FingerprintManager) getSystemService(
                    Context.FINGERPRINT_SERVICE);
            // The USE_FINGERPRINT permission is requested only on devices that report fingerprint
            // hardware.
            if (mFingerprintManager != null && mFingerprintManager.isHardwareDetected()) {

                // Device has fingerprint hardware
                if (!Utilities.checkPermission(this, Manifest.permission.USE_FINGERPRINT)) {
                    ActivityCompat
                            .requestPermissions(this, new String[]{Manifest.permission.USE_FINGERPRINT}, 0);
                }
            }
        }
    }

    public void enableDisableHamburger(boolean enable) {
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open; UNLOCKED allows it
        // again.
        if (enable) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void closeOpenDrawer() {
        // A toggle on the END side: an open drawer closes and a closed one opens.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            drawer.openDrawer(GravityCompat.END);
        }
    }

    public void setVisiblityToProxyName(boolean show) {
        // Lets fragments show or hide the proxy-name label, which most toolbar setups hide.
        if (show) {
            mTextProxyName.setVisibility(View.VISIBLE);
        } else {
            mTextProxyName.setVisibility(View.GONE);
        }
    }

    public void exitAlertDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        // The exit dialog cannot be dismissed by back; "No" cancels it and "Yes" calls onExitYes.
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes",
                (dialog, which) -> {

                    onExitYes();

                });
        builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void onExitYes() {
        // finishAndRemoveTask ends the activity and removes its task from the recent-apps list.
        finishAndRemoveTask();

    }

    public void setToolBarTitleForFormsAndDocument(String forms_and_documents) {
        // A public entry point for fragments, so titles they pass still go through the truncation
        // in setTextToolBarTitle.
        setTextToolBarTitle(forms_and_documents);
    }

    public void navHumbaerger() {

        try {
            // mArrayNavItems is reset before parsing, so a second call does not add duplicate
            // groups.
            mArrayNavItems = new ArrayList<>();
            String data = Utilities.convertFileTOString(getApplicationContext(), "hamburger_menu_items" +
                    ".json");// list data
            JSONObject obj = new JSONObject(data);
            JSONArray m_jArry = obj.getJSONArray("menu_items");
            String mFeatureHamgerMenu = (String) PrefUtils
                    .getFromPrefs(getApplicationContext(), "KEY_FEATURES_JSONLIST", "");
            TypeToken<List<FeaturePermissionResponseModel.FeaturePermissions>> mFeaturePermissionModel
                    = new TypeToken<List<FeaturePermissionResponseModel.FeaturePermissions>>() {
            };
            // Gson returns null for an empty stored string, in which case the method returns with
            // no drawer groups and the Contact Us rows left as they were.
            receivedModel = new Gson().fromJson(mFeatureHamgerMenu, mFeaturePermissionModel.getType());
            mMenuHashMapItems = new HashMap<>();
            if (receivedModel == null)
                return;
            // Later entries with the same feature name overwrite earlier ones in the map.
            for (int i = 0; i < receivedModel.size(); i++) {
                mMenuHashMapItems
                        .put(receivedModel.get(i).getFeature(), receivedModel.get(i).getPermission());
            }

            for (int indexNav = 0; indexNav < m_jArry.length(); indexNav++) {
                JSONObject jo_inside = m_jArry.getJSONObject(indexNav);
                String item = jo_inside.getString("item");
                if (item.equalsIgnoreCase("Contact Us")) {
                    mContactUsItems = new ArrayList<>();
                    JSONArray jsonArray1 = jo_inside.getJSONArray("details");
                    for (int detIndex = 0; detIndex < jsonArray1.length(); detIndex++) {
                        JSONObject jo = jsonArray1.getJSONObject(detIndex);
                        if (!mConatctUs.isEmpty()) {
                            // The inner loop runs once, with k equal to detIndex, so k == 1 means
                            // the second detail object in the JSON.
                            for (int k = detIndex; k < detIndex + 1; k++) {
                                if (k == 1) {
                                    if (FeatureConstants
                                            .isFeatureAvailable(this, FeatureConstants.FEATURE_CARE_COORDINATOR)) {
                                        // The care coordinator rows are added only with the
                                        // feature available and a stored name that is not "null
                                        // null", ignoring case.
                                        if (PrefUtils.getFromPrefs(this, "carecoordinatorname", "") != null
                                                && !PrefUtils
                                                .getFromPrefs(this, "carecoordinatorname", "")
                                                .toString().equalsIgnoreCase("null null")) {
                                            // Two rows: the form label, then "name\nphone".
                                            // setChild later splits them at the line break to dial
                                            // the phone.
                                            mContactUsItems.add(jo.getString("form"));
                                            mContactUsItems.add(PrefUtils
                                                    .getFromPrefs(this, "carecoordinatorname", "")
                                                    + "\n" + PrefUtils
                                                    .getFromPrefs(this, "carecoordinatorphone", ""));
                                        }
                                    }
                                }
                                if (k != 1) {
                                    // Every other detail adds four rows: form label, services
                                    // label, the memberservice1800 pref and the memberservice
                                    // pref.
                                    if (FeatureConstants.isFeatureAvailable(this, FeatureConstants.FEATURE_MEMBER_SERVICES)) {
                                        mContactUsItems.add(jo.getString("form"));
                                        mContactUsItems
                                                .add(jo.getString("services"));
                                        mContactUsItems.add((String) PrefUtils
                                                .getFromPrefs(getApplicationContext(),
                                                        "memberservice1800", ""));
                                        mContactUsItems.add("" + PrefUtils
                                                .getFromPrefs(getApplicationContext(), "memberservice",
                                                        ""));
                                    }
                                }
                            }
                        }
                    }

                }

                // A title is kept only if the feature check passes; titles with no special rule,
                // Contact Us included, are always kept.
                if (compareItemFromFeatures(item)) {
                    mArrayNavItems.add(item);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean compareItemFromFeatures(String item) {
        // Three groups depend on one feature key each and Get Healthy on any of four; every other
        // title is shown.
        switch (item) {
            case "Benefits & Coverage":
                return isFeatureEnabled("Benefits");
            case "Forms & Documents":
                return isFeatureEnabled("FormsandDocuments");
            case "Frequently Asked Questions":
                return isFeatureEnabled("FrequentlyAskedQuestions");
            case "Get Healthy":
                // A key missing from the feature list counts as not available. The group shows
                // when any one of the four is "available".
                return Objects.equals(mMenuHashMapItems.get("ViewCarePlan"), "available")
                        || Objects.equals(mMenuHashMapItems.get("WellnessTools"), "available")
                        || Objects.equals(mMenuHashMapItems.get("PersonalHealthAssessment"), "available")
                        || Objects.equals(mMenuHashMapItems.get("PersonalHealthRecord"), "available");
            default:
                return true;

        }
    }

    private boolean isFeatureEnabled(String key) {
        // A key missing from the stored list counts as enabled. A present key is enabled only with
        // exactly "available", so "Available" disables the group.
        if (!mMenuHashMapItems.containsKey(key))
            return true;
        else if (!Objects.equals(mMenuHashMapItems.get(key), "available")) {
            return false;
        } else {
            return Objects.equals(mMenuHashMapItems.get(key), "available");
        }
    }

    //side menu compare

    public Map<String, List<String>> getData() {
        // LinkedHashMap keeps insertion order, so groups appear in the filtered JSON order.
        Map<String, List<String>> expandableListDetail = new LinkedHashMap<>();
        navHumbaerger();
        // the last menu entry carries the contact-us details as its children
        for (int i = 0; i < mArrayNavItems.size(); i++) {
            // Whichever title ends the list gets the Contact Us rows; performChildClick acts only
            // when that title is "Contact Us". With no titles the map is empty.
            if (i == mArrayNavItems.size() - 1) {
                expandableListDetail.put(mArrayNavItems.get(i), mContactUsItems);
            } else {
                expandableListDetail.put(mArrayNavItems.get(i), new ArrayList<>());
            }
        }
        return expandableListDetail;
    }

    @Override
    public void contactUsViewModelSuccess(ContactUsSSOModel model) {
        // Any non-null response opens the web view; a null model leaves the flag and screen
        // unchanged.
        if (model != null) try {
            isContactUsSuccess = false;
            NormalWebViewSSOEvent event = new NormalWebViewSSOEvent();
            // The event carries "12" as its source, the SSO URL, the title, email and member id,
            // and is posted sticky so a subscriber that registers later still receives it.
            event.setFromWebView("12");
            event.setFromWebViewLink(model.getUrl());
            event.setTitle(getString(R.string.ask_ques));
            event.setEmailID(model.getEmailId());
            event.setMemberID(model.getMemberId());
            EventBus.getDefault().postSticky(event);
            // Opening through the drawer path runs setFragmentTitle for NormalWebViewFragment and
            // may clear the back stack in addFragment.
            openFragmentFromHambergerMenu(normalWebViewFragment);
        } catch (IllegalStateException | ClassCastException e) {
            Log.d(TAG, "Exception : " + e.getMessage());
        }

    }


    @Override
    public void contactUsViewModelError(String errorMessage) {
        // Restores the default so later web views do not show the Contact Us title.
        isContactUsSuccess = true;
    }


    @Override
    public void showProgress() {
        // Utilities.disableView and enableView are called in pairs around the spinner.
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(this);

    }


    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(this);
    }

    @Override
    public void sendDoctorMedicationData(String urlTitle) {
        // Stored for setHeaderTitleForWebView; the web view title reads it when the page is
        // opened.
        this.choosenData = urlTitle;
    }

    @Override
    public void sendPaymentBillingData(String choosenData) {
        this.choosenData = choosenData;
    }

    /**
     * The view models are declared here but created in onCreate before initUI runs.
     */
    private MemberDependentViewModel memberDependentViewModel;
    private ContactUsViewModel contactUsModel;

    @Override
    public void dependentMemberViewModelSuccess(DependentMembers result) {

        // A null result leaves the header list unchanged.
        if (result == null)
            return;
        List<Member> list = result.getMembers();
        // The list is saved to prefs before sorting, so the stored JSON keeps the server's order.
        PrefUtils.saveToPrefs(getApplicationContext(), "KEY_VIRTUAL_VISIT_DEPENDENT_MEMBER", new Gson().toJson(list));
        dependentMembersList = result.getMembers();

        // The sort works in place on the same list the result holds, ordering members by id
        // ignoring case.
        Collections.sort(dependentMembersList,
                (res1, res2) -> res1.getMemberId().compareToIgnoreCase(res2.getMemberId()));
        NavHeaderModel navHeaderModel;
        for (int head_menu = 0; head_menu < dependentMembersList.size(); head_menu++) {

            // An id containing "*01" gets " (primary)" after the name; for example id "12345*01"
            // for "Ann Lee" shows "Ann Lee (primary)". Rows are appended to any already in
            // mNavHeaderList.
            if (result.getMembers().get(head_menu).getMemberId().contains("*01")) {
                NavHeaderModel obj = new NavHeaderModel(
                        R.drawable.ic_usergrey, dependentMembersList.get(head_menu).getMemberName() + " (primary)");
                mNavHeaderList.add(obj);

            } else {
                navHeaderModel = new NavHeaderModel(
                        R.drawable.ic_usergrey, dependentMembersList.get(head_menu).getMemberName()
                );
                mNavHeaderList.add(navHeaderModel);
            }

        }
        mnavAdapter.notifyDataSetChanged();
    }

    @Override
    public void dependentMemberViewModelError(String errorMessage) {
    }

    public static float dpToPixels(int dp, Context context) {
        // Multiplies by the display density; for example 2 dp at density 2.625 gives 5.25 px.
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    public List<MedicalModel> getMedicalHistoryList() {
        // Built once; the four entries start with change false, and the live list is returned so
        // callers' edits persist.
        if (alMedicalHistoryList.isEmpty()) {
            MedicalModel medicalModel = new MedicalModel();
            medicalModel.setName("My Health Conditions");
            medicalModel.setChange(false);
            MedicalModel medicalModel1 = new MedicalModel();
            medicalModel1.setName("My Medications");
            medicalModel1.setChange(false);
            MedicalModel medicalModel2 = new MedicalModel();
            medicalModel2.setName("My Allergies");
            medicalModel2.setChange(false);
            MedicalModel medicalModel3 = new MedicalModel();
            medicalModel3.setName("My Procedures");
            medicalModel3.setChange(false);
            alMedicalHistoryList.add(0, medicalModel);
            alMedicalHistoryList.add(1, medicalModel1);
            alMedicalHistoryList.add(2, medicalModel2);
            alMedicalHistoryList.add(3, medicalModel3);
        }
        return alMedicalHistoryList;
    }


    private void onBackStack() {
        // With more than one entry, one pop returns to the previous screen; otherwise the whole
        // activity is finished.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            mToolBarTitle.setText(R.string.medical_history);
            mTextFilter.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStack();
        } else {
            mTextFilter.setVisibility(View.GONE);

            finish();
        }
    }

    private void updateEmailAPI(boolean targetboolean) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject accountSettingObject = new JSONObject();
            JSONObject profileDetailsObject = new JSONObject();
            profileDetailsObject.put("includeDependents", targetboolean);
            profileDetailsObject.put("emailId", mEmailAddress.getText().toString().trim());
            jsonObject.put("profileDetails", profileDetailsObject);
            jsonObject.put("accountSetting", accountSettingObject);
            // The JSON is sent with the application/json; charset=utf-8 media type.
            RequestBody mBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            updatePasswordAPICall(mBody);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void updatePasswordAPICall(RequestBody reqParams) {
        // Sends the body through a new UpdateEditProfileViewModel built with the base context;
        // results return to updateEditProfileSuccess or updateEditProfileError.
        new UpdateEditProfileViewModel(getBaseContext(), this).updateEditProfile(reqParams);
    }

    @Override
    public void updateEditProfileSuccess(ResponseBody responseModel) {
        // Success only closes the email dialog.
        dialog.dismiss();

    }

    @Override
    public void updateEditProfileError(String errorMsg) {
        // Both views are null-checked, since this callback may run without the email dialog having
        // been created.
        if (mEmailProgressBar != null) {
            mEmailProgressBar.setVisibility(View.GONE);
        }
        if (dialog != null) {
            dialog.dismiss();

        }


    }

    @Override
    public void getProfilePrefernceSuccess(GetProfilePrefernceModel model) {
    }

    @Override
    public void getProfilePrefernceFailure(String errorMessage) {
    }

    @Override
    public void passDataFromNormalWebView(String title) {
        // Stores the title so the back-stack listener and setFragmentTitle can show it later.
        fragmentTitle = title;
        setFragmentTitle();
    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
        // The in-memory auth token is cleared when this activity is destroyed.
        AppData.getInstance().setmAuthToken(null);//remove token
        EmailLinkData stickyEvent = EventBus.getDefault().getStickyEvent(EmailLinkData.class);

        // A leftover claim link is removed so a later registration does not receive it again.
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    private void setFragmentTitle() {
        showToolBarVisible(false);
        // A null fragmentTitle keeps whatever title is already shown.
        if (fragmentTitle != null) {
            setTextToolBarTitle(fragmentTitle);
        }
        mToolBarTitle.setBackground(null);
        mTextProxyName.setVisibility(View.GONE);
        navigationView.getMenu().getItem(BOTTOM_HOME).setChecked(true);

    }

    @Override
    public void passTitle(String title) {
        fragmentTitle = title;
        setFragmentTitle();

    }

    public void setTextToolBarTitle(String title) {

        // Two specific titles are cut to their first 17 characters plus "...", so both strings
        // must have at least 17 characters. Any other title longer than 22 characters is cut to 22
        // plus "...", for example 30 characters become 25 shown.
        if (title.equalsIgnoreCase(getString(R.string.document_delivery_preferences)) || title
                .equalsIgnoreCase(getString(R.string.appointment_pref))) {
            title = title.substring(0, 17);
            title += "...";
            mToolBarTitle.setText(title);

        } else if (title.length() > 22) {
            title = title.substring(0, 22);
            title += "...";
            mToolBarTitle.setText(title);
        } else {
            mToolBarTitle.setText(title);
        }

    }


    @Override
    public void bringTitle(String title) {

        // Stores the title reported by WebViewScreen or PDFViewMemberIdCardScreen and shows the ID
        // card layout with the share icon.
        fragmentTitle = title;
        showToolBarForMemberID();
        mTextProxyName.setVisibility(View.GONE);
        mHamburgerMenu.setVisibility(View.GONE);
        mImageProfilePicture.setVisibility(View.GONE);
        mImageProfiletext.setVisibility(View.GONE);

        setTextToolBarTitle(fragmentTitle);
        mToolBarTitle.setBackground(null);
        navigationView.getMenu().getItem(BOTTOM_ID_CARD).setChecked(true);

    }

    @Override
    public void onUserInteraction() {//restarts the session timeout

        // Any touch or key cancels a forced logout pending on either handler and restarts the
        // inactivity timer, unless this instance is already leaving for login.
        if (handler != null)
            handler.removeCallbacks(runnableCode);
        if (handler1 != null)
            handler1.removeCallbacks(runnableCode);
        if (!isActivityFinishing) {
            LogoutTimerUtil.startLogoutTimer(this, this);
            application.setIsDialogShown(false);
            GlobalData.sessionTimeoutLock = false;
        }

    }

    @Override
    public void doLogout(boolean flag) {
        // LogoutTimerUtil calls this. The dialog-shown flag makes calls alternate: when it is
        // already set, the flag is cleared and the timer stopped, with the lock set when flag is
        // false.
        if (application.getIsDialogShown()) {
            application.setIsDialogShown(false);
            if (!flag) {
                GlobalData.sessionTimeoutLock = true;
            }
            LogoutTimerUtil.stopLogoutTimer();
        } else {
            application.setIsDialogShown(true);
            // With flag true the session alert is shown and a logout scheduled; with flag false
            // the logout is scheduled 60000 ms later without an alert.
            if (flag) {
                showSessionAlert();
            } else {
                if (handler != null)
                    handler.postDelayed(runnableCode, LOGOUT_TIMER);
            }
        }
    }

    private void showSessionAlert() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.session_alert_type));
        bundle.putString("message", getString(R.string.session_warn_msg));
        AlertDialogFragment newFragment = new AlertDialogFragment();
        newFragment.setArguments(bundle);
        try {
            // Shown through the framework fragment manager; a RuntimeException while showing is
            // logged and the logout is still scheduled.
            newFragment.show(getFragmentManager(), "dialog");
        } catch (RuntimeException e) {
            Log.d(TAG, "Runtime Exception : " + e.getMessage());
        }
        if (handler != null)
            handler.postDelayed(runnableCode, LOGOUT_TIMER);
    }

    /**
     * A second handler used by onOkClick, so the restarted countdown can be cancelled separately;
     * onUserInteraction removes runnableCode from both.
     */
    private Handler handler1 = new Handler();

    public void navigateToLoginActivity() {
        // Stops the timer, marks sign-out and clears the stored session before opening login with
        // screenName "MainActivity".
        LogoutTimerUtil.stopLogoutTimer();
        PrefUtils.saveToPrefs(this, "KEY_FROM_SIGNOUT", true);
        AppStorageManager.getInstance(this).clearSession();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("screenName", "MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        GlobalData.sessionTimeout = true;
        // Set after finish so later user interaction on this instance does not restart the timer.
        isActivityFinishing = true;
    }

    public void onOkClick() {
        // Moves a pending logout from handler to handler1, restarting the 60 second wait from this
        // call.
        if (handler != null)
            handler.removeCallbacks(runnableCode);
        if (handler1 != null)
            handler1.postDelayed(runnableCode, LOGOUT_TIMER);
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Clears the timeout lock that doLogout sets when the app returns to the foreground.
        if (GlobalData.sessionTimeoutLock) {
            GlobalData.sessionTimeoutLock = false;
        }
    }

    public void setProfileImg() {

        // With no stored image, initials are shown instead of a picture.
        String profileImg = AppStorageManager.getInstance(this).getProfileImg();
        if (profileImg == null || profileImg.isEmpty()) {
            setProfileName();
        } else {
            try {
                // The visibility switches happen before decoding, so a failed decode leaves the
                // picture views visible; the IllegalArgumentException is only logged.
                mImageProfiletext.setVisibility(View.INVISIBLE);
                mProfilePic.setVisibility(View.VISIBLE);
                mprofileHamburgerName.setVisibility(View.INVISIBLE);
                mprofileHamburgerPic.setVisibility(View.VISIBLE);
                Utilities.loadBitmapImgWithGlide(this,
                        mProfilePic, Utilities.convertToBitmap(profileImg));
                Utilities.loadBitmapImgWithGlide(this,
                        mprofileHamburgerPic, Utilities.convertToBitmap(profileImg));
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Encoded image is not proper : " + e.getMessage());
            }
        }


    }

    private void setProfileName() {
        // Initials come from the stored first and last names, computed once for the drawer header
        // and once for the toolbar.
        mprofileHamburgerName.setText(Utilities.getInitials(PrefUtils
                .getFromPrefs(getApplicationContext(), "userFirstName", "")
                + " " + PrefUtils
                .getFromPrefs(getApplicationContext(), "userSecondName", "")));
        mprofileHamburgerName.setVisibility(View.VISIBLE);
        mprofileHamburgerPic.setVisibility(View.GONE);
        initials = Utilities.getInitials(PrefUtils.getFromPrefs(this, "userFirstName", "")
                + " " + PrefUtils.getFromPrefs(this, "userSecondName", ""));
        mImageProfiletext.setText(initials);
        mProfilePic.setVisibility(View.INVISIBLE);
        mImageProfiletext.setVisibility(View.VISIBLE);
    }


    private ProfileImageViewModel profileImageViewModel;

    @Override
    public void updateProfileImageSuccess(File file) {
    }


    @Override
    public void updateProfileImageFailure(String errorMessage) {
    }

    @Override
    public void getProfileImageSuccess(String imgString) {
        hideProgress();
        // The image is stored before being displayed, so setProfileImg reads the new value.
        AppStorageManager.getInstance(this).saveProfileImg(imgString);
        setProfileImg();
    }

    @Override
    public void getProfileImageFailure(String errorMessage) {
        // Stores "" so later setProfileImg calls fall back to initials.
        AppStorageManager.getInstance(this).saveProfileImg("");
        hideProgress();
        setProfileName();
    }

    @Override
    public boolean showThreeDots() {

        // The return value tells the caller the three-dot state: true when the share icon is
        // shown, false when the hamburger and profile views return.
        mImageProfilePicture.setVisibility(View.GONE);
        mImageProfiletext.setVisibility(View.INVISIBLE);
        mHamburgerMenu.setVisibility(View.GONE);
        mImageShare.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean hideThreeDots() {
        mImageProfilePicture.setVisibility(View.VISIBLE);
        mImageProfiletext.setVisibility(View.VISIBLE);
        mHamburgerMenu.setVisibility(View.VISIBLE);
        mImageShare.setVisibility(View.GONE);
        return false;
    }

    public void popBackStackTillEntry(int entryIndex) {

        // Does nothing when the stack has no entry at that index. For example with 5 entries and
        // index 2, entries 2, 3 and 4 are popped immediately and two remain.
        if (getSupportFragmentManager() == null) return;
        if (getSupportFragmentManager().getBackStackEntryCount() <= entryIndex) return;

        FragmentManager.BackStackEntry entry = getSupportFragmentManager()
                .getBackStackEntryAt(entryIndex);
        getSupportFragmentManager()
                .popBackStackImmediate(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Sticky like onEvent, so a link posted before start still opens the claim. The event is
     * removed once handled, so a later onStart does not deliver it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void emailLinkData(EmailLinkData data) {

        Bundle bundle;
        // The claim screen gets the member and claim ids with their outer characters removed, plus
        // a date range and claim type "0".
        if (data != null) {
            String claimId = data.getClaimID();
            String mMemberEV = data.getMemberID();
            bundle = new Bundle();
            MedicalClaimsDeatailsFragment claimsDeatailsFragment = new MedicalClaimsDeatailsFragment();
            // the linked values arrive wrapped in one extra character on each side
            bundle.putString("mId", mMemberEV.substring(1, mMemberEV.length() - 1));
            // Both ids must be at least two characters, because the first and last characters are
            // dropped: "[A7]" becomes "A7". Both are passed on as they are.
            bundle.putString("claim_Id", claimId.substring(1, claimId.length() - 1));
            // The range runs from 18 months ago, from Utilities.get18MonthsBeforeDate, up to
            // today.
            bundle.putString("start_date", Utilities.get18MonthsBeforeDate());
            bundle.putString("end_date", Utilities.getCurrentDate());
            bundle.putString("claim_type", "0");
            claimsDeatailsFragment.setArguments(bundle);
            // The event is removed before navigating, so a later registration cannot open the same
            // claim twice.
            EventBus.getDefault().removeStickyEvent(data);

            doFragmentTransaction(claimsDeatailsFragment);
        }

    }

    public String getFrom() {
        // The accessors below hold values that screens hosted here share with each other. They
        // live as long as this activity, so they survive fragment replacement but not the finish
        // that leads to login.
        return mFrom;
    }

    public void setFrom(String from) {
        this.mFrom = from;
    }

    public Handler getHandler() {
        // The same Handler that carries the pending forced logout; callbacks removed or posted
        // through it affect that schedule.
        return handler;
    }

    public String getPcp() {
        return mPcp;
    }

    public void setPcp(String pcp) {
        this.mPcp = pcp;
    }

    public String getSurveryAnswer() {
        return surveyAnswer;
    }

    public void setSurveryAnswer(String message) {
        this.surveyAnswer = message;
    }

    public String getLastShot() {
        return mLastShot;
    }

    public void setLastShot(String lastShot) {
        this.mLastShot = lastShot;
    }

    public CommonPCPModel getCommonPCPModel() {
        return commonPCPModel;
    }

    public void setCommonPCPModel(CommonPCPModel model) {
        this.commonPCPModel = model;
    }

    public MdliveNotAvailable getmAlterNavtiveOptionModel() {
        return mAlterNavtiveOptionModel;
    }

    public void setAlterNativeOptionModel(MdliveNotAvailable alterNavtiveOptionModel) {
        this.mAlterNavtiveOptionModel = alterNavtiveOptionModel;
    }

    public HistoryUpdateModel.PediatricProfile getmPediatricProfile() {
        return mPediatricProfile;
    }

    public void setmPediatricProfile(HistoryUpdateModel.PediatricProfile pediatricProfile) {
        this.mPediatricProfile = pediatricProfile;
    }

    public List<MedicalModel> getAlMedicalHistoryList() {
        return alMedicalHistoryList;
    }

    public String getMemberName() {
        return mMember;
    }

    public void setMemberName(String memberName) {
        this.mMember = memberName;
    }

    public String getInsurance() {
        return mInsurance;
    }

    public void setInsurance(String insurance) {
        this.mInsurance = insurance;
    }

    public void setMensCycle(String mensCycle) {
        this.mMenCycle = mensCycle;
    }

    public String getmMenCycle() {
        return mMenCycle;
    }

    public boolean isPregnant() {
        return isPregnant;
    }

    public void setPregnant(boolean isPreg) {
        this.isPregnant = isPreg;
    }

    public boolean isBreastFeeding() {
        return isBreastFeeding;
    }

    public void setBreastFeeding(boolean isBreastFeeding) {
        this.isBreastFeeding = isBreastFeeding;
    }

    public boolean isHealthCond() {
        return isHealthCond;
    }

    public void setHealthCond(boolean healthCond) {
        this.isHealthCond = healthCond;
    }

    public boolean isMedication() {
        return isMedication;
    }

    public void setMedication(boolean medication) {
        this.isMedication = medication;
    }

    public boolean isAlleries() {
        return isAlleries;
    }

    public void setAlleries(boolean alleries) {
        this.isAlleries = alleries;
    }

    public boolean isMyProcedures() {
        return isMyProcedures;
    }

    public void setMyProcedures(boolean myProcedures) {
        this.isMyProcedures = myProcedures;
    }

    public String getmProvider() {
        return mProvider;
    }

    public void setmProvider(String provider) {
        this.mProvider = provider;
    }

    public String getmPaymentCost() {
        return mPaymentCost;
    }

    public void setmPaymentCost(String paymentCost) {
        this.mPaymentCost = paymentCost;
    }

    public String getmConsultationCharge() {
        return mConsultationCharge;
    }

    public void setmConsultationCharge(String consultationCharge) {
        this.mConsultationCharge = consultationCharge;
    }

    public String getmSelRadPregnent() {
        return mSelRadPregnent;
    }

    public void setmSelRadPregnent(String selRadPregnent) {
        this.mSelRadPregnent = selRadPregnent;
    }

    public String getmSelMenCycle() {
        return mSelMenCycle;
    }

    public void setmSelMenCycle(String selMenCycle) {
        this.mSelMenCycle = selMenCycle;
    }

    public String getmProviderTypeId() {
        return mProviderTypeId;
    }

    public void setmProviderTypeId(String providerTypeId) {
        this.mProviderTypeId = providerTypeId;
    }

    public String getmStateName() {
        return mStateName;
    }

    public void setmStateName(String stateName) {
        this.mStateName = stateName;
    }

    public String getmStateAbvr() {
        return mStateAbvr;
    }

    public void setmStateAbvr(String stateAbvr) {
        this.mStateAbvr = stateAbvr;
    }

    public String getmComplainType() {
        return mComplainType;
    }

    public void setmComplainType(String complainType) {
        this.mComplainType = complainType;
    }

    public String getmProviderGender() {
        return mProviderGender;
    }

    public void setmProviderGender(String providerGender) {
        this.mProviderGender = providerGender;
    }

    public String getmDatenTime() {
        return mDatenTime;
    }

    public void setmDatenTime(String datenTime) {
        this.mDatenTime = datenTime;
    }

    public String getmSelectedDatenTime() {
        return mSelectedDatenTime;
    }

    public void setmSelectedDatenTime(String selectedDatenTime) {
        this.mSelectedDatenTime = selectedDatenTime;
    }

    public int getGetmComplainID() {
        return getmComplainID;
    }

    public void setGetmComplainID(int getmComplainID) {
        this.getmComplainID = getmComplainID;
    }

    public String getmPcpState() {
        return mPcpState;
    }

    public void setmPcpState(String pcpState) {
        this.mPcpState = pcpState;
    }

    public boolean isPdfCalled() {
        return isPdfCalled;
    }

    public void setPdfCalled(boolean pdfCalled) {
        this.isPdfCalled = pdfCalled;
    }

    public void setWebviewCanGoBack(boolean webviewCanGoBack) {
        // Passing false makes onBackPressed send presses to the open old-style forms PDF's web
        // view.
        isWebviewCanGoBack = webviewCanGoBack;

    }

    public BottomNavigationView getNavigationView() {
        // Null until initUI has run.
        return navigationView;
    }

    @Override
    protected void onPause() {
        // The Callback hooks run before each super call, as in the other lifecycle methods.
        Callback.onPause(this);
        super.onPause();
    }

    public void setmSelRadBFeed(String mSelRadBFeed) {
        this.mSelRadBFeed = mSelRadBFeed;
    }

    public String getmSelRadBFeed() {
        return mSelRadBFeed;
    }

    public void setmProviderData(ProviderSearch.Provider mProviderData) {
        this.mProviderData = mProviderData;
    }

    public ProviderSearch.Provider getmProviderData() {
        return mProviderData;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    public void myMedicatonHeader(String send_title) {
        // The medications header: hidden bottom bar, title "my medications", the given text stored
        // in the hidden filter, then showToolBarVisible(false) to bring back the back arrow,
        // hamburger and profile picture.
        showToolBarFor();
        mTextProxyName.setVisibility(View.GONE);
        mTextFilter.setVisibility(View.GONE);
        mTextFilter.setText(send_title);
        setTextToolBarTitle(getResources().getString(R.string.my_medications));
        mToolBarTitle.setBackground(null);
        showToolBarVisible(false);
    }

}
