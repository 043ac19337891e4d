/*
 * Shows one provider's profile, phone, photo or initials, first available day and time slots, and
 * sends the user on once a slot is chosen. The provider comes from the fragment arguments. If its
 * profile details are missing, the view model fetches them and the success callback renders the
 * screen. The slot adapter's callback records the chosen position and re-checks the continue
 * button. The day arrows shift the stored day and ask the view model for that day's open slots.
 * The continue click picks the next screen from the user's age.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.SearchResultsTimeSlotsAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.core.CustomRuntimeException;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.ProviderDetailsModel;
import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.ProviderDetailsViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ProviderDetailsFragment extends CoreFragment implements ProviderDetailsViewModel.ProviderDetailsViewModelListener {

    @BindView(R.id.recycler_provider_details)
    RecyclerView recyclerView;

    @BindView(R.id.other_provider_doctor_name)
    TextView mDoctorName;

    @BindView(R.id.other_provider_doctor_status)
    TextView mDoctorStatus;

    @BindView(R.id.mText_phone)
    TextView mTextPhone;

    @BindView(R.id.txt_date_header)
    TextView tvDate;

    @BindView(R.id.btn_continue)
    Button btnContinue;

    @BindView(R.id.img_search_result_profile)
    ImageView imgSearchResults;

    @BindView(R.id.text_user_initial)
    TextView mTextUserIntials;

    /**
     * Created in initializeView with this fragment as its listener, so fetch results return
     * through providerDetailsSuccessResponse and providerDetailsFailureResponse.
     */
    ProviderDetailsViewModel searchResultsViewModel;
    /**
     * Read from the arguments. Its profile details may be filled in later by the success callback,
     * and the render methods read them from here.
     */
    ProviderSearch.Provider provider;

    @BindView(R.id.text_footnote)
    TextView mTxtFotterNote;

    private String tag = ProviderDetailsFragment.class.getSimpleName();

    /**
     * -1 means no slot is chosen. The adapter callback sets it and the continue click resets it,
     * and enableDisableCntBtnClick reads it.
     */
    private int listSelectedPosition = -1;

    /** The slot stamp (or yyyy-MM-dd) of the day shown, which the day arrows shift. */
    private String shownDate = "";


    public static ProviderDetailsFragment getInstance() {
        return new ProviderDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_details, container, false);
        ButterKnife.bind(this, view);
        initializeView();
        return view;
    }

    /**
     * Must run after ButterKnife.bind, because it touches recyclerView. The arguments must hold a
     * Serializable provider under "provider_info", since there is no null check on the bundle or
     * the cast result.
     */
    public void initializeView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        searchResultsViewModel = new ProviderDetailsViewModel(getActivity(), this);
        Bundle b = getArguments();
        provider = (ProviderSearch.Provider) b.getSerializable("provider_info");

        // With details already present the screen renders at once. Otherwise it renders only after
        // the asynchronous fetch succeeds.
        if(provider.getProviderProfileDetails() != null) {
            setProviderDetails();
        } else {
            if (searchResultsViewModel != null) {
                searchResultsViewModel.getProviderProfileDetails(provider.getId());
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the button state on each resume, so after continue resets the selection to
        // -1, coming back shows the button disabled.
        enableDisableCntBtnClick();
    }

    /**
     * Both the drawable and the enabled flag follow listSelectedPosition, so the look and the
     * clickability of the button cannot drift apart.
     */
    public void enableDisableCntBtnClick() {
        // continue is only enabled once a time slot is selected
        if (listSelectedPosition == -1) {
            btnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary));
            btnContinue.setEnabled(false);
        } else {
            btnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            btnContinue.setEnabled(true);
        }
    }

    public void setProviderDetails(){
        if(provider != null) {
            mDoctorName.setText(!TextUtils.isEmpty(provider.getFullname()) ? provider.getFullname() : "");
            mDoctorStatus.setText(!TextUtils.isEmpty(provider.getSpecialty()) ? provider.getSpecialty() : "");

            // From here on the profile details are assumed non-null, which holds on both entry
            // paths: the arguments already had them, or the success callback set them.
            ProviderDetailsModel providerDetails = provider.getProviderProfileDetails();
            if(providerDetails.getProviderDetails() != null && providerDetails.getProviderDetails().getPhone() != null) {
                mTextPhone.setText(provider.getProviderProfileDetails().getProviderDetails().getPhone());
            }
            // Also sets shownDate, which the arrow handlers need as their starting day.
            setFormattedDateToUI();

            if (PrefUtils.getFromPrefs(getContext(), "reasonForVisit", "") != null) {
                mTxtFotterNote.setText(String.valueOf(PrefUtils.getFromPrefs(getContext(), "reasonForVisit", "")));
            }

            setProviderProfileUI();

            if(provider.getProviderProfileDetails() != null){
                // The adapter gets the full available-hours list and a callback that stores the
                // tapped position, then enables continue.
                SearchResultsTimeSlotsAdapter searchResultsTimeSlotsAdapter = new SearchResultsTimeSlotsAdapter(false, provider.getProviderProfileDetails().getAvailabilityDetails().getAvailableHours(), provider, mContext, listSelectedPosition -> {
                    this.listSelectedPosition = listSelectedPosition;
                    enableDisableCntBtnClick();
                });

                recyclerView.setAdapter(searchResultsTimeSlotsAdapter);
            }

        }
    }

    /**
     * When a photo path exists, the photo is shown. Otherwise, when a name exists, initials are
     * shown. With neither, both views are left as the layout set them.
     */
    private void setProviderProfileUI() {
        if(provider.getPhotoUrl() != null) {
            Utilities.loadBitmapImgWithGlide(mContext, imgSearchResults, null);
        }
        if (provider.getPhotoUrl() != null && provider.getPhotoUrl().length() > 0) {
            mTextUserIntials.setVisibility(View.GONE);
            imgSearchResults.setVisibility(View.VISIBLE);
            try {
                LazyHeaders headers = null;
                // The JWT goes in as the Authorization header only when present. With no JWT, the
                // headers stay null and the image is requested without it.
                if (MDLiveResponse.getInstance().getJwt() != null) {
                    headers = new LazyHeaders.Builder()
                            .addHeader("Authorization", MDLiveResponse.getInstance().getJwt())
                            .build();
                }
                // The photo path is relative. For example, a path "p/7.jpg" is fetched from the
                // MDLive base URL plus "/api/v1/p/7.jpg".
                String apiUrl = MDLiveResponse.getInstance().getBaseUrlMDLive() + "/api/v1/" + provider.getPhotoUrl();

                Glide.with(mContext)
                        .load(new GlideUrl(apiUrl, headers))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imgSearchResults);
            } catch (CustomRuntimeException e) {
                Log.e("Exception", "::" + e);
            }
        } else if (!TextUtils.isEmpty(provider.getFullname())) {
            mTextUserIntials.setVisibility(View.VISIBLE);
            imgSearchResults.setVisibility(View.GONE);
            // The "Dr." title is removed before taking initials, so they come from the real name.
            // If nothing remains, the initials text is left unchanged.
            String userName = provider.getFullname().replace("Dr.", "").trim();
            if (!TextUtils.isEmpty(userName))
                mTextUserIntials.setText(Utilities.getInitials(userName));
        }
    }

    private void setFormattedDateToUI(){
        String formattedDateAndTime = "";
        String dateAndTime = "";
        // With an empty slot list, dateAndTime stays "", so no parsing happens and the header is
        // cleared.
        if(provider.getProviderProfileDetails().getAvailabilityDetails().getAvailableHours().size() > 0)
            dateAndTime = provider.getProviderProfileDetails().getAvailabilityDetails().getAvailableHours().get(0).getTimeslot();

        try {
            if (dateAndTime != null && !dateAndTime.equalsIgnoreCase("")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
                // The first slot's timeslot must carry milliseconds and a numeric zone offset such
                // as -0500, or parse throws. It is handled below, leaving the header blank and
                // shownDate unchanged.
                Date date = sdf.parse(dateAndTime);
                // Stored only after a successful parse, so the arrows never start from an
                // unparseable stamp taken from a slot.
                shownDate = dateAndTime;
                SimpleDateFormat sdf1 = new SimpleDateFormat("EEE, MMM dd");
                // The header shows weekday, abbreviated month and two-digit day in the EST zone,
                // so a late-evening slot with a western offset may show the next day's date in
                // EST.
                sdf1.setTimeZone(TimeZone.getTimeZone("EST"));

                formattedDateAndTime = sdf1.format(date);
            }
        } catch (ParseException e) {
            Log.e(tag, "Unable to format date : " + e.getMessage());
        }

        tvDate.setText(TextUtils.isEmpty(formattedDateAndTime) ? "" : formattedDateAndTime);
    }

    @OnClick({R.id.btn_continue })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                // Reset before leaving, so that onResume disables continue when the user returns.
                listSelectedPosition = -1;
                FragmentActivity context = getActivity();

                // Below the CHILD age limit the child flag is saved and the child questions open.
                // From CHILD up to below KIDS the pediatric flag is saved instead. Any older age
                // opens medical history and writes neither flag. The context must be a
                // MainActivity for the cast.
                if (Utilities.getUserAge(context) < SearchResultsTimeSlotsAdapter.CHILD) {
                    PrefUtils.saveToPrefs(context, "USER_CHILD", true);
                    PrefUtils.saveToPrefs(context, "USER_PEPDIATRIC", false);

                    ChildQuestionFragment childQuestionFragment = new ChildQuestionFragment();
                    ((MainActivity) context).doFragmentTransaction(childQuestionFragment);

                } else if (Utilities.getUserAge(context) >= SearchResultsTimeSlotsAdapter.CHILD && Utilities.getUserAge(context) < SearchResultsTimeSlotsAdapter.KIDS) {

                    PrefUtils.saveToPrefs(context, "USER_CHILD", false);
                    PrefUtils.saveToPrefs(context, "USER_PEPDIATRIC", true);

                    PediatricProfileQuestion pediatricProfileQuestion = new PediatricProfileQuestion();
                    ((MainActivity) context).doFragmentTransaction(pediatricProfileQuestion);

                } else {
                    MedicalHistoryFragmentVC medicalHistoryFragmentVC = new MedicalHistoryFragmentVC();
                    ((MainActivity) getActivity()).doFragmentTransaction(medicalHistoryFragmentVC);
                }
                break;
        }
    }

    @Override
    public void providerDetailsSuccessResponse(ProviderDetailsModel response) {
        // Caches the fetched details on the provider, so setProviderDetails and its helpers can
        // read them through provider.
        provider.setProviderProfileDetails(response);
        setProviderDetails();
    }

    @Override
    public void providerDetailsFailureResponse(String message) {
        Utilities.showToast(mContext, message);
    }

    @OnClick(R.id.img_left_arrow)
    public void leftClick(){
        accodionsClickListner(-1);
    }

    @OnClick(R.id.img_right_arrow)
    public void rightClick(){
        accodionsClickListner(+1);
    }

    /**
     * A null result from getCalculatedDate, for example when shownDate is still "", makes the
     * arrows do nothing. shownDate moves before the request is made, and mContext must be a
     * MainActivity to supply the provider type and state.
     */
    public void accodionsClickListner(int day) {
            String currentSelectedDate= getCalculatedDate(shownDate, day);
            if (currentSelectedDate != null && provider.getId() != null) {
                shownDate = currentSelectedDate;
                searchResultsViewModel.getOpenTimeSlots(provider.getId(), currentSelectedDate,
                        ((MainActivity) mContext).getmProviderTypeId(), ((MainActivity) mContext).getmStateAbvr());
            }
    }

    /**
     * Returns the day shifted by day, formatted yyyy-MM-dd, or null when currentdate does not
     * parse.
     */
    public String getCalculatedDate(String currentdate, int day){
        SimpleDateFormat dateFormat;
        String formattedDate= null;
        try {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // parse(String) reads only the leading yyyy-MM-dd and ignores what follows, so a full
            // slot stamp works as input too.
            Date date = dateFormat.parse(currentdate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar rolls across month and year ends. For example, the 28th of a 28-day month
            // plus 1 gives the 1st of the next month.
            c.add(Calendar.DAY_OF_YEAR, day);
            formattedDate = dateFormat.format(c.getTime());
        } catch (ParseException e) {
            Log.e(tag, "Unable to format date & time : " + e.getMessage());
        }


        return formattedDate;
    }

}
