/*
 * Updates a TariffSwitchLayout label's text colour on every animation frame using the animator's
 * current Integer value.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;

import com.telnelia.view.TariffSwitchLayout;

public final class TariffLabelColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final TariffSwitchLayout owner;
    public final boolean rightSide;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // With rightSide true the right label changes, otherwise the left; each frame overwrites
        // the previous colour, so the last frame sets the final one.
        if (this.rightSide) {
            this.owner.cvLabelRight.setTextColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        } else {
            this.owner.cvLabelLeft.setTextColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        }
    }

    public TariffLabelColorAnimator(TariffSwitchLayout tariffSwitchLayout, boolean z) {
        this.owner = tariffSwitchLayout;
        this.rightSide = z;
    }
}
