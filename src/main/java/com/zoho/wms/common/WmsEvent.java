package com.zoho.wms.common;

import java.util.Hashtable;

/**
 * An event from WMS: the fields of its JSON object, as HttpDataWraper reads and writes them.
 */
public class WmsEvent
{
	private Hashtable data;

	public WmsEvent(Hashtable data)
	{
		this.data = data;
	}

	public Hashtable wrap()
	{
		return data;
	}
}
