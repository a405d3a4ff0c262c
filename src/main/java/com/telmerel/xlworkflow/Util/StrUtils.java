/*
 * Builds random strings of a given length from the 62 ASCII letters and digits.
 */
package com.telmerel.xlworkflow.Util;

import java.util.Random;

public class StrUtils{
	
	/**
	 * nextInt(62) matches the 62 characters of str, so any of them can appear at each position; a
	 * length of 0 or less returns "".
	 */
	public static String getRandomString(int length) {
		String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(62);
			sb.append(str.charAt(number));
		}
		return sb.toString();
	}

}
