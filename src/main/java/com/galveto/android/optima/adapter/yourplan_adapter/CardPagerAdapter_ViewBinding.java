/*
 * Butter Knife binding that loads the circular_progress_bar drawable through ContextCompat and
 * stores it in the adapter's circularBar field. The View constructor delegates using that view's
 * context, and unbind releases nothing.
 */
package com.galveto.android.optima.adapter.yourplan_adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.galveto.android.optima.R;

public class CardPagerAdapter_ViewBinding implements Unbinder {

  @Deprecated
  public CardPagerAdapter_ViewBinding(CardPagerAdapter target, View source) {
    this(target, source.getContext());
  }

  public CardPagerAdapter_ViewBinding(CardPagerAdapter target, Context context) {
    target.circularBar = ContextCompat.getDrawable(context, R.drawable.circular_progress_bar);
  }

  @Override
  public void unbind() {
  }
}
