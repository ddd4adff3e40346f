/*
 * Looks up a piece of text by its integer resource id.
 */
package com.telnelia.util.interfaces;

public interface IStringSource {
	String getString(int resId);
}
