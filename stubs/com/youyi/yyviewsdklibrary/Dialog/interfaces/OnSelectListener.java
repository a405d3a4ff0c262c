// Stand-in for the maker's library com.youyi.yyviewsdklibrary: callback of YYSDK.showPopup with the
// chosen item's index and text.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
