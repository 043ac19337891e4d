/*
 * Loads the list of virtual care provider types from the JSON text at
 * MockJsons/VirtualCareProviderType.json and hands it to the SelectProvider fragment.
 * callProviderType makes no network request. It parses the text with Gson and calls
 * selectProvider.selected within the same call.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.VirtualCareProviderType;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.virtualvisit.fragment.SelectProvider;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

public class ProviderSearchViewModel implements ServiceCallBack {


    Context mContext;
    SelectProvider selectProvider;

    public ProviderSearchViewModel(Context context, SelectProvider selectProvider) {
        this.mContext = context;
        this.selectProvider = selectProvider;
    }

    @Override
    public void onSuccess(Response response, String tag) {

    }

    @Override
    public void onFailure(String error) {

    }

    public void callProviderType(){
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds VirtualCareProviderType objects rather than generic maps.
        Type listType = new TypeToken<List<VirtualCareProviderType>>(){}.getType();
        String jsonContacts = Utilities.parseJsonData(mContext,"MockJsons/VirtualCareProviderType.json");
        List<VirtualCareProviderType> virtualCareProviderTypes = new Gson().fromJson(jsonContacts, listType);
        // The parsed list goes to the fragment given in the constructor, so that fragment must
        // exist before this method is called.
        selectProvider.selected(virtualCareProviderTypes);
    }


}
