package com.telmerel.xlworkflow.As.SDK.FloatView;

/**
 * The overlay that marks a screen area. Nothing in the app shows one yet; MyApp clears it when a
 * run stops.
 */
public class RectViewSDK extends OverlaySDK {
    private static final RectViewSDK ourInstance = new RectViewSDK();

    public static RectViewSDK getInstance() {
        return ourInstance;
    }

    /**
     * Private, so getInstance() always returns the same overlay.
     */
    private RectViewSDK() {
    }
}
