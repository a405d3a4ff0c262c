package com.telmerel.xlworkflow.As.SDK.Action;

/**
 * Posted when the accessibility service is connected.
 */
public class AsconnectBean {
}
