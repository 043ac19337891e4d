/*
 * Lists the dependent members stored as JSON in preferences. When one is tapped, it records that
 * member's ids, leaves the screen and reports the choice through a result receiver passed in the
 * arguments. The list is read once in onCreate and handed to an MDMemberAdapter in onCreateView.
 * The adapter calls back into onItemClick through the SelectMemberView interface.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.MDMemberAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.interfaces.virtualvisits.SelectMemberView;
import com.galveto.android.optima.models.dependentmember.Member;
import com.galveto.android.optima.models.virtualvisit.ProviderSearchModel;
import com.galveto.android.optima.utilities.PrefUtils;

import java.lang.reflect.Type;
import java.util.List;

public class DependentMemberFragment extends CoreFragment implements SelectMemberView {

    public static DependentMemberFragment getInstance() {

        return new DependentMemberFragment();
    }

    @BindView(R.id.rvProvider)
    RecyclerView rvLocation;

    MDMemberAdapter providerTypeAdapter;

    private List<Member> dependentMemberList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();
        String json = (String) PrefUtils.getFromPrefs(mContext, "KEY_VIRTUAL_VISIT_DEPENDENT_MEMBER", "");
        // The anonymous TypeToken subclass keeps the generic List<Member> type, which a plain
        // class literal would lose to erasure. This lets Gson build Member objects instead of
        // generic maps.
        Type type = new TypeToken<List<Member>>() {
        }.getType();
        if (json != null)
            dependentMemberList = gson.fromJson(json, type);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.provider_fragment, container, false);
        ButterKnife.bind(this, view);

        // With no stored list, the recycler gets no layout manager or adapter and shows nothing.
        if (dependentMemberList != null) {
            providerTypeAdapter = new MDMemberAdapter(DependentMemberFragment.this, dependentMemberList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rvLocation.setLayoutManager(layoutManager);
            rvLocation.setItemAnimator(new DefaultItemAnimator());
            if (providerTypeAdapter != null) {
                rvLocation.setAdapter(providerTypeAdapter);
            }
        }
        return view;
    }

    @Override
    public void selected(List<Member> selectedInterested) {
        // No Implementation Needed Here
    }

    @Override
    public void getProviderSearch(ProviderSearchModel providerSearchModel) {

    }

    @Override
    public void onItemClick(Member selectedMember) {
        // Both ids are written to preferences under memberId and mId whether or not a result
        // receiver is present.
        PrefUtils.saveToPrefs(getActivity(), "memberId", selectedMember.getMemberId());
        PrefUtils.saveToPrefs(getActivity(), "mId", selectedMember.getmId());
        // popBackStack is asynchronous, so this fragment's arguments can still be read on the next
        // line.
        getActivity().getSupportFragmentManager().popBackStack();
        // Arguments must be set, but the receiver under EXTRA_RECEIVER is optional. Result code 4
        // carries the whole Member under MemberType, with common set to false.
        FragmentDataResultReceiver resultReceiver = getArguments().getParcelable("EXTRA_RECEIVER");
        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MemberType", selectedMember);
            bundle.putBoolean("common", false);
            resultReceiver.send(4, bundle);
        }
    }
}
