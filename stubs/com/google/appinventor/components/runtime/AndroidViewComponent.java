// Stands in for App Inventor's components runtime: AndroidViewComponent, a component shown as an
// Android view inside its container, with the size and colour properties that all of them have.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;

public abstract class AndroidViewComponent implements Component
{
    protected final ComponentContainer container;
    protected final View view;

    protected AndroidViewComponent(ComponentContainer container, View view)
    {
        this.container = container;
        this.view = view;
        container.$add(this);
    }

    public View getView()
    {
        return view;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate()
    {
        return container.$form();
    }

    public void Height(int height)
    {
        view.getLayoutParams().height = length(height, screen().heightPixels);
        view.requestLayout();
    }

    public void Width(int width)
    {
        view.getLayoutParams().width = length(width, screen().widthPixels);
        view.requestLayout();
    }

    // An ARGB colour.
    public void BackgroundColor(int argb)
    {
        view.setBackgroundColor(argb);
    }

    private DisplayMetrics screen()
    {
        return container.$form().getResources().getDisplayMetrics();
    }

    // -1000 - p is p percent of the screen; -1 (fill parent) and -2 (automatic) are Android's own
    // MATCH_PARENT and WRAP_CONTENT; any other length is in density-independent pixels.
    private int length(int value, int screenPixels)
    {
        return value <= -1000 ? screenPixels * (-1000 - value) / 100
            : value < 0 ? value : Math.round(value * screen().density);
    }
}
