// Stand-in for the PhotoView library (not served by Maven Central): an ImageView that, once
// enabled, zooms with a pinch.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private ScaleGestureDetector detector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        detector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Scales the whole view, clamped to 1x–4x; the library instead zooms the image
                // inside the view.
                float scale = Math.max(1f, Math.min(4f, getScaleX() * d.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector != null ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
