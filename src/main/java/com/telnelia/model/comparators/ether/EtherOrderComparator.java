/*
 * Gives EtherOrder comparators one common type, so sort choices are interchangeable.
 */
package com.telnelia.model.comparators.ether;

import com.telnelia.model.impl.dao.EtherOrder;

import java.util.Comparator;

public interface EtherOrderComparator extends Comparator<EtherOrder> {

}
