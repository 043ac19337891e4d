/*
 * The fragment inflates its views, creates a FaqViewModel that reports both results and progress
 * back to it, and requests the first page at once. faqViewModelSuccess appends each page to
 * faqList and rebuilds the adapter. The adapter calls onBottomReached at the list's end, which
 * advances page and requests again. page, isLoading and isLastPage are shared by these callbacks
 * to prevent duplicate or needless requests. onDestroyView clears the view fields, and the
 * callbacks check them so that late responses do nothing.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.FaqAdapter;
import com.galveto.android.optima.callbacks.OnBottomReachedListener;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.faq.FaqGroupModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.faq.FaqViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One FAQ tab of FaQCommonFragment. Argument "from_where" 0 lists the top FAQs; 1 lists all FAQs,
 * a page at a time as the list reaches its end. The search box filters the loaded questions.
 */
public class FaqFragment extends Fragment implements FaqViewModel.FaqViewModelListener, UiProgressListner,
        OnBottomReachedListener {

    /**
     * Compared with from_where; any other value, including the default 0, selects the top FAQs.
     */
    private static final int ALL_FAQ = 1;
    /**
     * Sent as the page size for all FAQs and as the count for the top list.
     */
    private static final String PAGE_LIMIT = "10";

    private ExpandableListView mExpandableListView;
    private EditText mSearchEditText;
    private ProgressBar mProgressBar;
    private TextView mNoContentTextView;

    private FaqViewModel faqViewModel;
    private FaqAdapter faqAdapter;
    /**
     * Holds every page loaded so far and is never cleared, so each success appends to it.
     */
    private final List<FaqGroupModel> faqList = new ArrayList<>();
    private int fromWhere;
    /**
     * One-based page number; it is raised before a request and lowered again if that request
     * fails.
     */
    private int page = 1;
    /**
     * Taken from the last item of the latest page; once true, onBottomReached stops asking for
     * pages.
     */
    private boolean isLastPage;
    /**
     * Set while a request is pending so that repeated bottom-reached events send only one request.
     */
    private boolean isLoading;

    public FaqFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faq, container, false);
        if (getArguments() != null) {
            // A missing key or missing arguments leave fromWhere at 0, the top-FAQ mode.
            fromWhere = getArguments().getInt("from_where", 0);
        }
        mExpandableListView = rootView.findViewById(R.id.explv_faq);
        mSearchEditText = rootView.findViewById(R.id.et_faq_search);
        mProgressBar = rootView.findViewById(R.id.progressBar);
        mNoContentTextView = rootView.findViewById(R.id.tv_no_faq);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (faqAdapter != null) {
                    // Re-filters on every edit; before the first page arrives the adapter is null
                    // and typing has no effect.
                    faqAdapter.filter(s.toString(), 1);
                }
            }
        });
        // This fragment is passed twice, once as the result listener and once as the progress
        // listener.
        faqViewModel = new FaqViewModel(getActivity(), this, this);
        loadFaq();
        return rootView;
    }

    private void loadFaq() {
        isLoading = true;
        if (fromWhere == ALL_FAQ) {
            // Only this branch sends the page number; the top list is requested with just the
            // limit.
            faqViewModel.getFaqLists(null, PAGE_LIMIT, String.valueOf(page));
        } else {
            faqViewModel.getTopFaqLists(PAGE_LIMIT);
        }
    }

    /**
     * A new adapter is built for each page so that the search covers every loaded question.
     */
    @Override
    public void faqViewModelSuccess(List<FaqGroupModel> faqGroupModelList) {
        isLoading = false;
        // isLoading is reset before this early return, so a response that arrives after the view
        // is gone does not block later loads.
        if (mExpandableListView == null || getActivity() == null) {
            return;
        }
        if (faqGroupModelList != null && !faqGroupModelList.isEmpty()) {
            faqList.addAll(faqGroupModelList);
            // For example, if a page of 10 arrives and its tenth item reports last page true, no
            // further page is requested.
            isLastPage = faqGroupModelList.get(faqGroupModelList.size() - 1).getLastPage();
        } else {
            // A null or empty page is treated as the end, which also stops paging.
            isLastPage = true;
        }
        mNoContentTextView.setVisibility(faqList.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter resets the scroll, so the first visible row is saved here and restored
        // after setAdapter to keep the user in place.
        int position = mExpandableListView.getFirstVisiblePosition();
        faqAdapter = new FaqAdapter(getActivity(), faqList, fromWhere);
        faqAdapter.setOnBottomReachedListener(this);
        mExpandableListView.setAdapter(faqAdapter);
        mExpandableListView.setSelection(position);
    }

    @Override
    public void faqViewModelError(String error) {
        isLoading = false;
        // Undoes the increment made for the failed request, e.g. a failed page 3 sets page back to
        // 2, so the next bottom reach asks for 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // With nothing loaded, the error replaces the empty list; otherwise a toast leaves the
        // loaded questions visible.
        if (mNoContentTextView != null && faqList.isEmpty()) {
            mNoContentTextView.setText(error);
            mNoContentTextView.setVisibility(View.VISIBLE);
        } else if (getActivity() != null) {
            Utilities.showToast(getActivity(), error);
        }
    }

    /**
     * Loads the next page of all FAQs, unless a page is on its way, the last page has come, or a
     * search is shown.
     */
    @Override
    public void onBottomReached(int position) {
        if (isLoading || isLastPage || mSearchEditText.getText().toString().trim().length() > 0) {
            return;
        }
        page++;
        loadFaq();
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks arriving after the view is gone see null and skip UI work.
        mExpandableListView = null;
        mSearchEditText = null;
        mProgressBar = null;
        mNoContentTextView = null;
    }
}
