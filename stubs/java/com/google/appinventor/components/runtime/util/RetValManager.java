// Stand-in for the App Inventor component runtime's util.RetValManager, the channel that carries
// errors to the blocks editor. That editor is not here, so an error is written to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", error);
    }
}
