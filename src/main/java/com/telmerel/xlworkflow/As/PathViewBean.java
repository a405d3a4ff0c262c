/*
 * Mutable holder for one graphics Path; the getter and setter pass the stored reference through
 * unchanged.
 */
package com.telmerel.xlworkflow.As;

import android.graphics.Path;

public class PathViewBean  {


    private Path mPath;

    public PathViewBean(Path mPath) {
        this.mPath = mPath;
    }

    public Path getPath() {
        return mPath;
    }

    public void setPath(Path mPath) {
        this.mPath = mPath;
    }
}
