/*
 * Runs the app under Robolectric as one JUnit test, start, steered by system properties. start
 * finds the launch Intent and gives it to open, which builds the screen and passes it to show for
 * printing and a picture. components maps a screen's component names to the objects bound in its
 * form environment, and ChaserGameInfoTest uses it too. Taps always go to the first screen, and
 * every Intent a tap starts is drained from that screen's queue before the next tap.
 */
package valvadex.ai_cbates.ChaserApps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.mapping.Environment;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: does the phone's part under Robolectric. It starts the manifest's launcher activity,
 * prints the screen's components and writes the screen as target/<screen>.png, then taps the
 * buttons named in -Dtap (a comma-separated list) in turn and prints each Intent that the screen
 * starts; a screen of the app that is started is shown the same way. -Drepl=true sets the YAIL
 * runtime's companion flag before the screen starts, as the companion does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher
{
    @Test
    public void start() throws Exception
    {
        // An absent property parses as false, so the flag is always set, FALSE unless -Drepl=true,
        // and it stays set after the test.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.parseBoolean(System.getProperty("repl")) ? Boolean.TRUE : Boolean.FALSE;
        // This bare Activity only gives access to the package manager and package name; it is
        // never shown.
        final Activity phone = Robolectric.buildActivity(Activity.class).setup().get();
        final Intent launch = phone.getPackageManager().getLaunchIntentForPackage(phone.getPackageName());
        final ActivityController<? extends Activity> first = open(launch);
        // Without -Dtap, the default "" splits into one empty name, which is skipped, as are empty
        // items between commas.
        for (String name : System.getProperty("tap", "").split(","))
        {
            if (name.isEmpty())
            {
                continue;
            }
            System.out.println("tap " + name);
            ((AndroidViewComponent) components(first.get()).get(name)).getView().performClick();
            for (Intent started; (started = shadowOf(first.get()).getNextStartedActivity()) != null; )
            {
                System.out.println("  starts Intent action=" + started.getAction() + " data=" + started.getDataString()
                    + " component=" + (started.getComponent() == null ? null : started.getComponent().getClassName()));
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(phone.getPackageName()))
                {
                    // A screen of the app comes to the front, then the back button returns.
                    first.pause();
                    // After the started screen is shown it is paused, stopped and destroyed, and
                    // resuming the first screen makes it Form's active screen again.
                    open(started).pause().stop().destroy();
                    first.resume();
                }
            }
        }
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception
    {
        @SuppressWarnings("unchecked")
        final Class<? extends Activity> screenClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the Intent makes it the screen's getIntent, and setup runs the screen to resume
        // before show.
        final ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass, intent).setup();
        show(controller.get());
        return controller;
    }

    private static void show(Activity screen) throws Exception
    {
        // The decor view spans the whole window, title bar included, so the printed size and the
        // picture cover the full window.
        final View window = screen.getWindow().getDecorView();
        System.out.println("screen " + screen.getClass().getSimpleName() + ": title \"" + screen.getTitle() + "\", title bar "
            + (screen.getActionBar() != null && screen.getActionBar().isShowing() ? "shown" : "hidden") + ", "
            + window.getWidth() + "x" + window.getHeight() + " px");
        // Keyed by view so that print can name each component's view as it meets it in the tree,
        // in field order.
        final Map<View, String> named = new LinkedHashMap<>();
        components(screen).forEach((name, component) ->
        {
            if (component instanceof AndroidViewComponent)
            {
                named.put(((AndroidViewComponent) component).getView(), name + " (" + component.getClass().getSimpleName() + ")");
            }
            else
            {
                // Components without a view have no place in the tree, so they are printed here.
                System.out.println("  " + name + " (" + component.getClass().getSimpleName() + ", not visible)");
            }
        });
        print(window, named, "  ");
        // The latest alert of the whole run is printed only while it is still showing.
        final AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing())
        {
            System.out.println("  alert \"" + shadowOf(alert).getTitle() + "\": " + shadowOf(alert).getMessage());
        }
        // createBitmap refuses a zero width or height, so this relies on setup having laid the
        // window out.
        final Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory; FileOutputStream throws if target does
        // not exist there.
        final String file = "target/" + screen.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file))
        {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  written to " + file);
    }

    // The components of the screen by name: its fields that hold components, looked up in its
    // form environment, where both modes bind them.
    static Map<String, Component> components(Activity screen) throws Exception
    {
        final Map<String, Component> components = new LinkedHashMap<>();
        // getFields gives only public fields, inherited ones included.
        for (Field field : screen.getClass().getFields())
        {
            // Fields typed as a screen are left out, so only components are listed.
            if (Component.class.isAssignableFrom(field.getType()) && !Form.class.isAssignableFrom(field.getType()))
            {
                // Values come from the form environment, not the fields, because in REPL mode the
                // fields stay null; the screen needs a public form$Mnenvironment field.
                final Environment environment = (Environment) screen.getClass().getField("form$Mnenvironment").get(screen);
                components.put(field.getName(), (Component) environment.get(misc.string$To$Symbol(field.getName())));
            }
        }
        return components;
    }

    // Each view of a component, indented by its depth, with its kind, size and place on the screen.
    private static void print(View view, Map<View, String> named, String indent)
    {
        // Only named views deepen the indent, so layout wrappers add no depth.
        String inner = indent;
        if (named.containsKey(view))
        {
            final int[] place = new int[2];
            // The place is in screen coordinates, so it includes the title bar above the content.
            view.getLocationOnScreen(place);
            System.out.println(indent + named.get(view) + " " + view.getWidth() + "x" + view.getHeight() + " at (" + place[0] + ", " + place[1] + ")");
            inner = indent + "  ";
        }
        // For a view that is not a group the condition fails at once, which ends the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            print(((ViewGroup) view).getChildAt(i), named, inner);
        }
    }
}
