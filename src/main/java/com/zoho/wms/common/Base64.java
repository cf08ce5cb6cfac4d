/*
 * Converts text and byte arrays to and from Base64, using the standard 64-symbol alphabet and '='
 * padding. The public String methods turn each char into a byte with getBytes, run the private
 * byte-array codec, then turn the bytes back into chars with getString. encodeByte skips the first
 * of those steps. Both codec loops build their output as text in a StringBuffer and convert it to
 * bytes at the end.
 */
package com.zoho.wms.common;

public class Base64
{
	private static final int FCHAR = '=';
	/**
	 * A symbol's index in this alphabet is its 6-bit value, which is why the codec uses indexOf
	 * and charAt on it.
	 */
	private static final String RPCV = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	public static String decode(String s)
	{
		return getString(decode(getBytes(s)));
	}

	public static String encode(String s)
	{
		return getString(encode(getBytes(s)));
	}

	/**
	 * Reads four symbols per pass. The first two always give one byte. The third gives a second
	 * byte unless it is '=', and the fourth gives a third byte unless it is '='. Any '=' ends
	 * decoding. Example: "TWE=" has indices 19, 22 and 4, giving (19<<2)|(22>>4)=77 and
	 * ((22<<4)&240)|(4>>2)=97, which is "Ma"; the '=' then stops the loop.
	 */
	private static byte[] decode(byte input[])
	{
		int		length		= input.length;
		StringBuffer	stringbuffer	= new StringBuffer((3 * length) / 4);
		int		i		= 0;

		do
		{
			if (i >= length)
			{
				break;
			}

			int	j	= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(input[i]);
			int	k	= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(input[ ++i]);

			stringbuffer.append((char) (((j << 2) & 255) | ((k >> 4) & 3)));

			int l = 0;
			if (++i < length)
			{
				byte byte0 = input[i];

				if (61 == byte0)
				{
					break;
				}

				l	= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf((char) byte0);
				stringbuffer.append((char) (((k << 4) & 240) | ((l >> 2) & 15)));
			}
			if (++i < length)
			{
				byte byte1 = input[i];

				if (61 == byte1)
				{
					break;
				}

				j	= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf((char) byte1);
				stringbuffer.append((char) (((l << 6) & 192) | j));
			}
			++i;
		}while (true);

		return(getBytes(stringbuffer.toString()));
	}

	/**
	 * Writes four symbols for each group of up to three bytes. Example: "Ma" is bytes 77 and 97.
	 * That gives 77>>2=19 'T', then ((77<<4)&63)|(97>>4)=22 'W', then (97<<2)&63=4 'E', then '='
	 * because there is no third byte. The result is "TWE=".
	 */
	private static byte[] encode(byte input[])
	{
		int		length		= input.length;
		StringBuffer	stringbuffer	= new StringBuffer(4 * (length / 3 + 1));
		int		i		= 0;

		do
		{
			if (i >= length)
			{
				break;
			}
			stringbuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((input[i] >> 2) & 63));

			int j	= (input[i] << 4) & 63;

			if (++i < length)
			{
				j |= (input[i] >> 4) & 15;
			}

			stringbuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(j));
			j = 61;
			if (i < length)
			{
				j	= (input[i] << 2) & 63;
				if (++i < length)
				{
					j |= (input[i] >> 6) & 3;
				}
				stringbuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(j));
				j = 61;
			}
			else
			{
				// With a single byte left in the group, two '=' are written: this one, and the 61
				// still held in j that is appended at the end of the pass.
				++i;
				stringbuffer.append('=');
			}
			if (i < length)
			{
				j = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(input[i] & 63);
				++i;
			}
			stringbuffer.append((char) j);
		}while (true);

		return(getBytes(stringbuffer.toString()));
	}

	public static String encodeByte(byte input[])
	{
		return(getString(encode(input)));
	}

	/**
	 * Keeps only the low 8 bits of each char, so one char always becomes one byte.
	 */
	private static byte[] getBytes(String s)
	{
		byte	input[] = new byte[s.length()];

		for (int i = 0; i < input.length; i++)
		{
			input[i] = (byte) s.charAt(i);
		}
		return(input);
	}

	private static String getString(byte input[])
	{
		StringBuffer stringbuffer = new StringBuffer();

		for (int i = 0; i < input.length; i++)
		{
			stringbuffer.append((char) input[i]);
		}
		return(stringbuffer.toString());
	}

	/**
	 * Round-trips the first command-line argument; with no arguments, reading args[0] throws.
	 */
	public static void main(String args[])
	{
		String s = encode(args[0]);
		decode(s);
	}
}
