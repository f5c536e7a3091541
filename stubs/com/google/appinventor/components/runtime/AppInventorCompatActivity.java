// Stands in for App Inventor's components runtime: AppInventorCompatActivity, the activity under
// every screen, which picks the screen's look: the classic one, or the newer Material one.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;

public class AppInventorCompatActivity extends Activity
{
    private static boolean classicMode;

    public static void setClassicModeFromYail(boolean classic)
    {
        classicMode = classic;
    }

    @Override
    protected void onCreate(Bundle icicle)
    {
        // The theme must be set before the window is made from it.
        setTheme(classicMode ? android.R.style.Theme_Holo_Light_DarkActionBar
            : android.R.style.Theme_Material_Light_DarkActionBar);
        super.onCreate(icicle);
    }
}
