/*
 * Renders the current sector's drivers as a comma-separated list with the current queue place in
 * red. Long lists are cut to a window around that place, and cut ends are marked with "...".
 */
package com.telnelia.ui.presenters;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.telnelia.storage.QueueInfo;

public class SectorQueuePresenter {
	private static final int SECTOR_QUEUE_MAX_LENGTH = 25;
	/**
	 * Returns "" for null state or no current sector. The place comes from the total queue, else
	 * the free queue, else 0.
	 */
	public static CharSequence toSpannedString(QueueInfo sectorQueueStatusBarState) {
		if ((sectorQueueStatusBarState != null) && (!TextUtils.isEmpty(sectorQueueStatusBarState.getCurrentSector()))) {
			int placeInFullQueue = -1;
			if (!sectorQueueStatusBarState.isTotalQueuePlaceUndefined()) {
				placeInFullQueue = sectorQueueStatusBarState.getPlaceInTotalQueue();
			} else if (!sectorQueueStatusBarState.isFreeQueuePlaceUndefined()) {
				placeInFullQueue = sectorQueueStatusBarState.getPlaceInFreeQueue();
			}
			int startIndex= 0;	
			int endIndex=0;
			String[] drivers = sectorQueueStatusBarState.getDriversInSector();
			endIndex = drivers.length-1;
			if (placeInFullQueue == -1) placeInFullQueue = 0;
			// Up to 26 drivers are shown whole; longer lists get a 25-entry window. With 40
			// drivers and place 3, start -9 shifts to 0 and end to 24. With place 38, end 50
			// clamps to 39 and start moves to 15.
			if (endIndex > SECTOR_QUEUE_MAX_LENGTH){
				startIndex = placeInFullQueue - SECTOR_QUEUE_MAX_LENGTH/2;
				endIndex = placeInFullQueue + SECTOR_QUEUE_MAX_LENGTH/2;
				if (startIndex < 0){
					endIndex += Math.abs(startIndex);
					startIndex = 0;					
				}
				if (endIndex > drivers.length-1) {
					startIndex -= endIndex -drivers.length+1;
					endIndex = drivers.length-1;
				}				
			}		
			SpannableStringBuilder driversList = new SpannableStringBuilder();
			if (startIndex != 0) driversList.append("...");
			ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF0000);
			for (int i = startIndex; i <= endIndex; i++) {
				String driver = drivers[i];
				int start = driversList.length();
				driversList.append(driver);
				if (i == placeInFullQueue) {					
					driversList.setSpan(span, start, start + driver.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// No separator after the last shown entry.
				if (i < drivers.length-1 && i < endIndex) driversList.append(", ");			
			}
			if (endIndex != drivers.length-1) driversList.append("...");
			return driversList.subSequence(0, driversList.length());
		}
		return "";
	}
}
