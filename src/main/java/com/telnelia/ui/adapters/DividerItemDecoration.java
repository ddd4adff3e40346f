/*
 * Draws a nine-patch divider after each visible child of a RecyclerView: below the child in a
 * vertical list, or to its right in a horizontal one. setOrientation checks the orientation, and
 * onDraw uses it on every pass to pick drawVertical or drawHorizontal.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelia.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = LinearLayout.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayout.VERTICAL;

    private final NinePatchDrawable divider;

    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // The cast needs the drawable resource to be a nine-patch; any other drawable type makes
        // the constructor throw ClassCastException.
        divider = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.list_divider_ether_orders);
        setOrientation(orientation);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the rounded translation keeps the divider moving with its child during item
            // animations.
            final int left = child.getRight() + params.rightMargin
                    + Math.round(child.getTranslationX());
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: bottom 200, bottomMargin 4 and translationY 2.6 give top = 200 + 4 + 3 =
            // 207. With an intrinsic height of 2, the divider covers 207 to 209 across the padded
            // width of the parent.
            final int top = child.getBottom() + params.bottomMargin
                    + Math.round(child.getTranslationY());
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adds 5 on the left and right of every item, in both orientations. No space is reserved
        // along the divider's own axis.
        outRect.left = outRect.left + 5;
        outRect.right = outRect.right + 5;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Any orientation other than VERTICAL_LIST is drawn horizontally; setOrientation limits
        // the field to the two constants.
        if (orientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
