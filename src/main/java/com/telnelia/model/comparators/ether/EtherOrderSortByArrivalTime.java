/*
 * Sorts ether orders by arrival time, latest first, with ties broken by ascending id; for example,
 * times 5 and 3 put 5 first.
 */
package com.telnelia.model.comparators.ether;

import com.telnelia.model.impl.dao.EtherOrder;

public class EtherOrderSortByArrivalTime extends EtherOrderSortByID {
	public int compare(EtherOrder etherOrder1, EtherOrder etherOrder2) {
		if(etherOrder1.arrivalTime > etherOrder2.arrivalTime) {
			return -1;
		}
		if(etherOrder1.arrivalTime < etherOrder2.arrivalTime) {
			return 1;
		}
		return super.compare(etherOrder1, etherOrder2);
	}
}
