// Stand-in for the rudni widgets (source not available): a View (the original draws its own
// shape; here the layout gives the background).
package com.rudni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomShapeView extends View {

    public CustomShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
