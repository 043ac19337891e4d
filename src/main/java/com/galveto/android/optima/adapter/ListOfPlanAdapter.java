/*
 * Lists the user's plans in a RecyclerView, marking the default plan as active and showing an
 * effective or disenrollment date according to the enrollment code. onBindViewHolder fills each
 * row and stores in the row view's tag whether its plan is the default. The holder's click handler
 * reads that tag: tapping the active plan shows the tick and calls onBackPressed on the context,
 * and tapping any other plan shows the tick and hands the click to the listener.
 */
package com.galveto.android.optima.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.models.plan.GetListOfPlan;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

public class ListOfPlanAdapter extends RecyclerView.Adapter<ListOfPlanAdapter.MyViewHolder> {
    private static final String ENROLL_E = "E";
    private static final String ENROLL_D = "D";
    Context mContext;
    List<GetListOfPlan> mGetListOfPlans;
    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
     * it.
     */
    MyViewHolder myViewHolder = null;
    ItemClickListerner itemClickListerner;

    /**
     * The context has to be an Activity, since a click on the active plan casts it to one.
     */
    public ListOfPlanAdapter(Context context, List<GetListOfPlan> itemsList) {

        mContext = context;
        mGetListOfPlans = itemsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.plan_list_content_main, viewGroup, false);

        myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TextView planNamee = holder.planName;
        TextView enrollmentDate = holder.enrollmentDate;
        if (mGetListOfPlans.get(position).isDefault()) {
            planNamee.setText(mGetListOfPlans.get(position).getPlanName() + " (Active)");
            // onClick reads this Boolean tag to tell the active plan from the others, so each bind
            // sets it; a default plan named P shows as "P (Active)".
            holder.itemRow.setTag(true);
        }else if (!mGetListOfPlans.get(position).isDefault()) {
            planNamee.setText(mGetListOfPlans.get(position).getPlanName());
            holder.itemRow.setTag(false);
        }

        // Concatenating with an empty string turns the effective date into a String, whatever its
        // type, before it is converted to local time.
        String utcDate = "" + mGetListOfPlans.get(position).getEffectiveDate();
        String date = Utilities.utcToLocalTime(utcDate);
        // Only codes E and D show a date; any other code clears the date line.
        // getEnrollmentCode must not return null.
        if (mGetListOfPlans.get(position).getEnrollmentCode().equalsIgnoreCase(ENROLL_E)) {
            enrollmentDate.setText(mContext.getResources().getString(R.string.effective_date) + ": " + date);
        } else if (mGetListOfPlans.get(position).getEnrollmentCode().equalsIgnoreCase(ENROLL_D)) {
            enrollmentDate.setText(mContext.getResources().getString(R.string.disenroll)+" " + date);
        } else {
            enrollmentDate.setText("");
        }
        // Restores the tick to the visibility it had in the inflated layout, which undoes a
        // VISIBLE left by an earlier click when the holder is recycled.
        holder.imgTick.setVisibility(holder.tickVisibility);

    }
    @Override
    public int getItemCount() {
        // Unlike the null check in the other adapter, this count assumes the list is not null.
        return mGetListOfPlans.size();
    }

    public void setOnItemClickListener(ItemClickListerner itemClickListerner) {
        this.itemClickListerner = itemClickListerner;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView planName, enrollmentDate;
        RelativeLayout itemRow;
        ImageView imgTick;
        int tickVisibility;

        public MyViewHolder(View view) {

            super(view);
            planName = view.findViewById(R.id.planName);
            enrollmentDate = view.findViewById(R.id.enrollmentDate);
            itemRow = (RelativeLayout) view.findViewById(R.id.parent_row);
            imgTick = view.findViewById(R.id.img_tick);
            // Captures the tick's visibility from the freshly inflated layout as the default that
            // each bind restores.
            tickVisibility = imgTick.getVisibility();
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The tick shows on the clicked row at once and stays until the row is rebound.
            view.findViewById(R.id.img_tick).setVisibility(View.VISIBLE);
            // Unboxing the tag relies on onBindViewHolder having set it for this row.
            if((boolean) view.getTag()){
                ((Activity) mContext).onBackPressed();
            }else{
                itemClickListerner.onListItemClicked(view,getAdapterPosition());
            }

        }
    }
}
