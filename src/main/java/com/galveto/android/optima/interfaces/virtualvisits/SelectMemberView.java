/*
 * Callback for member selection: the whole selected list, a single tapped member, and a provider
 * search model to act on.
 */
package com.galveto.android.optima.interfaces.virtualvisits;

import com.galveto.android.optima.models.dependentmember.Member;
import com.galveto.android.optima.models.virtualvisit.ProviderSearchModel;

import java.util.List;

public interface SelectMemberView {
    void selected(List<Member> selectedMembers);

    void onItemClick(Member selectedMember);

    void getProviderSearch(ProviderSearchModel providerSearchModel);
}
