/*
 * Lists one provider's available time slots, one item per AvailableHour. Each item has a first row
 * for the first availability type and a second row that appears only when the second type is
 * phone. Binding formats the time, sets selection state and icons, and attaches tap handlers to
 * both rows. A tap saves the provider, slot and appointment type through PrefUtils, records the
 * position in mSelectedItem, calls the listener and refreshes the list. When fromFrag is set, it
 * then opens the next question screen, chosen by the user's age.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.models.virtualvisit.ProviderDetailsModel;
import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.virtualvisit.fragment.ChildQuestionFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.MedicalHistoryFragmentVC;
import com.galveto.android.optima.view.virtualvisit.fragment.PediatricProfileQuestion;

import java.util.List;

public class SearchResultsTimeSlotsAdapter extends RecyclerView.Adapter<SearchResultsTimeSlotsAdapter.VirtualTimeSlotViewHolder> {

    /**
     * One entry per item; getItemCount returns its size. Each entry's availability-type list
     * decides which rows and icons appear.
     */
    private List<ProviderDetailsModel.AvailableHour> avalHrsList;
    private ProviderSearch.Provider providerDetails;
    private Context context;

    /**
     * -1 means no item has been tapped yet. Each tap handler sets it to the tapped position, and
     * handleViewSelectedMode compares it with the position being bound.
     */
    private int mSelectedItem = -1;
    /**
     * The strings phone and video are compared case-insensitively with the availability types and
     * are saved as the appointment-type value.
     */
    private static  String phone = "phone";
    private static  String video = "video";
    private final SearchResultsTimeSlotsAdapter.OnItemClickListener listener;
    /**
     * Age bands used by loadPreviewBasedOnUserCategory: under CHILD, CHILD up to KIDS, and KIDS or
     * older.
     */
    public static final int CHILD = 2;
    public static final int KIDS = 13;
    /**
     * When false, taps save their preferences and notify the listener but open no next screen.
     */
    private boolean fromFrag = false;

    public SearchResultsTimeSlotsAdapter(boolean fromFrag,List<ProviderDetailsModel.AvailableHour> list, ProviderSearch.Provider providerDetails, Context context, OnItemClickListener listener) {
       this.avalHrsList = list;
       this.providerDetails = providerDetails;
       this.context = context;
       this.listener = listener;
       this.fromFrag = fromFrag;
    }

    @NonNull
    @Override
    public VirtualTimeSlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater
               .from(parent.getContext())
               .inflate(R.layout.item_provider_availability,parent,false);

        return new VirtualTimeSlotViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VirtualTimeSlotViewHolder holder, int position) {

       String timeSlot = avalHrsList.get(position).getTimeslot();

       // The second (phone) row starts hidden. handleCallVideoUI, which runs below, shows it when
       // the second availability type is phone.
       holder.adlayProvider.setVisibility(View.GONE);

       // date stays empty unless the slot contains "T". For a slot without "T", txtTime shows the
       // raw string, and the second row, if shown, gets empty text.
       String date = "";
       date = setDateUI(holder, date,timeSlot);

       // Selection state is set before handleCallVideoUI changes the icons and the visibility of
       // the second row.
       handleViewSelectedMode(holder, position);
       handleCallVideoUI(holder,position,date);

       // Each lambda captures the position as it was at bind time.
       holder.layProvider.setOnClickListener(view -> {
            onProviderViewType1Selected(holder, position);
        });

       holder.adlayProvider.setOnClickListener(view -> {
           onProviderViewType2Selected(holder, position);
        });
    }


    /**
     * Handles a tap on the second (phone) row. It saves phone as the appointment type, marks only
     * the second row selected, then saves the same provider and slot values as the first-row
     * handler before calling the listener and navigating.
     */
    private void onProviderViewType2Selected(VirtualTimeSlotViewHolder holder, int position) {
        PrefUtils.saveToPrefs(context,"mdlive_appoint_type",phone);

        notifyDataSetChanged();

        holder.layProvider.setSelected(false);
        holder.txtTime.setSelected(false);
        holder.adlayProvider.setSelected(true);
        holder.adtxtTime.setSelected(true);


        mSelectedItem = position;

        notifyDataSetChanged();

        if (context != null) {


            PrefUtils.saveToPrefs(context, "providerName", providerDetails.getFullname());
            PrefUtils.saveToPrefs(context, "providerUrl", providerDetails.getPhotoUrl());

            // providerNumber is written only when the profile, its details and the phone are all
            // non-null; otherwise the earlier saved value stays.
            if (providerDetails.getProviderProfileDetails() != null) {
                if (providerDetails.getProviderProfileDetails().getProviderDetails() != null) {
                    if (providerDetails.getProviderProfileDetails().getProviderDetails().getPhone() != null) {


                        PrefUtils.saveToPrefs(context, "providerNumber", providerDetails.getProviderProfileDetails().getProviderDetails().getPhone());
                    }
                }
            }

            if (avalHrsList.get(position).getTimeslot() != null) {

                String timeSlot = avalHrsList.get(position).getTimeslot();
                PrefUtils.saveToPrefs(context, "selected_timeslot", timeSlot);
            }

            if (providerDetails.getId() != null) {
                PrefUtils.saveToPrefs(context, "mdlive_provider_id", providerDetails.getId());

            }


            // Checking that the list has more than one entry keeps get(1) from going out of range.
            // This repeats the phone value saved at the top of the method, and only when the
            // second type really is phone.
            if(avalHrsList.get(position)
                    .getAvailabilityType().size()> 1){
                if(avalHrsList.get(position)
                        .getAvailabilityType().get(1).equalsIgnoreCase(phone)) {

                    PrefUtils.saveToPrefs(context, "mdlive_appoint_type", phone);

                }
            }

            // Order matters: the listener hears the position before the list refreshes and before
            // the next screen is opened.
            listener.sendPosition(position); // immediately based on the position selected continue with Preview implementation
            notifyDataSetChanged();
            loadPreviewBasedOnUserCategory();


        }
    }

    /**
     * Does nothing unless fromFrag is set. It reads the user's age through Utilities.getUserAge
     * and casts context to MainActivity, so the context must be a MainActivity. For age 1,
     * USER_CHILD is saved as true and ChildQuestionFragment opens. For age 5, USER_PEPDIATRIC is
     * saved as true and PediatricProfileQuestion opens. For age 13 or older, both flags are saved
     * as false, the activity's medical-history list is cleared, and MedicalHistoryFragmentVC
     * opens.
     */
    private void loadPreviewBasedOnUserCategory() {
        if(fromFrag) {

            if (Utilities.getUserAge(context) < CHILD) {
                PrefUtils.saveToPrefs(context, "USER_CHILD", true);
                PrefUtils.saveToPrefs(context, "USER_PEPDIATRIC", false);
                ChildQuestionFragment preview = new ChildQuestionFragment();
                ((MainActivity) context).doFragmentTransaction(preview);

            } else if (Utilities.getUserAge(context) >= CHILD && Utilities.getUserAge(context) < KIDS) {
                PrefUtils.saveToPrefs(context, "USER_PEPDIATRIC", true);
                PrefUtils.saveToPrefs(context, "USER_CHILD", false);
                PediatricProfileQuestion pediatricProfileQuestion = new PediatricProfileQuestion();
                ((MainActivity) context).doFragmentTransaction(pediatricProfileQuestion);

            } else {
                ((MainActivity) context).getAlMedicalHistoryList().clear();
                PrefUtils.saveToPrefs(context, "USER_CHILD", false);
                PrefUtils.saveToPrefs(context, "USER_PEPDIATRIC", false);
                MedicalHistoryFragmentVC medicalHistoryFragmentVC = new MedicalHistoryFragmentVC();
                ((MainActivity) context).doFragmentTransaction(medicalHistoryFragmentVC);
            }

        }
    }

    /**
     * Handles a tap on the first row. It marks only the first row selected and saves the provider
     * name, photo URL, number, slot and id. It then sets the appointment type from the first
     * availability type, calls the listener and navigates.
     */
    private void onProviderViewType1Selected(VirtualTimeSlotViewHolder holder, int position) {
        notifyDataSetChanged();
        //select this child view
        holder.layProvider.setSelected(true);
        holder.txtTime.setSelected(true);
        holder.adlayProvider.setSelected(false);
        holder.adtxtTime.setSelected(false);
        mSelectedItem = position;

        if (context != null) {

            PrefUtils.saveToPrefs(context, "providerName", providerDetails.getFullname());
            PrefUtils.saveToPrefs(context, "providerUrl", providerDetails.getPhotoUrl());


            if (providerDetails.getProviderProfileDetails() != null) {
                if (providerDetails.getProviderProfileDetails().getProviderDetails() != null) {
                    PrefUtils.saveToPrefs(context, "providerNumber", providerDetails.getProviderProfileDetails().getProviderDetails().getPhone());
                }
            }

            if (avalHrsList.get(position).getTimeslot() != null) {
                String timeSlot = avalHrsList.get(position).getTimeslot();
                PrefUtils.saveToPrefs(context, "selected_timeslot", timeSlot);
            }

            if (providerDetails.getId() != null) {
                PrefUtils.saveToPrefs(context, "mdlive_provider_id", providerDetails.getId());
            }

            // With no availability type, the stored appointment type is left as it was.
            if (avalHrsList.get(position).getAvailabilityType().isEmpty()) {
                // nothing to store
            } else if(avalHrsList.get(position)
                    .getAvailabilityType().get(0)
                    .equalsIgnoreCase(video)) {


                PrefUtils.saveToPrefs(context,"mdlive_appoint_type",video);

            } else if(avalHrsList.get(position)
                    .getAvailabilityType().get(0)
                    .equalsIgnoreCase(phone)) {


                PrefUtils.saveToPrefs(context,"mdlive_appoint_type",phone);
            }

            listener.sendPosition(position); // immediately based on the position selected continue with Preview implementation
            notifyDataSetChanged();
            loadPreviewBasedOnUserCategory();
        }
    }

    /**
     * With two or more types, the first row gets the video icon if the first type is video. The
     * second row is shown with the date and the call icon if the second type is phone; for
     * example, [video, phone] shows both rows. With exactly one type, the first row's icon is
     * chosen from it. With none, the layout's default icon stays.
     */
    private void handleCallVideoUI(VirtualTimeSlotViewHolder holder, int position, String date) {
        //handling call & video UI
        if (avalHrsList.get(position).getAvailabilityType().size() > 1) {

            if(avalHrsList.get(position)
                    .getAvailabilityType().get(0)
                    .equalsIgnoreCase(video)) {
               holder.imgVideo.setImageResource(R.drawable.ic_video_camera);
            }

            // Only index 1 is null-checked; index 0 is dereferenced directly in both branches.
            if (avalHrsList.get(position).getAvailabilityType().get(1) != null) {

                if (avalHrsList.get(position).getAvailabilityType().get(1)
                        .equalsIgnoreCase(phone)) {
                    holder. adlayProvider.setVisibility(View.VISIBLE);
                    holder. adtxtTime.setText(date);
                    holder.adimgVideo.setImageResource(R.drawable.ic_call_a_nurse);
                }
            }

        } else if(avalHrsList.get(position)
                .getAvailabilityType().size() == 1) {
            if(avalHrsList.get(position)
                    .getAvailabilityType().get(0)
                    .equalsIgnoreCase(video))
                    holder.imgVideo.setImageResource(R.drawable.ic_video_camera);
            else if (avalHrsList.get(position)
                    .getAvailabilityType().get(0)
                    .equalsIgnoreCase(phone))
                    holder.imgVideo.setImageResource(R.drawable.ic_call_a_nurse);
        }
    }

    /**
     * Sets the selection look of both rows from mSelectedItem. On the selected position, the first
     * row keeps its highlight only if it is already selected, and the second row is cleared. On
     * every other position, both rows are cleared.
     */
    private void handleViewSelectedMode(VirtualTimeSlotViewHolder holder, int position) {
        //set selected mode
        if (position == mSelectedItem) {
            if (holder.layProvider.isSelected()) {
                //select this child view
                holder.layProvider.setSelected(true);
                holder.txtTime.setSelected(true);
                holder. adlayProvider.setSelected(false);
                holder. adtxtTime.setSelected(false);
            }
        } else {
            //deselect this child view
            holder.layProvider.setSelected(false);
            holder.txtTime.setSelected(false);
            holder.adlayProvider.setSelected(false);
            holder.adtxtTime.setSelected(false);
            if (holder.adlayProvider.isSelected()) {
                //select this child view
                holder.layProvider.setSelected(false);
                holder.txtTime.setSelected(false);
                holder. adlayProvider.setSelected(true);
                holder. adtxtTime.setSelected(true);
            }
        }
    }

    /**
     * Returns the incoming date unchanged unless the slot contains "T". In that case the slot is
     * converted to device time, shown in txtTime, and returned for the second row. A null or empty
     * slot leaves txtTime as it is.
     */
    private String setDateUI(VirtualTimeSlotViewHolder holder, String date,String timeSlot) {
        if (timeSlot != null && !timeSlot.isEmpty()) {
            if (timeSlot.contains("T")) {
                date = Utilities.convertToDeviceTimeZoneMDLive(timeSlot,true);
                holder.txtTime.setText(date);
            } else {
                holder.txtTime.setText(timeSlot);
            }
        }
        return date;
    }

    @Override
    public int getItemCount() {
        return avalHrsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder bound at one position is not reused for
        // another.
        return position;
    }

    public class VirtualTimeSlotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lay_provider)LinearLayout layProvider;
        @BindView(R.id.txt_item_provider_time)TextView txtTime;
        @BindView(R.id.img_video)ImageView imgVideo;

        @BindView(R.id.txt_item_provider_time1)TextView adtxtTime;
        @BindView(R.id.img_video1)ImageView adimgVideo;
        @BindView(R.id.lay_provider1)LinearLayout  adlayProvider;


        VirtualTimeSlotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the position of the tapped item before the list refreshes and any next screen
     * opens.
     */
    public interface OnItemClickListener {
        void sendPosition(int pos);
    }
}
