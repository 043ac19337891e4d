/*
 * Shows a plan overview screen built from three requests made together when the device is online:
 * a consolidated summary shown as swipeable cards in a ViewPager, an individual summary shown in
 * an expandable list, and a list of plans whose default plan's name fills a disabled spinner. The
 * fragment is the listener for each view model, so every result comes back through its success and
 * failure callbacks, which can arrive in any order. The progress bar is shown once before the
 * requests and hidden by the individual-summary callbacks and the consolidated-summary failure
 * callback. A sticky MessageEvent from EventBus sets isIndividualSummary, which initView reads to
 * decide whether the individual summary section is shown.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rd.PageIndicatorView;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.YourPlanAdapter;
import com.galveto.android.optima.adapter.yourplan_adapter.CardItem;
import com.galveto.android.optima.adapter.yourplan_adapter.CardPagerAdapter;
import com.galveto.android.optima.adapter.yourplan_adapter.ShadowTransformer;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.core.CustomRuntimeException;
import com.galveto.android.optima.customviews.CircularProgressBar;
import com.galveto.android.optima.customviews.NonScrollExpandableListView;
import com.galveto.android.optima.model.MessageEvent;
import com.galveto.android.optima.models.benefits.IndividualGroupModel;
import com.galveto.android.optima.models.benefits.IndividualSummaryModel;
import com.galveto.android.optima.models.plan.ConsolidateSummaryModel;
import com.galveto.android.optima.models.plan.GetListOfPlan;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.benefits.OverViewViewModel;
import com.galveto.android.optima.viewmodel.login.yourplan.ConsolidateViewModel;
import com.galveto.android.optima.viewmodel.login.yourplan.GetListOfPlanViewModel;
import com.galveto.android.optima.viewmodel.login.yourplan.IndividualSummaryViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five listener interfaces, so the same instance receives callbacks from every view
 * model it creates in onAttach and loadData.
 */
public class OverviewFragment extends Fragment implements OverViewViewModel.OverViewViewModelListener,
        UiProgressListner , ConsolidateViewModel.ConsolidateSummaryListener, IndividualSummaryViewModel.IndividualSummaryViewModelListener
        , GetListOfPlanViewModel.GetListOfPlanViewModelListener
{
    private Unbinder unbinder;
    @BindView(R.id.parent_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.dummy_layout)
    RelativeLayout yourPlanLayout;
    @BindView(R.id.value_dedu_in_network)
    TextView valueTxtDeduInNetwork;
    @BindView(R.id.value_dedu_out_network)
    TextView valueTxtDeduOutNetwork;
    @BindView(R.id.value_pock_in_network)
    TextView valueTxtPockInNetwork;
    @BindView(R.id.value_pock_out_network)
    TextView valueTxtPockOutNetwork;
    @BindView(R.id.explv_individual_summary)
    NonScrollExpandableListView expandableListView;
    @BindView(R.id.sp_switch_plan)
    AppCompatSpinner spinnerSwitchPlan;
    /**
     * Created once per fragment and reused on every tap of the plan layout; its arguments are
     * replaced on each tap.
     */
    ListOfPlansFragment listOfPlansFragment = new ListOfPlansFragment();
    @BindView(R.id.rl_consolidated_summary)
    RelativeLayout relConsolitedSummary;
    @BindView(R.id.rl_individual_summary)
    RelativeLayout relIndividualSummary;
    @BindView(R.id.rl_deductible_remain)
    RelativeLayout consolidateSummaryLayout;
    @BindView(R.id.rl_disclaimer)
    RelativeLayout relDisclamier;
    @BindView(R.id.csv_in_network)
    CircularProgressBar csvDeduInNetwork;
    @BindView(R.id.csv_out_network)
    CircularProgressBar csvDeduOutNetwork;
    @BindView(R.id.csv_pocket_in_network)
    CircularProgressBar csvPockInNetwork;
    @BindView(R.id.csv_pocket_out_network)
    CircularProgressBar csvPockOutNetwork;
    private CardPagerAdapter mCardAdapter;
    OverViewViewModel overViewViewModel;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.tv_disclaimer_summary)
    TextView mDisclaimerTextView;
    @BindString(R.string.disclaimer_summary_first)
    String disclaimerSummaryFirst;
    @BindString(R.string.disclaimer_summary_second)
    String disclaimerSummarySecond;
    @BindView(R.id.no_content)
    TextView noContentTextView;
    @BindView(R.id.no_content_individual)
    TextView noContentTextViewIndividual;
    /**
     * Stays null until manupulateSpinner runs after the plan list arrives.
     */
    ArrayAdapter<String> adapter = null;
    /**
     * Set only by onGetListOfPlanSuccess from a plan flagged default, and stays null when no plan
     * is flagged.
     */
    String updatedPlanName;
    /**
     * Defaults to true, so the individual section keeps its layout visibility unless a
     * MessageEvent carrying false was delivered first.
     */
    boolean isIndividualSummary =true;

    public OverviewFragment() {
    }


    /**
     * Returns a new fragment with no arguments each time.
     */
    public static OverviewFragment getInstance() {
        return new OverviewFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_your_plan_overview, container, false);
        // Binding must come before initView and loadData, since both touch the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // initView runs first so mCardAdapter exists before the consolidated-summary callback
        // starts adding cards to it.
        initView();
        loadData();
        return rootView;
    }

    private void loadData() {
        // When offline, no request is made and the progress bar is never shown, so there is
        // nothing to hide later.
        if (Utilities.isConnected(getContext())) {
            showProgress();
            new ConsolidateViewModel(this).getConsolidateSummary(getContext());
            new IndividualSummaryViewModel(getActivity(), this).getIndividualSummaryApiData(getActivity());
            new GetListOfPlanViewModel(getActivity(), this).getListOfPlanDetailsAPI();

        } else {
            Utilities.networkDialog(getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built with the attaching context; its results arrive through overviewViewModelError and
        // overviewViewModelSuccess.
        overViewViewModel = new OverViewViewModel(context, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate delivers any sticky MessageEvent before onCreateView, so
        // initView already sees the posted isIndividualSummary value.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters in onDetach, which pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the sticky event means a later instance starts from the default true unless a
        // new event is posted.
        MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        // Better check that an event was actually posted before
        if(stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);

        }
    }

    /**
     * sticky = true makes EventBus hand over the last posted MessageEvent at registration as well
     * as any later post, on the main thread.
     */
    @Subscribe(sticky= true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){

        // Only the stored flag changes; the views are not updated here, so an event arriving after
        // initView takes effect the next time the view is created.
        isIndividualSummary=  event.getIndividualSummary();
    }

    private void initView() {
        // A fresh adapter for each created view; onSuccess appends one card per consolidated entry
        // to it.
        mCardAdapter = new CardPagerAdapter();
        if (Utilities.isConnected(getContext())) {
            callAPIService();
        } else {
            // Offline, this toast and the network dialog from loadData can both appear.
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //nothin
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //Nothig
            }
        });

        // Puts the plan layout above its siblings in the RelativeLayout so it receives the taps
        // set below.
        yourPlanLayout.bringToFront();

        // A tap opens the list of plans, tagged through the "from" argument as coming from this
        // screen.
        yourPlanLayout.setOnClickListener(view -> {
            // getActivity is null once the fragment is detached, so the tap is ignored then.
            if (getActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "OverViewFragment");
                listOfPlansFragment.setArguments(bundle);
                ((MainActivity) getActivity()).doFragmentTransaction(listOfPlansFragment);
            }
        });

        // false reveals the individual summary section and its list; true leaves both as the
        // layout defines them.
        if(!isIndividualSummary){
            relIndividualSummary.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.VISIBLE);
        }


        Calendar c = Calendar.getInstance();

        // Formats the device's current date as month/day/year in the default locale, with one
        // leading space so it sits apart from the first disclaimer string.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        String formattedDate = " "+df.format(c.getTime());

        mDisclaimerTextView.setText(disclaimerSummaryFirst+formattedDate+disclaimerSummarySecond);

    }

    private void callAPIService() {
    }

    /**
     * The spinner only displays the active plan: it is disabled and holds a single entry.
     */
    private void manupulateSpinner() {
        try {
            if (this.spinnerSwitchPlan != null) {
                this.spinnerSwitchPlan.setClickable(false);
                this.spinnerSwitchPlan.setEnabled(false);
                List<String> numberList = new ArrayList<>();
                // A default plan named Gold gives the single entry "Gold (Active)".
                numberList.add(updatedPlanName + " (Active)");
                // The list always holds the one entry just added, so the adapter is always built
                // here.
                if (!numberList.isEmpty() && numberList.size() > 0) {
                    this.adapter = new ArrayAdapter<>(getActivity(), R.layout.text_drop_down_spinner, numberList);
                }
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.spinnerSwitchPlan.setAdapter(adapter);
            }
        } catch (CustomRuntimeException e) {
            Log.d("OverViewFragment", "Spinner exception : " + e.getMessage());
        }

    }

    @Override
    public void overviewViewModelError(String message) {
        Utilities.showToast(getContext(), message);
    }

    /**
     * Builds a three-line label from the consolidated in-network deductibles: a family value 500
     * and an individual value 1000 give "$500", "of", "1000" on separate lines.
     */
    @Override
    public void overviewViewModelSuccess(IndividualGroupModel individualGroupModel) {
        valueTxtDeduInNetwork.setText("$" + individualGroupModel.getConsolidatedSummary()
                .getDeductibleRemaining().getInNetwork().getInNetworkFamilyDeductable()
                + "\nof\n" + individualGroupModel.getConsolidatedSummary().
                getDeductibleRemaining().getInNetwork().getInNetworkIndividualDeductable());
    }





    /**
     * Treats its argument as density-independent pixels despite the name: at density 2.0, 50 gives
     * 50 * 2.0 + 0.5 = 100.5, truncated to 100; the added 0.5 rounds positive values to the
     * nearest pixel.
     */
    public int getPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, which is why the later callbacks check views for
        // null before using them.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
         // Disables the activity's views while loading; hideProgress re-enables them through
         // Utilities.enableView.
         Utilities.disableView(getActivity());

    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
           Utilities.enableView(getActivity());
    }

    @Override
    public void onSuccess(List<ConsolidateSummaryModel> consolidateList) {

        // Sends the same analytics event name as the individual-summary success callback.
        OptimaApplication.sendevent("indvidualsummaryconsolidatedsummary", null);
        // Adds one card per entry in list order; an empty list adds no cards, but the pager is
        // still set up below.
        for (int i = 0; i < consolidateList.size(); i++) {
            String title = consolidateList.get(i).getBenefitDescription();
            String description = consolidateList.get(i).getNetworkType();
            String pocketValueFamilyName = consolidateList.get(i).getFamily().getName();
            String pocketValueFamilyAmount = consolidateList.get(i).getFamily().getAmount();
            String pocketValueFamilyLimit = consolidateList.get(i).getFamily().getLimit();
            String pocketValueMemberName = consolidateList.get(i).getMember().getName();
            String pocketValueMemberAmount = consolidateList.get(i).getMember().getAmount();
            String pocketValueMemberLimit = consolidateList.get(i).getMember().getLimit();
            mCardAdapter.addCardItem(new CardItem(title,
                    description,
                    pocketValueFamilyName,
                    pocketValueFamilyAmount,
                    pocketValueFamilyLimit,
                    pocketValueMemberName,
                    pocketValueMemberAmount,
                    pocketValueMemberLimit));
        }
        // Called after all cards are added, so the pager receives a filled adapter.
        manupulateData();
    }

    private void manupulateData() {
        // Returns when the view has been unbound, since mViewPager is then null.
        if (mCardAdapter == null || mViewPager == null) {
            return;
        }
        ShadowTransformer mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        if (mViewPager != null) {
            mViewPager.setAdapter(mCardAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
            // Keeps up to three pages on each side of the current one alive for the card
            // transformer.
            mViewPager.setOffscreenPageLimit(3);
        }
        if (pageIndicatorView != null) {
            pageIndicatorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String error) {
        hideProgress();
        // Only the no-records message, compared ignoring case, is handled; any other error just
        // hides the progress bar.
        if (error.equalsIgnoreCase("No Records Found.")) {
            if (relIndividualSummary != null && noContentTextView != null) {
                // The placeholder shows only when the individual section is not visible, so it
                // does not sit over that content.
                if (relIndividualSummary.getVisibility() != View.VISIBLE) {
                    noContentTextView.setVisibility(View.VISIBLE);
                    noContentTextView.setText("No Records Found.");
                }
            } else {
                // Reached when either view is null, as after unbinding.
                Utilities.showToast(getActivity(), error);
            }
        }
    }

    @Override
    public void onSuccessIndividualSummary(List<IndividualSummaryModel> individualSummaryModelList) {
        OptimaApplication.sendevent("indvidualsummaryconsolidatedsummary", null);

        hideProgress();

        // The adapter is built even if the list is gone; it is only attached when the list is
        // still bound.
        YourPlanAdapter yourPlanAdapter = new YourPlanAdapter(getActivity(), individualSummaryModelList);
        if (expandableListView != null) {
            expandableListView.setAdapter(yourPlanAdapter);
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Places the group indicator between 50dp and 10dp from the right screen edge: a
            // 1080px-wide screen at density 3.0 gives 930 to 1050.
            expandableListView.setIndicatorBounds((metrics.widthPixels) - getPixelFromDips(50),
                    metrics.widthPixels - getPixelFromDips(10));

            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                // Remembers the last expanded group, starting at -1 for none, so expanding a
                // different group collapses the previous one and at most one stays open.
                private int previousGroup = -1;
                @Override
                public void onGroupExpand(int groupPosition) {
                    if (groupPosition != previousGroup) {
                        expandableListView.collapseGroup(previousGroup);
                    }
                    previousGroup = groupPosition;
                }
            });

        }
    }

    @Override
    public void onFailureIndividualSummary(String error) {
        hideProgress();
        // The no-records placeholder is shown regardless of which sections are visible; other
        // errors toast only while the root layout is still bound.
        if (noContentTextView != null && error.equalsIgnoreCase("No Records Found.")) {
            noContentTextView.setVisibility(View.VISIBLE);
            noContentTextView.setText("No Records Found.");
        } else if (relativeLayout != null) {
            Utilities.showToast(getActivity(), error);
        }
    }

    @Override
    public void onGetListOfPlanSuccess(List<GetListOfPlan> getListOfPlan) {
        // An empty list leaves the spinner untouched; if several plans are flagged default, the
        // last one wins.
        if (!getListOfPlan.isEmpty()) {
            for (int i = 0; i < getListOfPlan.size(); i++) {
                if (getListOfPlan.get(i).isDefault()) {
                    updatedPlanName = getListOfPlan.get(i).getPlanName();
                }
            }
            // Runs once after the whole list is scanned, using the chosen plan name.
            manupulateSpinner();
            
        }
    }

    @Override
    public void onGetListOfFailure(String error) {
        // Plan-list failures only show a toast and leave the progress bar as it is.
        Utilities.showToast(getActivity(), error);
    }
}
