/*
 * A two-position switch that shows a left and a right label with a selector image under the chosen
 * side. The touch listener stores the x of each ACTION_UP before the click fires, and the click
 * handler compares it with half the width to decide whether to switch. A switch fades out the
 * selector and the old label's color, moves the selector by swapping alignment rules, then fades
 * both back in. Only after that does it flip onRight and notify the listener. isAnimated blocks
 * new switches while this chain runs, and setOutOfCityTariff sets the side at once without
 * notifying.
 */
package com.telnelia.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.ui.IStyleable;

public class TariffSwitchLayout extends RelativeLayout implements IStyleable {

    /**
     * Milliseconds for the label color animators only. Dimming the deselected label takes longer
     * than highlighting the new one. The selector image fades use the R.anim resources instead.
     */
    private static final int FADE_IN_TIME = 150;
    private static final int FADE_OUT_TIME = 300;

    private OnSwitchChangeListener changeListener;

    public CustomTextView cvLabelLeft;
    public CustomTextView cvLabelRight;
    public ImageView ivSwitch;
    /**
     * X of the last ACTION_UP in this view's own coordinates, read later by the click listener.
     */
    private float clickX;
    /**
     * True while the right side is selected. Only setOutOfCityTariff and the end of a switch
     * animation change it.
     */
    private boolean onRight;
    /**
     * Set while a switch animation chain runs, so that overlapping taps are ignored.
     */
    private boolean isAnimated;

    public TariffSwitchLayout(Context context) {
        super(context);
        init(null);
    }

    public TariffSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TariffSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public TariffSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.tariff_switch, this);
        cvLabelLeft = (CustomTextView) findViewById(R.id.label_left);
        cvLabelRight = (CustomTextView) findViewById(R.id.label_right);
        ivSwitch = (ImageView) findViewById(R.id.switcher);
        // Starts on the left side with no animation in progress.
        onRight = false;
        isAnimated = false;
        initListeners();
    }

    private void initListeners() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with width 200 the midpoint is 100. A tap released at x=150 while on
                // the left switches right. A tap at x=50 while on the left does nothing, because
                // that side is already selected. Integer division makes width 201 split at 100 as
                // well.
                if (needToSwitchToRight())
                    switchOnRight(true);
                else if (needToSwitchToLeft())
                    switchOnRight(false);
            }

            private boolean needToSwitchToRight() {
                return clickX >= getWidth() / 2 && !onRight;
            }

            private boolean needToSwitchToLeft() {
                return clickX < getWidth() / 2 && onRight;
            }
        });

        // onSwitchTouch returns false, so the event still reaches the view's own handling and the
        // click listener still fires.
        setOnTouchListener(this::onSwitchTouch);
    }

    private void saveCoords(MotionEvent event) {
        clickX = event.getX();
    }

    /**
     * Shows the current onRight state at once, with no animation. Despite its name, it aligns the
     * selector left when onRight is false.
     */
    private void setToRight() {
        // Changes the existing params, then assigns them back with setLayoutParams so the view
        // lays out again.
        LayoutParams llp = (LayoutParams) ivSwitch.getLayoutParams();
        if (onRight) {
            cvLabelLeft.setTextColor(Settings.getSecondaryTextColor());
            cvLabelRight.setTextColor(Settings.getTextColor());
            alignRight(llp);
        } else {
            cvLabelLeft.setTextColor(Settings.getTextColor());
            cvLabelRight.setTextColor(Settings.getSecondaryTextColor());
            alignLeft(llp);
        }
        ivSwitch.setLayoutParams(llp);
        ivSwitch.setVisibility(VISIBLE);
    }

    private void alignLeft(LayoutParams llp) {
        // Sets both the absolute and the start/end rules and removes the opposite pair. A leftover
        // opposite rule would pin the image to both parent edges.
        llp.addRule(ALIGN_PARENT_LEFT);
        llp.addRule(ALIGN_PARENT_START);
        llp.removeRule(ALIGN_PARENT_RIGHT);
        llp.removeRule(ALIGN_PARENT_END);
    }

    private void alignRight(LayoutParams llp) {
        llp.addRule(ALIGN_PARENT_RIGHT);
        llp.addRule(ALIGN_PARENT_END);
        llp.removeRule(ALIGN_PARENT_LEFT);
        llp.removeRule(ALIGN_PARENT_START);
    }

    private void switchOnRight(final boolean toRight) {
        // Taps during an animation are dropped, not queued.
        if (isAnimated)
            return;
        isAnimated = true;

        // Moves the deselected label from the enabled text color to the secondary enabled color
        // over FADE_OUT_TIME.
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                ContextCompat.getColor(getContext(), Settings.getTextEnabledColorId()), ContextCompat.getColor(getContext(), Settings.getSecondaryTextEnabledColorId()));
        colorAnimator.setDuration(FADE_OUT_TIME);
        // fades the label that is being deselected
        colorAnimator.addUpdateListener(valueAnimator -> {
            int color = (Integer) valueAnimator.getAnimatedValue();
            if (toRight)
                cvLabelLeft.setTextColor(color);
            else
                cvLabelRight.setTextColor(color);
        });
        colorAnimator.start();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        ivSwitch.startAnimation(anim);
        // The listener is attached after startAnimation. The view animation only begins on the
        // next draw, so onAnimationEnd is still delivered.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The selector changes side only once the fade-out has ended, between the two
                // fades.
                LayoutParams llp = (LayoutParams) ivSwitch.getLayoutParams();
                if (toRight)
                    alignRight(llp);
                else
                    alignLeft(llp);
                ivSwitch.setLayoutParams(llp);

                // The reverse interpolation to the one above: secondary color back to the enabled
                // text color for the newly selected label, over FADE_IN_TIME.
                ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                        ContextCompat.getColor(getContext(), Settings.getSecondaryTextEnabledColorId()), ContextCompat.getColor(getContext(), Settings.getTextEnabledColorId()));
                colorAnimator.setDuration(FADE_IN_TIME);
                // highlights the label that is being selected
                colorAnimator.addUpdateListener(valueAnimator -> {
                    int color = (Integer) valueAnimator.getAnimatedValue();
                    if (toRight)
                        cvLabelRight.setTextColor(color);
                    else
                        cvLabelLeft.setTextColor(color);
                });
                colorAnimator.start();
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                ivSwitch.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The state toggle and the listener call come only after the fade-in ends.
                        // isAnimated is cleared last so that a new switch can start. Toggling
                        // matches toRight because the click handler only requests the side
                        // opposite to the current one.
                        switchOnRight();
                        isAnimated = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Records only ACTION_UP, the event that ends a tap and triggers the click.
     */
    public boolean onSwitchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP)
            saveCoords(event);
        return false;
    }

    @Override
    public void applyStyle() {
        cvLabelLeft.applyStyle();
        cvLabelRight.applyStyle();
        // Only the unselected label's color is overridden here; the selected one keeps what its
        // own applyStyle set.
        if (onRight)
            cvLabelLeft.setTextColor(Settings.getSecondaryTextColor());
        else
            cvLabelRight.setTextColor(Settings.getSecondaryTextColor());
        // Picks the selector drawable for the dark or the light theme.
        if (Settings.isThemeDark()) {
            ivSwitch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quanetro_selected_tariff));
        } else {
            ivSwitch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quanetro_selected_tariff_day));
        }
    }

    public void setOutOfCityTariff(boolean outOfCityTariff) {
        // Places the selector at once and does not call changeListener.
        onRight = outOfCityTariff;
        setToRight();
    }

    public void setOnChangeListener(OnSwitchChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Flips the side and informs the optional listener. A null listener is allowed and simply
     * skipped.
     */
    private void switchOnRight() {
        onRight = !onRight;
        if (changeListener != null)
            changeListener.onValueChanged(onRight);
    }

    public interface OnSwitchChangeListener {

        /**
         * Receives the new side, where true means right.
         */
        void onValueChanged(boolean onRight);
    }
}
