/*
 * Sorts ether orders by creation time, newest first, falling back to ascending id when two
 * creation times are equal.
 */
package com.telnelia.model.comparators.ether;

import com.telnelia.model.impl.dao.EtherOrder;

public class EtherOrderSortByCreationTime extends EtherOrderSortByID {
	public int compare(EtherOrder etherOrder1, EtherOrder etherOrder2) {
		if(etherOrder1.creationTime > etherOrder2.creationTime) {
			return -1;
		}
		if(etherOrder1.creationTime < etherOrder2.creationTime) {
			return 1;
		}
		return super.compare(etherOrder1, etherOrder2);
	}
}
