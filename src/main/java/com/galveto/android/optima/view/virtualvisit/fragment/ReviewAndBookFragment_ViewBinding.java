/*
 * Connects a ReviewAndBookFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each view by resource id, stores it in a field of the fragment, and
 * attaches listeners that forward clicks to the fragment's handler methods. Views that carry a
 * listener are also kept in this class's own fields so that unbind() can detach their listeners.
 * unbind() must run after the constructor, and only once per instance.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ReviewAndBookFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment that receives the views and clicks. unbind() sets it to null, which is
     * how a second unbind() call is detected.
     */
    private ReviewAndBookFragment target;

    /**
     * Each of these seven fields holds a view that got a listener, so unbind() can clear that
     * listener even after the fragment's own fields are nulled.
     */
    private View boundBtnBookNow;
    private View boundPharmacyEdit;
    private View boundPhoneEdit;
    private View boundUserPhoneInfo;
    private View boundAttach;
    private View boundFileName;
    private View boundDelete;

    /**
     * Requires that source contain every referenced id. Butter Knife's Utils methods throw
     * IllegalStateException when a view is missing or has the wrong type, and the quoted
     * description names the field in that error.
     */
    public ReviewAndBookFragment_ViewBinding(final ReviewAndBookFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used where the raw View is also needed, to keep
        // it for unbind(). findRequiredViewAsType is used where the view only needs to be stored.
        view = Utils.findRequiredView(source, R.id.btn_book_now, "field 'btnBookNow' and method 'onClickListener'");
        target.btnBookNow = Utils.castView(view, R.id.btn_book_now, "field 'btnBookNow'", Button.class);
        boundBtnBookNow = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on book-now
        // reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Five views route to the same onClickListener(View). The fragment must branch on
                // the clicked view's id to tell them apart.
                target.onClickListener(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_edit_pharmacyInfo, "field 'imgEditPharmacy' and method 'onClickListener'");
        target.imgEditPharmacy = Utils.castView(view, R.id.icon_edit_pharmacyInfo, "field 'imgEditPharmacy'", ImageView.class);
        boundPharmacyEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        // Views without a listener are only assigned to the fragment and are not kept here, so
        // unbind() needs only to null them.
        target.txtPharmacyAdd = Utils.findRequiredViewAsType(source, R.id.txt_pharmacy_info, "field 'txtPharmacyAdd'", TextView.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
        target.txtPatientName = Utils.findRequiredViewAsType(source, R.id.txt_patient_name, "field 'txtPatientName'", TextView.class);
        target.textSubheadOneNew = Utils.findRequiredViewAsType(source, R.id.text_subhead_one_new, "field 'textSubheadOneNew'", TextView.class);
        target.txtPatientTime = Utils.findRequiredViewAsType(source, R.id.txt_patient_time, "field 'txtPatientTime'", TextView.class);
        target.txtProviderName = Utils.findRequiredViewAsType(source, R.id.other_provider_doctor_name1, "field 'txtProviderName'", TextView.class);
        target.txtProviderPhoneNo = Utils.findRequiredViewAsType(source, R.id.txt_pharmacy_phone1, "field 'txtProviderPhoneNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.icon_edit_phone_number, "field 'iconEditPhoneNumber' and method 'onClickListener'");
        target.iconEditPhoneNumber = Utils.castView(view, R.id.icon_edit_phone_number, "field 'iconEditPhoneNumber'", ImageView.class);
        boundPhoneEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number_info, "field 'txtPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_userphone_info, "field 'ivUserphoneInfo' and method 'onClickListener'");
        target.ivUserphoneInfo = Utils.castView(view, R.id.iv_userphone_info, "field 'ivUserphoneInfo'", ImageView.class);
        boundUserPhoneInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.mImgvwProvider = Utils.findRequiredViewAsType(source, R.id.img_getcare_detail_profile, "field 'mImgvwProvider'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_attach, "field 'mImageAttach' and method 'onClickListener'");
        target.mImageAttach = Utils.castView(view, R.id.img_attach, "field 'mImageAttach'", ImageView.class);
        boundAttach = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggbtn_providers, "field 'toggleButton'", ToggleButton.class);
        target.mTextUserIntials = Utils.findRequiredViewAsType(source, R.id.text_user_initial, "field 'mTextUserIntials'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
        target.edtInitials = Utils.findRequiredViewAsType(source, R.id.edt_initials, "field 'edtInitials'", EditText.class);
        target.txtInformedConstant = Utils.findRequiredViewAsType(source, R.id.txt_informed_constant, "field 'txtInformedConstant'", TextView.class);
        target.toggleInformedConstent = Utils.findRequiredViewAsType(source, R.id.toggle_informed_constent, "field 'toggleInformedConstent'", ToggleButton.class);
        target.txtPriacyPolicy = Utils.findRequiredViewAsType(source, R.id.txt_priacy_policy, "field 'txtPriacyPolicy'", TextView.class);
        target.memberDescText = Utils.findRequiredViewAsType(source, R.id.memberDescText, "field 'memberDescText'", TextView.class);
        // The field receives the view under R.id.toggle_privacy_policy as a ToggleButton. The
        // field name is not matched by type, so a layout change to that id must keep the
        // ToggleButton class, or castView fails.
        target.txtPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.toggle_privacy_policy, "field 'txtPrivacyPolicy'", ToggleButton.class);
        // The file-name text gets a long-click listener rather than a click listener, so it gets
        // no debouncing.
        view = Utils.findRequiredView(source, R.id.fileName, "field 'mImageNameToSend' and method 'onImageLongClick'");
        target.mImageNameToSend = Utils.castView(view, R.id.fileName, "field 'mImageNameToSend'", TextView.class);
        boundFileName = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clickedView) {
                // The boolean from onImageLongClick decides whether the long press is consumed.
                // Returning false lets the view continue with its default handling.
                return target.onImageLongClick();
            }
        });
        target.mRltPhone = Utils.findRequiredViewAsType(source, R.id.rltPatientPhone, "field 'mRltPhone'", RelativeLayout.class);
        target.mRelPhoneNo = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'mRelPhoneNo'", RelativeLayout.class);
        target.mRelPhoneNoTitle = Utils.findRequiredViewAsType(source, R.id.lay_phone_title, "field 'mRelPhoneNoTitle'", RelativeLayout.class);
        // Unlike the five shared-handler views, delete calls a no-argument method, so the handler
        // never sees which view was clicked.
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'mImageDelete' and method 'onImageDeleteClick'");
        target.mImageDelete = Utils.castView(view, R.id.img_delete, "field 'mImageDelete'", ImageView.class);
        boundDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onImageDeleteClick();
            }
        });
        // Stored as a plain View because no type is requested. The fragment may use only View
        // methods on it.
        target.mPhoneView = Utils.findRequiredView(source, R.id.view_phone, "field 'mPhoneView'");
    }

    @Override
    public void unbind() {
        ReviewAndBookFragment target = this.target;
        // A second unbind() finds target already null and throws, instead of calling
        // setOnClickListener on the bound fields it nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a call that fails partway still counts as unbound.
        this.target = null;

        // Nulling every field lets the view hierarchy be released while the fragment instance
        // lives on. After this, the fragment must not touch these fields until a new binding is
        // made.
        target.btnBookNow = null;
        target.imgEditPharmacy = null;
        target.txtPharmacyAdd = null;
        target.edtPhoneNumber = null;
        target.txtPatientName = null;
        target.textSubheadOneNew = null;
        target.txtPatientTime = null;
        target.txtProviderName = null;
        target.txtProviderPhoneNo = null;
        target.iconEditPhoneNumber = null;
        target.txtPhoneNumber = null;
        target.ivUserphoneInfo = null;
        target.mImgvwProvider = null;
        target.mImageAttach = null;
        target.toggleButton = null;
        target.mTextUserIntials = null;
        target.mProgressBar = null;
        target.edtInitials = null;
        target.txtInformedConstant = null;
        target.toggleInformedConstent = null;
        target.txtPriacyPolicy = null;
        target.memberDescText = null;
        target.txtPrivacyPolicy = null;
        target.mImageNameToSend = null;
        target.mRltPhone = null;
        target.mRelPhoneNo = null;
        target.mRelPhoneNoTitle = null;
        target.mImageDelete = null;
        target.mPhoneView = null;

        // The anonymous listeners capture the final target. Removing them stops the views from
        // keeping the fragment reachable, and stops late clicks from reaching a fragment whose
        // fields are now null.
        boundBtnBookNow.setOnClickListener(null);
        boundBtnBookNow = null;
        boundPharmacyEdit.setOnClickListener(null);
        boundPharmacyEdit = null;
        boundPhoneEdit.setOnClickListener(null);
        boundPhoneEdit = null;
        boundUserPhoneInfo.setOnClickListener(null);
        boundUserPhoneInfo = null;
        boundAttach.setOnClickListener(null);
        boundAttach = null;
        // The file-name view was given a long-click listener, so it is cleared with
        // setOnLongClickListener. setOnClickListener(null) would leave that listener in place.
        boundFileName.setOnLongClickListener(null);
        boundFileName = null;
        boundDelete.setOnClickListener(null);
        boundDelete = null;
    }
}
