package com.zoho.wms.common;

/**
 * Standard Base64 alphabet, with '=' as padding. Strings are turned into bytes one char per byte,
 * so only chars up to 255 survive an encode or decode.
 */
public class Base64
{
	private static final int FCHAR = '=';
	private static final String RPCV = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	public static String decode(String s)
	{
		return getString(decode(getBytes(s)));
	}

	public static String encode(String s)
	{
		return getString(encode(getBytes(s)));
	}

	private static byte[] decode(byte abyte0[])
	{
		int		i1		= abyte0.length;
		// Four input chars yield at most three bytes, so 8 chars give a capacity of 6.
		StringBuffer	stringbuffer	= new StringBuffer((3 * i1) / 4);
		int		i		= 0;

		do
		{
			if (i >= i1)
			{
				break;
			}

			int	j	= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(abyte0[i]);
			// Reads the second char of a group without a bounds check, so the input must not end
			// with a single leftover char.
			int	k	= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(abyte0[ ++i]);

			stringbuffer.append((char) (((j << 2) & 255) | ((k >> 4) & 3)));

			int l = 0;
			if (++i < i1)
			{
				byte byte0 = abyte0[i];

				// 61 is '='. Decoding stops at the first pad, and anything after it is ignored.
				if (61 == byte0)
				{
					break;
				}

				l	= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf((char) byte0);
				stringbuffer.append((char) (((k << 4) & 240) | ((l >> 2) & 15)));
			}
			if (++i < i1)
			{
				byte byte1 = abyte0[i];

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

	private static byte[] encode(byte abyte0[])
	{
		int		i1		= abyte0.length;
		// Each group of up to three bytes emits four chars; 5 bytes give a capacity of 4 * (1 + 1)
		// = 8.
		StringBuffer	stringbuffer	= new StringBuffer(4 * (i1 / 3 + 1));
		int		i		= 0;

		do
		{
			if (i >= i1)
			{
				break;
			}
			// The & 63 drops the sign bits that >> copies in from negative bytes.
			stringbuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((abyte0[i] >> 2) & 63));

			int j	= (abyte0[i] << 4) & 63;

			if (++i < i1)
			{
				j |= (abyte0[i] >> 4) & 15;
			}

			stringbuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(j));
			j = 61;
			if (i < i1)
			{
				j	= (abyte0[i] << 2) & 63;
				if (++i < i1)
				{
					j |= (abyte0[i] >> 6) & 3;
				}
				stringbuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(j));
				j = 61;
			}
			else
			{
				++i;
				stringbuffer.append('=');
			}
			if (i < i1)
			{
				j = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(abyte0[i] & 63);
				++i;
			}
			stringbuffer.append((char) j);
		}while (true);

		return(getBytes(stringbuffer.toString()));
	}

	public static String encodeByte(byte abyte0[])
	{
		return(getString(encode(abyte0)));
	}

	private static byte[] getBytes(String s)
	{
		// Each char keeps only its low 8 bits.
		byte	abyte0[] = new byte[s.length()];

		for (int i = 0; i < abyte0.length; i++)
		{
			abyte0[i] = (byte) s.charAt(i);
		}
		return(abyte0);
	}

	private static String getString(byte abyte0[])
	{
		StringBuffer stringbuffer = new StringBuffer();

		for (int i = 0; i < abyte0.length; i++)
		{
			stringbuffer.append((char) abyte0[i]);
		}
		return(stringbuffer.toString());
	}

	public static void main(String args[])
	{
		String s = encode(args[0]);
		decode(s);
	}
}
