/*
 * Callback through which a host receives a dialog's result as a Serializable action and data.
 */
package com.telnelia.interfaces;

import java.io.Serializable;

public interface IDialogFragmentContainer {
	void onDialogResult(Serializable action, Serializable data);
}
