package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Stand-in for ShapeView's shaped text view (not served here): a plain TextView. */
public class ShapeTextView extends AppCompatTextView {
    /**
     * Shape attributes are not applied here, unlike the library class.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
