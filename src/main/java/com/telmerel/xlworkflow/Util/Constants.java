/*
 * Holds shared constants: one string tag and a block of integer command codes, from 101 to 109,
 * for automated runs.
 */
package com.telmerel.xlworkflow.Util;

public class Constants {
    public static final String ZXING_TYPE_AUTO="ZXING_TYPE_AUTO";

    /**
     * The codes are distinct consecutive ints, so they can serve as switch case labels.
     */
    public static final int DOAUTO_TYPE_START=101;
    public static final int DOAUTO_TYPE_PAUSE=102;
    public static final int DOAUTO_TYPE_RESUME=103;
    public static final int DOAUTO_TYPE_STOP=104;
    public static final int DOAUTO_TYPE_START_ACTION=105;
    public static final int DOAUTO_TYPE_GOTO=106;
    public static final int DOAUTO_TYPE_START_FROM_REPEAT=107;
    public static final int DOAUTO_TYPE_START_FROM_NUM=108;
    public static final int DOAUTO_TYPE_START_ACTIONList=109;
}
