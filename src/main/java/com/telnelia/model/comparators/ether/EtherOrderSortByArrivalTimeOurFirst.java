/*
 * Places orders with isThisOurOrder set ahead of the others, then sorts each group by latest
 * arrival time, with ties broken by ascending id.
 */
package com.telnelia.model.comparators.ether;

import com.telnelia.model.impl.dao.EtherOrder;

public class EtherOrderSortByArrivalTimeOurFirst extends EtherOrderSortByArrivalTime {
	public int compare(EtherOrder etherOrder1, EtherOrder etherOrder2) {
		if(etherOrder1.isThisOurOrder && !etherOrder2.isThisOurOrder) {
			return -1;
		}
		if(!etherOrder1.isThisOurOrder && etherOrder2.isThisOurOrder) {
			return 1;
		}
		return super.compare(etherOrder1, etherOrder2);
	}
}
