package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for ShapeView's shaped layout (not served here): a plain RelativeLayout. */
public class ShapeRelativeLayout extends RelativeLayout {
    /**
     * Shape attributes are not applied here, unlike the library class.
     */
    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
