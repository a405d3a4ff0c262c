// Stand-in for the maker's library com.youyi.yypermissionlibrary: callback of a permission request.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isSuccess, String fail);
}
