/*
 * A LinearLayout that can block all interaction with its contents. While mIsControllable is false,
 * both touch methods return true, so the area takes every gesture and its children receive none.
 * setControllable stores the flag and sets clickable, enabled and scroll bar state on the direct
 * children and on the area itself. It also switches whether the area's subtree is exposed to
 * accessibility services. The area starts controllable.
 */
package com.samsung.android.qstuner.peace.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class QStarFuseBoxControllableArea extends LinearLayout {

    private boolean mIsControllable = true;

    public QStarFuseBoxControllableArea(Context context) {
        super(context);
    }

    public QStarFuseBoxControllableArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QStarFuseBoxControllableArea(Context context, AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setImportantForAccessibility(boolean enabled) {
        // When blocked, NO_HIDE_DESCENDANTS removes the area and its whole subtree from
        // accessibility; when allowed, AUTO restores the default.
        this.setImportantForAccessibility(
                enabled ? IMPORTANT_FOR_ACCESSIBILITY_AUTO : IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mIsControllable) {
            // Returning true intercepts the gesture from ACTION_DOWN, so child views never see it;
            // onTouchEvent below then consumes it.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsControllable) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setControllable(boolean isControllable) {
        mIsControllable = isControllable;
        int childCount = this.getChildCount();
        // Only direct children are changed; deeper descendants keep their own enabled state,
        // though touch interception still blocks them.
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child == null) {
                continue;
            }
            child.setClickable(isControllable);
            child.setVerticalScrollBarEnabled(isControllable);
            child.setEnabled(isControllable);
            child.setVerticalScrollBarEnabled(isControllable);
        }
        this.setClickable(isControllable);
        this.setVerticalScrollBarEnabled(isControllable);
        this.setEnabled(isControllable);
        this.setImportantForAccessibility(isControllable);
    }
}
