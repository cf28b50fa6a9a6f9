/*
 * A view that hides its horizontal scroll bar and rewrites touch positions so gestures can only
 * move it vertically, while swallowing multi-finger touches.
 */
package com.renvolia.templateapp.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.binding.adapters.CollapseToolbarListener;

public class HorizontalScrollLockView extends CollapseToolbarListener implements View.OnTouchListener {

    private float lastX;

    public HorizontalScrollLockView(Context context) {
        super(context);
        init();
    }

    public HorizontalScrollLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalScrollLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the lock applies whether the view is created in code or
     * inflated from XML.
     */
    private void init() {
        setOnTouchListener(this);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (event.getPointerCount() > 1) {
            // Consuming multi-pointer events keeps two-finger gestures from reaching the view.
            return true;
        } else {
            // Pin the x coordinate to where the gesture started so only vertical movement is passed on
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    // Example: down at x=120, then a move at (180, 300) is delivered as (120,
                    // 300), so no horizontal delta builds up.
                    event.setLocation(lastX, event.getY());
                    break;
            }
            // Returning false lets the view's own touch handling run on the adjusted coordinates.
            return false;
        }
    }
}
