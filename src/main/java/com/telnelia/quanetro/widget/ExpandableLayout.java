package com.telnelia.quanetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telnelia.R;

/**
 * A header with content below it that a tap on the header expands or collapses. Built like
 * ExpandableLayoutItem, and tells an ExpandListener once the content is fully expanded.
 */
public class ExpandableLayout extends RelativeLayout {
    private FrameLayout headerLayout, contentLayout;
    private Boolean isOpened = false, isAnimationRunning = false;
    private Integer duration;
    private ExpandListener expandListener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_expandable, this);
        headerLayout = (FrameLayout) findViewById(R.id.view_expandable_headerlayout);
        contentLayout = (FrameLayout) findViewById(R.id.view_expandable_contentLayout);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        // Same indices as ExpandableLayoutItem: 2 header layout, 0 content layout, 1 duration.
        int headerLayoutId = a.getResourceId(2, -1);
        int mainLayoutId = a.getResourceId(0, -1);
        duration = a.getInt(1, getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
        a.recycle();

        if (headerLayoutId == -1 || mainLayoutId == -1) {
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
        } else if (isInEditMode()) {
            return;
        }

        View headerLayoutView = View.inflate(context, headerLayoutId, null);
        headerLayoutView.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        headerLayout.addView(headerLayoutView);

        View contentLayoutView = View.inflate(context, mainLayoutId, null);
        contentLayoutView.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        contentLayout.addView(contentLayoutView);
        contentLayout.setVisibility(View.GONE);

        headerLayout.setOnClickListener(v -> {
            if (isOpened) {
                hide();
            } else {
                show();
            }
        });
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    private void expand(final View v) {
        isOpened = true;

        v.measure(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                } else {
                    v.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                }
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }

    private void collapse(final View v) {
        isOpened = false;

        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Requests made while an animation runs are dropped.
     */
    public void hide() {
        if (!isAnimationRunning) {
            collapse(contentLayout);
            isAnimationRunning = true;
            new Handler().postDelayed(() -> isAnimationRunning = false, duration);
        }
    }

    /**
     * The listener is told when the expand animation has had its full duration.
     */
    public void show() {
        if (!isAnimationRunning) {
            expand(contentLayout);
            isAnimationRunning = true;
            new Handler().postDelayed(() -> {
                isAnimationRunning = false;
                if (expandListener != null) {
                    expandListener.onExpand();
                }
            }, duration);
        }
    }

    public interface ExpandListener {

        void onExpand();
    }
}
