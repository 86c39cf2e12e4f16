/*
 * Returning false from both touch hooks means the pager neither takes gestures from its children
 * nor reacts to the ones that reach it. TabBarTest checks that a full drag leaves it on page 0.
 */
package com.sollevia.android.wanjuan.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that changes pages only through setCurrentItem, never by swiping.
 */
public class NoScrollVP extends ViewPager {

    /**
     * Only the attribute-set constructor is declared, so creating this view in code needs an
     * AttributeSet argument.
     */
    public NoScrollVP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // false tells the parent this view did not consume the touch, so ViewPager's drag handling
        // never runs.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
