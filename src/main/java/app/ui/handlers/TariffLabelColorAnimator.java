package app.ui.handlers;

import android.animation.ValueAnimator;

import com.telnelia.view.TariffSwitchLayout$2;

/**
 * Applies each animated colour to one label of the enclosing tariff layout.
 */
public final class TariffLabelColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final TariffSwitchLayout$2 owner;
    /**
     * Chosen at construction: true targets the right label and false the left.
     */
    public final boolean rightSide;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.rightSide) {
            // The animator must produce Integer colour values, or the cast throws.
            this.owner.this$0.cvLabelRight.setTextColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        } else {
            this.owner.this$0.cvLabelLeft.setTextColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        }
    }

    public TariffLabelColorAnimator(TariffSwitchLayout$2 tariffSwitchLayout$2, boolean z) {
        this.owner = tariffSwitchLayout$2;
        this.rightSide = z;
    }
}
