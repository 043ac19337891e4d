/*
 * Lists providers returned by a search, one row each with name, specialty, a photo or initials, a
 * nested list of available hours and a selected-date header with two arrow buttons. Binding a row
 * reads the date chosen in MainActivity, formats it for the header and stores a normalized copy in
 * mSelectDate. The arrow listeners then pass that date and the row position to the
 * SearchResultsViewModel listener. Binding the last row calls the bottom-reached listener, and
 * updateList swaps in a new list and rebinds every row.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.OnBottomReachedListener;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.SearchResultsViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The type Search results adapter.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.SearchResultsViewholder> {

    private static final String TAG = "SearchResultsAdapter";
    /**
     * Replaced, never merged, by updateList; counts, binds and item clicks all read it.
     */
    private List<ProviderSearch.Provider> alProviders;
    private Context mContext;
    private SearchResultsViewModel.SearchResultsViewModelListener mListner;
    /**
     * Optional; null until setOnBottomReachedListener is called, which is why bind checks it.
     */
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * Shared by all rows: written by getFormattedSelectedDate during each bind, read by the arrow
     * listeners, and holding the year-month-day form of the last parsed selection.
     */
    private String mSelectDate;

    /**
     * Instantiates a new Search results adapter.
     *
     * @param mContext             the m context
     * @param alProvider           the al provider
     * @param searchResultsViewModelListener the search results view model listener
     */
    public SearchResultsAdapter(Context mContext, List<ProviderSearch.Provider> alProvider, SearchResultsViewModel.SearchResultsViewModelListener searchResultsViewModelListener) {
        this.alProviders = alProvider;
        this.mContext = mContext;
        this.mListner = searchResultsViewModelListener;
    }


    @Override
    public SearchResultsViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_other_provider, parent, false);
        return new SearchResultsViewholder(itemView);
    }

    @Override
    public void onBindViewHolder(final SearchResultsViewholder viewholder, int position) {

        // Fires each time the last index is bound, including rebinds and scrolling back to it, so
        // the listener can see one position more than once. With five providers it fires when
        // position 4 is bound.
        if (position == alProviders.size() - 1) {
            if (onBottomReachedListener != null)
                onBottomReachedListener.onBottomReached(position);
        }

        final ProviderSearch.Provider provider = alProviders.get(position);
        // A null entry skips all text and image updates, so a recycled holder keeps what it showed
        // before; the row click below is still wired and would pass null.
        if (provider != null) {

            viewholder.txtDoctorName.setText(provider.getFullname());

            // A missing or empty specialty clears the status text.
            if (provider.getSpecialty() != null && !provider.getSpecialty().equalsIgnoreCase("")) {

                viewholder.txtDocStatus.setText(provider.getSpecialty());
            } else {
                viewholder.txtDocStatus.setText("");
            }
            handleProfileDetailsUI(viewholder, provider);

            // Runs after the profile UI and also sets mSelectDate, which the arrow listeners read.
            setDateDetailsToUI(viewholder, position, provider);
        }

        // Set on every bind so the lambda holds this row's provider and replaces the listener a
        // recycled holder carried.
        viewholder.mainLayoutRl.setOnClickListener(view -> mListner.onItemClicked(provider));
    }

    /**
     * Only rows with profile details get time slots, a date header and arrow listeners; other rows
     * keep those views as a recycled holder left them.
     */
    private void setDateDetailsToUI(SearchResultsViewholder viewholder, int position, ProviderSearch.Provider provider) {

        if (provider.getProviderProfileDetails() != null) {

            // A fresh inner adapter is built on every bind over this provider's available hours.
            SearchResultsTimeSlotsAdapter innerRecyclerAdapter = new SearchResultsTimeSlotsAdapter(true, provider.getProviderProfileDetails().getAvailabilityDetails().getAvailableHours(),
                    provider, mContext, position1 -> {
                // Time slots are not clickable in the search results view
            });
            viewholder.innerRecyclerView.setAdapter(innerRecyclerAdapter);

            // Empty defaults: with no date held by MainActivity the result is the empty string,
            // and the header keeps the text from the holder's previous bind.
            String formattedSelectedDateTime = getFormattedSelectedDate("", "");
            if (formattedSelectedDateTime != null && !formattedSelectedDateTime.isEmpty()) {
                viewholder.txtTitleDate.setText(formattedSelectedDateTime);
            }

            // Cleared first so the right arrow does nothing unless addOnDateClickListener sets a
            // new listener below.
            viewholder.rightAccodionImg.setOnClickListener(null);

            addOnDateClickListener(viewholder, position);

        }
    }

    private void addOnDateClickListener(SearchResultsViewholder viewholder, int position) {

        // Without a stored date the arrows keep their current visibility, and the left arrow keeps
        // any old listener.
        if (mSelectDate != null && !mSelectDate.isEmpty()) {

            Log.d("iscome", "yes");

            viewholder.leftAccodionImg.setVisibility(View.VISIBLE);
            viewholder.rightAccodionImg.setVisibility(View.VISIBLE);

            // Captured at bind time and passed to the view model; the left arrow's check reads
            // mSelectDate as it is at click time, which a later bind of another row may have
            // changed.
            String selectDatesFinal = mSelectDate;

            viewholder.leftAccodionImg.setOnClickListener(view -> {

                Log.d("leftAccodionImgClicked", "" + "leftAccodionImg");
                try {

                    // Only a false result lets the left arrow report; a true result makes the tap
                    // do nothing beyond logging.
                    boolean diff = Utilities.getDateDiffrence(mSelectDate);
                    Log.d("diff", String.valueOf(diff));

                    if (!diff) {
                        Log.d("diffIn", "come");
                        // false marks the left arrow and true the right one; both carry the
                        // bind-time date and this row's position.
                        mListner.accodionsClickListner(false, selectDatesFinal, position);
                    }


                } catch (ParseException e) {
                    Log.d(TAG, "Unable to parse date  : " + e.getMessage());
                }


            });

            // The right arrow reports without any date check.
            viewholder.rightAccodionImg.setOnClickListener(view -> mListner.accodionsClickListner(true, selectDatesFinal, position));

        }

    }

    /**
     * Returns the display form of the selected date and, as a side effect, stores its
     * year-month-day form in mSelectDate. When parsing is skipped or fails, totalDateTime comes
     * back unchanged and mSelectDate keeps its previous value.
     */
    private String getFormattedSelectedDate(String selDateTim, String totalDateTime) {

        // The context must be a MainActivity, or this cast throws ClassCastException; a null from
        // the activity leaves the first argument in use.
        if (((MainActivity) mContext).getmSelectedDatenTime() != null) {
            selDateTim = ((MainActivity) mContext).getmSelectedDatenTime();
        }

        try {

            if (selDateTim != null && !selDateTim.equalsIgnoreCase("")) {
                // parse(String) reads from the start and ignores trailing text such as a time, and
                // the format is lenient by default, so an out-of-range day rolls into the next
                // month instead of failing.
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(selDateTim);
                DateFormat outputFormat2 = new SimpleDateFormat("EEE, MMM dd");
                DateFormat outputFormat3 = new SimpleDateFormat("yyyy-MM-dd");

                // The header gets an abbreviated weekday, month and two-digit day, formatted in
                // the default locale.
                totalDateTime = outputFormat2.format(date);
                // Reformatting normalizes the stored value; for example, a single-digit day gains
                // a leading zero.
                mSelectDate = outputFormat3.format(date);
            }
        } catch (ParseException e) {
            Log.d(TAG, "Unable to parse date  : " + e.getMessage());

        }

        return totalDateTime;

    }

    /**
     * Shows either the photo loaded with Glide or initials derived from the name; with no photo
     * URL and no name, neither view's visibility changes.
     */
    private void handleProfileDetailsUI(SearchResultsViewholder viewholder, ProviderSearch.Provider provider) {

        if (provider.getPhotoUrl() != null && provider.getPhotoUrl().length() > 0) {
            viewholder.imgTextView.setVisibility(View.GONE);
            viewholder.imgProfile.setVisibility(View.VISIBLE);
            LazyHeaders lazyHeader = null;
            try {

                // When MDLiveResponse has a JWT, it is sent as the Authorization header value
                // exactly as stored; otherwise lazyHeader stays null and is passed to GlideUrl as
                // is.
                if (MDLiveResponse.getInstance().getJwt() != null) {


                    lazyHeader = new LazyHeaders.Builder()
                            .addHeader("Authorization", MDLiveResponse.getInstance().getJwt())
                            .build();
                }

                // The photo path is appended to the service base URL after /api/v1/, so it has to
                // be relative to that prefix.
                String providerImageUrl = MDLiveResponse.getInstance().getBaseUrlMDLive() + "/api/v1/" + provider.getPhotoUrl();
                // Glide loads asynchronously, so the circle-cropped image appears after this bind
                // returns.
                Glide.with(mContext)
                        .load(new GlideUrl(providerImageUrl, lazyHeader))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(viewholder.imgProfile);

            } catch (RuntimeException exception) {
                // A RuntimeException from building or starting the request is only logged, and the
                // photo view stays visible with whatever it held.
                Log.e("Exception", "::" + exception);
            }
        } else {
            if (provider.getFullname() != null && provider.getFullname().length() > 0) {
                viewholder.imgTextView.setVisibility(View.VISIBLE);
                viewholder.imgProfile.setVisibility(View.GONE);
                // replace treats "Dr." as literal text, and it removes every match in the name,
                // not only a leading one.
                String replaceDrPrefix = provider.getFullname().replace("Dr.", "").trim();
                viewholder.imgTextView.setText(Utilities.getInitials(replaceDrPrefix));
            }
        }
    }

    /**
     * Update list.
     *
     * @param alFilterProvider the al filter provider
     */
    public void updateList(List<ProviderSearch.Provider> alFilterProvider) {
        // A null list is ignored and the current rows stay; otherwise the new list replaces the
        // reference and every row is rebound.
        if (alFilterProvider != null) {
            this.alProviders = alFilterProvider;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return alProviders.size();
    }

    /**
     * Gets item.
     *
     * @param pos the pos
     * @return the item
     */
    public ProviderSearch.Provider getItem(int pos) {
        // An index outside the list throws IndexOutOfBoundsException, as List.get does.
        return alProviders.get(pos);
    }

    /**
     * Sets on bottom reached listener.
     *
     * @param onBottomReachedListener the on bottom reached listener
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        // Passing null turns the last-row callback off.
        this.onBottomReachedListener = onBottomReachedListener;
    }


    /**
     * The type Search results viewholder.
     */
    public class SearchResultsViewholder extends RecyclerView.ViewHolder {

        /**
         * The Txt title date.
         */
        @BindView(R.id.txt_date_title)
        TextView txtTitleDate;
        /**
         * The Main layout rl.
         */
        @BindView(R.id.lay_main_other_provider)
        RelativeLayout mainLayoutRl;
        /**
         * The Img profile.
         */
        @BindView(R.id.img_search_result_profile)
        ImageView imgProfile;
        /**
         * The Txt provider.
         */
        @BindView(R.id.txtvw_provider)
        TextView txtProvider;
        /**
         * The Img text view.
         */
        @BindView(R.id.text_user_initial)
        TextView imgTextView;
        /**
         * The Txt doctor name.
         */
        @BindView(R.id.other_provider_doctor_name)
        TextView txtDoctorName;
        /**
         * The Txt doc status.
         */
        @BindView(R.id.other_provider_doctor_status)
        TextView txtDocStatus;
        /**
         * The Inner recycler view.
         */
        @BindView(R.id.inner_recycler_search_results)
        RecyclerView innerRecyclerView;
        /**
         * The Whole layout.
         */
        @BindView(R.id.whole_layout)
        LinearLayout wholeLayout;
        /**
         * The Left accodion img.
         */
        @BindView(R.id.img_left_arrow)
        ImageView leftAccodionImg;
        /**
         * The Right accodion img.
         */
        @BindView(R.id.img_right_arrow)
        ImageView rightAccodionImg;

        /**
         * Instantiates a new Search results viewholder.
         *
         * @param itemView the item view
         */
        SearchResultsViewholder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through the generated binding, and it must run before any
            // bind reads them.
            ButterKnife.bind(this, itemView);

            // Set once per holder, so it resolves the position at tap time instead of capturing
            // it.
            itemView.setOnClickListener(view -> {

                int clickedPosition = getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, for example while it
                // is being removed, so there is nothing to save.
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                final ProviderSearch.Provider provider = alProviders.get(clickedPosition);
                // Stores the tapped provider's full name under the providerName preference key.
                PrefUtils.saveToPrefs(mContext, "providerName", provider.getFullname());

            });

        }
    }
}
