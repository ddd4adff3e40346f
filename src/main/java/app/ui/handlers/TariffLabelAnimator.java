/*
 * Frame listener that applies the animator's current Integer value as the text colour of one label
 * of the TariffSwitchLayout.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;

import com.telnelia.view.TariffSwitchLayout;

public final class TariffLabelAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final TariffSwitchLayout layout;
    public final boolean rightSide;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A true flag recolours cvLabelLeft and false recolours cvLabelRight; the animated value
        // must be an Integer or the cast fails.
        if (this.rightSide) {
            this.layout.cvLabelLeft.setTextColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        } else {
            this.layout.cvLabelRight.setTextColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        }
    }

    public TariffLabelAnimator(TariffSwitchLayout tariffSwitchLayout, boolean z) {
        this.layout = tariffSwitchLayout;
        this.rightSide = z;
    }
}
