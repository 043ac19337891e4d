/*
 * Lets the user search chief complaints. Each edit in the search box filters the current results
 * locally, and from three characters on it also asks VcareMainComplaintsViewModel for matches. The
 * answer arrives through onComplaintsSuccess or onFailure, and a successful answer replaces the
 * list adapter. Choosing a row ends in onSelectedComplaints, which closes this screen and hands
 * the complaint back through a result receiver passed in the arguments.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.MainComplaintAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.core.CustomRuntimeException;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.interfaces.virtualvisits.VCareMainComplaintsView;
import com.galveto.android.optima.models.virtualvisit.ChiefComplaint;
import com.galveto.android.optima.models.virtualvisit.ChiefComplaintsModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.VcareMainComplaintsViewModel;

public class MainComplaint extends CoreFragment implements VCareMainComplaintsView {
    @BindView(R.id.recyler_main_complaint)
    RecyclerView rvComplaints;
    @BindView(R.id.main_complaint_progress)
    ProgressBar pgMainComplaint;
    @BindView(R.id.edt_search_by_complaint)
    EditText edtsearch;
    /**
     * Stays null until the first non-empty search result, so filterString does nothing before
     * then.
     */
    MainComplaintAdapter mainComplaintAdapter;
    VcareMainComplaintsViewModel model;

    View mViewFragment = null;

    public static MainComplaint getInstance() {
        return new MainComplaint();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mViewFragment = inflater.inflate(R.layout.fragment_main_complaint, container, false);
        // Fields must be bound before initView uses edtsearch and pgMainComplaint, and the view
        // model is created there before the text watcher can fire.
        ButterKnife.bind(this, mViewFragment);
        initView();
        return mViewFragment;
    }

    private void initView() {
        model = new VcareMainComplaintsViewModel(getActivity(), this);
        edtsearch.requestFocus();
        Utilities.showKeyboardFragment(mContext);
        edtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Local filtering runs on every change, even when the box is emptied, while the
                // server call needs at least three characters. Typing "fe" only filters; "fev"
                // also shows the progress bar and requests complaints for "fev".
                filterString(s);
                if (s.length() > 0) {
                    if (s.length() > 2) {
                        pgMainComplaint.setVisibility(View.VISIBLE);
                        model.getComplaintsAPICall(s.toString());
                    }
                    // Index 2 of the compound drawables is the right-hand one, so the clear icon
                    // shows only while there is text. The touch listener below is set again on
                    // each non-empty change, replacing the previous one.
                    edtsearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_black, 0, android.R.drawable.ic_menu_close_clear_cancel, 0);
                    // Tapping the clear icon at the right edge empties the search field
                    edtsearch.setOnTouchListener((v, event) -> {
                        try {
                            Drawable clearIcon = edtsearch.getCompoundDrawables()[2];
                            // A touch counts as a tap on the icon when its x lies within the
                            // icon's width from the right edge. For a 600-pixel field and a
                            // 48-pixel icon that means x of 552 or more.
                            if (clearIcon != null && event.getX() >= (edtsearch.getWidth() - clearIcon.getBounds().width())) {
                                edtsearch.setText("");
                                return true;
                            }
                        } catch (CustomRuntimeException e) {
                            Log.d("Exception", e.toString());
                        }
                        return false;
                    });
                } else {
                    // The touch listener stays attached, but with no right drawable it finds a
                    // null icon and returns false.
                    edtsearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_black, 0, 0, 0);
                }
            }
        });
    }

    @Override
    public void onFailure(String message) {
        pgMainComplaint.setVisibility(View.GONE);
        Utilities.showToast(mContext, message);
    }

    private void filterString(Editable OrText) {
        if (mainComplaintAdapter != null) {
            mainComplaintAdapter.getFilter().filter(OrText.toString());
        }
    }

    /**
     * The progress bar is hidden for every response. A null model or null list leaves the previous
     * adapter in place, and an empty list keeps it too, only showing a toast while the fragment is
     * attached.
     */
    @Override
    public void onComplaintsSuccess(ChiefComplaintsModel model) {
        pgMainComplaint.setVisibility(View.GONE);
        if (model != null && model.getChiefComplaints() != null) {
            if (model.getChiefComplaints().size() > 0) {
                mainComplaintAdapter = new MainComplaintAdapter(this, model.getChiefComplaints());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                rvComplaints.setLayoutManager(linearLayoutManager);
                rvComplaints.setItemAnimator(new DefaultItemAnimator());
                if (mainComplaintAdapter != null)
                    rvComplaints.setAdapter(mainComplaintAdapter);
            } else if (getActivity() != null) {
                Toast.makeText(getActivity(), "No match found, Try again", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onSelectedComplaints(ChiefComplaint complaints) {
        getActivity().getSupportFragmentManager().popBackStack();
        if (complaints != null) {
            FragmentDataResultReceiver fragmentDataResult =
                    getArguments().getParcelable
                            ("EXTRA_RECEIVER");
            if (fragmentDataResult != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ComplaintType",complaints);
                bundle.putBoolean("common",true);
                fragmentDataResult.send(3,bundle);
            }
        }
        Utilities.hideKeyboard(mContext,mViewFragment);
    }
}
