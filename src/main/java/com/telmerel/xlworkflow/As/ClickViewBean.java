package com.telmerel.xlworkflow.As;

/**
 * The screen point a tap or long press went to, so MyApp can draw it.
 */
public class ClickViewBean {
    private int x;
    private int y;

    /**
     * These are the same coordinates that were passed to clickXY or longClickXY.
     */
    public ClickViewBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
