// Stand-in for the rudni widgets (source not available): a TextView (the original draws its own
// rounded shape; here the layout gives the background).
package com.rudni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomShapeTextView extends TextView {

    public CustomShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
