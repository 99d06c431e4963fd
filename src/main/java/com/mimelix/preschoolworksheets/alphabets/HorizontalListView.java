/*
 * Items reach the screen only through layout passes. The adapter's observer and setAdapter raise
 * dataChanged and request layout. onLayout then rebuilds every child from the adapter, measures
 * them all, clamps scrollOffset and places them side by side. A drag only changes scrollOffset and
 * requests another layout, so scrolling shifts the existing children without rebuilding them. No
 * views are recycled: each rebuild asks the adapter for every item with no view to reuse.
 */
package com.mimelix.preschoolworksheets.alphabets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A row of adapter views laid out left to right, vertically centred, with dividerWidth pixels
 * between them. A horizontal drag scrolls the row and a tap on an item calls the item click
 * listener. While disabled it ignores touches.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private int dividerWidth;
    private int scrollOffset;
    /**
     * Set by the observer and cleared by onLayout; while false, layout passes reuse the current
     * children.
     */
    private boolean dataChanged;
    private final GestureDetector gestureDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector, and so dispatchTouchEvent, report
                // true; without it the later move and tap events of the gesture would not reach
                // this view.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so the offset grows and the
                // row slides left; onLayout clamps any overshoot.
                scrollOffset += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Children are added in adapter order from 0, so the child index i is also the
                    // adapter position passed on.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        return performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null)
            adapter.registerDataSetObserver(observer);
        scrollOffset = 0;
        // Called directly so a new or null adapter always forces a rebuild, even with no data
        // change reported.
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            removeAllViewsInLayout();
            invalidate();
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                // No old view is handed back, so each rebuild inflates fresh views for every item.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null)
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                addViewInLayout(child, -1, params, true);
            }
        }
        int height = bottom - top;
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            child.measure(childSpec(params.width, right - left), childSpec(params.height, height));
            // Dividers count only between items: three items 100 wide with a divider of 10 give
            // 320.
            total += child.getMeasuredWidth() + (i > 0 ? dividerWidth : 0);
        }
        // With total 1000 and width 400 the offset stays within 0 to 600; when the items are
        // narrower than the row, min goes negative and max brings it back to 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, total - (right - left)));
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Centres each child vertically: a 60 high child in a 100 high row sits at top 20.
            int childTop = (height - child.getMeasuredHeight()) / 2;
            child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + dividerWidth;
        }
        invalidate();
    }

    /**
     * An explicit size is exact, MATCH_PARENT takes the parent's size exactly, and WRAP_CONTENT or
     * any other negative value may use up to the parent's size.
     */
    private static int childSpec(int size, int parentSize) {
        if (size >= 0)
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (size == LayoutParams.MATCH_PARENT)
            return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
    }

    // The items only show pictures, so the row takes every touch itself.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event never reaches the children. When disabled the detector doesn't see it and
        // false lets a parent handle it.
        return isEnabled() && gestureDetector.onTouchEvent(event);
    }
}
