/*
 * Lists provider types from a JSON string kept in preferences and reports the one the user taps.
 * initView parses the stored string into rows of raw values and hands them to ProviderTypeAdapter
 * in a RecyclerView. The adapter calls back onItemClick, which saves the type's id and name to
 * preferences, pops this screen and sends the chosen type to a FragmentDataResultReceiver taken
 * from the arguments. getInstance sets no arguments, so a caller must add a bundle before an item
 * is tapped.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.ProviderTypeAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.models.virtualvisit.ProviderSearchModel;
import com.galveto.android.optima.models.virtualvisit.VirtualCareProviderType;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.viewmodel.virtualvisit.ProviderSearchViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProviderTypeFragment extends CoreFragment implements SelectProvider {
    ProviderSearchViewModel providerSearchViewModel;
    ProviderTypeAdapter providerTypeAdapter;

    public static ProviderTypeFragment getInstance(){
        return new ProviderTypeFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.provider_fragment,container,false);
        ButterKnife.bind(this,v);
        initView(v);
        return v;
    }
    private void initView(View v) {
        RecyclerView providerRecycleview = v.findViewById(R.id.rvProvider);
        // getActivity() is the context, and this fragment receives the search callbacks.
        providerSearchViewModel = new ProviderSearchViewModel(getActivity(), this);
        Gson gson = new Gson();
        // The provider type list is read as a string, defaulting to "" when the key is missing.
        String providerType= (String) PrefUtils.getFromPrefs(mContext,"KEY_PROVIDER_TYPE","");
        // Each row is a list of raw JSON values; Gson turns JSON numbers in these Object slots
        // into Double.
        Type type = new TypeToken<List<List<Object>>>() {}.getType();
        List<List<Object>> providerList;
        // The literal text "null", null and "" all count as no data; the "null" check is safe
        // first because equalsIgnoreCase returns false for a null argument.
        if ("null".equalsIgnoreCase(providerType) || providerType == null || providerType.isEmpty()){
           providerList = new ArrayList<>();
        }else {
            // Malformed JSON makes Gson throw here.
            providerList = gson.fromJson(providerType, type);
        }
            // With an empty list the RecyclerView gets no layout manager or adapter and shows
            // nothing.
            if (!providerList.isEmpty()){
                providerTypeAdapter = new ProviderTypeAdapter(this, providerList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                providerRecycleview.setLayoutManager(mLayoutManager);
                providerRecycleview.setItemAnimator(new DefaultItemAnimator());
                if (providerTypeAdapter != null)
                    providerRecycleview.setAdapter(providerTypeAdapter);
            }
    }

    @Override
    public void getProvidersearch(ProviderSearchModel providerSearchModel) {

    }

    @Override
    public void onItemClick(VirtualCareProviderType providerModel) {
        // A type without an id leaves the stored provider untouched, but the screen still closes
        // and the receiver is still notified.
        if(providerModel.getId() != null){
            PrefUtils.saveToPrefs(getContext(),"provider_id",providerModel.getId());
            PrefUtils.saveToPrefs(getContext(),"provider_name",providerModel.getName());
        }
        // popBackStack is asynchronous, so the arguments below can still be read.
        getActivity().getSupportFragmentManager().popBackStack();
        // getArguments() must be non-null; a missing receiver just means no result is sent.
        FragmentDataResultReceiver receiver = getArguments().getParcelable("EXTRA_RECEIVER");
        if (receiver != null) {
            Bundle extras = new Bundle();
            extras.putSerializable("ProviderType", providerModel);
            extras.putBoolean("common", true);
            // Result code 0 carries the chosen type under "ProviderType" and "common" set to true.
            receiver.send(0, extras);
        }

    }

    @Override
    public void selected(List<VirtualCareProviderType> providerModels) {

    }

}
