/*
 * Converts between JSON text, through org.json, and nested Java collections. getObject parses
 * objects into Hashtable and arrays into ArrayList. getMap builds HashMap instead. getLinkedMap
 * builds a LinkedHashMap at the top level and uses getMap for nested values. getString and
 * getValuesAsString walk Hashtable, HashMap and ArrayList recursively through the constructJSON
 * overloads, and the force flag turns leaf values into strings. clone serializes and then
 * reparses, and getEvent builds a WmsEvent from the parsed Hashtable.
 */
package com.zoho.wms.common;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpDataWraper
{
	public static WmsEvent getEvent(String str)
	{
		// Text that is not a JSON object does not parse to a Hashtable, so the cast fails.
		return new WmsEvent((Hashtable)getObject(str));
	}

	/**
	 * Nested collections are converted recursively. Other values are added as-is unless force is
	 * set, in which case they are added as their string form: 5 becomes "5".
	 */
	private static JSONArray constructJSON(ArrayList al, boolean force) throws Exception
	{
		JSONArray ja = new JSONArray();

		for (Object val : al)
		{
			if (val instanceof Hashtable)
			{
				val = constructJSON((Hashtable)val, force);
			}
			else if (val instanceof ArrayList)
			{
				val = constructJSON((ArrayList)val, force);
			}
			else if (val instanceof HashMap)
			{
				val = constructJSON((HashMap)val, force);
			}
			else if (force)
			{
				val = "" + val;
			}

			ja.put(val);
		}
		return ja;
	}

	/**
	 * Text that does not start with '{' or '[' is returned unchanged. Top-level arrays go through
	 * getObject and so hold Hashtables, not maps. A parse failure or null input returns null
	 * without printing anything.
	 */
	public static Object getLinkedMap(String str)
	{
		Object returnObj = str;
		try
		{
			if (str.startsWith("{"))
			{
				returnObj = getLinkedMap(new JSONObject(str));
			}
			else if (str.startsWith("["))
			{
				returnObj = getObject(new JSONArray(str));
			}
		}
		catch(Exception ex)
		{
			return null;
		}
		return returnObj;
	}

	/**
	 * Text that is neither an object nor an array is returned as-is. Any failure, including null
	 * input, prints the stack trace and returns null.
	 */
	public static Object getMap(String str)
	{
		Object returnObj = str;
		try
		{
			if (str.startsWith("{"))
			{
				returnObj = getMap(new JSONObject(str));
			}
			else if (str.startsWith("["))
			{
				returnObj = getObject(new JSONArray(str));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
		return returnObj;
	}

	/**
	 * Any exception, including one from a null obj, makes this return null instead of propagating.
	 */
	public static String getString(Object obj)
	{
		try
		{
			if (obj instanceof WmsEvent)
			{
				// The result of wrap() goes to whichever constructJSON overload matches its static
				// type.
				return constructJSON(((WmsEvent)obj).wrap(), false).toString();
			}
			else if (obj instanceof Hashtable)
			{
				return constructJSON((Hashtable)obj, false).toString();
			}
			else if (obj instanceof ArrayList)
			{
				return constructJSON((ArrayList)obj, false).toString();
			}
			else if (obj instanceof HashMap)
			{
				return constructJSON((HashMap)obj, false).toString();
			}
			else
			{
				return obj.toString();
			}
		}
		catch(Exception ex)
		{
			return null;
		}
	}

	public static String getValuesAsString(Object obj)
	{
		try
		{
			if (obj instanceof WmsEvent)
			{
				return constructJSON(((WmsEvent)obj).wrap(), true).toString();
			}
			else if (obj instanceof Hashtable)
			{
				return constructJSON((Hashtable)obj, true).toString();
			}
			else if (obj instanceof ArrayList)
			{
				return constructJSON((ArrayList)obj, true).toString();
			}
			else if (obj instanceof HashMap)
			{
				return constructJSON((HashMap)obj, true).toString();
			}
			else
			{
				return obj.toString();
			}
		}
		catch(Exception ex)
		{
			return null;
		}
	}

	/**
	 * Makes a deep copy by going through JSON text, so the copy's keys are strings: a Hashtable
	 * key 1 comes back as "1". Other types are returned as the same reference, and any failure
	 * gives null.
	 */
	public static Object clone(Object obj)
	{
		try
		{
			if (obj instanceof Hashtable)
			{
				return (Hashtable)getObject(getString(obj));
			}
			else if (obj instanceof ArrayList)
			{
				return (ArrayList)getObject(getString(obj));
			}
		}
		catch(Exception ex)
		{
			return null;
		}
		return obj;
	}

	public static Object getObject(String str)
	{
		Object returnObj = str;
		try
		{
			if (str.startsWith("{"))
			{
				returnObj = getObject(new JSONObject(str));
			}
			else if (str.startsWith("["))
			{
				returnObj = getObject(new JSONArray(str));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
		return returnObj;
	}

	/**
	 * A null value is not stored by JSONObject.put, so the key is left out. With force, null
	 * becomes the string "null" and the key is kept.
	 */
	private static JSONObject constructJSON(HashMap h, boolean force) throws Exception
	{
		JSONObject jo = new JSONObject();

		for (Object key : h.keySet())
		{
			String skey = "";
			Object val = h.get(key);

			if (val instanceof Hashtable)
			{
				skey = key + "";
				val = constructJSON((Hashtable)val, force);
			}
			else if (val instanceof HashMap)
			{
				skey = key + "";
				val = constructJSON((HashMap)val, force);
			}
			else if (val instanceof ArrayList)
			{
				skey = key + "";
				val = constructJSON((ArrayList)val, force);
			}
			else
			{
				skey = key + "";
				if (force)
				{
					val = val + "";
				}
			}
			jo.put(skey, val);
		}
		return jo;
	}

	/**
	 * The top-level map is filled in the order that jo.keys() yields. Nested objects become plain
	 * HashMaps through getMap.
	 */
	private static LinkedHashMap getLinkedMap(JSONObject jo) throws Exception
	{
		LinkedHashMap m = new LinkedHashMap();
		Iterator<String> it = jo.keys();
		while (it.hasNext())
		{
			String key = it.next();
			Object val = jo.get(key);
			if (val instanceof JSONObject)
			{
				val = getMap((JSONObject)val);
			}
			else if (val instanceof JSONArray)
			{
				val = getMap((JSONArray)val);
			}
			m.put(key, val);
		}
		return m;
	}

	private static ArrayList getMap(JSONArray ja) throws Exception
	{
		ArrayList v = new ArrayList();
		for (int i = 0; i < ja.length(); i++)
		{
			Object val = ja.get(i);

			if (val instanceof JSONObject)
			{
				val = getMap((JSONObject)val);
			}
			else if (val instanceof JSONArray)
			{
				val = getMap((JSONArray)val);
			}

			v.add(val);
		}
		return v;
	}

	private static ArrayList getObject(JSONArray ja) throws Exception
	{
		ArrayList al = new ArrayList();
		for (int i = 0; i < ja.length(); i++)
		{
			Object val = ja.get(i);

			if (val instanceof JSONObject)
			{
				val = getObject((JSONObject)val);
			}
			else if (val instanceof JSONArray)
			{
				val = getObject((JSONArray)val);
			}

			al.add(val);
		}
		return al;
	}

	/**
	 * Here val holds the key and temp_val its value. A JSON null, JSONObject.NULL, becomes "null"
	 * when force is set.
	 */
	private static JSONObject constructJSON(Hashtable h, boolean force) throws Exception
	{
		JSONObject jo = new JSONObject();

		for (Enumeration e = h.keys(); e.hasMoreElements();)
		{
			String key = "";
			Object val = e.nextElement();
			Object temp_val = h.get(val);

			if (temp_val instanceof Hashtable)
			{
				key = val + "";
				temp_val = constructJSON((Hashtable)temp_val, force);
			}
			else if (temp_val instanceof ArrayList)
			{
				key = val + "";
				temp_val = constructJSON((ArrayList)temp_val, force);
			}
			else if (temp_val instanceof HashMap)
			{
				key = val + "";
				temp_val = constructJSON((HashMap)temp_val, force);
			}
			else
			{
				key = val + "";
				if (force)
				{
					temp_val = temp_val + "";
				}
			}
			jo.put(key, temp_val);
		}
		return jo;
	}

	public static HashMap getMap(JSONObject jo) throws Exception
	{
		HashMap m = new HashMap();
		Iterator<String> it = jo.keys();
		while (it.hasNext())
		{
			String key = it.next();
			Object val = jo.get(key);
			if (val instanceof JSONObject)
			{
				val = getMap((JSONObject)val);
			}
			else if (val instanceof JSONArray)
			{
				val = getMap((JSONArray)val);
			}
			m.put(key, val);
		}
		return m;
	}

	/**
	 * Nested objects and arrays are converted recursively, so the whole tree becomes Hashtable and
	 * ArrayList. Hashtable rejects null, but org.json represents null values with JSONObject.NULL.
	 */
	private static Hashtable getObject(JSONObject jo) throws Exception
	{
		Hashtable h = new Hashtable();
		Iterator<String> it = jo.keys();
		while (it.hasNext())
		{
			String key = it.next();
			Object val = jo.get(key);
			if (val instanceof JSONObject)
			{
				val = getObject((JSONObject)val);
			}
			else if (val instanceof JSONArray)
			{
				val = getObject((JSONArray)val);
			}
			h.put(key, val);
		}
		return h;
	}
}
