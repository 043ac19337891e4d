/*
 * Shows a list of health and wellness links filtered by the user's feature permissions. The
 * permission list arrives as a sticky EventBus event once onStart registers the fragment;
 * checkFeatureAllowed keeps the ids 23 to 26 marked available and manupilateData puts them into
 * the RecyclerView. A click, told apart by the view's integer tag, asks CommonSSOViewModel for an
 * SSO link or, for id 26, asks PlanDocumentsViewModel for care plan data. On SSO success a sticky
 * NormalWebViewSSOEvent is posted and NormalWebViewFragment is opened, titled with the feature
 * stored in mFeature at click time.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.ListEntryRecyclerViewAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.model.PlanDocsDataModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.utilities.SimpleDividerItemDecoration;
import com.galveto.android.optima.viewmodel.CommonSSOViewModel;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;
import com.galveto.android.optima.viewmodel.login.view.fragment.PlanDocumentsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetHealthyFragment extends Fragment implements ItemClickListerner,
    PlanDocumentsViewModel.PlanDocsViewModelListener, CommonSSOViewModel.CommonSSOViewModelListener {

  @BindView(R.id.rcvw_plan_doc)
  RecyclerView mRecyclerView;
  @BindView(R.id.parent_layout)
  RelativeLayout mParentlayout;
  @BindString(R.string.personal_health_record)
  String personalHealthRecord;
  @BindString(R.string.personal_health_assesment)
  String personalHealthAssesment;
  @BindString(R.string.wellness_tools)
  String wellnessTools;
  @BindString(R.string.view_care_plan)
  String viewCarePlan;
  /**
   * mFeature holds the title of the last clicked entry; commonSSOViewModelSuccess uses it as the
   * web view title, and onResume uses it to send the care plan cancel event.
   */
  String mFeature, mAvailable;
  List<PlanDocsDataModel.PlanDocsItem> planDocList = null;
  CommonSSOViewModel commonSSOViewModel;
  PlanDocsDataModel planDocsDataModel = null;
  PlanDocsDataModel.PlanDocsItem planDocsItem = null;
  /**
   * One instance made at construction and reused for every SSO entry opened from this fragment.
   */
  private NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
  private ListEntryRecyclerViewAdapter mAdapter;
  private PlanDocumentsViewModel mPlanDocumentsViewModel;
  int mFeatureId;
  List<FeaturePermissionResponseModel.FeaturePermissions> modelData;
  /**
   * Assigned in onCreateView and not reset in onDestroyView.
   */
  Unbinder unbinder = null;

  @Override
  public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer,
                           final Bundle pSavedInstanceState) {
    super.onCreateView(pInflater, pContainer, pSavedInstanceState);

    View rootView = pInflater.inflate(R.layout.fragment_plan_documents, pContainer, false);
    unbinder = ButterKnife.bind(this, rootView);
    // The view models and the empty data model are made before onStart, so the sticky permission
    // event delivered when onStart registers finds planDocsDataModel and mRecyclerView ready.
    commonSSOViewModel = new CommonSSOViewModel(this, getContext());
    planDocsDataModel = new PlanDocsDataModel();
    loadData();
    return rootView;
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(List<FeaturePermissionResponseModel.FeaturePermissions> featuresData) {
    checkFeatureAllowed(featuresData);
  }

  public void checkFeatureAllowed(List<FeaturePermissionResponseModel.FeaturePermissions> featuresData) {
    modelData = featuresData;
    // A fresh list on each delivery, so a repeated sticky event replaces the entries instead of
    // adding to them.
    planDocList = new ArrayList<>();
    for (int i = 0; i < modelData.size(); i++) {
      mFeatureId = modelData.get(i).getFeatureId();
      mAvailable = modelData.get(i).getPermission();
      switch (mFeatureId) {
        case 23:
          // Permission is compared ignoring case, and ids other than 23 to 26 are skipped; for
          // example [(23,"Available"), (25,"denied"), (30,"available")] yields one entry with id
          // "23".
          if (mAvailable.equalsIgnoreCase("available")) {
            addItemTOList(mFeatureId, personalHealthRecord);
          }
          break;
        case 24:
          if (mAvailable.equalsIgnoreCase("available")) {
            addItemTOList(mFeatureId, personalHealthAssesment);
          }
          break;
        case 25:
          if (mAvailable.equalsIgnoreCase("available")) {
            addItemTOList(mFeatureId, wellnessTools);
          }
          break;
        case 26:
          if (mAvailable.equalsIgnoreCase("available")) {
            addItemTOList(mFeatureId, viewCarePlan);
          }
          break;
      }
    }
    planDocsDataModel.setPlanDocsItem(planDocList);
    manupilateData(planDocsDataModel);
  }

  public void addItemTOList(int featureId, String title) {
    // PlanDocsItem is an inner class, so each item is created through the planDocsDataModel
    // instance; the feature id is kept as its string id and the image URL is left empty.
    planDocsItem = planDocsDataModel. new PlanDocsItem();
    planDocsItem.setPlanItemid(String.valueOf(featureId));
    planDocsItem.setPlanItemTitle(title);
    planDocsItem.setPlanItemImgurl("");
    planDocList.add(planDocsItem);
  }

  /**
   * Replaces the adapter and layout manager, and adds a divider decoration if the list has none.
   */
  public void manupilateData(PlanDocsDataModel planDocsDataModel) {
    planDocList = planDocsDataModel.getPlanDocsItem();
    mAdapter = new ListEntryRecyclerViewAdapter(planDocList, 2);
    mAdapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(mAdapter);
    final LinearLayoutManager mMananger = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(mMananger);
    mRecyclerView.setHasFixedSize(true);
    // The sticky event comes again on each onStart, and this check stops the divider from being
    // added more than once.
    if (mRecyclerView.getItemDecorationCount() == 0) {
      mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
    }
  }

  private void loadData() {
    mPlanDocumentsViewModel = new PlanDocumentsViewModel(this, getContext());
    // The result returns through planDocsSuccess or planDocsFailure, with this fragment as the
    // listener.
    mPlanDocumentsViewModel.getHealthIssueMockData(2);
  }

  @Override
  public void onListItemClicked(View pView, int pPosition) {
    // The tag is cast to int, so each row view must carry an Integer tag; the values compared are
    // the feature ids 23 to 26.
    int tag = (int) pView.getTag();
    if (tag == 23) {
      Bundle bundle = new Bundle();
      mFeature = personalHealthRecord;
      // Entries 23 to 25 request an SSO link under the keys "phr", "pha" and "wellness"; entry 26
      // goes to getViewCarePlanData instead.
      commonSSOViewModel.getWellness("phr");
      // Each branch logs an analytics event with an empty bundle.
      OptimaApplication.sendevent("externalLinkPersonalHealthRecord", bundle);
    } else if (tag == 24) {
      Bundle bundle = new Bundle();
      mFeature = personalHealthAssesment;
      commonSSOViewModel.getWellness("pha");
      OptimaApplication.sendevent("externalLinkPersonalHealthAssessment", bundle);
    } else if (tag == 25) {
      Bundle bundle = new Bundle();
      mFeature = wellnessTools;
      commonSSOViewModel.getWellness("wellness");
      OptimaApplication.sendevent("externalLinkWellnessTools", bundle);
    } else if (tag == 26) {
      Bundle bundle = new Bundle();
      mFeature = viewCarePlan;
      OptimaApplication.sendevent("externalLinkViewCarePlans", bundle);
      mPlanDocumentsViewModel.getViewCarePlanData();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The cancel event is sent only when the last clicked entry was the care plan.
    if (mFeature != null && mFeature.equalsIgnoreCase(viewCarePlan)) {
      OptimaApplication.sendevent("cancelViewCarePlans", null);
    }
  }

  @Override
  public void planDocsSuccess(final PlanDocsDataModel planDocsDataModel) {
    // The result is applied only once checkFeatureAllowed has built planDocList; if the permission
    // event has not come yet, it is dropped.
    if (planDocList != null) {
      planDocList = planDocsDataModel.getPlanDocsItem();
      mAdapter = new ListEntryRecyclerViewAdapter(planDocList, 2);
      mAdapter.setOnItemClickListener(this);
      mRecyclerView.setAdapter(mAdapter);
      final LinearLayoutManager mMananger = new LinearLayoutManager(getContext());
      mRecyclerView.setLayoutManager(mMananger);
      mRecyclerView.setHasFixedSize(true);
      mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
    }
  }

  public static GetHealthyFragment getInstance() {
    return new GetHealthyFragment();
  }

  @Override
  public void planDocsFailure(String pErrorMsg) {
    // unbinder is set in onCreateView and never reset, so this only stops the toast before the
    // first view creation.
    if (unbinder != null)
      Toast.makeText(getContext(), pErrorMsg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop limits event delivery to while the fragment is
    // started, and registering is what hands over the sticky permission list.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void mdliveSSOURLSuccess(MDLiveSSOUrl response) {

  }

  @Override
  public void commonSSOViewModelSuccess(SSOCommonModel pSsoCommonModel, String pFeatureId) {
    NormalWebViewSSOEvent event = new NormalWebViewSSOEvent();
    // The event passes the SSO URL, the encrypted auth ticket and the stored feature title to
    // NormalWebViewFragment.
    event.setFromWebView("15");
    event.setFromWebViewLink(pSsoCommonModel.getSsOurl());
    event.setTitle(mFeature);
    event.setEncryptAuthToken(pSsoCommonModel.getEncryptedAuthTicket());
    EventBus.getDefault().postSticky(event);
    if (getActivity() != null)
      ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
  }

  @Override
  public void commonSSOViewModelError(String pErrorMessage) {
    // mParentlayout is cleared by unbind in onDestroyView, so no toast is shown once the view is
    // gone.
    if (mParentlayout != null)
      Toast.makeText(getContext(), pErrorMessage, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null)
      unbinder.unbind();
  }
}
