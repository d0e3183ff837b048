/*
 * The layout acts as its own SwipeRefreshLayout listener and turns each refresh into a call that
 * includes a direction.
 */
package com.syvefen.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh layout that tells its listener the direction of the pull.
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private OnSwipyRefreshListener listener;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads the support method rather than overriding it: it stores the listener and
     * registers the layout itself as the real listener.
     */
    public void setOnRefreshListener(OnSwipyRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // A refresh that happens before any listener is set is ignored.
        if (listener != null) {
            // The direction passed is always TOP.
            listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
        }
    }
}
