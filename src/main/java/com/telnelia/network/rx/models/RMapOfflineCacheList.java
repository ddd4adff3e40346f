/*
 * Maps a maps XML root element; with inline set, each item child sits directly under the root and
 * becomes one list entry.
 */
package com.telnelia.network.rx.models;

import com.telnelia.network.rx.models.elements.RMapOfflineCacheListItem;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * MapOfflineCacheList class for rx package
 */
@Root(name = "maps")
public class RMapOfflineCacheList
{
	@ElementList(inline = true)
	private ArrayList<RMapOfflineCacheListItem> items;

	public ArrayList<RMapOfflineCacheListItem> getItems()
	{
		return items;
	}
}
