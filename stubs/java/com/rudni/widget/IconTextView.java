// Stand-in for the rudni widgets (source not available): a settings row with an icon and a title
// from its layout attributes, and a second text at the end.
package com.rudni.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rudni.frame.R;

public class IconTextView extends LinearLayout {

    private final TextView title2Tv;

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
        ImageView iconIv = new ImageView(context);
        iconIv.setImageDrawable(a.getDrawable(R.styleable.IconTextView_itv_icon));
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        addView(iconIv, new LayoutParams(iconSize, iconSize));
        TextView titleTv = new TextView(context);
        titleTv.setText(a.getString(R.styleable.IconTextView_itv_title));
        titleTv.setPadding(iconSize / 2, 0, 0, 0);
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        a.recycle();
        title2Tv = new TextView(context);
        addView(title2Tv);
    }

    public void setTitle2Text(String text) {
        title2Tv.setText(text);
    }
}
