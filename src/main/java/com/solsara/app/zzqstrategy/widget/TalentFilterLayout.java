/*
 * Filter header with two rows of tabs, talent types and talent qualities, built from fixed string
 * lists during construction. In each row the first tab starts selected. Tapping an unselected tab
 * selects it within its own row only, writes the choice into static fields on WzmnzTalentActivity,
 * with an empty string for the first "all" entry, and then calls the listener. The chosen filters
 * are shared through those static fields, not kept in this view.
 */
package com.solsara.app.zzqstrategy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.activity.WzmnzTalentActivity;

import java.util.ArrayList;
import java.util.List;

public class TalentFilterLayout extends RelativeLayout {

    /**
     * Used for inflating rows and for setTextAppearance.
     */
    private Context mContext;

    /**
     * Index 0 in each list stands for "all" and maps to an empty filter string.
     */
    private List<String> talentTypeList;//天赋类型
    private List<String> talentQualityList;//天赋品质

    private LinearLayout talentTypeLl;
    private LinearLayout talentQualityLl;

    /**
     * Optional; while null, a click only updates the static filter fields.
     */
    private OnItemClickListener onItemClickListener;


    public TalentFilterLayout(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public TalentFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout and returns this, so the lookups below
        // search this view.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_talent_filter, this);

        talentTypeLl = headerView.findViewById(R.id.talentType_ll);
        talentQualityLl = headerView.findViewById(R.id.talentQuality_ll);

        // Must run after both rows are found, since tabs are added into them.
        initData();
    }

    private void initData() {

        talentTypeList = new ArrayList<>();
        talentTypeList.add("全部天赋");
        talentTypeList.add("通用天赋");
        talentTypeList.add("CP天赋");
        talentTypeList.add("职业天赋");
        talentTypeList.add("主动天赋");

        talentQualityList = new ArrayList<>();
        talentQualityList.add("全部品质");
        talentQualityList.add("D");
        talentQualityList.add("C");
        talentQualityList.add("B");
        talentQualityList.add("A");
        talentQualityList.add("S");

        initHeaderFilterData();
    }

    private void initHeaderFilterData() {
        // The type number picks which static field a click in that row writes: 1 for type, 2 for
        // quality.
        toInitHeaderFilterData(talentTypeLl, talentTypeList, 1);
        toInitHeaderFilterData(talentQualityLl, talentQualityList, 2);
    }

    private void toInitHeaderFilterData(LinearLayout parentLayout, List<String> list, int type) {
        for (int j = 0; j < list.size(); j++) {
            // Inflated with no parent, so the params given to addView apply; the TextView must be
            // the first child, as the click handler reads getChildAt(0).
            LinearLayout childView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_header_talent_filter, null);
            final TextView tv = childView.findViewById(R.id.filterText_tv);
            tv.setText(list.get(j));
            // Only the first tab starts selected, matching the empty "all" filter.
            if (j == 0) {
                tv.setSelected(true);
                tv.setTextAppearance(mContext, R.style.text_style_bold2);
            } else {
                tv.setSelected(false);
                tv.setTextAppearance(mContext, R.style.text_style_normal2);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first tab gets 12dp on the left and others 6dp, with 6dp on the right for all,
            // so adjacent tabs sit 12dp apart.
            if (j == 0) {
                layoutParams.setMargins(SizeUtils.dp2px(12.0F), 0, SizeUtils.dp2px(6.0F), 0);
            } else {
                layoutParams.setMargins(SizeUtils.dp2px(6.0F), 0, SizeUtils.dp2px(6.0F), 0);
            }

            // Final copy of the index so the click listener can use it.
            final int position = j;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab already selected does nothing and does not call the
                    // listener.
                    if (tv.isSelected()) {
                        return;
                    }
                    // Every tab in the same row is visited and compared by identity, so exactly
                    // the tapped one ends selected.
                    int count = parentLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        LinearLayout leaveView = (LinearLayout) parentLayout.getChildAt(i);
                        TextView childTv = (TextView) leaveView.getChildAt(0);
                        if (childTv == tv) {
                            childTv.setSelected(true);
                            childTv.setTextAppearance(mContext, R.style.text_style_bold2);
                        } else {
                            childTv.setSelected(false);
                            childTv.setTextAppearance(mContext, R.style.text_style_normal2);
                        }
                    }
                    // Example: tapping "B" in the quality row is position 3, so qualityFilter
                    // becomes "B"; tapping position 0 sets it to "".
                    switch (type) {
                        case 1:
                            if (position == 0) {
                                WzmnzTalentActivity.talentTypeFilter = "";
                            } else {
                                WzmnzTalentActivity.talentTypeFilter = talentTypeList.get(position);
                            }
                            break;
                        case 2:
                            if (position == 0) {
                                WzmnzTalentActivity.qualityFilter = "";
                            } else {
                                WzmnzTalentActivity.qualityFilter = talentQualityList.get(position);
                            }
                            break;
                        default:
                            break;
                    }
                    // Called after the static field is written, so the listener reads the new
                    // value.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick();
                    }
                }
            });
            parentLayout.addView(childView, layoutParams);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
