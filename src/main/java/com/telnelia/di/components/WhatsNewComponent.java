/*
 * Sets the what's-new members on an existing home activity.
 */
package com.telnelia.di.components;

import com.telnelia.view.impl.MainHomeActivity;

public interface WhatsNewComponent {

    void inject(MainHomeActivity mainHomeActivity);
}
