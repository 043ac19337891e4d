/*
 * Shows one authorization's details. onCreateView inflates the layout, binds the views with
 * ButterKnife and reads the auth_Id and mId arguments. When a connection exists, it shows the
 * progress bar and asks a new AuthorizationDetailsViewModel to load the details, with this
 * fragment as the listener. The view model answers through authorizationDetailsViewModelSuccess,
 * which fills the text views, or authorizationDetailsViewModelError, which shows a toast; both
 * hide the progress bar first. The contact line is built from two phone numbers stored in
 * preferences, each made a link that opens the dialer. Bound view fields are set only between
 * onCreateView and onDestroyView.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.authorization.AuthorizationDetailsModel;
import com.galveto.android.optima.models.authorization.AuthorizationModel;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.authorization.AuthorizationDetailsViewModel;
import com.galveto.android.theme.service.ThemeConstants;

public class AuthorizationDetailsFragment extends Fragment implements AuthorizationDetailsViewModel.AuthorizationDetailsViewModelListener, UiProgressListner {
    /**
     * Each annotated field is assigned by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView, so it is null outside that window.
     */
    @BindView(R.id.value_member)
    TextView txtMemberName;
    @BindView(R.id.value_member_id)
    TextView txtMemberId;
    @BindView(R.id.value_auth_no)
    TextView txtAuthNumber;
    @BindView(R.id.value_effective_date)
    TextView txtEffectiveDate;
    @BindView(R.id.value_liabi_type)
    TextView txtLiabiType;
    @BindView(R.id.value_expiration_date)
    TextView txtExpirationDate;
    @BindView(R.id.value_referred_to)
    TextView txtReferredTo;
    @BindView(R.id.value_referred_prac)
    TextView txtReferredPrac;
    @BindView(R.id.value_referred_by)
    TextView txtReferredBy;
    @BindView(R.id.value_no_of_auth_visits)
    TextView txtAuthVisits;
    @BindView(R.id.value_no_of_claims_visits)
    TextView txtClaimedVisits;
    @BindView(R.id.tv_any_queries)
    TextView txtAnyQueries;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it once, and a second call would
     * throw IllegalStateException.
     */
    private Unbinder unbinder;

    /**
     * Copied from the fragment arguments; they stay null when no arguments were set, and authID
     * and mId are then sent to the view model as null.
     */
    String authID, memberID, mId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_authorization_details, container, false);

        // Binding comes before showProgress so mProgressBar is already assigned; otherwise its
        // null check would skip showing the bar.
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            authID = getArguments().getString("auth_Id");
            memberID = getArguments().getString("memberId");
            mId = getArguments().getString("mId");
        }

        // Without a connection no request is made and the progress bar stays hidden, so only the
        // toast tells the user why.
        if (Utilities.isConnected(getContext())) {
            showProgress();
            // A fresh view model is made on each view creation; its result arrives through the
            // authorizationDetailsViewModelSuccess or authorizationDetailsViewModelError callbacks
            // below.
            AuthorizationDetailsViewModel authorizationDetailsViewModel = new AuthorizationDetailsViewModel(getContext(), this);
            authorizationDetailsViewModel.getAuthorizationDetails(authID, mId);
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
        // The contact line is built whether or not the request was sent.
        customTextView(txtAnyQueries);
        return view;
    }

    /**
     * Appends the numbers stored under "memberservice1800" and "memberservice" to the contact
     * prompt, wrapping each in a ClickableSpan that dials it, and ends the sentence with a period.
     */
    private void customTextView(TextView tv) {
        String displayText = getString(R.string.contact_member_services);
        try {
            if (ThemeConstants.showMemberServiceNo) {
                SpannableStringBuilder txt = new SpannableStringBuilder(displayText);
                String memberservice = "" + PrefUtils.getFromPrefs(getContext(), "memberservice", "");
                String memberservice1800 = "" + PrefUtils.getFromPrefs(getContext(), "memberservice1800", "");
                if(!memberservice1800.isEmpty()) {
                    txt.append(memberservice1800);
                    txt.setSpan(new ClickableSpan() { //processing 1st link
                        @Override
                        public void onClick(View widget) {
                            callToNumber(memberservice1800);
                        }
                    }, txt.length() - memberservice1800.length(), txt.length(), 0);
                    // The sentence ends here only when no second number follows; otherwise the
                    // period comes after the second number.
                    if(memberservice.isEmpty()){
                        txt.append(".");
                    }
                }
                if(!memberservice.isEmpty()) {
                    // " or " is added only when both numbers exist, and it stays outside the link
                    // because the span range counts back from the end by the number's length
                    // alone.
                    txt.append((memberservice1800.isEmpty() ? "" : " or ") + memberservice);
                    txt.setSpan(new ClickableSpan() { //processing 2nd link
                        @Override
                        public void onClick(View widget) {
                            callToNumber(memberservice);
                        }
                    }, txt.length() - memberservice.length(), txt.length(), 0);
                    txt.append(".");
                }
                // With neither number stored, the whole view is hidden instead of showing the bare
                // prompt.
                if(memberservice.isEmpty() && memberservice1800.isEmpty()){
                    tv.setVisibility(View.GONE);
                }else {
                    // LinkMovementMethod is what passes taps on to the ClickableSpans; without it
                    // the numbers would not respond.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(txt, TextView.BufferType.SPANNABLE);
                }
            }else{
                // When the theme turns the numbers off, only the plain prompt is shown, with no
                // links.
                tv.setText(displayText);
                tv.setClickable(false);
            }
        }catch(IndexOutOfBoundsException e){
            Log.d("AuthorizationDetails","Index Out Of Bound "+e.getMessage());
        }
    }

    private void callToNumber(String phoneNumber){
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",phoneNumber, null));
        startActivity(call);
    }

    /**
     * Fills the views straight from an AuthorizationModel, without the date formatting and
     * fallback texts used in authorizationDetailsViewModelSuccess; a null model leaves the views
     * unchanged.
     */
    public void getAuthorizationDetailsData(AuthorizationModel model) {
        if (model != null) {
            txtMemberName.setText(model.getMemberFullName());
            txtMemberId.setText(model.getMemberID());
            txtAuthNumber.setText(model.getAuthorizationNumber());
            txtEffectiveDate.setText(model.getEffectiveDate());
            txtExpirationDate.setText(model.getEffectiveDate());
            txtLiabiType.setText(model.getLiability());
            txtReferredBy.setText(model.getReferredBy());
            txtReferredTo.setText(model.getReferredToProviderName());
            txtReferredPrac.setText(model.getReferredToPracticeName());
            txtAuthVisits.setText(model.getReferredByProviderID());
            txtClaimedVisits.setText(model.getReferredToProviderID());
        }
    }

    /**
     * Returns a fragment with no arguments, so onCreateView leaves the ids null unless the caller
     * sets arguments first.
     */
    public static AuthorizationDetailsFragment getInstance() {
        AuthorizationDetailsFragment fragment = new AuthorizationDetailsFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field; callbacks that arrive later must pass isFragmentDestroyed
        // before touching the views.
        unbinder.unbind();
    }

    @Override
    public void authorizationDetailsViewModelSuccess(AuthorizationDetailsModel authorizationDetailsModel) {
        // Progress is hidden before the destroyed check, so Utilities.enableView still runs on the
        // activity when this fragment's views are already gone.
        hideProgress();
        if (isFragmentDestroyed()) return;
        if (authorizationDetailsModel != null) {
            txtMemberName.setText(authorizationDetailsModel.getMemberFullName());
            txtMemberId.setText(authorizationDetailsModel.getMemberID());
            txtAuthNumber.setText(authorizationDetailsModel.getAuthorizationNumber());
            txtEffectiveDate.setText(Utilities.utcToLocalTimeSlashFormat(authorizationDetailsModel.getEffectiveDate()));
            txtExpirationDate.setText(Utilities.utcToLocalTimeSlashFormat(authorizationDetailsModel.getExpirationDate()));
            // Liability falls back to "Not Available" when it is null or empty; the fields below
            // test only for null, so an empty value shows blank.
            txtLiabiType.setText(authorizationDetailsModel.getLiability() == null || authorizationDetailsModel.getLiability().isEmpty() ? "Not Available" : authorizationDetailsModel.getLiability());
            txtReferredBy.setText(authorizationDetailsModel.getReferredBy());
            txtReferredTo.setText(authorizationDetailsModel.getReferredToProviderName() != null ? authorizationDetailsModel.getReferredToProviderName() : "Not Available");
            txtReferredPrac.setText(authorizationDetailsModel.getReferredToPracticeName() != null ? authorizationDetailsModel.getReferredToPracticeName() : "Not Available");
            // Authorized visits default to "0", while claimed visits default to "Not Available".
            txtAuthVisits.setText(authorizationDetailsModel.getAuthorizedVisits() != null ? authorizationDetailsModel.getAuthorizedVisits() : "0");
            txtClaimedVisits.setText(authorizationDetailsModel.getClaimedVisits() != null ? authorizationDetailsModel.getClaimedVisits() : "Not Available");
        }
    }

    @Override
    public void authorizationDetailsViewModelError(String errorMessage) {
        hideProgress();
        Utilities.showToast(getContext(), errorMessage);
    }

    @Override
    public void showProgress() {
        // mProgressBar is null after unbind, so the check lets this run after onDestroyView.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        Utilities.enableView(getActivity());
    }

    /**
     * getView() turns null after onDestroyView, the same point at which unbind clears the bound
     * fields, so a true result means setText would hit null fields.
     */
    private boolean isFragmentDestroyed() {
        return getActivity() == null || getView() == null;
    }
}
