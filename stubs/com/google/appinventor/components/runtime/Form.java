// Stands in for App Inventor's components runtime: Form, a screen. It is an activity whose content
// is a vertical container of the screen's components; onCreate has the screen build itself
// through $define.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

public abstract class Form extends AppInventorCompatActivity
    implements Component, ComponentContainer, HandlesEventDispatching
{
    // The screen in front, which the YAIL runtime takes as *this-form*.
    private static Form activeForm;
    private LinearLayout layout;

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        activeForm = this;
    }

    public static Form getActiveForm()
    {
        return activeForm;
    }

    // Makes the screen's components and sets their properties.
    public abstract void $define();

    // A screen that binds no handlers takes no events.
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
    {
        return false;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
    {
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate()
    {
        return this;
    }

    @Override
    public Form $form()
    {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component)
    {
        layout.addView(component.getView(), automaticSize());
    }

    static LinearLayout.LayoutParams automaticSize()
    {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Runs the component's Initialize, for a component that has one, once the screen is built.
    public void callInitialize(Object component) throws Throwable
    {
        try
        {
            component.getClass().getMethod("Initialize").invoke(component);
        }
        catch (NoSuchMethodException noInitialize)
        {
        }
    }

    // Raised, as components raise their events, when a component was refused a permission.
    public void PermissionDenied(Component component, String functionName, String permissionName)
    {
        EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
    }

    // The app's name shows in the launcher, from the manifest; the running screen has no place
    // for it.
    public void AppName(String name)
    {
    }

    public void BackgroundImage(String path)
    {
        // Throws on a missing asset; App Inventor's Form only logs it and shows no image.
        layout.setBackground(asset(path));
    }

    // Lists are shown as text nowhere on these screens, so their format changes nothing here.
    public void ShowListsAsJson(boolean json)
    {
    }

    // Lengths are worked out from the real screen, which is what Responsive sizing asks for.
    public void Sizing(String sizing)
    {
    }

    public void Title(String title)
    {
        setTitle(title);
    }

    // Shows or hides the title bar.
    public void TitleVisible(boolean visible)
    {
        final ActionBar bar = getActionBar();
        if (bar != null && visible)
        {
            bar.show();
        }
        else if (bar != null)
        {
            bar.hide();
        }
    }

    // An image from the app's assets.
    Drawable asset(String path)
    {
        try (InputStream in = getAssets().open(path))
        {
            return Drawable.createFromStream(in, path);
        }
        catch (IOException exception)
        {
            throw new IllegalArgumentException("no asset " + path, exception);
        }
    }
}
