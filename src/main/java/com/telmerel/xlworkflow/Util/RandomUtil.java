/*
 * Produces random integers in a range and random alphanumeric strings, creating a new
 * java.util.Random on each call.
 */
package com.telmerel.xlworkflow.Util;

import java.util.Random;

public class RandomUtil {
	
	/**
	 * For min=1, max=10: nextInt(10) gives 0..9, the modulo by 10 leaves it unchanged, and adding
	 * 1 gives 1..10. A max of 0 or less makes nextInt throw, and the method then returns 1.
	 */
	public static int getRandomNum(int min, int max) {
		try {
			int num = new Random().nextInt(max);
			num = num % (max - min + 1);
			return (num + min);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 1;
	}
	
	/**
	 * 计算的随机数可以是负数
	 */
	public static int getRandomNumSign(int min, int max) {
		// A negative max is mirrored: for min=1, max=-5, nextInt(5) gives 0..4, the modulo by 5
		// leaves it unchanged, adding 1 gives 1..5, and negating gives -5..-1.
		if(max < 0){
			int absMax = Math.abs(max);

			try {
				int num = new Random().nextInt(absMax);
				num = num % (absMax - min + 1);
				return (num + min)*-1;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try {
				int num = new Random().nextInt(max);
				num = num % (max - min + 1);
				return (num + min);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 1;
	}

	/**
	 * 获取一个指定长度的随机字符串,由字母和数字组成(不含o、O、0)
	 */
	public static String getRandomString(int length) {
		// Each character is chosen independently, using random.nextInt(58) as an index into
		// symbols.
		String symbols = "abcdefghijklmnpqrstuvwxyzABCDEFGHIJKLMNPQRSTUVWXYZ123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(58);
			sb.append(symbols.charAt(number));
		}
		return sb.toString();
	}
}
