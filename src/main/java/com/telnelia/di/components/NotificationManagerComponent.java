/*
 * Injects an order notification manager into three take-mandatory-order activity classes, choosing
 * the overload by the type of the argument passed.
 */
package com.telnelia.di.components;

import com.telnelia.ui.activities.TakeMandatoryOrderActivity;
import com.telnelia.ui.activities.TakeMandatoryOrderActivityMixedDesign;
import com.telnelia.ui.activities.TakeMandatoryOrderActivityNewDesign;

public interface NotificationManagerComponent {
	
	void inject(TakeMandatoryOrderActivity takeMandatoryOrderActivity);
	
	void inject(TakeMandatoryOrderActivityNewDesign takeMandatoryOrderActivityNewDesign);
	
	void inject(TakeMandatoryOrderActivityMixedDesign takeMandatoryOrderActivityMixedDesign);

}
