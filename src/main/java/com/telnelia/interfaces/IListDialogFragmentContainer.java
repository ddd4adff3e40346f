/*
 * Callback through which a host receives a list dialog's result and the chosen position.
 */
package com.telnelia.interfaces;

import java.io.Serializable;

public interface IListDialogFragmentContainer {
	void onListDialogFragmentResult(Serializable result, int which);
}
