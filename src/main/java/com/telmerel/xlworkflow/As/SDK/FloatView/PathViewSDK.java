/*
 * Shows a Path as a stroked line over the whole screen as one shared overlay: show wraps the path
 * in a View that draws it with OverlaySDK's stroke paint, then hands that view and ms to
 * OverlaySDK's show.
 */
package com.telmerel.xlworkflow.As.SDK.FloatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows the line a swipe followed, over the whole screen.
 */
public class PathViewSDK extends OverlaySDK {
    private static final PathViewSDK ourInstance = new PathViewSDK();

    public static PathViewSDK getInstance() {
        return ourInstance;
    }

    private PathViewSDK() {
    }

    public void show(Context context, final Path path, int ms) {
        final Paint paint = paint(context, Paint.Style.STROKE);
        View view = new View(context.getApplicationContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                // The view keeps the Path itself, so it draws the path as it stands at each
                // redraw.
                canvas.drawPath(path, paint);
            }
        };
        show(context, view, 0, 0, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, ms);
    }
}
