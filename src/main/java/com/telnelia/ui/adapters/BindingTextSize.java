/*
 * Holds three text sizes as an observable data-binding source. Each setter stores its value and
 * then notifies data binding, so bound views read the new size through the matching getter.
 */
package com.telnelia.ui.adapters;

import androidx.databinding.BaseObservable;

public class BindingTextSize extends BaseObservable {
    /**
     * All three sizes are zero until a setter runs.
     */
    private float textSmall;
    private float textMedium;
    private float textBig;

    public float getTextBig() {
        return textBig;
    }

    public float getTextMedium() {
        return textMedium;
    }

    public float getTextSmall() {
        return textSmall;
    }

    // The numbers are the generated binding ids of the matching properties.
    public void setTextBig(float textBig) {
        this.textBig = textBig;
        notifyPropertyChanged(7);
    }

    public void setTextMedium(float textMedium) {
        this.textMedium = textMedium;
        notifyPropertyChanged(8);
    }

    public void setTextSmall(float textSmall) {
        this.textSmall = textSmall;
        notifyPropertyChanged(10);
    }
}
