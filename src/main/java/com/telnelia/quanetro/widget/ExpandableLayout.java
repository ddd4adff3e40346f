package com.telnelia.quanetro.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ExpandableLayoutItem whose header expands or collapses it with a tap, and that tells an
 * ExpandListener once the content is fully expanded.
 */
public class ExpandableLayout extends ExpandableLayoutItem {
    private ExpandListener expandListener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getHeaderLayout().setOnTouchListener(null);
        getHeaderLayout().setOnClickListener(v -> {
            if (isOpened()) {
                hide();
            } else {
                show();
            }
        });
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * The listener is told when the expand animation has had its full duration; a request dropped
     * while an animation runs tells it nothing.
     */
    @Override
    public void show() {
        boolean closed = !isOpened();
        super.show();
        if (closed && isOpened() && expandListener != null) {
            postDelayed(expandListener::onExpand, getContentLayout().getAnimation().getDuration());
        }
    }

    public interface ExpandListener {

        void onExpand();
    }
}
