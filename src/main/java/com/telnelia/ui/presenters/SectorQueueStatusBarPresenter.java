package com.telnelia.ui.presenters;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.telnelia.storage.QueueInfo;

public class SectorQueueStatusBarPresenter {
	/**
	 * The state must not be null. When either place is -1, only the free place plus one is shown,
	 * so an undefined free place shows as "0". Otherwise the result is "free / total", 1-based,
	 * and a busy driver shows "-". E.g. free 2, total 7 gives "3 / 8".
	 */
	public static CharSequence toSpannedString(QueueInfo sectorQueueStatusBarState) {
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		int placeInFreeQueue = sectorQueueStatusBarState.getPlaceInFreeQueue();
		int placeInFullQueue = sectorQueueStatusBarState.getPlaceInTotalQueue();
		if (placeInFreeQueue == -1 || placeInFullQueue == -1) {
			placeInFreeQueue++; // internal position is 0 based. Increment it by 1 to show place in 1 based form
			String placeInFreeQueueString = Integer.toString(placeInFreeQueue);
			int placeInFreeQueueStringLen = placeInFreeQueueString.length();
			spannableStringBuilder.append(placeInFreeQueueString);
			ForegroundColorSpan usualQueueSpan = new ForegroundColorSpan(0xFFFFFFFF);
			spannableStringBuilder.setSpan(usualQueueSpan, 0, 0 + placeInFreeQueueStringLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			// compute string, describing number of free places
			String freeString;
			if(sectorQueueStatusBarState.isDriverBusy()) {
				freeString = "-";
			} else {
				placeInFreeQueue++; // internal position is 0 based. Increment it by 1 to show place in 1 based form
				freeString = Integer.toString(placeInFreeQueue);
			}
			int freeStringLen = freeString.length();
			// compute positions in resulting string
			final int freeStringStart = 0;
			// Offsets are computed before appending and must follow the append order below: free
			// 0..1, slash 1..4, total 4..5 for "3 / 8".
			final int freeStringEnd = freeStringStart + freeStringLen;
			final int slashStart = freeStringEnd;
			final int slashEnd = slashStart + 3; // 3 is length of " / " string
			// compute string, describing number of total places
			placeInFullQueue++; // internal position is 0 based. Increment it by 1 to show place in 1 based form
			String totalString = Integer.toString(placeInFullQueue);
			int totalStringLen = totalString.length();
			final int totalStringStart = slashEnd;
			final int totalStringEnd = totalStringStart + totalStringLen;
			// compose result
			spannableStringBuilder.append(freeString);
			ForegroundColorSpan usualQueueSpan = new ForegroundColorSpan(0xFF95D600);
			spannableStringBuilder.setSpan(usualQueueSpan, freeStringStart, freeStringEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableStringBuilder.append(" / ");
			ForegroundColorSpan slashQueueSpan = new ForegroundColorSpan(0xFFFFFFFF);
			spannableStringBuilder.setSpan(slashQueueSpan, slashStart, slashEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableStringBuilder.append(totalString);
			ForegroundColorSpan fullQueueSpan = new ForegroundColorSpan(0xFFFF7800);
			spannableStringBuilder.setSpan(fullQueueSpan, totalStringStart, totalStringEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// copy created composing string and return that copy, discarding building part with possibly unused space
		return spannableStringBuilder.subSequence(0, spannableStringBuilder.length());
	}
}
