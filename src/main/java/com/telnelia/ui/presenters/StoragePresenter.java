/*
 * Formats the long date of a stored message or order as 24-hour "HH:mm" text through one shared
 * formatter.
 */
package com.telnelia.ui.presenters;

import com.telnelia.storage.model.AbstractMessageAndOrderStorageItem;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StoragePresenter {
	private static final SimpleDateFormat hourMinutes = new SimpleDateFormat("HH:mm");

	public static String getHourMinutes(AbstractMessageAndOrderStorageItem message) {
	    return hourMinutes.format(new Date(message.getDateLong()));
	}
}
