/*
 * Builds the home dashboard: it greets the user by a saved first name, shows a grid of home tiles
 * from a tiles API, a recent-claims list, an optional care-gaps alert, a live chat button and
 * footer links to web pages. Work is split between network view models that call back into the
 * listener methods here and the tile click router, onListItemClicked. Taps on tiles send the user
 * to another fragment through MainActivity, or start an SSO, facility-search or live-chat request.
 * The callback for that request posts a sticky NormalWebViewSSOEvent and then opens a
 * NormalWebViewFragment, so the event is already held when the page opens. Feature permissions
 * arrive as a sticky EventBus event while the fragment is started; they set the virtual-visit
 * routing flag and are saved to preferences.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;

import com.google.gson.Gson;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.DashboardAdapter;
import com.galveto.android.optima.adapter.RecentClaimAdapter;
import com.galveto.android.optima.callbacks.ItemClickByFeatureListener;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.model.DrawerDataModel;
import com.galveto.android.optima.model.LiveChatModel;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.models.GapsInCareResponseModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.models.viewclaims.MedicalClaimResults;
import com.galveto.android.optima.models.viewclaims.NewClaimResult;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.virtualvisit.fragment.VirtualVisitAppointmentFragment;
import com.galveto.android.optima.viewmodel.CommonSSOViewModel;
import com.galveto.android.optima.viewmodel.FacilitySearchViewModel;
import com.galveto.android.optima.viewmodel.GapsInCareViewModel;
import com.galveto.android.optima.viewmodel.HomeTilesViewModel;
import com.galveto.android.optima.viewmodel.LiveChatViewModel;
import com.galveto.android.optima.viewmodel.login.claims.MedicalClaimsViewModel;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This fragment shows the default contents
 * from the initial menu when app opens
 */

public class DashboardFragment extends Fragment implements RecentClaimAdapter.OnItemClickListener,
        ItemClickByFeatureListener, MedicalClaimsViewModel.MedicalClaimsViewModelListener, UiProgressListner, HomeTilesViewModel.HomeTilesViewModelListener,
        GapsInCareViewModel.GapsInCareModelListener, CommonSSOViewModel.CommonSSOViewModelListener, FacilitySearchViewModel.FacilitySearchViewModelListener, LiveChatViewModel.LiveChatViewModelListener {


    //grid item static count
    public static final int HOME_TILE_ALL_COUNT = 6;
    /**
     * Three columns for the tile grid, so for example seven tiles fill rows of three, three and
     * one.
     */
    private static final int SPAN_COUNT = 3;
    private static final String TAG = DashboardFragment.class.getSimpleName();
    /**
     * These destination fragments are created once per dashboard instance, so repeated taps hand
     * the same instance to MainActivity again.
     */
    private ProfileFragment profileFragment = new ProfileFragment();
    private ViewClaimsFragment viewClaimsFragment = new ViewClaimsFragment();
    private MemberIdCardFragment memberIdCardFragment = new MemberIdCardFragment();
    private BeneFitsFragment benefitsCoverageFragment = new BeneFitsFragment();
    private NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
    /**
     * Recomputed by enableAvailableTiles each time a tiles result arrives.
     */
    boolean isIdCardAvailable = false;
    private RecyclerView mRecentClaimRecycleView;
    private ProgressBar mProgressBar;
    private RecyclerView mMenuGridView;
    private MainActivity mMainActivity;
    TextView messageName;
    TextView messageDate;
    TextView mTextPrivacyPolicy;
    TextView mTextLegalNotice;
    Button mLiveChatButton;
    @BindString(R.string.privacy_policy)
    String mPrivacyPolicy;
    @BindString(R.string.legal_notice)
    String mLegalNotice;
    @BindString(R.string.mdlive_web_title)
    String mdliveWebTitle;
    protected MedicalClaimsViewModel medicalClaimsViewModel;
    TextView mNeedHelp;
    /**
     * Set from the permission for feature id 29 in checkFeatureAllowed. It stays false until that
     * event arrives, and then a virtual visit tap opens the in-app appointment screen instead of
     * requesting an SSO URL.
     */
    private boolean isMDLiveSSOUrl;
    protected GapsInCareViewModel gapsInCareViewModel;
    HomeTilesViewModel homeTilesViewModel;
    /**
     * Replaced by a fresh list on each successful tiles result; checkHomeTilesAvailable appends to
     * it, so it must exist before that loop runs.
     */
    private List<DrawerDataModel> dashboardMenuList;
    RelativeLayout gapsInCareLayout;
    TextView mUserName;
    /**
     * Created in initUI and shared by the HRA and HSA tile clicks; the monthly premium click
     * builds its own local instance instead.
     */
    private CommonSSOViewModel mCommonSSOViewModel;
    /**
     * Read by checkHomeTilesAvailable to decide whether the Benefits tile is added.
     */
    OptimaApplication application;
    LiveChatViewModel liveChatViewModel;
    @BindString(R.string.item_health_savings)
    String healthSavings;
    @BindString(R.string.item_health_reimbursement)
    String healthReimbursement;

    /**
     * The application singleton is fetched at construction, before the fragment is attached.
     */
    public DashboardFragment() {
        // Required empty public constructor
        application = OptimaApplication.getInstance();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to MainActivity; attaching it to any other host throws
        // ClassCastException.
        mMainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dashboard_layout, container, false);
        TextView footerCopy = view.findViewById(R.id.footer_copy);
        // current year substituted programmatically
        footerCopy.setText(getResources().getString(R.string.copy_right_txt, Calendar.getInstance().get(Calendar.YEAR)));
        // Views and view models are set up here, before onActivityCreated runs.
        initUI(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The in-app message is shown only when both the home notification and the SFMC care-gaps
        // features are on. In that case initUI requests no care-gaps data from the API.
        if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_HOME_NOTIFICATION) &&
                FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_SFMC_CARE_GAPS)) {
            showInAppMsg();
        }

    }

    private void initUI(View view) {
        // Each view model gets this fragment as its listener, so its results come back through the
        // callback methods below.
        mCommonSSOViewModel = new CommonSSOViewModel(this, getActivity());
        liveChatViewModel = new LiveChatViewModel(getActivity(), this);
        mUserName = (TextView) view.findViewById(R.id.user_name);
        // If no first name is saved, the greeting is the hello text followed by a comma and a
        // space.
        mUserName.setText(getString(R.string.hello) + ", " + PrefUtils.getFromPrefs(getContext(),
                "userFirstName", ""));
        // Looked up now but configured only when a claims result arrives in
        // newClaimViewModelSuccess.
        mRecentClaimRecycleView = (RecyclerView) view.findViewById(R.id.recent_claim_list_view);
        mProgressBar = (ProgressBar) view.findViewById(R.id.login_progress);
        gapsInCareLayout = view.findViewById(R.id.gaps_in_care);
        messageName = view.findViewById(R.id.message_name);
        messageDate = view.findViewById(R.id.message_date);
        mTextPrivacyPolicy = (TextView) view.findViewById(R.id.privacy_policy);
        mTextLegalNotice = (TextView) view.findViewById(R.id.txt_legal_notice);
        mLiveChatButton = view.findViewById(R.id.ib_live_chat);
        mNeedHelp = (TextView) view.findViewById(R.id.need_help);
        // set up the grid that holds the home tiles
        getGridViewItemList(view);
        // click listeners
        mNeedHelp.setOnClickListener((View v) -> {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            // The page code and title travel in the arguments bundle of a new WebViewFragment each
            // time the link is tapped.
            bundle.putString("webview", "24");
            bundle.putString("FRAGMENT_TITLE", getResources().getString(R.string.need_help));
            webViewFragment.setArguments(bundle);
            if (getActivity() != null) {
                ((MainActivity) (getActivity())).doFragmentTransaction(webViewFragment);
            }

        });

        mTextPrivacyPolicy.setOnClickListener((View v) -> {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("webview", "1");
            bundle.putString("FRAGMENT_TITLE", getActivity().getResources().getString(R.string.privacy_policy));
            webViewFragment.setArguments(bundle);
            if (getActivity() != null) {
                ((MainActivity) (getActivity())).doFragmentTransaction(webViewFragment);
            }

        });

        mTextLegalNotice.setOnClickListener((View v) -> {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("webview", "20");
            bundle.putString("FRAGMENT_TITLE", getActivity().getResources().getString(R.string.legal_notice_txt));
            webViewFragment.setArguments(bundle);
            if (getActivity() != null) {
                ((MainActivity) (getActivity())).doFragmentTransaction(webViewFragment);
            }

        });

        // Must run after mProgressBar is found, because callHomeTilesAPI calls showProgress.
        callHomeTilesAPI();

        if (Utilities.isConnected(getContext())) {
            // Care gaps come from the API only when home notifications are on and SFMC care gaps
            // are off. When both are on, showInAppMsg covers the alert instead; with any other
            // combination the alert layout keeps its layout default.
            if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_HOME_NOTIFICATION) &&
                    !FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_SFMC_CARE_GAPS)) {
                gapsInCareViewModel = new GapsInCareViewModel(this, getContext());
                gapsInCareViewModel.getGapsInCareAPI();
            } else if (!FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_HOME_NOTIFICATION) &&
                    FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_SFMC_CARE_GAPS)) {
                // nothing to load in this case
            }
            // Created only when connected, so offline this field stays null and no claims request
            // is made from here.
            medicalClaimsViewModel = new MedicalClaimsViewModel(getContext(), this);
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
        // The button is made visible only when live chat is enabled; otherwise it keeps the
        // visibility set in the layout.
        if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_LIVE_CHAT)) {
            mLiveChatButton.setVisibility(View.VISIBLE);
            mLiveChatButton.setOnClickListener((selectedView) -> {
                // The result comes back in liveChatViewModelSuccess or liveChatViewModelError.
                liveChatViewModel.getLiveChatData();

            });
        }

    }

    /**
     * Shows progress and starts the tiles request only when the tiles feature is on and the device
     * is online. homeTilesSuccess or homeTilesFailure hides the progress again; otherwise the grid
     * keeps no adapter.
     */
    private void callHomeTilesAPI() {
// GET thru API
        if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_HOME_TILES) &&
                Utilities.isConnected(getContext())) {
            showProgress();
            homeTilesViewModel = new HomeTilesViewModel(this, getActivity());
            homeTilesViewModel.getHomeTilesAPI();
        }
    }


    /**
     * Sets up the grid layout of the home tile list.
     */
    private void getGridViewItemList(View view) {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mMenuGridView = (RecyclerView) view.findViewById(R.id.main_menu_grid_view);
        // The grid's size does not change with its contents, so adapter updates do not trigger a
        // new layout pass for it.
        mMenuGridView.setHasFixedSize(true);
        mMenuGridView.setLayoutManager(mLayoutManager);
    }

    /**
     * To save features in shared pref
     *
     * @param jsonList
     */
    private void saveListToPrefs(List<FeaturePermissionResponseModel.FeaturePermissions> jsonList) {
        // The whole list is serialized to JSON and stored under one key, replacing any list saved
        // earlier.
        Gson gson = new Gson();
        String json = gson.toJson(jsonList);
        PrefUtils.saveToPrefs(mMainActivity, "KEY_FEATURES_JSONLIST", json);
    }

    /**
     * this will give the instance of the class
     */
    public static DashboardFragment getInstance() {
        // Returns a new fragment on every call, not a shared one.
        return new DashboardFragment();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Because the subscriber takes sticky events, EventBus delivers the last posted feature
        // list as soon as this registers. The dashboard gets it even if it was posted before the
        // fragment started, and gets it again on every restart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart, so events are received only while the fragment
        // is started.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the feature permissions and checks the ones this screen depends on.
     *
     * @param jsonList
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ArrayList<FeaturePermissionResponseModel.FeaturePermissions> jsonList) {
        // Runs on the main thread, as the subscription requests, so it can update the fields read
        // by the click handlers.
        checkFeatureAllowed(jsonList);
    }

    private void checkFeatureAllowed(ArrayList<FeaturePermissionResponseModel.FeaturePermissions> jsonList) {
        // The full list is saved before the loop, so ids this screen ignores are still stored.
        saveListToPrefs(jsonList);
        for (int i = 0; i < jsonList.size(); i++) {
            int featureId = jsonList.get(i).getFeatureId();
            String permissionResponse = jsonList.get(i).getPermission();
            // Only ids 29 and 61 change state here; other ids are skipped. The comparison ignores
            // case, so a permission of "Available" or "AVAILABLE" also enables the feature.
            switch (featureId) {
                case 29:
                    isMDLiveSSOUrl = permissionResponse.equalsIgnoreCase("available");
                    break;
                case 61:
                    // This is a static flag on FeatureConstants, so the value is seen across the
                    // app, not only on this screen.
                    FeatureConstants.isHealthSparkEnabled = permissionResponse.equalsIgnoreCase("available");

                    break;

            }
        }

    }


    private void onVirtualVisitClick() {
        // With the SSO flag set, the URL request result arrives in mdliveSSOURLSuccess; without
        // it, a new appointment fragment opens directly.
        if (isMDLiveSSOUrl)
            medicalClaimsViewModel.getMDLiveSSOURL();
        else if (getActivity() != null)
            ((MainActivity) (getActivity())).doFragmentTransaction(new VirtualVisitAppointmentFragment());

    }

    private void onMonthlyPremiumClick() {
        // A local view model is built for each click, so this request does not use the shared
        // mCommonSSOViewModel field.
        CommonSSOViewModel mCommonSSOViewModel = new CommonSSOViewModel(this, getActivity());
        if (Utilities.isConnected(getContext())) {
            // Progress stays shown until commonSSOViewModelSuccess or commonSSOViewModelError
            // hides it.
            showProgress();
            mCommonSSOViewModel.getPayPremium();
        } else {
            Utilities.networkDialog(getContext());
        }
    }

    @Override
    public void onItemsClick(int position) {
        Toast.makeText(getContext(), "" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void medicalClaimsViewModelFailure(String message) {
        hideProgress();
    }

    @Override
    public void medicalClaimsViewModelSuccess(MedicalClaimResults message) {
        hideProgress();
    }

    @Override
    public void newClaimViewModelSuccess(List<NewClaimResult> claimList) {
        hideProgress();
        // The layout manager is set on every result, but an adapter is set only when the list has
        // entries. An empty or null list leaves whatever the view already showed.
        mRecentClaimRecycleView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecentClaimRecycleView.setLayoutManager(layoutManager);
        if (claimList != null && !claimList.isEmpty()) {
            RecentClaimAdapter adapter = new RecentClaimAdapter(getContext(), claimList);
            mRecentClaimRecycleView.setAdapter(adapter);
            // Taps on claim rows go to onItemsClick.
            adapter.setmItemClickListener(this);
        }

    }

    @Override
    public void newClaimViewModelFailure(String message) {
        hideProgress();
        // A claims failure also hides the care-gaps alert.
        gapsInCareLayout.setVisibility(View.GONE);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void claimEOBDownloadFailure(String message) {
        hideProgress();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void mdliveSSOURLSuccess(MDLiveSSOUrl mdLiveSSOUrl) {
        hideProgress();

        NormalWebViewSSOEvent normalWebViewSSOEvent = new NormalWebViewSSOEvent();
        normalWebViewSSOEvent.setFromWebView("MD_LIVE");
        normalWebViewSSOEvent.setFromWebViewLink(mdLiveSSOUrl.getSsoUrl());
        normalWebViewSSOEvent.setTitle(getString(R.string.mdlive_web_title));
        // Posted sticky before the transaction so the event is already held when the web view
        // fragment opens.
        EventBus.getDefault().postSticky(normalWebViewSSOEvent);
        if (normalWebViewFragment != null && getActivity() != null) {
            // An IllegalStateException from the transaction is only logged, and the user stays on
            // the dashboard.
            try {
                ((MainActivity) (getActivity())).doFragmentTransaction(normalWebViewFragment);
            } catch (IllegalStateException illegalStateException) {
                Log.d("DASHBOARD", illegalStateException.getMessage());
            }
        }


    }

    @Override
    public void claimEOBDownloadSuccess(ResponseBody responseBody) {

        hideProgress();
        Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgress() {
        // Shows the bar and disables interaction through Utilities; hideProgress reverses both,
        // and each request path is expected to reach one of the callbacks that call it.
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so the screen does not shift when
        // progress toggles.
        mProgressBar.setVisibility(View.INVISIBLE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void gapsInCareSuccess(GapsInCareResponseModel gapsInCareLayout) {
        // The analytics event is sent for every successful response, whether or not the alert is
        // displayed.
        OptimaApplication.sendevent("gapsincarealerts", null);
        hideProgress();
        // The server's display flag decides visibility. When it is set, the message and alert date
        // fill the two text views.
        if (gapsInCareLayout.getDisplay()) {
            this.gapsInCareLayout.setVisibility(View.VISIBLE);
            messageName.setText(gapsInCareLayout.getMessage());
            messageDate.setText(gapsInCareLayout.getAlertDate());
        } else {

            this.gapsInCareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void gapsInCareFailure(String message) {
        gapsInCareLayout.setVisibility(View.GONE);
        hideProgress();
    }

    @Override
    public void onListItemClicked(View listItem, int position, String featureName) {

        // Tiles are matched first by name and then, in the second switch, by tag. The Benefits
        // tile is built with tag 0, which no tag case handles, so this name case is its only
        // route. For example, tapping it opens the benefits fragment and the second switch does
        // nothing.
        switch (featureName) {

            case "Copay/Coinsurance":
                if (getActivity() != null)
                    ((MainActivity) getActivity()).doFragmentTransaction(benefitsCoverageFragment);
                break;
        }

        // The tag must be an Integer for this cast to work. The numbers handled here are the same
        // ones checkHomeTilesAvailable gives each tile.
        switch ((int) listItem.getTag()) {
            // Claims and ID card first tell MainActivity to update its bottom menu, then open
            // their fragment in the bottom view.
            case -1:
                //enable "View Claims" to bottom view
                if (getActivity() != null) {
                    ((MainActivity) (getActivity())).doCheckForBottomMenu(false);
                }
                ((MainActivity) (getActivity())).openFragmentBottomView(viewClaimsFragment);
                break;
            case 6:
                if (getActivity() != null) {
                    ((MainActivity) (getActivity())).doCheckForBottomMenu(false);
                }
                ((MainActivity) (getActivity())).openFragmentBottomView(memberIdCardFragment);
                break;
            case 21:
                onVirtualVisitClick();
                break;
            case 13:
                onMonthlyPremiumClick();
                break;
            case 28:
                // HRA and HSA go through the shared view model, and their results come back in
                // commonSSOViewModelSuccess.
                mCommonSSOViewModel.getManageHra();
                break;
            case 8:
                mCommonSSOViewModel.getManageHsa();
                break;
            case 18:
                // A new facility-search view model is made for each tap. The label passed selects
                // the search, and the result arrives in facilitySearchViewModelSuccess.
                FacilitySearchViewModel facilitySearchViewModel = new FacilitySearchViewModel(getContext(), this);
                facilitySearchViewModel.getFacilitySearch("Find a Doctor");
                break;
            case 38: {
                FacilitySearchViewModel urgentCarefacilitySearchViewModel = new FacilitySearchViewModel(getContext(), this);
                urgentCarefacilitySearchViewModel.getFacilitySearch("Urgent Care Search");
                break;
            }
            case 27:
                if (getActivity() != null) {
                    ((MainActivity) (getActivity())).doFragmentTransaction(profileFragment);
                }
                break;
        }

    }


    @Override
    public void commonSSOViewModelSuccess(SSOCommonModel data, String apiFlagName) {
        // Progress is hidden first on every path, including an unmatched flag.
        hideProgress();
        // Flags are matched ignoring case. Each match posts a sticky event with its page code, SSO
        // URL and title, then opens the reused web view fragment.
        if (apiFlagName.equalsIgnoreCase("getMangaeHRA")) {
            NormalWebViewSSOEvent normalWebViewSSOEvent = new NormalWebViewSSOEvent();
            normalWebViewSSOEvent.setFromWebView("17");
            normalWebViewSSOEvent.setFromWebViewLink(data.getSsOurl());
            normalWebViewSSOEvent.setTitle(getString(R.string.manage_hra));
            EventBus.getDefault().postSticky(normalWebViewSSOEvent);
            if (normalWebViewFragment != null && getActivity() != null)
                ((MainActivity) (getActivity())).doFragmentTransaction(normalWebViewFragment);

        } else if (apiFlagName.equalsIgnoreCase("getMangaeHSA")) {
            NormalWebViewSSOEvent normalWebViewSSOEvent = new NormalWebViewSSOEvent();
            normalWebViewSSOEvent.setFromWebView("18");
            normalWebViewSSOEvent.setFromWebViewLink(data.getSsOurl());
            normalWebViewSSOEvent.setTitle(getString(R.string.mhsa));
            EventBus.getDefault().postSticky(normalWebViewSSOEvent);
            if (normalWebViewFragment != null && getActivity() != null)
                ((MainActivity) (getActivity())).doFragmentTransaction(normalWebViewFragment);

        } else if (apiFlagName.equalsIgnoreCase("getPayPremiumSSO")) {

            NormalWebViewSSOEvent normalWebViewSSOEvent = new NormalWebViewSSOEvent();
            normalWebViewSSOEvent.setFromWebView("14");
            normalWebViewSSOEvent.setFromWebViewLink(data.getSsOurl());
            normalWebViewSSOEvent.setTitle(getString(R.string.pay_monthly_premium));
            EventBus.getDefault().postSticky(normalWebViewSSOEvent);
            if (normalWebViewFragment != null && getActivity() != null)
                ((MainActivity) (getActivity())).doFragmentTransaction(normalWebViewFragment);

        } else {
            // An unknown flag only logs; no page opens.
            Log.e(TAG, "apiFlagName not matched");
        }
    }

    @Override
    public void commonSSOViewModelError(String message) {
        hideProgress();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void facilitySearchViewModelSuccess(SSOCommonModel data, String apiFlag) {
        hideProgress();
        try {
            String ssoUrl = data.getSsOurl();
            // Every double-quote character is removed, so a URL returned wrapped in quotes, such
            // as "\"abc\"", becomes abc.
            String formattedUrl = ssoUrl.replaceAll("\"", "");


            NormalWebViewSSOEvent normalWebViewSSOEvent = new NormalWebViewSSOEvent();
            normalWebViewSSOEvent.setFromWebViewLink(formattedUrl);
            // Any flag other than getFindDoctor is treated as the urgent care search.
            if (apiFlag.equalsIgnoreCase("getFindDoctor")) {
                normalWebViewSSOEvent.setFromWebView("7");
                normalWebViewSSOEvent.setTitle("Find a Doctor");
            } else {
                normalWebViewSSOEvent.setFromWebView("Urgent Care Search");
                normalWebViewSSOEvent.setTitle("Urgent Care Search");
            }
            EventBus.getDefault().postSticky(normalWebViewSSOEvent);
            // Unlike the SSO paths, this opens a new web view fragment each time.
            if (getActivity() != null)
                ((MainActivity) (getActivity())).doFragmentTransaction(new NormalWebViewFragment());
        } catch (IllegalStateException | ClassCastException e) {
            // A failed transaction or a host that is not MainActivity is only logged.
            Log.e("Exception", "" + e);
        }

    }

    @Override
    public void facilitySearchViewModelError(String error) {
        // An error only hides the progress; no message is shown to the user.
        hideProgress();

    }

    @Override
    public void homeTilesSuccess(List<String> data) {
        // On null or empty data no tiles are shown. The progress indicator shown by callHomeTilesAPI
        // is still hidden and the activity view enabled again.
        if (data != null && !data.isEmpty()) {
            // Tiles keep the API's order, and names that are unknown or disabled are dropped. For
            // example, ["MyProfile", "Foo", "MemberIDCard"] yields two tiles, profile with tag 27
            // and ID card with tag 6.
            dashboardMenuList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                String itemName = data.get(i);
                checkHomeTilesAvailable(itemName);
            }
            // Must run after the list is filled, since it skips its work when the list is empty.
            enableAvailableTiles(data, dashboardMenuList);

            DashboardAdapter dashboardMenuAdapter = new DashboardAdapter(getActivity(), dashboardMenuList,
                    2);
            // Tile taps are routed to onListItemClicked.
            dashboardMenuAdapter.setItemClickListener(this);
            if (mMenuGridView != null)
                mMenuGridView.setAdapter(dashboardMenuAdapter);

            hideProgress();

            // Sent after the tiles are shown, so the measured time covers login up to the
            // dashboard content.
            addLoginAnalyticsEvent();

        } else {
            hideProgress();
        }

    }

    /**
     * Enables the ID card item of the navigation menu
     * only if the API returned the member ID card tile.
     *
     * @param data
     * @param dashboardMenuList
     */
    private void enableAvailableTiles(List<String> data, List<DrawerDataModel> dashboardMenuList) {

        // Reset on every call. For example, data of ["MyProfile"] fills the list without an ID
        // card, so the bottom ID card item is disabled. If every name was filtered out, the list
        // is empty and the menu item is left unchanged.
        isIdCardAvailable = false;

        if (dashboardMenuList != null && !dashboardMenuList.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                // Checks the raw API names, not the built tile list.
                if (data.get(i).equalsIgnoreCase("MemberIDCard"))
                    isIdCardAvailable = true;
            }
            if (getActivity() != null)
                ((MainActivity) getActivity()).getNavigationView().getMenu().getItem(MainActivity.BOTTOM_ID_CARD).setEnabled(isIdCardAvailable);
        }

    }

    private void addLoginAnalyticsEvent() {
        // The flag is cleared right away, so the timing is reported once per login click.
        if (OptimaApplication.getInstance().isClickLogin()) {
            OptimaApplication application = OptimaApplication.getInstance();
            application.setClickLogin(false);
            long loginContentTime = application.systemTime() - application.getLoginTime();
            // Milliseconds are truncated to whole seconds, so 2500 ms is reported as 2.
            long seconds = loginContentTime / 1000;
            Bundle bundle = new Bundle();
            bundle.putInt("time_taken", (int) seconds);
            OptimaApplication.sendevent("loginPerformance", bundle);
        }
    }

    private void showInAppMsg() {
        OptimaApplication application = OptimaApplication.getInstance();
        // Nothing is shown unless an in-app message id has been stored.
        if (application.getBlockedMsgId() != null) {
            MarketingCloudSdk.requestSdk(sdk -> {
                // The flag is set inside the SDK callback, just before the stored message is
                // requested to show.
                application.setShowInAppMsg(true);
                sdk.getInAppMessageManager().showMessage(application.getBlockedMsgId());
            });
        }
    }

    @Override
    public void homeTilesFailure(String message) {
        // A tiles failure hides the progress started by callHomeTilesAPI and shows the server
        // message.
        hideProgress();
        Utilities.showToast(getContext(), message);
    }

    /**
     * This Method responsible to matching api flag content.
     *
     * @param chars
     */
    public void checkHomeTilesAvailable(String chars) {
        // Names are matched exactly and case-sensitively. An empty name, an unknown name, or a
        // fragment no longer attached to an activity adds nothing.
        if (getActivity() == null || TextUtils.isEmpty(chars)) {
            return;
        } else {
            switch (chars) {
                case "MedicalClaimsandExplanations": {
                    // The last argument is the tile's number that onListItemClicked switches on.
                    dashboardMenuList.add(new DrawerDataModel(R.drawable.ic_claims, getString(R.string.item_view_claim), -1));
                    break;
                }
                case "MemberIDCard": {
                    dashboardMenuList.add(new DrawerDataModel(R.drawable.ic_idcard, getString(R.string.item_view_id_card), 6));
                    break;
                }
                case "Benefits": {
                    // Benefits is added only when the application flag for that key is set.
                    if (application.getFlagForKey("Benefits")) {
                        dashboardMenuList.add(new DrawerDataModel(R.drawable.ic_camera, getString(R.string.item_copay_coinsurance), 0));
                    }
                    break;
                }
                case "MyProfile": {
                    dashboardMenuList.add(new DrawerDataModel(R.drawable.ic_user, getString(R.string.item_my_profile), 27));
                    break;
                }
                case "FindaDoctor": {
                    // Find a Doctor, urgent care, HSA and virtual visit tiles also need their
                    // feature to be enabled; the other tiles are added whenever the API names
                    // them.
                    if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_FIND_A_DOCTOR)) {
                        dashboardMenuList.add(new DrawerDataModel(R.drawable.ic_search, getString(R.string.item_provider_serach), 18));
                    }
                    break;
                }
                case "UrgentCare": {
                    if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_URGENT_CARE_SEARCH)) {
                        dashboardMenuList.add(new DrawerDataModel(R.drawable.ic_urgentcare, getString(R.string.item_urgent_care_search), 38));
                    }
                    break;
                }
                case "PayMonthlyPremium": {
                    dashboardMenuList.add(new DrawerDataModel(R.drawable.ic_billings, getString(R.string.item_pay_my_premium), 13));
                    break;
                }
                case "ManageHealthReimbursementAccount": {
                    dashboardMenuList.add(new DrawerDataModel(R.drawable.ic_managehra, getString(R.string.item_health_reimbursement), 28));
                    break;
                }
                case "ManageHealthSavingsAccount": {
                    if(FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_MANAGE_HEALTH_SAVINGS_ACCOUNT)) {
                        dashboardMenuList.add(new DrawerDataModel(R.drawable.ic_managehsa, getString(R.string.item_health_savings), 8));
                    }
                    break;
                }
                case "MDLIVEVirtualVisit": {
                    if(FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_MDLIVE_VIRTUAL_VISIT)) {
                        dashboardMenuList.add(new DrawerDataModel(R.drawable.ic_mdlivevirtualvisit, getString(R.string.item_virtual_visit), 21));
                    }
                    break;
                }
            }
        }

    }

    @Override
    public void liveChatViewModelSuccess(LiveChatModel data) {
        hideProgress();

        NormalWebViewSSOEvent normalWebViewSSOEvent = new NormalWebViewSSOEvent();
        // Unlike the SSO events, this one also carries the email and member id from the live chat
        // response.
        normalWebViewSSOEvent.setFromWebView("31");
        normalWebViewSSOEvent.setFromWebViewLink(data.getUrl());
        normalWebViewSSOEvent.setEmailID(data.getEmailId());
        normalWebViewSSOEvent.setMemberID(data.getMemberId());
        normalWebViewSSOEvent.setTitle(getString(R.string.live_chat));
        EventBus.getDefault().postSticky(normalWebViewSSOEvent);
        // A new web view fragment is created for each live chat response, rather than reusing the
        // field.
        NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
        ((MainActivity) (getActivity())).doFragmentTransaction(normalWebViewFragment);

    }

    @Override
    public void liveChatViewModelError(String error) {
        // An error hides progress and shows the message as a toast.
        hideProgress();
        Utilities.showToast(getContext(), error);
    }
}
