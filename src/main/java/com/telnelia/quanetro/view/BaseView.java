package com.telnelia.quanetro.view;

/**
 * Common marker interface for quanetro views.
 */
public interface BaseView {
}
