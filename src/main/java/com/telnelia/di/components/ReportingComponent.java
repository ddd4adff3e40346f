/*
 * Declares one init overload per type this component can fill; callers pass an object that already
 * exists and receive it with its injected fields set.
 */
package com.telnelia.di.components;

import com.telnelia.google_map.menu.MapOtherFunctionsMenuActivity;
import com.telnelia.google_map.menu.list_menu.MapDirectionMenuActivity;
import com.telnelia.view.optionsmenu.AbstractMenu;

public interface ReportingComponent {

    void init(AbstractMenu abstractMenu);

    void init(MapOtherFunctionsMenuActivity mapOtherFunctionsMenuActivity);

    void init(MapDirectionMenuActivity mapDirectionMenuActivity);
}
