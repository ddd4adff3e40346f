/*
 * Sorts ether orders by ascending id and returns 0 only for equal ids. The other comparators here
 * end with it as their final tie-break.
 */
package com.telnelia.model.comparators.ether;

import com.telnelia.model.impl.dao.EtherOrder;

public class EtherOrderSortByID implements EtherOrderComparator {
	public int compare(EtherOrder etherOrder1, EtherOrder etherOrder2) {
		if(etherOrder1.id > etherOrder2.id) {
			return 1;
		}
		if(etherOrder1.id < etherOrder2.id) {
			return -1;
		}
		return 0;
	}
}
