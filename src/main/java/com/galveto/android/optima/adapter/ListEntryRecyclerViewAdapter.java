/*
 * Feeds a RecyclerView with rows that show an icon and a title for each feature or plan-document
 * entry. One mode number, given at construction or through setWhichOne, picks the icon table and
 * lookup rule: onBindViewHolder mostly matches the item's id against FeatureConstants and falls
 * back to the row position. Row clicks go through the holder, which tags the clicked view with the
 * item's id or title depending on the mode before passing it to the listener from
 * setOnItemClickListener. Binding and clicking both read the shared list and mode, so a change
 * shows at the next bind or click.
 */
package com.galveto.android.optima.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.model.PlanDocsDataModel;
import com.galveto.android.optima.utilities.FeatureConstants;

import java.util.List;

public class ListEntryRecyclerViewAdapter extends RecyclerView.Adapter<ListEntryRecyclerViewAdapter.PlanDocsViewHolder> {

    /**
     * Icon tables, one per mode; the switches below pick entries by fixed index, so reordering an
     * array changes which icon each feature shows.
     */
    private static final int findCare[] = {R.drawable.ic_search, R.drawable.ic_hospital, R.drawable.ic_behavioral, R.drawable.ic_pharmacy,
                                            R.drawable.ic_urgentcare, R.drawable.ic_calendar};

    private static final int payment[] = {R.drawable.ic_paymonthlypremium, R.drawable.ic_medicalclaimsexplanations, R.drawable.ic_behavioralhealthclaims,
                                    R.drawable.ic_pharmacyclaims, R.drawable.ic_calculatetreatmentcosts, R.drawable.ic_calculatetreatmentcosts};

    private static final int getHealthy[] = {R.drawable.ic_personalhealthrecord, R.drawable.ic_personalhealthassessment, R.drawable.ic_wellnesstools,
                                                R.drawable.ic_viewcareplan, R.drawable.ic_viewcareplan};

    private static final int doctorsMedi[] = {R.drawable.ic_findadoctor, R.drawable.ic_pharmacyresources, R.drawable.ic_mdlivevirtualvisit,
                                                R.drawable.ic_emergencytravelassistance, R.drawable.ic_formulary, R.drawable.ic_calendar,R.drawable.ic_change_pcp};

    /**
     * Every slot holds the same drawable, so in mode 4 each document row shows one icon whatever
     * its id.
     */
    private static final int planDoucments[] =  {R.drawable.ic_document_medical,R.drawable.ic_document_medical,R.drawable.ic_document_medical,R.drawable.ic_document_medical,R.drawable.ic_document_medical};

    /**
     * Rows to show; null yields zero rows in getItemCount, while binding and clicking index this
     * list by position.
     */
    private List<PlanDocsDataModel.PlanDocsItem> mFeaturePermissions;
    /**
     * Mode read by onBindViewHolder: 0 looks up findCare by id, 1 takes doctorsMedi by position, 2
     * looks up getHealthy by id, 3 payment by id, 4 planDoucments by string id, 5 doctorsMedi by
     * id, and any other value takes findCare by position.
     */
    private int mWhichOne;
    /**
     * The click handler calls this directly, so it has to be set before the first row click.
     */
    ItemClickListerner itemClickListerner;

    public ListEntryRecyclerViewAdapter(List<PlanDocsDataModel.PlanDocsItem> featurePermissions, int whichOne) {
        mFeaturePermissions = featurePermissions;
        mWhichOne = whichOne;
        setmFeaturePermissions(mFeaturePermissions);
    }

    public class PlanDocsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgvw_plan_docs)
        ImageView mImgvwPlanDoc;

        @BindView(R.id.txtvw_plan_title)
        TextView mTxtvwPlanTitle;

        @BindView(R.id.img_next)
        ImageView mImgvwNext;

        @BindView(R.id.main_item_layout)
        ConstraintLayout mLayoutMain;

        PlanDocsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener per holder, set once at creation; it reads the current adapter position
            // at click time, so a recycled holder reports the row it now shows.
            itemView.setOnClickListener(view ->{
                // NO_POSITION (-1) appears while a row is being removed or before a layout pass
                // after a data change; returning early keeps -1 from being used as a list index.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Modes 2, 3 and 5 tag the view with the id parsed to an Integer (id "42" gives
                // tag 42), mode 4 with the title; other modes leave the tag unchanged, so the
                // listener sees whatever was set before.
                if (mWhichOne == 2) {
                    view.setTag(Integer.valueOf(mFeaturePermissions.get(getAdapterPosition()).getPlanItemid()));
                } else if (mWhichOne == 4) {
                    view.setTag(mFeaturePermissions.get(getAdapterPosition()).getPlanItemTitle());
                }else if (mWhichOne == 3) {
                    view.setTag(Integer.valueOf(mFeaturePermissions.get(getAdapterPosition()).getPlanItemid()));
                }else if (mWhichOne == 5) {
                    view.setTag(Integer.valueOf(mFeaturePermissions.get(getAdapterPosition()).getPlanItemid()));
                }
                itemClickListerner.onListItemClicked(view,getAdapterPosition());
            });
        }

        /**
         * Chooses a whole icon table by mode (5 falls to the default) and sets the title; unlike
         * onBindViewHolder it never looks at the item's id.
         */
        public void bindPlanDocument(PlanDocsDataModel.PlanDocsItem item) {
            switch (mWhichOne) {

                case 0:
                    setImageResourceAsPerPlan(findCare);
                    break;
                case 1:
                    setImageResourceAsPerPlan(doctorsMedi);
                    break;

                case 2:
                    setImageResourceAsPerPlan(getHealthy);
                    break;

                case 3:
                    setImageResourceAsPerPlan(payment);
                    break;

                case 4:
                    setImageResourceAsPerPlan(planDoucments);
                    break;
                default:
                    setImageResourceAsPerPlan(findCare);
            }
            mImgvwPlanDoc.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mTxtvwPlanTitle.setText(item.getPlanItemTitle());
        }

        private void setImageResourceAsPerPlan(int[] documentsImages) {
            for (int docInt : documentsImages) {
                mImgvwPlanDoc.setImageResource(docInt);
            }
        }

    }



    // This method creates views for the RecyclerView by inflating the layout
@Override
    public PlanDocsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View rootView = layoutInflater.inflate(R.layout.plandocs_list_item, viewGroup, false);

        return new PlanDocsViewHolder(rootView);
    }



    @Override
    public void onBindViewHolder(PlanDocsViewHolder holder, int position) {
        // Modes 0, 2, 3 and 5 parse the id to an int for the FeatureConstants switches, so a
        // non-numeric id throws NumberFormatException; mode 4 keeps the string because its switch
        // matches literal ids.
        if (mWhichOne == 0) {
            findCareSwitch(holder, Integer.parseInt(mFeaturePermissions.get(position).getPlanItemid()), position);
        } else if(mWhichOne==1){
            // Mode 1 ignores the id and uses the row position, so it relies on the list having no
            // more rows than doctorsMedi's seven entries.
            holder.mImgvwPlanDoc.setImageResource(doctorsMedi[position]);
        }else if (mWhichOne==2){
            getHealthySwitch(holder, Integer.parseInt(mFeaturePermissions.get(position).getPlanItemid()), position);
        }else if (mWhichOne==3){
            paymentBillingSwitch(holder, Integer.parseInt(mFeaturePermissions.get(position).getPlanItemid()), position);
        }else if(mWhichOne==4){
            planDocSwitch(holder, mFeaturePermissions.get(position).getPlanItemid(),position);
        } else if (mWhichOne==5){
            doctorMedicationSwitch(holder, Integer.parseInt(mFeaturePermissions.get(position).getPlanItemid()), position);
        } else {
            // Unknown modes index findCare, which has six entries, by row position.
            holder.mImgvwPlanDoc.setImageResource(findCare[position]);
        }
        // Scale type and title are set on every bind because a recycled holder keeps whatever its
        // previous row left.
        holder.mImgvwPlanDoc.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            holder.mTxtvwPlanTitle.setText(mFeaturePermissions.get(position).getPlanItemTitle());


    }

    /**
     * Mode 5 maps each known feature id to its slot in doctorsMedi; an unmatched id uses the row
     * position instead, so an unknown id on row 2 gets doctorsMedi[2].
     */
    private void doctorMedicationSwitch(PlanDocsViewHolder holder, int planItemid, int position) {
        switch (planItemid){
            case FeatureConstants.FEATURE_FIND_A_DOCTOR:
                holder.mImgvwPlanDoc.setImageResource(doctorsMedi[0]);
                break;
            case FeatureConstants.FEATURE_PHARMACY_RESOURCES:
                holder.mImgvwPlanDoc.setImageResource(doctorsMedi[1]);
                break;
            case FeatureConstants.FEATURE_MDLIVE_VIRTUAL_VISIT:
                holder.mImgvwPlanDoc.setImageResource(doctorsMedi[2]);
                break;
            case FeatureConstants.FEATURE_EMERRGCY_TRAVEL_ASSISTANCE:
                holder.mImgvwPlanDoc.setImageResource(doctorsMedi[3]);
                break;
            case FeatureConstants.FEATURE_FORMULARY:
                holder.mImgvwPlanDoc.setImageResource(doctorsMedi[4]);
                break;
            case FeatureConstants.FEATURE_REQUEST_SCQN_APPOINTMENT:
                holder.mImgvwPlanDoc.setImageResource(doctorsMedi[5]);
                break;
            case FeatureConstants.FEATURE_CHANGE_PRIMARY_CARE:
                holder.mImgvwPlanDoc.setImageResource(doctorsMedi[6]);
                break;

            default:
                holder.mImgvwPlanDoc.setImageResource(doctorsMedi[position]);
                break;
        }

    }

    /**
     * Mode 3 maps known payment ids to slots 0 to 4; payment[5] is reached only through the
     * fallback, by an unmatched id on row 5.
     */
    private void paymentBillingSwitch(PlanDocsViewHolder holder, int planItemid, int position) {

        switch (planItemid) {

            case FeatureConstants.FEATURE_PAY_MONTHLY_PREMIUM:
                holder.mImgvwPlanDoc.setImageResource(payment[0]);
                break;
            case FeatureConstants.FEATURE_MEDICAL_CLAIM_AND_EXPALANATION:
                holder.mImgvwPlanDoc.setImageResource(payment[1]);
                break;
            case FeatureConstants.FEATURE_BEHAVIORAL_HEALTH_CLAIMS:
                holder.mImgvwPlanDoc.setImageResource(payment[2]);
                break;
            case FeatureConstants.FEATURE_PHARMACY_CLAIMS:
                holder.mImgvwPlanDoc.setImageResource(payment[3]);
                break;
            case FeatureConstants.FEATURE_CALCULATOR_TREATMENT_COSTS:
                holder.mImgvwPlanDoc.setImageResource(payment[4]);
                break;

            default:
                holder.mImgvwPlanDoc.setImageResource(payment[position]);
                break;
        }
    }

    /**
     * Mode 2 maps four known ids to slots 0 to 3; getHealthy[4] is reached only by an unmatched id
     * on row 4.
     */
    private void getHealthySwitch(PlanDocsViewHolder holder, int planItemid, int position) {

        switch (planItemid) {

            case FeatureConstants.FEATURE_PERSONAL_HEALTH_REACORD:
                holder.mImgvwPlanDoc.setImageResource(getHealthy[0]);
                break;
            case FeatureConstants.FEATURE_PERSONAL_HEALTH_ASSESSMENT:
                holder.mImgvwPlanDoc.setImageResource(getHealthy[1]);
                break;
            case FeatureConstants.FEATURE_WELLNESS_TOOLS:
                holder.mImgvwPlanDoc.setImageResource(getHealthy[2]);
                break;
            case FeatureConstants.FEATURE_PERSONAL_VIEW_CARE_PLAN:
                holder.mImgvwPlanDoc.setImageResource(getHealthy[3]);
                break;

            default:
                holder.mImgvwPlanDoc.setImageResource(getHealthy[position]);
                break;
        }
    }

    /**
     * Case order differs from array order here, so check each index against findCare when adding a
     * feature; case labels must be distinct compile-time constants, and FIND_A_DOCTOR and
     * REQUEST_SCQN_APPOINTMENT also appear in doctorMedicationSwitch, which maps them into
     * doctorsMedi instead.
     */
    private void findCareSwitch(PlanDocsViewHolder holder, int planItemid, int position) {

        switch (planItemid) {

            case FeatureConstants.FEATURE_FIND_A_DOCTOR:
                holder.mImgvwPlanDoc.setImageResource(findCare[0]);
                break;
            case FeatureConstants.FEATURE_HOSPITAL_FACILITY_OTHER_SERVICES:
                holder.mImgvwPlanDoc.setImageResource(findCare[1]);
                break;
            case FeatureConstants.FEATURE_PHARMACY_SEARCH:
                holder.mImgvwPlanDoc.setImageResource(findCare[3]);
                break;
            case FeatureConstants.FEATURE_URGENT_CARE_SEARCH:
                holder.mImgvwPlanDoc.setImageResource(findCare[4]);
                break;
            case FeatureConstants.FEATURE_BEHAVIORAL_HEALTH_SEARCH:
                holder.mImgvwPlanDoc.setImageResource(findCare[2]);
                break;
            case FeatureConstants.FEATURE_REQUEST_SCQN_APPOINTMENT:
                holder.mImgvwPlanDoc.setImageResource(findCare[5]);
                break;

            default:
                holder.mImgvwPlanDoc.setImageResource(findCare[position]);
                break;
        }
    }

    /**
     * Mode 4 matches the raw id string exactly, so text that differs, such as added spaces, falls
     * to the position fallback; ids "106" and "107" map to slots 2 and 1, out of id order.
     */
    private void planDocSwitch(PlanDocsViewHolder holder, String planItemid, int position) {

        switch (planItemid) {
            case "105":
                holder.mImgvwPlanDoc.setImageResource(planDoucments[0]);
                break;
            case "106":
                holder.mImgvwPlanDoc.setImageResource(planDoucments[2]);
                break;
            case "107":
                holder.mImgvwPlanDoc.setImageResource(planDoucments[1]);
                break;
            case "108":
                holder.mImgvwPlanDoc.setImageResource(planDoucments[3]);
                break;
            case "109":
                holder.mImgvwPlanDoc.setImageResource(planDoucments[4]);
                break;

            default:
                holder.mImgvwPlanDoc.setImageResource(planDoucments[position]);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return (mFeaturePermissions != null) ? mFeaturePermissions.size() : 0;
    }

    /**
     * Replaces any earlier listener; holders read this field at click time, so rows already on
     * screen use the new one.
     */
    public void setOnItemClickListener(ItemClickListerner itemClickListerner){
        this.itemClickListerner=itemClickListerner;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, so rows redraw only after the
     * caller issues a notify call.
     */
    public void setmFeaturePermissions(List<PlanDocsDataModel.PlanDocsItem> mFeaturePermissions) {
        this.mFeaturePermissions = mFeaturePermissions;
    }

    /**
     * Affects later binds and clicks only; rows already bound keep their icons until they are
     * rebound.
     */
    public void setWhichOne(int whichOne) {
        this.mWhichOne = whichOne;
    }
}
