package com.telnelia.model.comparators.ether;

import com.telnelia.ui.model.UIEtherOrder;

import java.util.Comparator;

/**
 * empty interface to differ comparators for UIEtherOrder
 */
public interface IUIEtherOrderComparator extends Comparator<UIEtherOrder> {
}
