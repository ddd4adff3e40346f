/*
 * A container with a header and a content area that opens and closes either through a height
 * animation or at once. init inflates a fixed frame layout, then places the layouts named by
 * el_headerLayout and el_contentLayout into the header and content frames, with the content
 * starting hidden. show and hide run the animations and share the isAnimationRunning flag, which a
 * Handler clears once the duration has passed. showNow and hideNow set visibility and height
 * directly.
 */
package com.telnelia.quanetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telnelia.R;

/**
 * This Class is simply an expandable View
 */
public class ExpandableLayoutItem extends RelativeLayout {
    private FrameLayout headerLayout, contentLayout;
    /**
     * Boxed flags. isOpened changes when an animation starts, not when it ends. closeByUser starts
     * true, every hide() call sets it false, and a header tap sets it back to true.
     */
    private Boolean isOpened = false, isAnimationRunning = false, closeByUser = true;
    /**
     * Animation length in milliseconds, which is also how long further show or hide calls are
     * ignored.
     */
    private Integer duration;

    public Boolean getCloseByUser() {
        return closeByUser;
    }

    /**
     * Unlike the other constructors, this one does not run init, so the header, content and
     * duration fields stay null.
     */
    public ExpandableLayoutItem(Context context) {
        super(context);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * All UI elements are inizialized in this method.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_expandable, this);
        headerLayout = (FrameLayout) findViewById(R.id.view_expandable_headerlayout);
        // Every attribute is read before recycle(), because the TypedArray must not be used after
        // it is recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        int headerLayoutId = a.getResourceId(
                R.styleable.ExpandableLayout_el_headerLayout, -1);
        int mainLayoutId = a.getResourceId(R.styleable.ExpandableLayout_el_contentLayout,
                -1);
        // When el_duration is absent, the platform's short animation time is used.
        duration = a.getInt(R.styleable.ExpandableLayout_el_duration, getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
        a.recycle();
        contentLayout = (FrameLayout) findViewById(R.id.view_expandable_contentLayout);

        // A -1 resource id means the attribute is missing. Both are required even in the layout
        // editor, and edit mode stops only after this check, before the custom layouts are
        // inflated.
        if (headerLayoutId == -1 || mainLayoutId == -1) {
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
        } else if (isInEditMode()) {
            return;
        }

        // Set HeaderLayout
        View headerLayoutView = View.inflate(context, headerLayoutId, null);
        ViewGroup.LayoutParams headerParams = new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        headerLayoutView.setLayoutParams(headerParams);
        headerLayout.addView(headerLayoutView);
        this.setTag(ExpandableLayoutItem.class.getName());

        // Set ContentLayout
        View contentLayoutView = View.inflate(context, mainLayoutId, null);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        contentLayoutView.setLayoutParams(contentParams);
        contentLayout.addView(contentLayoutView);
        // The content starts GONE, which matches the initial isOpened value of false.
        contentLayout.setVisibility(View.GONE);

        // Set touch listener: a tap on the header of an opened item closes it
        headerLayout.setOnTouchListener((v, event) -> {
            // closeByUser is set after hide(), because hide() itself resets it to false.
            if (isOpened() && event.getAction() == MotionEvent.ACTION_UP) {
                hide();
                closeByUser = true;
            }
            // The listener consumes ACTION_DOWN only on an open item, so the matching ACTION_UP
            // reaches it. On a closed item the touch is left to other handlers.
            return isOpened() && event.getAction() == MotionEvent.ACTION_DOWN;
        });
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }


    /**
     * Expand Animation
     */
    private void expand(final View v) {
        isOpened = true;

        v.measure(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The measured height is the animation's target height.
        final int targetHeight = v.getMeasuredHeight();

        // The height is set to 0 before the view becomes visible, so the content does not appear
        // at full size before the first frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT instead of fixed pixels,
                // so content that changes size later still fits. For example, targetHeight 200 at
                // interpolatedTime 0.25 gives 50 px.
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

    /**
     * collapse Animation
     */
    private void collapse(final View v) {
        isOpened = false;

        // For example, an initial height of 200 px at interpolatedTime 0.5 gives 200 - 100 = 100
        // px.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden, and its height keeps the last value set
                // by a frame. expand sets it back to 0 before showing the view again.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                    isOpened = false;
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
     * Hidden me ( Content Layout).
     */
    public void hide() {
        // A call made within the duration of the previous animation does nothing, but closeByUser
        // is still cleared below.
        if (!isAnimationRunning) {
            collapse(contentLayout);
            isAnimationRunning = true;
            //Ignore further requests until the animation duration has passed
            new Handler().postDelayed(() -> isAnimationRunning = false, duration);
        }
        closeByUser = false;
    }

    /**
     * Hidden me ( Content Layout) without animation.
     */
    public void hideNow() {
        // Changes the view at once and leaves isAnimationRunning unchanged.
        contentLayout.getLayoutParams().height = 0;
        contentLayout.invalidate();
        contentLayout.setVisibility(View.GONE);
        isOpened = false;
    }

    /**
     * Show me ( Content Layout).
     */
    public void show() {
        // Unlike hide, this leaves closeByUser unchanged.
        if (!isAnimationRunning) {
            expand(contentLayout);
            isAnimationRunning = true;
            //Ignore further requests until the animation duration has passed
            new Handler().postDelayed(() -> isAnimationRunning = false, duration);
        }
    }

    /**
     * Show me ( Content Layout) without animation.
     */
    public void showNow() {
        // Acts only when closed. Setting WRAP_CONTENT undoes the 0 height left by hideNow or by an
        // expand that starts from 0.
        if (!isOpened()) {
            contentLayout.setVisibility(View.VISIBLE);
            isOpened = true;
            contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            contentLayout.invalidate();
        }
    }

    public Boolean isOpened() {
        return isOpened;
    }

}
