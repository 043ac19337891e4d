/*
 * Lists the family members whose ID cards can be opened or reordered. Tapping one member opens
 * that card as a PDF, and the members checked in a second list can be sent in a replacement-card
 * request. onCreateView binds the views and calls loadData, which resets
 * GlobalData.requestIdCardModel and requests the member list. orderReplacementSuccess feeds the
 * sorted list into two MemberIdOrderReplaceAdapter instances: the one built with 1 handles
 * single-card taps, and the one built with 2 handles the order checklist. A tap leads through
 * requestSingleIdCardSuccess and a storage-permission check to downloadFile. Checking members
 * fills mOrderReplacementMemberList and toggles idCardButton, whose reply is shown by popUp.
 */
package com.galveto.android.optima.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.memberid_card.MemberIdOrderReplaceAdapter;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.models.memberidcard.RequestIdCardModel;
import com.galveto.android.optima.models.memberidcard.RequestIdCardResponseModel;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.memberid_card.FaxMemberIdCardViewModel;
import com.galveto.android.optima.viewmodel.login.memberid_card.OrderReplacementViewModel;
import com.galveto.android.optima.viewmodel.login.memberid_card.RequestIdCardViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

public class MemberIdCardFragment extends Fragment implements UiProgressListner, OrderReplacementViewModel.OrderReplacementViewModelListener, RequestIdCardViewModel.RequestIdCardViewModelListener, MemberIdOrderReplaceAdapter.OnItemClickListener, FaxMemberIdCardViewModel.FaxMemberIdCardViewModelListener {
    /**
     * Found with findViewById rather than ButterKnife, so unbind does not clear them.
     */
    RecyclerView mRecyclerView, mRecyclerOrderReplace;
    Unbinder unbinder;
    /**
     * The order-list adapter, kept so popUp can redraw it after clearing the checks.
     */
    MemberIdOrderReplaceAdapter memberIdViewIdCardAdapter;
    WebViewScreen webViewScreenIdCard = new WebViewScreen();
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.id_card_button)
    Button idCardButton;
    /**
     * Members currently checked in the order list, rebuilt on every change to a check; null until
     * the first change.
     */
    List<OrderReplacementResponseModel.Member> mOrderReplacementMemberList = null;
    /**
     * Together with memberName, this keeps the last single-card response, so downloadFile can use
     * it outside requestSingleIdCardSuccess.
     */
    private String mResponseBody;
    private String memberName;
    private String mId;

    /**
     * Captured in onAttach and used for the first list's layout manager.
     */
    private Context mCtx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.activity_memberid_card, container, false);
        mRecyclerView = rootView.findViewById(R.id.recycler_view_id_card);
        mRecyclerOrderReplace = rootView.findViewById(R.id.recycler_order_replace);
        unbinder = ButterKnife.bind(this, rootView);
        loadData();
        // Collects the mId of each checked member and requests all of their cards in one call. The
        // second argument joins the saved first and second names with an underscore: 'A' and 'B'
        // give 'A_B', and two empty defaults give '_'.
        idCardButton.setOnClickListener(view -> {
            List<String> mFamilyId = new ArrayList<>();
            for (int i = 0; i < mOrderReplacementMemberList.size(); i++) {
                mFamilyId.add(mOrderReplacementMemberList.get(i).getmId());
                Bundle bundle = new Bundle();
                bundle.putString("userType", "proxy");
                bundle.putString("memberName", mOrderReplacementMemberList.get(i).getMemberName());
                bundle.putString("memberId ", mOrderReplacementMemberList.get(i).getMemberId());
            }
            showProgress();
            callRequestIdCardAPI(mFamilyId, PrefUtils.getFromPrefs(getContext(), "userFirstName", "") + "_" + PrefUtils.getFromPrefs(getContext(), "userSecondName", ""));
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCtx = context;
    }

    private void loadData()
    {
        // Replaced with a new instance each time the view is created, before the list is fetched.
        GlobalData.requestIdCardModel = new RequestIdCardModel();
        if(Utilities.isConnected(getContext()))
        {
            showProgress();
            new OrderReplacementViewModel(this, getContext()).getOrderReplacementAPI("memberidcard");
        }
        else
        {
            Utilities.showToast(getContext(),getString(R.string.check_internet_connection_error));
        }
    }


    @Override
    public void showProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void orderReplacementSuccess(OrderReplacementResponseModel orderReplacementResponseModel) {
        hideProgress();
        List<OrderReplacementResponseModel.Member> memberList = orderReplacementResponseModel.getMembers();
        // Sorts the list in place by memberId, ignoring case: 'b2', 'A1' become 'A1', 'b2'.
        Collections.sort(memberList, (memberL, memberR) -> memberL.getMemberId().compareToIgnoreCase(memberR.getMemberId()));
        // When the fragment is detached, neither list is built, but the progress bar has already
        // been hidden.
        if (getActivity() != null) {
            MemberIdOrderReplaceAdapter mMemberIdAdapterView = new MemberIdOrderReplaceAdapter(getActivity(), memberList, 1);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mCtx);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            mRecyclerView.setAdapter(mMemberIdAdapterView);
            mMemberIdAdapterView.setOnItemClickListener(MemberIdCardFragment.this);

            memberIdViewIdCardAdapter = new MemberIdOrderReplaceAdapter(getActivity(), memberList, 2);
            LinearLayoutManager mLinearLayoutManagerOrder = new LinearLayoutManager(getActivity());
            mRecyclerOrderReplace.setLayoutManager(mLinearLayoutManagerOrder);
            mRecyclerOrderReplace.setAdapter(memberIdViewIdCardAdapter);
            memberIdViewIdCardAdapter.setOnItemOrderReplace(this);
        }
    }

    @Override
    public void orderReplacementFailure(String error) {
        showMsg(error);
    }

    @Override
    public void onRecycleItemClicked(OrderReplacementResponseModel.Member member) {
        // Stores mId and memberName for downloadFile, then requests this member's card alone with
        // an empty second argument. The local list below shadows the mId field, while the field
        // keeps the member's id.
        if (member != null) {
            if(Utilities.isConnected(getContext())) {
                showProgress();
                mId = member.getmId();
                memberName = member.getMemberName();
                RequestIdCardViewModel requestIdCardViewModel = new RequestIdCardViewModel(MemberIdCardFragment.this, getContext());
                List<String> mId = new ArrayList<>();
                mId.add(member.getmId());
                requestIdCardViewModel.getSingleIdCard(mId, "");
            }
            else {
                Utilities.showToast(getContext(),getString(R.string.check_internet_connection_error));
            }
        }
    }

    @Override
    public void onItemClickOrderReplace(List<OrderReplacementResponseModel.Member> orderReplacementResponseModelMemberList) {
        // Rebuilt from scratch on each call, so unchecked members drop out.
        mOrderReplacementMemberList = new ArrayList<>();
        for (int i = 0; i < orderReplacementResponseModelMemberList.size(); i++) {
            if (orderReplacementResponseModelMemberList.get(i).isCheckedStatus()) {
                mOrderReplacementMemberList.add(orderReplacementResponseModelMemberList.get(i));
            }
        }
        // Shows the button as soon as any member is checked; while none is, each pass sets it
        // GONE, and with an empty list its visibility is left unchanged.
        for (int i = 0; i < orderReplacementResponseModelMemberList.size(); i++) {
            if (orderReplacementResponseModelMemberList.get(i).isCheckedStatus()) {
                idCardButton.setVisibility(View.VISIBLE);
                break;
            } else
                idCardButton.setVisibility(View.GONE);
        }
    }

    public void callRequestIdCardAPI(List<String> memberIdList, String email) {
        // A new view model is built for each call, with this fragment as its listener.
        RequestIdCardViewModel mRequestIdViewModel = new RequestIdCardViewModel(MemberIdCardFragment.this, getContext());
        mRequestIdViewModel.getRequestIdCardList(memberIdList, email);
    }

    @Override
    public void requestIdViewIdCardSuccess(RequestIdCardResponseModel requestIdCardResponseModel) {
        hideProgress();
        // When both messages are present they are joined with a space; otherwise whichever is
        // non-empty is used, and with neither popUp receives an empty string.
        String message = "";
        if (!TextUtils.isEmpty(requestIdCardResponseModel.getMessage())) {
            message = requestIdCardResponseModel.getMessage();
        }
        if (!TextUtils.isEmpty(requestIdCardResponseModel.getFailedCardMessage())) {
            if (TextUtils.isEmpty(message)) {
                message = requestIdCardResponseModel.getFailedCardMessage();
            } else {
                message = message + " " + requestIdCardResponseModel.getFailedCardMessage();
            }
        }
        popUp(message);
    }

    @Override
    public void requestSingleIdCardSuccess(String responseBody) throws IOException {
        hideProgress();
        mResponseBody = responseBody;
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MainActivity.PERMISSION_EXTERNAL_REQUEST_CODE);
            }
        }

    }

    /**
     * Needs both memberName and mResponseBody, which onRecycleItemClicked and
     * requestSingleIdCardSuccess set. It then saves the PDF through Utilities and pushes
     * PDFViewMemberIdCardScreen with memberName as its argument.
     */
    public void downloadFile() {
        if (memberName != null && mResponseBody != null) {
                if (getActivity() != null) {
                    Utilities.downloadPdfFile(getActivity(), memberName, mResponseBody);
                }

                Bundle bundle = new Bundle();
                bundle.putString("memberName", memberName);
                PDFViewMemberIdCardScreen mPDFViewMemberIdCardScreen = new PDFViewMemberIdCardScreen();
                if (getActivity() != null) {
                    mPDFViewMemberIdCardScreen.setArguments(bundle);
                    ((MainActivity) getActivity()).doFragmentTransaction(mPDFViewMemberIdCardScreen);
                    if ((MainActivity) getActivity() != null) {
                        ((MainActivity) getActivity()).mMemberIdCardFragment = this;
                    }
                }
        }
    }

    public void popUp(String message) {
        String mesaageToDisplay;
        // Replaces each '<br>' with a newline; a null message passes through unchanged.
        if(message!=null) {
            mesaageToDisplay = message.replace("<br>", "\n");
        }
        else
        {
            mesaageToDisplay = message;
        }
        OptimaApplication.sendevent("replaceIDCardContactSupport", null);
        if (getActivity() != null) {
            Utilities.commonAlert(getActivity(), getString(R.string.order_replacement), mesaageToDisplay, getString(R.string.ok), (dialogInterface, i1) -> {
                // Dismissing clears the selection, redraws the order list and hides the button.
                dialogInterface.dismiss();
                if (mOrderReplacementMemberList != null)
                    for (OrderReplacementResponseModel.Member member : mOrderReplacementMemberList)
                        member.setCheckedStatus(false);
                memberIdViewIdCardAdapter.notifyDataSetChanged();
                if (idCardButton != null)
                    idCardButton.setVisibility(View.GONE);
            }, false);
        }
    }

    @Override
    public void requestIdViewIdCardFailure(String error) {
        showMsg(error);
    }

    /**
     * Shared failure path: hides the progress bar and shows the message as a toast.
     */
    private void showMsg(String error) {
        hideProgress();
        Utilities.showToast(getContext(),error);
    }

    @Override
    public void faxMemberIdCardSuccess(ResponseBody faxMemberIdCardModel) {
        hideProgress();
        if (getActivity() != null) {
            String faxResponse;
            try {
                // ResponseBody.string() reads the whole body, and a read error falls back to an
                // empty message.
                faxResponse = faxMemberIdCardModel.string();
            } catch (IOException e) {
                faxResponse = "";
            }
            faxResponse = faxResponse.replace("<br>", "\n");
            Utilities.commonAlert(getActivity(), getString(R.string.fax_sent), faxResponse, getString(R.string.alert_pst_btn), (dialogInterface, i) -> dialogInterface.dismiss(), false);
        }
    }

    @Override
    public void faxMemberIdCardFailure(String error) {
        showMsg(error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Accessors for the member last tapped in onRecycleItemClicked; both return null before any
     * tap.
     */
    public String getMemberName() {
        return memberName;
    }

    public String getmId() {
        return mId;
    }
}
