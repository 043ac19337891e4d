/*
 * Callback contract for reporting a selected list of provider types, a single clicked provider
 * type, and a provider search model.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import com.galveto.android.optima.models.virtualvisit.ProviderSearchModel;
import com.galveto.android.optima.models.virtualvisit.VirtualCareProviderType;

import java.util.List;

public interface SelectProvider {
    void selected(List<VirtualCareProviderType> virtualCareProviderTypeList);
    void onItemClick(VirtualCareProviderType virtualCareProviderType);
    void getProvidersearch(ProviderSearchModel providerSearchModel);
}
