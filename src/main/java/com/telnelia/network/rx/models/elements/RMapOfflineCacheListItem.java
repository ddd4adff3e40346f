/*
 * Binds one item element with city, type and url children through the XML library, plus a locally
 * kept download state.
 */
package com.telnelia.network.rx.models.elements;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * MapOfflineCacheListItem class for rx package
 */
@Root(name = "item")
public class RMapOfflineCacheListItem
{
	@Element(name = "city")
	private String city;
	@Element(name = "type")
	private int type;
	@Element(name = "url")
	private String url;

	/**
	 * Not annotated, so it is left out of XML binding and only set through setDownloadState.
	 */
	private String downloadState;

	public String getCity()
	{
		return city;
	}

	public String getDownloadState()
	{
		return downloadState;
	}

	public int getType()
	{
		return type;
	}

	public String getUrl()
	{
		return url;
	}

	public void setDownloadState(final String downloadState)
	{
		this.downloadState = downloadState;
	}
}
