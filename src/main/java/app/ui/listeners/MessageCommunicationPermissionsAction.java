/*
 * Applies received preferences to the message-communication menu. The first three rows are enabled
 * or disabled by functional permission checks. The fourth row depends on whether any dispatcher
 * phone numbers exist.
 */
package app.ui.listeners;

import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.MessageCommunicationMenuActivity;

import java.util.Objects;

import rx.functions.Action1;

public final class MessageCommunicationPermissionsAction implements Action1 {
	public final MessageCommunicationMenuActivity activity;

	public MessageCommunicationPermissionsAction(MessageCommunicationMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void call(Object data) {
		AbstractEnableableItemsMenuActivity abstractMenu = this.activity;
		// The emitted value must be ReceivedPreferences, or the cast throws ClassCastException.
		ReceivedPreferences preferences = (ReceivedPreferences) data;
		Objects.requireNonNull(abstractMenu);
		FunctionalPermissions functionalPermissions = preferences.getFunctionalPermissions();
		// The indices 0 to 3 are adapter positions, so reordering the menu rows means changing
		// these numbers too.
		abstractMenu.adapter.setIsEnabled(0, FunctionalPermissionsUtils.isMenuItemEnabledCallDispatcher(functionalPermissions));
		abstractMenu.adapter.setIsEnabled(1, FunctionalPermissionsUtils.isMenuItemEnabledSendGoHome(functionalPermissions));
		abstractMenu.adapter.setIsEnabled(2, FunctionalPermissionsUtils.isMenuItemEnabledSendMessage(functionalPermissions));
		// The row is disabled when the phone list is null or empty; an empty array gives false.
		abstractMenu.adapter.setIsEnabled(3, preferences.getDispatcherPhones() != null && preferences.getDispatcherPhones().length != 0);
	}

}
