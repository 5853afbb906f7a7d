package com.by.puppysmart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Scrolls the feeding screen's row of food icons sideways, so icons laid past the right edge can
 * be reached.
 */
public class MoveImageHorizontalView extends HorizontalScrollView {
    public MoveImageHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
