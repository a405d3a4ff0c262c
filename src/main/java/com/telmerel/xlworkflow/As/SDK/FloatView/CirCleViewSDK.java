package com.telmerel.xlworkflow.As.SDK.FloatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Shows a dot where a tap went.
 */
public class CirCleViewSDK extends OverlaySDK {
    private static final CirCleViewSDK ourInstance = new CirCleViewSDK();

    public static CirCleViewSDK getInstance() {
        return ourInstance;
    }

    private CirCleViewSDK() {
    }

    public void show(Context context, int x, int y, int ms) {
        // A 15 dp radius is 45 px at density 3, which makes a 90 px window.
        final int radius = (int) (15 * context.getResources().getDisplayMetrics().density);
        final Paint paint = paint(context, Paint.Style.FILL);
        View view = new View(context.getApplicationContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawCircle(radius, radius, radius, paint);
            }
        };
        // Offset by the radius so the circle's centre sits on x,y.
        show(context, view, x - radius, y - radius, 2 * radius, 2 * radius, ms);
    }
}
