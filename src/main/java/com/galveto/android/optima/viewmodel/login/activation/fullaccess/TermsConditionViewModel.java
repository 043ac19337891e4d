/*
 * Sets the terms-and-conditions header when it is constructed and passes the user's acceptance
 * choice to TermsConditionView as either validationSuccess or validationFailure.
 */
package com.galveto.android.optima.viewmodel.login.activation.fullaccess;

import android.content.Context;

import com.galveto.android.optima.R;
import com.galveto.android.optima.view.activity.activation.fullaccess.TermsConditionView;

public class TermsConditionViewModel {


    private TermsConditionView mListener;

    /**
     * The context is used only to read the title string and is not kept.
     */
    public TermsConditionViewModel(Context context,TermsConditionView mListener) {

        this.mListener = mListener;
        this.mListener.headerTitle(true, context.getString(R.string.terms_conditions));
    }

    public void validateTermsCondition(boolean isAccepted) {

        // Exactly one of the two listener methods runs on each call, so the view can decide
        // whether to continue.
        if (isAccepted) {
            mListener.validationSuccess();
        } else {
            mListener.validationFailure();
        }
    }
}
