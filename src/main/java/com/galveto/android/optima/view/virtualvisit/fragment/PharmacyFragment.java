/*
 * Shows a continue button that requests a pharmacy single sign-on link through
 * SSOPharmacyViewModel and opens that link in NormalWebViewFragment. The view model reports back
 * through four listener methods. showProgress and hideProgress toggle the spinner and disable or
 * enable the activity's views. The error callback shows a toast. The success callback passes the
 * URL on as a sticky EventBus event before switching fragments.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.fragment.NormalWebViewFragment;
import com.galveto.android.optima.viewmodel.SSOPharmacyViewModel;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class PharmacyFragment extends Fragment implements SSOPharmacyViewModel.PharmacySSOViewModelListener {

    @BindView(R.id.btn_continue)
    Button btnContinue;

    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;

    /**
     * Kept so that onDestroyView can release the view bindings. It is null before onCreateView and
     * after onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_pharmacy, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running without an earlier bind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.btn_continue)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            // A new view model is created on each click, with this fragment as its listener.
            SSOPharmacyViewModel oViewModel = new SSOPharmacyViewModel(getContext(), this);
            oViewModel.getPharmacySSOAPI();
        }
    }

    @Override
    public void pharmacySSOViewModelSuccess(@Nonnull SSOCommonModel model) {
        // The callback may arrive after the fragment is detached. Without an activity there is
        // nothing to navigate with.
        if (getActivity() == null)
            return;
        NormalWebViewFragment oFragment = new NormalWebViewFragment();
        NormalWebViewSSOEvent event = new NormalWebViewSSOEvent();
        event.setFromWebView("10");
        event.setFromWebViewLink(model.getSsOurl());
        event.setTitle("Pharmacy");
        // EventBus keeps sticky events and delivers them to subscribers that register later, so
        // this post can come before the fragment transaction.
        EventBus.getDefault().postSticky(event);
        ((MainActivity) getActivity()).doFragmentTransaction(oFragment);
    }

    @Override
    public void pharmacySSOViewModelError(String message) {
        Utilities.showToast(getActivity(), message);
    }

    @Override
    public void showProgress() {
        // mProgressBar is null after onDestroyView unbinds, so a late callback skips the spinner
        // and only changes the activity's views.
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.INVISIBLE);
        Utilities.enableView(getActivity());
    }
}
