/*
 * Static helpers that read values from a packet already parsed by VTD-XML, by moving one shared
 * VTDNav cursor. Most readers first call navigateToElementFromRoot to reach /root/element or
 * /root/element/child. They then ask the navigator for a text or attribute token index, treat -1
 * as absent, and convert the token to a string, int or boolean, returning null or the given
 * default when anything is missing. The getDataElement wrappers fix the element to the data tag,
 * and the header readers look at top-level elements with no child. Each lookup leaves the cursor
 * moved, so calling one in the middle of a sibling walk repositions that walk.
 */
package com.telnelia.network.rx.xml.parsers;

import android.text.TextUtils;

import com.ximpleware.VTDNav;

import com.ximpleware.NavException;

public abstract class AbstractXMLPacketParser {
	
	/**
	 * Name of the top-level element that holds the packet payload, reached as /root/I.
	 */
	public static final String ROOT_DATA_TAG = "I";
	
	private static final String ROOT_PACKET_CONFIRMATION_NUMBER = "Q";

	public static final String ROOT_PACKET_NUMBER = "T";
	
	private static final String ROOT_ACTION_ID = "A";
	
	/**
	 * Reads the text of top-level element A as an int, and gives 0 when it is absent or has no
	 * text.
	 */
	public static int getActionId(VTDNav vn) {
		return getValueInt(vn, ROOT_ACTION_ID, null, 0);
	}
	
	public static boolean getAttributeBoolean(VTDNav vn, String elementName, String child, String attributeName, boolean defaultValue) {
		try {
			final int index = getAttributeIndex(vn, elementName, child, attributeName);
			if (index != -1) {
				// Boolean.parseBoolean is true only for "true" in any letter case, so "1" or "yes"
				// give false, not the default.
				return Boolean.parseBoolean(vn.toString(index));
			}
		} catch (NavException e) {
			e.printStackTrace();
		}
		return defaultValue;
	}
	
	/**
	 * Returns the attribute's value token index, or -1 when navigation fails, the attribute is
	 * missing or the navigator throws.
	 */
	private static int getAttributeIndex(VTDNav vn, String elementName, String child, String attributeName) {
		if (navigateToElementFromRoot(vn, elementName, child)) {
			try {
				return vn.getAttrVal(attributeName);
			} catch (NavException e) {
				return -1;
			}
		} else {
			return -1;
		}
	}
	
	public static int getAttributeInt(VTDNav vn, String elementName, String child, String attributeName, int defaultValue) {
		try {
			final int index = getAttributeIndex(vn, elementName, child, attributeName);
			if (index != -1) {
				return vn.parseInt(index);
			}
		} catch (NavException e) {
			e.printStackTrace();
		}
		return defaultValue;
	}
	
	/**
	 * Unlike the other readers, this one does not navigate: it reads the element the cursor is on
	 * and lets NavException reach the caller.
	 */
	public static String getAttributeString(VTDNav vn, String attributeName) throws NavException {
		final int index = vn.getAttrVal(attributeName);
		if (index != -1) {
			return vn.toString(index);
		} else {
			return null;
		}
	}
	
	public static String getAttributeString(VTDNav vn, String elementName, String child, String attributeName) {
		try {
			final int index = getAttributeIndex(vn, elementName, child, attributeName);
			if (index != -1) {
				return vn.toString(index);
			}
		} catch (final NavException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * getCurrentIndex gives the token of the element under the cursor, and its string is the tag
	 * name; null if the navigator throws.
	 */
	public static String getCurrentElementName(VTDNav vn) {
		try {
			return vn.toString(vn.getCurrentIndex());
		} catch (NavException nav) {
			return null;
		}
	}
	
	/**
	 * Uses to retrieve current position element text. 
	 * Usually it used right after navigating to some element, 
	 * containing some text.
	 */
	public static String getCurrentElementValueString(VTDNav vn) {
		final int index = vn.getText();
		if (index == -1) {
			return null;
		}
		try {
			return vn.toString(index);
		} catch (NavException e) {
			return null;
		}
	}
	
	public static String getCurrentPositionElementValueString(VTDNav vn) {
		final int index = vn.getText();
		if (index != -1) {
			try {
				return vn.toString(index);
			} catch (NavException e) {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * These wrappers read /root/I/child or one of its attributes, with the same defaults and null
	 * rules as the general readers.
	 */
	public static boolean getDataElementAttributeBoolean(VTDNav vn, String child, String attributeName, boolean defaultValue) {
		return getAttributeBoolean(vn, ROOT_DATA_TAG, child, attributeName, defaultValue);
	}
	
	public static int getDataElementAttributeInt(VTDNav vn, String child, String attributeName, int defaultValue) {
		return getAttributeInt(vn, ROOT_DATA_TAG, child, attributeName, defaultValue);
	}
	
	public static String getDataElementAttributeString(VTDNav vn, String child, String attributeName) {
		return getAttributeString(vn, ROOT_DATA_TAG, child, attributeName);
	}
	
	public static String getDataElementRawString(VTDNav vn, String child) {
		return getElementRawString(vn, ROOT_DATA_TAG, child);
	}
	
	public static boolean getDataElementValueBoolean(VTDNav vn, String child, boolean defaultValue) {
		return getValueBoolean(vn, ROOT_DATA_TAG, child, defaultValue);
	}
	
	public static int getDataElementValueInt(VTDNav vn, String child, int defaultValue) {
		return getValueInt(vn, ROOT_DATA_TAG, child, defaultValue);
	}
	
	public static String getDataElementValueString(VTDNav vn, String child) {
		return getValueString(vn, ROOT_DATA_TAG, child);
	}
	
	public static String getElementRawString(VTDNav vn, String elementName, String child) {
		try {
			if (navigateToElementFromRoot(vn, elementName, child)) {
				// getElementFragment packs the byte offset in the low 32 bits and the length in
				// the high 32, and the two casts split them; for example (20L << 32) | 100 gives
				// offset 100 and length 20. The raw string includes the child's own tags.
				final long offsetLength = vn.getElementFragment();
				return vn.toRawString((int)offsetLength, (int)(offsetLength >> 32));
			} else {
				return null;
			}
		} catch (final NavException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Reads top-level Q as an int; the default of -1 sets a missing number apart from a real 0.
	 */
	public static int getPacketConfirmationNumber(VTDNav vn) {
		return getValueInt(vn, ROOT_PACKET_CONFIRMATION_NUMBER, null, -1);
	}
	
	/**
	 * Same as above, for top-level T.
	 */
	public static int getPacketNumber(VTDNav vn) {
		return getValueInt(vn, ROOT_PACKET_NUMBER, null, -1);
	}
	
	/**
	 * Reads a boolean value of /root/elementName/child.<p>
	 * For children of the data element, use {@link #getDataElementValueBoolean(VTDNav, String, boolean)}
	 * or {@link #getDataElementAttributeBoolean(VTDNav, String, String, boolean)} instead. 
	 */
	public static boolean getValueBoolean(VTDNav vn, String elementName, String child, boolean defaultValue) {
		try {
			final int index = getValueIndex(vn, elementName, child);
			if (index != -1) {
				return Boolean.parseBoolean(vn.toString(index));
			}
		} catch (NavException e) {
			e.printStackTrace();
		}
		return defaultValue;
	}
	
	/**
	 * -1 when the path is missing; otherwise whatever vn.getText() returns, which may also be -1.
	 */
	private static int getValueIndex(VTDNav vn, String elementName, String child) {
		if (navigateToElementFromRoot(vn, elementName, child)) {
			return vn.getText();
		} else {
			return -1;
		}
	}
	
	public static int getValueInt(VTDNav vn, String elementName, String child, int defaultValue) {
		try {
			final int index = getValueIndex(vn, elementName, child);
			if (index != -1) {
				return vn.parseInt(index);
			}
		} catch (NavException e) {
			e.printStackTrace();
		}
		return defaultValue;
	}
	
	public static String getValueString(VTDNav vn, String elementName, String child) {
		try {
			final int index = getValueIndex(vn, elementName, child);
			if (index != -1) {
				return vn.toString(index);
			}
		} catch (NavException e) {
			e.printStackTrace();
		}
		return null;
	}

    /**
     * Only the index is checked, so an attribute with an empty value still counts as present.
     */
    public static boolean isPresent(VTDNav vn, String elementName, String child, String attributeName) {
        return getAttributeIndex(vn, elementName, child, attributeName) != -1;
    }
	
	public static boolean isPresent(VTDNav vn, String elementName, String child) {
		return getValueIndex(vn, elementName, child) != -1;
	}
	
	/**
	 * False also when the element is found but vn.getText() returns -1.
	 */
	public static boolean isPresent(VTDNav vn, String elementName) {
		return getValueIndex(vn, elementName, null) != -1;
	}
	
	/**
	 * Searches path from root: /root/element
	 */
	public static boolean navigateToElementFromRoot(VTDNav vn, String elementName) {
		return navigateToElementFromRoot(vn, elementName, null);
	}
	
	/**
	 * Always restarts at the document root, so the result does not depend on the cursor's prior
	 * position. The steps are chained with &&, so the first failing step stops the chain after
	 * earlier steps have already moved the cursor. Each step takes the first child with that name,
	 * so a repeated name matches its first occurrence.
	 */
	public static boolean navigateToElementFromRoot(VTDNav vn, String elementName, String childElementName) {
		try {
			if (TextUtils.isEmpty(childElementName)) {
				return vn.toElement(VTDNav.ROOT) && vn.toElement(VTDNav.FIRST_CHILD, elementName);
			} else {
				return vn.toElement(VTDNav.ROOT) && vn.toElement(VTDNav.FIRST_CHILD, elementName) && vn.toElement(VTDNav.FIRST_CHILD, childElementName);
			}
		} catch (NavException e) {
			return false;
		}
	}
	
	public static boolean navigateToFirstChild(VTDNav vn) {
		return navigateToFirstChild(vn, null);
	}
	
	/**
	 * Moves relative to the current position; a null or empty name moves to the first child
	 * element of any name.
	 */
	public static boolean navigateToFirstChild(VTDNav vn, String childElementName) {
		try {
			if (TextUtils.isEmpty(childElementName)) {
				return vn.toElement(VTDNav.FIRST_CHILD);
			} else {
				return vn.toElement(VTDNav.FIRST_CHILD, childElementName);
			}
		} catch (NavException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public static boolean navigateToNextSibling(VTDNav vn) {
		return navigateToNextSibling(vn, null);
	}
	
	/**
	 * A null or empty name moves to the next sibling element of any name; false when there is
	 * none.
	 */
	public static boolean navigateToNextSibling(VTDNav vn, String siblingElementName) {
		try {
			if (TextUtils.isEmpty(siblingElementName)) {
				return vn.toElement(VTDNav.NEXT_SIBLING);
			} else {
				return vn.toElement(VTDNav.NEXT_SIBLING, siblingElementName);
			}
		} catch (NavException e) {
			return false;
		}
	}
	
	public static boolean navigateToParent(VTDNav vn) {
		try {
			return vn.toElement(VTDNav.PARENT);
		} catch (NavException e) {
			return false;
		}
	}
	
	public static boolean navigateToRoot(VTDNav vn) {
		try {
			return vn.toElement(VTDNav.ROOT);
		} catch (NavException e) {
			return false;
		}
	}
}
