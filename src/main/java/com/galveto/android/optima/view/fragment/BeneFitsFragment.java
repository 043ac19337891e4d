/*
 * Shows benefit data in two collapsible sections, general visits and discounted network copays,
 * each filled into its own RecyclerView. onCreateView binds the views, hides both lists and, when
 * the device is online, shows the progress bar and asks BeneFitsListViewModel for data; offline it
 * only opens a network dialog. The view model answers through benefitsViewModelSuccess or
 * benefitsViewModelError, and both hide the progress again. On success the model is kept in
 * mBenfitsGroupModel and each section is filled. Tapping a header then toggles its list and arrow,
 * using the two status flags, which must stay in step with the list visibility.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.BeneFitsListAdapter;
import com.galveto.android.optima.adapter.BeneFitsListAdapterNew;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.benefits.BeneFitsGroupModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.benefits.BeneFitsListViewModel;

/**
 *A {@link Fragment} subclass.
 * show the benefits
 */

public class BeneFitsFragment extends Fragment implements BeneFitsListViewModel.BenefitsViewModelListener,UiProgressListner {
    Context mcontext;
        /**
         * Set by a success callback or by setBenefitsGroupModel. While it, or its general visits
         * list, is null, taps on the general-visits header are ignored.
         */
        private BeneFitsGroupModel mBenfitsGroupModel;
        @BindView(R.id.txt_information_about_your_plan) TextView mTextInformationAboutYourPlan;
        @BindView(R.id.login_progress) ProgressBar mProgressBar;
        private Unbinder unbinder;

    @BindView(R.id.relGeneralVisits)
    RelativeLayout relGeneralVisits;

    @BindView(R.id.relDiscountNetwork)
    RelativeLayout relDiscountNetwork;


    @BindView(R.id.ll_general_visits)
    LinearLayout llGeneralVisits;

    @BindView(R.id.ll_discount_network)
    LinearLayout llDiscountNetwork;

    @BindView(R.id.img_down_arrow_general)
    ImageView imgGeneralArrow;
    @BindView(R.id.img_down_arrow_discount)
    ImageView imgDiscountArrow;


    @BindView(R.id.recycler_general_visits)
    RecyclerView recyclerViewGeneralVisits;

    @BindView(R.id.recycler_discount_network)
    RecyclerView recyclerViewDiscountNetwork;

    /**
     * Expanded state of each section: true means the list is VISIBLE and its arrow points up.
     * onCreateView resets both to false, so a recreated view starts collapsed.
     */
    private boolean booleanGeneralStaus = false;
    private boolean booleanDiscountStatus = false;

    private static final String TAG = BeneFitsFragment.class.getSimpleName();


    public BeneFitsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_benefits, container, false);
        mcontext=getActivity();
        unbinder= ButterKnife.bind(this,view);
        // Both lists start hidden to match the false flags. A later success callback may expand
        // one section when the other has no entries.
        llGeneralVisits.setVisibility(View.GONE);
        llDiscountNetwork.setVisibility(View.GONE);
        booleanGeneralStaus = false;
        booleanDiscountStatus = false;
        initView();
        return view;
    }

    @Override
        public void showProgress() {
            // mProgressBar is null after onDestroyView unbinds, so a late call skips the spinner
            // instead of failing.
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            // The activity is disabled together with the spinner. hideProgress undoes both, so
            // every showProgress needs one of the two callbacks to follow.
            Utilities.disableView(getActivity());
        }

        @Override
        public void hideProgress() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            Utilities.enableView(getActivity());
        }

        private void initView() {
            // A new view model is created on each call, with this fragment as its listener, so
            // results arrive only through the callbacks below.
            if (Utilities.isConnected(getContext())) {
                showProgress();
                BeneFitsListViewModel loginViewModel=new BeneFitsListViewModel(getContext(),this);
                loginViewModel.getBenefitsListDetails();
            } else {
                // No request is made and no progress is shown, so both sections stay collapsed and
                // empty.
                Utilities.networkDialog(getContext());
            }
        }
    /**
     * Bundle passed with both analytics events; nothing in this class adds to it.
     */
    private Bundle bundle = new Bundle();
    /**
     * Closed goes to list VISIBLE, arrow up and flag true; open goes back. The general section
     * toggles and logs its event only once data with a general visits list exists, while the
     * discount section toggles and logs on every tap.
     */
    @OnClick({R.id.relGeneralVisits, R.id.relDiscountNetwork})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.relGeneralVisits:
                if(mBenfitsGroupModel!=null && mBenfitsGroupModel.getGeneralVisits()!=null){
                    OptimaApplication.sendevent("benefitsGeneralVisit", bundle);
                if (!booleanGeneralStaus) {
                    llGeneralVisits.setVisibility(View.VISIBLE);
                    imgGeneralArrow.setImageResource(R.drawable.ic_arrow_up_black);
                    booleanGeneralStaus = true;
                } else {
                    llGeneralVisits.setVisibility(View.GONE);
                    imgGeneralArrow.setImageResource(R.drawable.ic_arrow_down);
                    booleanGeneralStaus = false;
                }
                }
                break;
            case R.id.relDiscountNetwork:
                OptimaApplication.sendevent("benefitsDiscountedNetworkCopays", bundle);
                if (!booleanDiscountStatus) {
                    imgDiscountArrow.setImageResource(R.drawable.ic_arrow_up_black);
                    llDiscountNetwork.setVisibility(View.VISIBLE);
                    booleanDiscountStatus = true;
                } else {
                    imgDiscountArrow.setImageResource(R.drawable.ic_arrow_down);
                    llDiscountNetwork.setVisibility(View.GONE);
                    booleanDiscountStatus = false;
                }
                break;
        }
    }
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            // Unbinding sets the bound view fields to null, which is why the later callbacks check
            // several of them for null.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }




    @Override
    public void benefitsViewModelError(String message) {
        // Ends the progress begun in initView; the lists keep whatever state they had.
        hideProgress();
        Utilities.showToast(getContext(),message);

    }
    @Override
    public void benefitsViewModelSuccess(BeneFitsGroupModel beneFitsGroupModel){
        // General visits are handled first. Each handler expands its own list when the other list
        // is null or empty. For example, 0 general visits and 3 discount entries give an INVISIBLE
        // general header and an expanded discount list.
        mBenfitsGroupModel=beneFitsGroupModel;
        hideProgress();
        handleGeneralVisitsUI(beneFitsGroupModel);
        handleDiscountedNetwork(beneFitsGroupModel);

    }

    private void handleDiscountedNetwork(BeneFitsGroupModel beneFitsGroupModel) {
        // A null discounted list leaves the section untouched. An empty one hides the header with
        // INVISIBLE, so the header keeps its layout space.
        if(beneFitsGroupModel.getDiscountedNetwork()!=null){
            if(beneFitsGroupModel.getDiscountedNetwork().size()==0 && relDiscountNetwork!=null){
                relDiscountNetwork.setVisibility(View.INVISIBLE);
            }else{
                if(relDiscountNetwork!=null){
                relDiscountNetwork.setVisibility(View.VISIBLE);
            }}
            if(recyclerViewDiscountNetwork!=null) {
                // Each success sets a new adapter and layout manager, replacing earlier ones; the
                // adapter receives the whole group model.
                BeneFitsListAdapterNew beneFitsListGeneralAdapterDiscountNetwork = new BeneFitsListAdapterNew(getActivity(), beneFitsGroupModel);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                recyclerViewDiscountNetwork.setLayoutManager(layoutManager);
                recyclerViewDiscountNetwork.setAdapter(beneFitsListGeneralAdapterDiscountNetwork);
                // With no general visits, show the discounted network list expanded
                if(beneFitsGroupModel.getGeneralVisits()==null || beneFitsGroupModel.getGeneralVisits().size()==0){
                    llDiscountNetwork.setVisibility(View.VISIBLE);
                    imgDiscountArrow.setImageResource(R.drawable.ic_arrow_up_black);
                    // The flag is set together with the view so that the next header tap collapses
                    // the list.
                    booleanDiscountStatus = true;
                }
            }
        }
    }

    private void handleGeneralVisitsUI(BeneFitsGroupModel beneFitsGroupModel) {

        // Same steps as the discount section, applied to the general visits list.
        if (beneFitsGroupModel.getGeneralVisits() != null) {
            if(beneFitsGroupModel.getGeneralVisits().size()==0 && relGeneralVisits!=null){
                relGeneralVisits.setVisibility(View.INVISIBLE);
            }else {
                if(relGeneralVisits!=null) {
                    relGeneralVisits.setVisibility(View.VISIBLE);

                }else{
                    Log.i(TAG,"relGeneralVisits is null");
                }}
            if(recyclerViewGeneralVisits!=null) {
                BeneFitsListAdapter beneFitsListGeneralAdapter = new BeneFitsListAdapter(getActivity(), beneFitsGroupModel);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                recyclerViewGeneralVisits.setLayoutManager(layoutManager);
                recyclerViewGeneralVisits.setAdapter(beneFitsListGeneralAdapter);
                // Expands automatically when there is no discount data, for example 4 general
                // visits and a null discount list.
                if (beneFitsGroupModel.getDiscountedNetwork() == null || beneFitsGroupModel.getDiscountedNetwork().size() == 0) {
                    llGeneralVisits.setVisibility(View.VISIBLE);
                    imgGeneralArrow.setImageResource(R.drawable.ic_arrow_up_black);
                    booleanGeneralStaus = true;
                }
            }
        }
    }

    /**
     * No arguments bundle is attached, so data comes only from the request in initView or from
     * setBenefitsGroupModel.
     */
    public static BeneFitsFragment getInstance(){
        return new BeneFitsFragment();
    }
    /**
     * Stores the model without touching any view. It only decides whether the general header
     * responds to taps, and a later success callback overwrites it.
     */
    public void setBenefitsGroupModel(BeneFitsGroupModel groupModel){
        mBenfitsGroupModel=groupModel;
    }


}
