/*
 * A predicate that decides, for each EtherOrder, whether isOur accepts it.
 */
package com.telnelia.ui.fragments;

import com.telnelia.model.impl.dao.EtherOrder;

public interface IEtherOrdersFilter {

    boolean isOur(EtherOrder etherOrder);
}
