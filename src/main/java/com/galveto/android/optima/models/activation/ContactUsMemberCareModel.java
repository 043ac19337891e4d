/*
 * Plain holder for three contact strings: a care coordinator name, a care coordinator number and a
 * member service phone number, all null until set.
 */
package com.galveto.android.optima.models.activation;

public class ContactUsMemberCareModel {

    /**
     * Has no Gson annotations, unlike most models beside it. The accessors keep the m prefix, as
     * in getmCareCoordinatorName.
     */
    private String mCareCoordinatorName;

    private String mCareCoordinatorNumber;

    private String mMemberServicePhoneNumber;

    public String getmCareCoordinatorNumber() {
        return mCareCoordinatorNumber;
    }

    public void setmCareCoordinatorNumber(String mCareCoordinatorNumber) {
        this.mCareCoordinatorNumber = mCareCoordinatorNumber;
    }

    public String getmMemberServicePhoneNumber() {
        return mMemberServicePhoneNumber;
    }

    public void setmMemberServicePhoneNumber(String mMemberServicePhoneNumber) {
        this.mMemberServicePhoneNumber = mMemberServicePhoneNumber;
    }

    public String getmCareCoordinatorName() {
        return mCareCoordinatorName;
    }

    public void setmCareCoordinatorName(String mCareCoordinatorName) {
        this.mCareCoordinatorName = mCareCoordinatorName;
    }
}
