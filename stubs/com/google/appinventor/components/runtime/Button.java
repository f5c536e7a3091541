// Stands in for App Inventor's components runtime: Button, an Android button that raises Click
// when it is tapped, and shows an image from the assets in place of its own look.
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent
{
    public Button(ComponentContainer container)
    {
        super(container, new android.widget.Button(container.$form()));
        view.setOnClickListener(tapped -> Click());
    }

    public void Image(String path)
    {
        // Throws on a missing asset; App Inventor's Button only logs it.
        view.setBackground(container.$form().asset(path));
    }

    public void Click()
    {
        EventDispatcher.dispatchEvent(this, "Click");
    }
}
