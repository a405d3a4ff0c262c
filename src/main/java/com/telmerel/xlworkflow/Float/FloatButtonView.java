/*
 * An empty View subclass whose only constructor passes the context to View.
 */
package com.telmerel.xlworkflow.Float;

import android.content.Context;
import android.view.View;

public class FloatButtonView extends View {

    public FloatButtonView(Context context) {
        super(context);

    }
}
