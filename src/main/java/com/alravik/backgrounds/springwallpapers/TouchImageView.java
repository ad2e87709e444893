/*
 * Pinch-zooms the image by scaling the whole view evenly, held between 1 and 4 times. Each touch
 * is copied, mapped through the view's own matrix into its parent's coordinates, and given to a
 * ScaleGestureDetector. The detector's listener sets scaleX and scaleY, and the copy is then
 * recycled. The view always consumes the touch.
 */
package com.alravik.backgrounds.springwallpapers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Full-screen page image that a pinch zooms: outwards up to four times its size, back in down to
 * its own size.
 */
public class TouchImageView extends ImageView {

    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The current scale is multiplied by the detector's step and then clamped: at 3.8
                // a factor of 1.1 gives 4.18, which is kept at 4, and at 1.0 a factor of 0.9 gives
                // 0.9, which is kept at 1.
                float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), 4f));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The fingers are measured in the parent's coordinates, which the zoom itself leaves as
        // they are.
        MotionEvent inParent = MotionEvent.obtain(event);
        // Unmapped, a view zoomed by 2 would see a 100-pixel finger spread as 50, so each new zoom
        // would skew the next step.
        inParent.transform(getMatrix());
        scaleDetector.onTouchEvent(inParent);
        inParent.recycle();
        return true;
    }
}
