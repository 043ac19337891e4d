/*
 * Feeds a nav drawer's ExpandableListView from a list of group titles and a map from each title to
 * its child strings. Each group row gets an icon chosen by its exact title, plus an up or down
 * arrow when the group has children. Each child row is styled by its text: member-services numbers
 * and the care coordinator name come from PrefUtils, and callable entries are underlined and given
 * an icon. The map must hold a list for every title, because the count and child lookups
 * dereference it without a check.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.galveto.android.optima.R;
import com.galveto.android.optima.utilities.PrefUtils;

import java.util.List;
import java.util.Map;

/**
 * Expandable Nav Drawer Adapter Class
 */
public class NavExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Group titles in display order; a group's index here is its listPosition.
     */
    private List<String> mExpandableListTitle;
    /**
     * Child strings keyed by group title, so a title missing from the map breaks that group.
     */
    private Map<String, List<String>> mExpandableListDetail;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public NavExpandableListAdapter(Context mContext, List<String> mExpandableListTitle, Map<String, List<String>> mExpandableListDetail) {
        this.mContext = mContext;
        this.mExpandableListTitle = mExpandableListTitle;
        this.mExpandableListDetail = mExpandableListDetail;
        // Obtained once here and reused for every group row and child row.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public interface OnItemClickListener {
        void onphoneClick(String phone);
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Resolves index to title, then title to its list. For example, group 1 titled "Contact
        // Us" returns entry expandedListPosition of that title's list.
        return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Child ids are positions within a group, so different groups share ids; hasStableIds
        // returns false to match.
        return expandedListPosition;
    }

    @Override
    public View getChildView(final int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final String expandedListText = (String) getChild(listPosition, expandedListPosition);

        // A fresh row is inflated each time; recycled rows may carry hidden views
        convertView = mLayoutInflater.inflate(R.layout.contactus_child_view_row, null);

        TextView formName = convertView.findViewById(R.id.tv_form_name);

        ImageView iconForCall = convertView.findViewById(R.id.contact_icon);

        // The checks are exact and ignore case, so the member-services label must end in a newline
        // to match here. Any text that merely contains these words falls through to
        // setUIForOtherServices.
        if (expandedListText.equalsIgnoreCase("Member Services\n")) {
            setUIforMemberServices(expandedListText, formName);
        } else if (expandedListText.equalsIgnoreCase("care coordinator")) {
            setUIForCareCoordinator(expandedListText, formName, iconForCall);
        } else if (expandedListText.equalsIgnoreCase("ask a question")) {
            setUIForAskAQuestion(expandedListText, formName, iconForCall);
        } else {
            setUIForOtherServices(expandedListText, formName, iconForCall);
        }

        return convertView;
    }

    private void setUIForOtherServices(String expandedListText, TextView formName, ImageView iconForCall) {

        SpannableString content = new SpannableString(expandedListText);

        // Labels mentioning "Member Services" or "Care" show as plain headings with no icon; any
        // other text is treated as a callable entry.
        if (expandedListText.contains("Member Services") || expandedListText.contains("Care")) {
            iconForCall.setVisibility(View.GONE);
            formName.setText(expandedListText);
            formName.setTextColor(AppCompatResources.getColorStateList(mContext,R.color.menu_txt_color));
        }else {
             handleCallSectionUI(expandedListText, formName, iconForCall, content);
        }

    }

    /**
     * this method handles all section under call
     */
    private void handleCallSectionUI(String expandedListText, TextView formName, ImageView iconForCall, SpannableString content) {
        // The first newline separates a label from its number, and underlining starts there. For
        // "Nurse\n123" the newline is at index 5, so characters 5 to 9 are underlined. Text with
        // no newline is underlined in full.
        int index = expandedListText.indexOf('\n');
        if (index == -1) {
            // Empty text shows the see_on_id string with no icon instead of a blank link.
            if (expandedListText.length() > 0) {
                content.setSpan(new UnderlineSpan(), 0, expandedListText.length(), 0);

                formName.setText(content, TextView.BufferType.SPANNABLE);
                iconForCall.setVisibility(View.VISIBLE);
                iconForCall.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_call_a_nurse));
                formName.setTextColor(AppCompatResources.getColorStateList(mContext,R.color.blue_light));
            } else {
                iconForCall.setVisibility(View.GONE);
                formName.setText(mContext.getResources().getString(R.string.see_on_id));
                formName.setTextColor(AppCompatResources.getColorStateList(mContext,R.color.menu_txt_color));
            }
        } else {
            if (expandedListText.length() > 0) {
                content.setSpan(new UnderlineSpan(), index, expandedListText.length(), 0);

                formName.setText(content, TextView.BufferType.SPANNABLE);
                iconForCall.setVisibility(View.VISIBLE);
                iconForCall.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_call_a_nurse));
                formName.setTextColor(AppCompatResources.getColorStateList(mContext,R.color.blue_light));
            } else {
                iconForCall.setVisibility(View.GONE);
                formName.setText(mContext.getResources().getString(R.string.see_on_id));
                formName.setTextColor(AppCompatResources.getColorStateList(mContext,R.color.menu_txt_color));
            }
        }

    }

    private void setUIForAskAQuestion(String expandedListText, TextView formName, ImageView iconForCall) {

        SpannableString content1 = new SpannableString(expandedListText);
        // The whole label is underlined and shown in link color with the ask icon.
        content1.setSpan(new UnderlineSpan(), 0, expandedListText.length(), 0);
        formName.setText(content1, TextView.BufferType.SPANNABLE);
        iconForCall.setVisibility(View.VISIBLE);
        iconForCall.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ask));
        formName.setTextColor(AppCompatResources.getColorStateList(mContext,R.color.blue_light));
    }

    private void setUIForCareCoordinator(String expandedListText, TextView formName, ImageView iconForCall) {

        // Concatenating with "" turns a stored null into the text "null", which the check below
        // treats as no coordinator and hides the label. "default name" is passed to PrefUtils as
        // the fallback value.
        String careCoordinatorName = "" + PrefUtils.getFromPrefs(mContext, "carecoordinatorname", "default name");
        if (careCoordinatorName.equalsIgnoreCase("null")) {
            formName.setVisibility(View.GONE);
        } else {
            iconForCall.setVisibility(View.GONE);
            formName.setText(expandedListText);
        }
        formName.setTextColor(AppCompatResources.getColorStateList(mContext,R.color.menu_txt_color));
    }

    private void setUIforMemberServices(String expandedListText, TextView formName) {
        // Both numbers are read from preferences, each with a fallback string passed in.
        String member_service = "" + PrefUtils.getFromPrefs(mContext, "memberservice", "754");
        String member_service_1800 = "" + PrefUtils.getFromPrefs(mContext, "memberservice1800", "1800");
        SpannableStringBuilder str = new SpannableStringBuilder(member_service);
        str.append("\n" + member_service_1800);
        // String concatenation calls toString on the builder, so the shown text is the label, the
        // first number, a newline, then the second number, with no spans.
        expandedListText = expandedListText + str;
        formName.setText(expandedListText);
        formName.setTextColor(AppCompatResources.getColorStateList(mContext,R.color.colorAccentDarkTheme));
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // Throws if the map has no list for this title, because get returns null.
        return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition)).size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.mExpandableListTitle.get(listPosition);
    }

        @Override
    public int getGroupCount() {
        return this.mExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        // Group rows are also inflated anew, so the icon and arrow start from the layout's
        // defaults each time.
        convertView = mLayoutInflater.inflate(R.layout.contactus_group_view, null);
        TextView item_name = convertView.findViewById(R.id.item_name);
        ImageView item_icon = convertView.findViewById(R.id.item_icon);
        ImageView iv_arrow_down = convertView.findViewById(R.id.iv_expandable_arrowdown);

        // An IndexOutOfBoundsException raised here falls back to the home icon. Empty or null
        // titles skip the lookup and keep the layout's icon.
        try {
            if (listTitle != null && !listTitle.isEmpty()) {
                setImageResource(listTitle, item_icon);
            }
        } catch (IndexOutOfBoundsException e) {
            item_icon.setImageResource(R.drawable.ic_home);
        }

        item_name.setText(listTitle);

        // A group with no children hides its arrow with INVISIBLE, which keeps the arrow's space
        // in the row. Otherwise the up arrow marks an expanded group and the down arrow a
        // collapsed one.
        if (getChildrenCount(listPosition) == 0) {
            iv_arrow_down.setVisibility(View.INVISIBLE);
        } else {
            iv_arrow_down.setVisibility(View.VISIBLE);
            if (isExpanded) {
                iv_arrow_down.setImageResource(R.drawable.ic_nav_ham_up);
            } else {
                iv_arrow_down.setImageResource(R.drawable.ic_nav_ham_down);
            }
        }
        return convertView;
    }

    private void setImageResource(String listTitle, ImageView item_icon) {
        // Matching is exact and case-sensitive, unlike the child checks. A title with no case
        // keeps the layout's default icon.
        switch (listTitle) {
            case "Frequently Asked Questions":
                item_icon.setImageResource(R.drawable.ic_faq);
                break;
            case "Benefits & Coverage":
                item_icon.setImageResource(R.drawable.ic_shieldgrey);
                break;
            case "Forms & Documents":
                item_icon.setImageResource(R.drawable.ic_forms);
                break;
            case "Contact Us":
                item_icon.setImageResource(R.drawable.ic_contact);
                break;
            case "Get Healthy":
                item_icon.setImageResource(R.drawable.ic_heart);
                break;
            case "Find Care":
                item_icon.setImageResource(R.drawable.ic_hum_ambulancegrey);
                break;
            case "Payments, Billing & Claims":
                item_icon.setImageResource(R.drawable.ic_billings);
                break;
            case "Doctors & Medications":
                item_icon.setImageResource(R.drawable.ic_doctor);
                break;
            case "Account Settings":
                item_icon.setImageResource(R.drawable.ic_settings);
                break;
            case "Other Resources":
                item_icon.setImageResource(R.drawable.ic_hum_otherresources);
                break;
            case "Profile":
                item_icon.setImageResource(R.drawable.ic_usergrey);
                break;
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Every child reports selectable, so taps on child rows reach the list's child click
        // handling.
        return true;
    }
}
