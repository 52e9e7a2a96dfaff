/*
 * Application subclass that adds no behaviour of its own.
 */
package com.dorrilor.adcore.base;

import android.app.Application;

public class ADApplication extends Application {
}
