// Stands in for App Inventor's components runtime: RetValManager, which hands results and errors to
// the companion. Here there is no companion, so an error is logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager
{
    public static void sendError(String error)
    {
        Log.e("RetValManager", String.valueOf(error));
    }
}
