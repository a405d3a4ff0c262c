package com.telmerel.xlworkflow.Util;

public class MathUtils {

    /**
     * Throws NumberFormatException for text that is not a whole number, as FileUtils.decode
     * expects.
     */
    public static int parseInt(String str) {
        // A leading plus or minus sign is accepted; surrounding spaces throw.
        return Integer.parseInt(str);
    }
}
