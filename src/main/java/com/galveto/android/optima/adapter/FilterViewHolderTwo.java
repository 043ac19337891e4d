/*
 * Holds a plan filter row's tick image and name text, bound through ButterKnife's generated
 * binding class. Unlike the claims holder, it leaves the tick visible.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;

class FilterViewHolderTwo extends RecyclerView.ViewHolder {
    @BindView(R.id.img_filter_tick)
    ImageView mImageFilterTick;
    @BindView(R.id.txt_filter_name)
    TextView mFilterTextName;

    FilterViewHolderTwo(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        mImageFilterTick.setVisibility(View.VISIBLE);
    }
}
