/*
 * Small static helpers for comma-separated lists, wall-clock time-zone conversion, escaping and
 * human-readable sizes. getHash and getString(Hashtable) treat a comma string as a set of distinct
 * tokens. addList, removeList, trim and enumerate build on that pair, so their results drop
 * duplicates and list members in Hashtable order rather than input order. getList and split turn
 * text into a list, trimming each token.
 */
package com.zoho.wms.common;

import java.io.File;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.logging.Logger;

public class CommonUtil
{
	private static Logger logger = Logger.getLogger(CommonUtil.class.getName());

	public static Date convertTimeZone(long ms, String fromZone)
	{
		return convertTimeZone(ms, fromZone, null);
	}

	public static ArrayList getList(String li)
	{
		return getList(li, ",");
	}

	/**
	 * Joins with bare commas. The "" + step turns a null element into the text "null", so [1,
	 * null] becomes "1,null".
	 */
	public static String getString(ArrayList al)
	{
		if (al.size() == 0)
		{
			return "";
		}

		StringBuffer sb = new StringBuffer();
		Iterator it = al.iterator();

		if (it.hasNext())
		{
			sb.append("" + it.next());
		}

		while (it.hasNext())
		{
			sb.append(",");
			sb.append("" + it.next());
		}
		return sb.toString();
	}

	public static ArrayList split(String li)
	{
		return split(li, ",");
	}

	/**
	 * Reads the date and time that ms shows in the default zone, to the second, and finds the
	 * instant when fromZone's clock shows the same fields. Example: with a UTC default, 12:00 UTC
	 * read in "GMT+02:00" becomes the instant 10:00 UTC. A null zone means the default zone, and
	 * TimeZone.getTimeZone maps an unknown ID to GMT.
	 */
	public static Date convertTimeZone(long ms, String fromZone, String toZone)
	{
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		cal.setTimeInMillis(ms);

		TimeZone tz;
		if (fromZone == null)
		{
			tz = TimeZone.getDefault();
		}
		else
		{
			tz = TimeZone.getTimeZone(fromZone);
		}

		Calendar fc = new GregorianCalendar(tz, Locale.getDefault());
		fc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));

		if (toZone == null)
		{
			tz = TimeZone.getDefault();
		}
		else
		{
			tz = TimeZone.getTimeZone(toZone);
		}

		Calendar tc = new GregorianCalendar(tz, Locale.getDefault());
		tc.setTimeInMillis(fc.getTimeInMillis());
		return tc.getTime();
	}

	public static long getCurrentTimeMillis()
	{
		return System.currentTimeMillis();
	}

	/**
	 * Each comma-separated token becomes a key with an empty value. Tokens are not trimmed, so "a,
	 * a" gives two keys, "a" and " a". Null input gives null.
	 */
	public static Hashtable getHash(String s)
	{
		if (s == null)
		{
			return null;
		}
		Hashtable h = new Hashtable();
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens())
		{
			h.put(st.nextToken() + "", "");
		}
		return h;
	}

	/**
	 * Key order follows the Hashtable's enumeration order, not insertion order. Every key must be
	 * a String or the cast fails.
	 */
	public static String getString(Hashtable h)
	{
		if (h.size() == 0)
		{
			return "";
		}
		StringBuffer sb = new StringBuffer();
		Enumeration e = h.keys();
		if (e.hasMoreElements())
		{
			sb.append((String) e.nextElement());
		}
		while (e.hasMoreElements())
		{
			sb.append(",");
			sb.append((String) e.nextElement());
		}
		return sb.toString();
	}

	/**
	 * CR and LF become spaces before tokenizing, and tokens is a set of delimiter chars.
	 * StringTokenizer skips empty tokens, so "a,,b" gives [a, b], but "a, ,b" gives [a, "", b]
	 * because the blank token is kept and then trimmed to empty.
	 */
	public static ArrayList getList(String s, String tokens)
	{
		ArrayList v = new ArrayList();
		if (s == null)
		{
			return v;
		}
		s = s.replace('\r', ' ');
		s = s.replace('\n', ' ');
		StringTokenizer st = new StringTokenizer(s, tokens);
		while (st.hasMoreTokens())
		{
			v.add(st.nextToken().trim());
		}
		return v;
	}

	public static String getString(HashMap h)
	{
		if (h.size() == 0)
		{
			return "";
		}
		StringBuffer sb = new StringBuffer();
		Iterator it = h.keySet().iterator();
		if (it.hasNext())
		{
			sb.append((String) it.next());
		}
		while (it.hasNext())
		{
			sb.append(",");
			sb.append((String) it.next());
		}
		return sb.toString();
	}

	public static ArrayList split(String s, String tokens)
	{
		ArrayList v = new ArrayList();
		if (s == null)
		{
			return v;
		}
		s = s.replace('\r', ' ');
		s = s.replace('\n', ' ');
		StringTokenizer st = new StringTokenizer(s, tokens);
		while (st.hasMoreTokens())
		{
			v.add(st.nextToken().trim());
		}
		return v;
	}

	/**
	 * Adds val as one member of the set parsed from new_val, so the result has no duplicates and
	 * no fixed order. val is added whole, even if it holds commas. Example: ("a", "b,a") gives the
	 * two members b and a.
	 */
	public static String addList(String val, String new_val)
	{
		if (isEmpty(new_val))
		{
			return val;
		}
		if (isEmpty(val))
		{
			return new_val;
		}
		Hashtable h = getHash(new_val);
		h.put(val + "", "");
		return getString(h);
	}

	/**
	 * Backslash-escapes newline, carriage return, backslash, double quote and single quote.
	 * Example: say "hi" becomes say \"hi\".
	 */
	public static String escape(String s)
	{
		StringBuffer str = new StringBuffer();

		for (StringCharacterIterator itr = new StringCharacterIterator(s); itr.current() != itr.DONE;)
		{
			switch (itr.current())
			{
				case '\n':
					str.append("\\n");
					break;

				case '\r':
					str.append("\\r");
					break;

				case '\\':
					str.append("\\\\");
					break;

				case '\"':
					str.append("\\\"");
					break;

				case '\'':
					str.append("\\\'");
					break;

				default:
					str.append(itr.current());
					break;
			}

			itr.next();
		}

		return str.toString();
	}

	/**
	 * Yields each distinct token once, in Hashtable order, or null for null input.
	 */
	public static Enumeration enumerate(String str)
	{
		if (str == null)
		{
			return null;
		}
		else
		{
			return getHash(str).keys();
		}
	}

	public static String escapeHTML(String s)
	{
		// Null or all-blank input is returned exactly as given. The 50 extra chars of capacity
		// leave room for entity expansion.
		if (s == null || s.trim().equals(""))
		{
			return s;
		}
		else
		{
			StringBuilder sbr = new StringBuilder(s.length() + 50);

			for (char c : s.toCharArray())
			{
				switch (c)
				{
					case '&':
						sbr.append("&amp;");

						break;

					case '<':
						sbr.append("&lt;");

						break;

					case '>':
						sbr.append("&gt;");

						break;

					case '\"':
						sbr.append("&quot;");

						break;

					case '\'':
						sbr.append("&#39;");
						break;

					default:
						sbr.append(c);
				}
			}

			return sbr.toString();
		}
	}

	public static String getMemSize(long l)
	{
		// Each bound is strict, so exactly 1024 prints "1024 Bytes". Multiplying by 100 before the
		// integer divisions keeps two decimals, truncated. Example: 1536*100/1024 = 150, and
		// 150/100 gives "1.5 KB".
		if (l > 1024 * 1024 * 1024 * 1024L)
		{
			return (float)(l * 100 / 1024 / 1024 / 1024 / 1024L) / 100 + " TB";
		}
		else if (l > 1024 * 1024 * 1024L)
		{
			return (float)(l * 100 / 1024 / 1024 / 1024) / 100 + " GB";
		}
		else if (l > 1024 * 1024)
		{
			return (float)(l * 100 / 1024 / 1024) / 100 + " MB";
		}
		else if (l > 1024)
		{
			return (float)(l * 100 / 1024) / 100 + " KB";
		}
		else
		{
			return l + " Bytes";
		}
	}

	/**
	 * Same field-by-field reinterpretation as convertTimeZone, returned as epoch milliseconds.
	 */
	public static long getTimeZoneMillis(long ms, String zone)
	{
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		cal.setTimeInMillis(ms);

		TimeZone tz;
		if (zone == null)
		{
			tz = TimeZone.getDefault();
		}
		else
		{
			tz = TimeZone.getTimeZone(zone);
		}

		Calendar fc = new GregorianCalendar(tz, Locale.getDefault());
		fc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));

		return fc.getTimeInMillis();
	}

	/**
	 * Null input reaches the catch and, like blank or whitespace-only text, counts as empty.
	 */
	public static boolean isEmpty(String s)
	{
		boolean v = true;
		try
		{
			if (s.trim().length() != 0)
			{
				v = false;
			}
		}
		catch (NullPointerException e)
		{
		}
		return v;
	}

	public static boolean isFileExist(String strPath)
	{
		// True only for a regular file, not a directory. Any exception, such as a null path, gives
		// false.
		try
		{
			File file = new File(strPath);
			return file.isFile();
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Example: ("-", [a, b, c]) gives "a-b-c". A list with one element gives that element alone
	 * with no separator.
	 */
	public static String join(String separator, ArrayList arrs)
	{
		StringBuffer value = new StringBuffer();
		if (arrs.isEmpty())
		{
			return value.toString();
		}

		for (int i = 0; i < arrs.size() - 1; i++)
		{
			value.append("" + arrs.get(i));
			value.append(separator);
		}

		return value.append(arrs.get(arrs.size() - 1)).toString();
	}

	/**
	 * Removes s from the token set. Removing the only member gives "". Null val is returned as
	 * null.
	 */
	public static String removeList(String val, String s)
	{
		if (val == null)
		{
			return val;
		}
		Hashtable h = getHash(val);
		h.remove(s + "");
		return getString(h);
	}

	/**
	 * Drops duplicate tokens; the order of the rejoined text follows the Hashtable.
	 */
	public static String trim(String s)
	{
		return getString(getHash(s));
	}
}
