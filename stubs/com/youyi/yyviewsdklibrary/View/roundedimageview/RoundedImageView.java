// Stand-in for the maker's library com.youyi.yyviewsdklibrary (RoundedImageView): a plain ImageView;
// the callers only set images on it, so no rounding is drawn.
package com.youyi.yyviewsdklibrary.View.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
