/*
 * Lists the available plans, lets the user pick one, and once the server accepts the change,
 * refreshes the stored feature permissions and closes itself. After the view is built,
 * GetListOfPlanViewModel loads the plans and hands them to onGetListOfPlanSuccess, which fills the
 * RecyclerView. A tap sends that plan's ID and the stored mId through UpdateYourPlanViewModel. Its
 * success posts a sticky YourPlanEvent, clears cached member data in GlobalData and asks
 * LoginViewModel for features. featureSuccess then saves the member and feature data to
 * preferences and pops the back stack.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.ListOfPlanAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.plan.GetListOfPlan;
import com.galveto.android.optima.models.plan.UpdatePlanResponse;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.callback.YourPlanEvent;
import com.galveto.android.optima.viewmodel.login.LoginViewModel;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;
import com.galveto.android.optima.viewmodel.login.yourplan.GetListOfPlanViewModel;
import com.galveto.android.optima.viewmodel.login.yourplan.UpdateYourPlanViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each implemented listener routes one view model's result back to this instance, so every request
 * made here passes this as its callback.
 */
public class ListOfPlansFragment extends Fragment implements UiProgressListner, GetListOfPlanViewModel.GetListOfPlanViewModelListener, ItemClickListerner, UpdateYourPlanViewModel.UpdateYourPlanListener, LoginViewModel.FeatureViewModelListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    RecyclerView mRecyclerView;
    ListOfPlanAdapter listOfPlanAdapter;
    List<GetListOfPlan> getListOfPlans;
    ProgressBar mProgressBar;
    /**
     * Set when a plan is tapped and sent as "type" in the analytics bundle after the update
     * succeeds; it stays empty until a tap.
     */
    private String planTypeName = "";
    /**
     * Copied into the YourPlanEvent posted after a successful update; it stays empty when no
     * "from" argument was given.
     */
    private String fromWhere = "";
    public ListOfPlansFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The null check keeps the empty default instead of storing null when the argument is
            // absent.
            if (bundle.getString("from") != null)
                fromWhere = bundle.getString("from");

        }
    }

    /**
     * Stores the two strings under the ARG_PARAM1 and ARG_PARAM2 keys; onCreate reads only the
     * "from" key.
     */
    public static ListOfPlansFragment newInstance(String param1, String param2) {
        ListOfPlansFragment fragment = new ListOfPlansFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_of_plans, container, false);
        initView(rootView);
                 // Runs on every view creation, so coming back to this fragment loads the plan
                 // list again.
                 callApi();
        return rootView;
    }


    private void initView(View rootView) {
        mProgressBar = rootView.findViewById(R.id.progress_bar);
        mRecyclerView = rootView.findViewById(R.id.plan_list);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The bar stays visible until onGetListOfPlanSuccess or onGetListOfFailure hides it.
        showProgress();
    }

    public void callApi() {
        new GetListOfPlanViewModel(getActivity(), this).getListOfPlanDetailsAPI();
    }

    @Override
    public void showProgress() {
        // The null check lets the callbacks call this before initView has found the bar.
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGetListOfPlanSuccess(List<GetListOfPlan> getListOfPlans) {
        hideProgress();
        this.getListOfPlans = getListOfPlans;
        // Each successful load builds a new adapter over the received list, replacing any earlier
        // one.
        listOfPlanAdapter = new ListOfPlanAdapter(getActivity(), this.getListOfPlans);
        listOfPlanAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(listOfPlanAdapter);
    }

    @Override
    public void onGetListOfFailure(String message) {
        Utilities.showToast(getActivity(), message);
        hideProgress();
    }

    @Override
    public void onListItemClicked(View v, int position) {
        showProgress();
        UpdateYourPlanViewModel updateYourPlanViewModel = new UpdateYourPlanViewModel(getActivity(), this);
        // The position indexes the same list that backs the adapter. String.valueOf turns the
        // stored mId into text, with "" as the default when the key is absent.
        if (getListOfPlans != null && getActivity() != null) {
            String mId = String.valueOf(PrefUtils.getFromPrefs(getActivity().getApplicationContext(), "mId", ""));
            updateYourPlanViewModel.updateYourPlan(getListOfPlans.get(position).getPlanID(), mId);
            // Kept for onSuccessPlanUpdate, which sends it in the analytics event.
            planTypeName = getListOfPlans.get(position).getPlanName();
        }
    }

    @Override
    public void onSuccessPlanUpdate(UpdatePlanResponse updatePlanResponse) {
        hideProgress();
        Bundle eventBundle = new Bundle();
        eventBundle.putString("type", planTypeName);
        YourPlanEvent event = new YourPlanEvent();
        event.setFromWhere(fromWhere);
        // Posted sticky, so subscribers that register later, such as the screen shown after the
        // back-stack pop, still receive it.
        EventBus.getDefault().postSticky(event);
        OptimaApplication.sendevent("planType", eventBundle);
        // Clears the cached member ID and predictive searches; featureSuccess then writes the new
        // member ID to preferences.
        GlobalData.memberId = null;
        if (GlobalData.mMedicalPredectiveSearches != null) {
            GlobalData.mMedicalPredectiveSearches.clear();
            GlobalData.mMedicalPredectiveSearches = null;
        }
        // Without an activity, the event and analytics are already sent, but the feature refresh
        // and the back-stack pop are skipped.
        if (getActivity() == null)
            return;
        // Only the feature listener is supplied; the other two listener slots are null.
        LoginViewModel loginViewModel = new LoginViewModel(getActivity(), null, null, this);
        loginViewModel.getFeatureResult((String) PrefUtils.getFromPrefs(getActivity().getApplicationContext(), "AUTH_TOKEN", ""));
    }

    @Override
    public void onFailureUpdate(String message) {
        hideProgress();
        if (getActivity() != null)
            Utilities.showToast(getActivity(), message);
    }

    @Override
    public void featureSuccess(FeaturePermissionResponseModel featurePermissionResponseModel) {
        if (getActivity() != null) {
            // The member ID is decrypted before saving, while mId is saved as received; the next
            // plan tap reads that mId.
            PrefUtils.saveToPrefs(getActivity().getApplicationContext(), "memberId", Utilities.decrypt(featurePermissionResponseModel.getMemberId()));
            PrefUtils.saveToPrefs(getActivity().getApplicationContext(), "mId", featurePermissionResponseModel.getmId());
          ArrayList<FeaturePermissionResponseModel.FeaturePermissions> features = (ArrayList<FeaturePermissionResponseModel.FeaturePermissions>) featurePermissionResponseModel.getFeaturePermissions();
            Gson gson = new Gson();
            // Gson serializes the permission list so it can be stored as one string under
            // KEY_FEATURES_JSONLIST.
            String featuresJSONList = gson.toJson(features);
            PrefUtils.saveToPrefs(getActivity(), "KEY_FEATURES_JSONLIST", featuresJSONList);
            EventBus.getDefault().postSticky(features);

            if(getActivity()!=null)
            {
                // Pops only after the preferences and the sticky feature list are written, so the
                // screen it returns to sees the updated data.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void featureFailure(String errorMessage, int statusCode) {

    }
}
