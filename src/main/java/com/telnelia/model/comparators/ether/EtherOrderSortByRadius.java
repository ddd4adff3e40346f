/*
 * Sorts ether orders by radius, smallest first, with ties settled by ascending id; for example,
 * radii 2 and 7 put 2 first.
 */
package com.telnelia.model.comparators.ether;

import com.telnelia.model.impl.dao.EtherOrder;

public class EtherOrderSortByRadius extends EtherOrderSortByID {
	public int compare(EtherOrder etherOrder1, EtherOrder etherOrder2) {
		if(etherOrder1.radius < etherOrder2.radius) {
			return -1;
		}
		if(etherOrder1.radius > etherOrder2.radius) {
			return 1;
		}
		return super.compare(etherOrder1, etherOrder2);
	}
}
