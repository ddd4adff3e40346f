/*
 * ViewGroup that lays out its visible children left to right and wraps to a new row when the next
 * child would pass the available width. It then centers the whole block horizontally. onMeasure
 * derives one row height from the tallest child and stores it for onLayout, which repeats the
 * wrapping to place each child.
 */
package com.telnelia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup
{
    FlowLayoutParams flowParams;
    private int lineHeight;

    private FlowLayout(Context context)
    {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        flowParams = (FlowLayoutParams)generateDefaultLayoutParams();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int measureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width mode would give no limit to wrap against.
        assert measureSpecMode != 0;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int childCount = getChildCount();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int elementSpacing = 0;
        for(int childIndex = 0; childIndex < childCount; childIndex++)
        {
            View child = getChildAt(childIndex);
            // Visibility 8 is GONE; such children take no space.
            if(child.getVisibility() == 8)
                continue;
            // Each child is measured AT_MOST the padded width and height.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, 0x80000000), MeasureSpec.makeMeasureSpec(maxHeight, 0x80000000));
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight() + flowParams.verticalSpacing;
            // The row height is the tallest child plus vertical spacing across all children, not
            // per row. Example: width 300, horizontal spacing 10, vertical spacing 5 and three
            // 120×30 children. The third child would end at 380, so it wraps to top 35, and the
            // total height is 35 + 35 = 70.
            elementSpacing = Math.max(elementSpacing,childHeight);
            if(childWidth + paddingLeft > maxWidth)
            {
                paddingLeft = getPaddingLeft();
                paddingTop += elementSpacing;
            }
            paddingLeft += childWidth + flowParams.horizontalSpacing;
        }
        lineHeight = elementSpacing;
        measureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // The measured width is the padded width whatever the mode; the height ends at the last
        // row's top plus one row height.
        int measuredWidth = maxWidth;
        int measuredHeight = paddingTop + lineHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams()
    {
        return new FlowLayoutParams();
    }

    private void setFlowParams(FlowLayoutParams flowLayoutParams)
    {
        flowParams = flowLayoutParams;
    }

    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams layoutParams)
    {
        return layoutParams instanceof FlowLayoutParams;
    }

    protected void onLayout(boolean flag, int l, int t, int r, int b)
    {
        int childCount = getChildCount();
        int width = r - l;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int flowLefts[] = new int[childCount];
        int flowTops[] = new int[childCount];
        int flowRights[] = new int[childCount];
        int flowBottoms[] = new int[childCount];
        int visibleCount = childCount;
        for(int childIndex = 0; childIndex < childCount; childIndex++)
        {
            View child = getChildAt(childIndex);
            if(child.getVisibility() == 8)
            {
                visibleCount--;
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Rows advance by the lineHeight stored in onMeasure.
            if(childWidth + paddingLeft > width)
            {
                paddingLeft = getPaddingLeft();
                paddingTop += lineHeight;
            }
            flowLefts[childIndex] = paddingLeft;
            flowTops[childIndex] = paddingTop;
            flowRights[childIndex] = paddingLeft + childWidth;
            flowBottoms[childIndex] = paddingTop + childHeight;
            paddingLeft += childWidth + flowParams.horizontalSpacing;
        }

        // With no visible child there is nothing to place or center.
        if(visibleCount == 0)
            return;

        // Shift all children so that the span from the first left edge to the widest right edge is centered
        int maxRight = 0;
        for(int childIndex = 0; childIndex < childCount; childIndex++)
            maxRight = Math.max(maxRight, flowRights[childIndex]);
        // The offset is half the unused width: width 300, padding 0 and a widest right edge of 250
        // give an offset of 25. GONE children keep 0 in flowRights, so they never raise the
        // maximum.
        int offset = (width - (maxRight - getPaddingLeft())) / 2;
        for(int childIndex = 0; childIndex < childCount; childIndex++)
        {
            if(getChildAt(childIndex).getVisibility() == 8)
                continue;
            getChildAt(childIndex).layout(flowLefts[childIndex] + offset, flowTops[childIndex], flowRights[childIndex] + offset, flowBottoms[childIndex]);
        }
    }
}
