/*
 * Shows menu items as icon-and-name rows in one of two layouts and forwards taps to a listener.
 * fromWhere picks the row layout: 1 selects login_dashboard_item_row and 2 selects
 * dashboard_item_row. It also decides whether a tap puts the item's feature id on the view's tag.
 * Each holder finds its views once and listens for clicks on the row's main layout, and
 * setItemClickListener must be called before any row is tapped.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickByFeatureListener;
import com.galveto.android.optima.model.DrawerDataModel;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardItemHolder> {

    protected Context mContext;
    private List<DrawerDataModel> mMainMenuList;
    /**
     * Only 1 and 2 are handled, and any other value passes a null view to the holder, which the
     * ViewHolder constructor rejects.
     */
    private int fromWhere;
    private ItemClickByFeatureListener mOnItemClickListener;


    public DashboardAdapter(Context context, List<DrawerDataModel> datalist, int val) {
        this.mContext = context;
        this.mMainMenuList = datalist;
        this.fromWhere = val;
    }

    @Override
    public DashboardItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // create a new view
        if (fromWhere == 1) {
            v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.login_dashboard_item_row, parent, false);
        } else if (fromWhere == 2) {
            v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.dashboard_item_row, parent, false);
        }

        DashboardItemHolder vh = new DashboardItemHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(DashboardItemHolder holder, int position) {

        DrawerDataModel drawerDataModel = mMainMenuList.get(position);
        holder.mItemName.setText(drawerDataModel.getName());

        holder.mItemIcon.setImageResource(drawerDataModel.getIcon());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before its data exists.
        return (mMainMenuList != null) ? mMainMenuList.size() : 0;
    }

    public class DashboardItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mItemName;
        private ImageView mItemIcon;

        DashboardItemHolder(View itemView) {
            super(itemView);

            mItemIcon = (ImageView) itemView.findViewById(R.id.menu_icon);
            // CENTER_INSIDE scales an icon down to fit the view but never enlarges it.
            mItemIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mItemName = (TextView) itemView.findViewById(R.id.menu_name);

            RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.main_lyt);
            // Clicks are taken on main_lyt, so both row layouts must contain that id along with
            // menu_icon and menu_name.
            relativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps on holders that no longer map to an item, so the list is not indexed
            // with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (fromWhere == 2) {
                // Only with fromWhere 2 does the view carry the feature id, and with 1 its tag is
                // left as it was while the position and name are still passed on.
                view.setTag(mMainMenuList.get(getAdapterPosition()).getFeatureId());
            }
            mOnItemClickListener
                    .onListItemClicked(view, getAdapterPosition(), mMainMenuList.get(getAdapterPosition()).getName());
        }
    }

    public void setItemClickListener(ItemClickByFeatureListener listener) {
        mOnItemClickListener = listener;
    }


    public interface OnItemsClickListener {
        void onItemClick(View view, int position);
    }

}
