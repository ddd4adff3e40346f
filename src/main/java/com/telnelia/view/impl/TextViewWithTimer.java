/*
 * A text view that observes a ticker from ServiceLocator and hands each notification to the UI
 * thread via post. Construction makes the newest instance the ticker's only observer. On attach, a
 * view re-registers only if it was still registered when it was detached.
 */
package com.telnelia.view.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telnelia.core.ServiceLocator;
import com.telnelia.data.model.Ticker;

import java.util.Observable;
import java.util.Observer;

public class TextViewWithTimer extends TextView implements Observer {
    private static final String TAG = TextViewWithTimer.class.getSimpleName();
    private Ticker ticker = ServiceLocator.get(Ticker.class);
    private boolean removedOnDetach;

    public TextViewWithTimer(Context context) {
        super(context);
        registerObserver();
    }

    public TextViewWithTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerObserver();
    }

    public TextViewWithTimer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerObserver();
    }

    public final void setTimedText(String text) {
        // The ticker is reset on every call and ticked only when shouldUpdate accepts the new
        // text, and only then is the text shown.
        ticker.reset();
        if (ticker.shouldUpdate(text)) {
            ticker.tick();
        }
        super.setText(text);
    }

    private void registerObserver() {
        ticker.deleteObservers();
        ticker.addObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (removedOnDetach) {
            removedOnDetach = false;
            ticker.addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Comparing the counts shows whether this view was still an observer. A view displaced by
        // a newer instance sees equal counts and is not re-added on attach.
        int before = ticker.countObservers();
        ticker.deleteObserver(this);
        removedOnDetach = ticker.countObservers() < before;
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable observable, Object data) {
        post(new ObserverUpdateRunnable(this, data));
    }
}
