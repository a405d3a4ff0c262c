/*
 * A subclass of the support FileProvider that adds no code of its own.
 */
package com.telmerel.xlworkflow.Util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
