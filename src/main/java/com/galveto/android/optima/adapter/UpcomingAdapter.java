/*
 * Shows upcoming appointments in item_appointment rows. Each row has a heading made of the
 * consultation type, with its first letter upper-cased, and the physician name, plus a start time
 * converted to the device time zone. Views are bound with ButterKnife in the holder constructor.
 * Each click is forwarded, with the row view and the current adapter position, to an optional
 * OnItemsClickListener, whose ParseException is caught and logged.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.virtualvisit.PatientProfileListModel;
import com.galveto.android.optima.utilities.Utilities;

import java.text.ParseException;
import java.util.List;

public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.UpcomimgViewHolder> {

    private Context mContext;
    private List<PatientProfileListModel.UpcomingAppointment> mAppointments;
    OnItemsClickListener mOnItemClickListener;

    public UpcomingAdapter(Context context, List<PatientProfileListModel.UpcomingAppointment> appointmentList) {
        this.mContext = context;
        this.mAppointments = appointmentList;
    }

    @Override
    public UpcomimgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext, the context given at construction, rather than the parent's
        // context.
        return new UpcomimgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_appointment, parent, false));
    }

    @Override
    public void onBindViewHolder(UpcomimgViewHolder holder, int position) {
        String appointmentType = mAppointments.get(position).getConsultation();
        // For example, "video" becomes "Video", giving "Video - " followed by the physician name.
        // The consultation string must hold at least one character: substring(0, 1) on an empty
        // string throws StringIndexOutOfBoundsException.
        String replace = appointmentType.substring(0, 1).toUpperCase() + appointmentType.substring(1);
        holder.mTextName.setText(replace + " - " + mAppointments.get(position).getPhysicianName());
        // Only timestamps containing "T" are converted and shown. Otherwise mTextVisitTime is
        // cleared.
        if (mAppointments.get(position).getStartTime().contains("T")) {
            String localConvertedDate = Utilities.convertToDeviceTimeZoneMDLive(mAppointments.get(position).getStartTime(), true);
            holder.mTextVisitTime.setText(localConvertedDate);
        } else {
            holder.mTextVisitTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return (mAppointments != null) ? mAppointments.size() : 0;
    }


    public class UpcomimgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView mTextName;
        @BindView(R.id.visit_time)
        TextView mTextVisitTime;

        public UpcomimgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener field is read at tap time, so setItemClickListener may be called after
            // holders already exist; while it is null, taps do nothing.
            itemView.setOnClickListener(v -> {
                try {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(itemView, getAdapterPosition());
                    }
                } catch (ParseException e) {
                    Log.d("UpcomingAdapter", "Unable to Parse date : " + e.getMessage());
                }
            });
        }
    }

    // Provide a Interface for item's Click
    public interface OnItemsClickListener {
        /**
         * May throw ParseException; the holder's click handler catches it and logs it at debug
         * level, so a parse failure inside the listener does not propagate out of the click.
         */
        void onItemClick(View view, int position) throws ParseException;
    }

    public void setItemClickListener(OnItemsClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
