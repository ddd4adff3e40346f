/*
 * Base for one status-bar icon. It stores the layout id and the container given to register.
 * Subclasses look the view up from that container when they first need it.
 */
package com.telnelia.ui.statusbar;

import android.view.View;

import com.telnelia.interfaces.IObserverContainer;

/**
 * Класс индикаторов в статус-баре
 */
public abstract class AbstractStatusBarIndicator<T extends View> implements IObserverContainer {
    public final int viewId;
    public View container;
    public T view;

    public AbstractStatusBarIndicator(int viewId) {
        this.viewId = viewId;
    }

    public void register(View container) {
        this.container = container;
    }

    /**
     * Clears only the view and keeps the container, so the next update looks the view up again.
     */
    public void unregister() {
        view = null;
    }
}
