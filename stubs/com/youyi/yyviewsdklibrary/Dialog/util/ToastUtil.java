// Stand-in for the maker's library com.youyi.yyviewsdklibrary (ToastUtil): shows the message as a
// Toast through YYSDK.toast (safe from a worker thread).
package com.youyi.yyviewsdklibrary.Dialog.util;

import com.youyi.yyviewsdklibrary.YYSDK;

public class ToastUtil {
    public static void success(String msg) {
        YYSDK.toast(YYSDK.YToastEnum.success, msg);
    }

    public static void warning(String msg) {
        YYSDK.toast(YYSDK.YToastEnum.warning, msg);
    }

    public static void err(String msg) {
        YYSDK.toast(YYSDK.YToastEnum.err, msg);
    }

    public static void info(String msg) {
        YYSDK.toast(YYSDK.YToastEnum.info, msg);
    }
}
