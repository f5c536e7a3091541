/*
 * Robolectric tests of the ChaserGameInfo screen on the stub App Inventor runtime, with native
 * graphics so that bitmaps and their pixels are real. Each test builds a fresh screen through
 * screen(). The shared checks in assertShowsTheScreen and tapOpens run both in the normal mode and
 * with the runtime's REPL flag set; in REPL mode the components come from Launcher.components, not
 * from the screen's fields. Other tests cover the screen's Kawa procedures, the runtime error
 * alert and the order of event dispatch, in which a specific handler is tried before the generic
 * one.
 */
package valvadex.ai_cbates.ChaserApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChaserGameInfoTest
{
    /**
     * setup() takes the activity through create, start and resume and makes it visible, so $define
     * has run and the views are laid out before a test looks at them.
     */
    static ChaserGameInfo screen()
    {
        return Robolectric.buildActivity(ChaserGameInfo.class).setup().get();
    }

    // The colour in the corner of a drawable's bitmap, which tells the placeholder assets apart.
    private static int colour(Drawable drawable)
    {
        // The cast throws ClassCastException for any drawable that is not a BitmapDrawable, such
        // as the ColorDrawable that the stub's BackgroundColor gives.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1);
    }

    // The screen as job 1 describes it, its components found by name as both modes bind them.
    static void assertShowsTheScreen(ChaserGameInfo screen) throws Exception
    {
        final Map<String, Component> components = Launcher.components(screen);
        // Percentage heights are checked against this pixel height, with the same integer division
        // as the stub's length.
        final int screenHeight = screen.getResources().getDisplayMetrics().heightPixels;
        assertEquals("ChaserGameInfo", screen.getTitle().toString());
        // The theme set in AppInventorCompatActivity has an action bar, so getActionBar is not
        // null here and the check is only on whether it is hidden.
        assertFalse(screen.getActionBar().isShowing());
        final ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        // The first child of the content frame is the vertical LinearLayout that Form.onCreate set
        // as content.
        final ViewGroup form = (ViewGroup) content.getChildAt(0);
        assertEquals(320, ((BitmapDrawable) form.getBackground()).getBitmap().getWidth());

        // Form.$add appends views in the order the components are made, so these child indexes
        // follow that order.
        final ImageView image = (ImageView) form.getChildAt(0);
        assertSame(view(components, "Image1"), image);
        assertEquals(0xFF2A9D8F, colour(image.getDrawable()));
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
        // WRAP_CONTENT is -2, which the stub's length passes through unchanged for an automatic
        // height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, image.getLayoutParams().height);

        final LinearLayout row = (LinearLayout) form.getChildAt(1);
        assertSame(view(components, "HorizontalArrangement1"), row);
        // The buttons sit inside the row, not in the form, so the form holds just these two.
        assertEquals(2, form.getChildCount());
        // Only the horizontal bits of the gravity are compared, so a vertical alignment on the row
        // does not affect the check.
        assertEquals(Gravity.CENTER_HORIZONTAL, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // 14 percent, which the stub's length gives for a value of -1014: on an 800-pixel screen,
        // 800 * 14 / 100 = 112.
        assertEquals(screenHeight * 14 / 100, row.getLayoutParams().height);
        final String[] buttons = {"tryOneBtn", "makeOneBtn", "gameListBtn"};
        final int[] colours = {0xFFE76F51, 0xFFE9C46A, 0xFFF4F1DE};
        assertEquals(3, row.getChildCount());
        for (int i = 0; i < 3; i++)
        {
            final View button = row.getChildAt(i);
            assertSame(view(components, buttons[i]), button);
            // A tenth of the screen equals the stub's 10 percent: 800 * 10 / 100 and 800 / 10 both
            // give 80, and the integer results agree for any height.
            assertEquals(screenHeight / 10, button.getLayoutParams().height);
            assertEquals(colours[i], colour(button.getBackground()));
        }
        // An exact class check, as ActivityStarter has no view and so no place in the view tree.
        assertSame(ActivityStarter.class, components.get("ActivityStarter1").getClass());
    }

    private static View view(Map<String, Component> components, String name)
    {
        return ((AndroidViewComponent) components.get(name)).getView();
    }

    @Test
    public void opensWithItsComponentsInTheirContainers() throws Exception
    {
        final ChaserGameInfo screen = screen();
        // $define, not the runtime, made these: it sets each component's field.
        assertSame(screen.tryOneBtn, Launcher.components(screen).get("tryOneBtn"));
        assertShowsTheScreen(screen);
    }

    @Test
    public void symbolAppendJoinsSymbolsAndRefusesOtherArguments() throws Throwable
    {
        final SimpleSymbol a = misc.string$To$Symbol("a");
        final SimpleSymbol bc = misc.string$To$Symbol("bc");
        // string$To$Symbol interns its symbols, so the joined result is the very object for abc
        // and assertSame holds.
        assertSame(misc.string$To$Symbol("abc"), ChaserGameInfo.symbolAppend$V(new Object[] {a, bc}));
        // A plain string in place of a symbol throws rather than being joined as text.
        assertThrows(ClassCastException.class, () -> ChaserGameInfo.symbolAppend$V(new Object[] {a, "bc"}));
    }

    // Taps the button's view and gives the name of the screen that starts, after checking that it opens.
    static String tapOpens(ChaserGameInfo screen, AndroidViewComponent button) throws Exception
    {
        // performClick runs the listener that the Button stub sets, which raises Click through
        // EventDispatcher on the calling thread.
        button.getView().performClick();
        // Each call removes the Intent it returns, so a later call sees the next one or null.
        final Intent started = shadowOf(screen).getNextStartedActivity();
        // For a class in the package of the Intent's component, the short class name starts with a
        // dot: .TryGame becomes TryGame.
        final String screenName = started.getComponent().getShortClassName().substring(1);
        final Class<? extends Activity> screenClass = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        // Building the started screen from the Intent and comparing its title checks that the
        // class exists, is an Activity and opens.
        assertEquals(screenName, Robolectric.buildActivity(screenClass, started).setup().get().getTitle().toString());
        return screenName;
    }

    @Test
    public void tryOneBtnOpensTryGame() throws Exception
    {
        final ChaserGameInfo screen = screen();
        assertEquals("TryGame", tapOpens(screen, screen.tryOneBtn));
    }

    @Test
    public void makeOneBtnViewsThePuzzlePage()
    {
        final ChaserGameInfo screen = screen();
        screen.makeOneBtn.getView().performClick();
        final Intent started = shadowOf(screen).getNextStartedActivity();
        // The stub's ActivityStarter puts a non-empty DataUri on the Intent as its data, which
        // getDataString returns as text.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://studio.code.org/s/csp5-2019/stage/1/puzzle/1", started.getDataString());
    }

    @Test
    public void gameListBtnOpensGameList() throws Exception
    {
        final ChaserGameInfo screen = screen();
        assertEquals("GameList", tapOpens(screen, screen.gameListBtn));
    }

    @Test
    public void replModeBuildsTheSameScreenAtOnce() throws Exception
    {
        // The flag is set before the screen is built. It is static and would reach later tests, so
        // finally resets it.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try
        {
            final ChaserGameInfo screen = screen();
            // The runtime made the components at once; $define's queue, which sets the fields, was empty.
            assertNull(screen.tryOneBtn);
            assertShowsTheScreen(screen);
            // The field is null in this mode, so the button is taken from the form environment
            // instead.
            assertEquals("TryGame", tapOpens(screen, (AndroidViewComponent) Launcher.components(screen).get("tryOneBtn")));
        }
        finally
        {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }

    @Test
    public void proceduresReachTheScreenThroughTheFrame() throws Throwable
    {
        final ChaserGameInfo screen = screen();
        final SimpleSymbol unbound = misc.string$To$Symbol("noSuchComponent");
        // With one argument the lookup gives the bound value, here the very component object in
        // the field.
        assertSame(screen.tryOneBtn, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(misc.string$To$Symbol("tryOneBtn")));
        // An unbound name with no default gives Boolean.FALSE, not null or an exception.
        assertSame(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(unbound));
        // A second argument is returned in place of Boolean.FALSE when the name is unbound.
        assertEquals("default", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(unbound, "default"));
        // Dispatching Click to the bound component under its own name runs its handler, as a tap
        // would, and gives Boolean.TRUE.
        assertSame(Boolean.TRUE, screen.dispatchEvent.apply4(screen.tryOneBtn, "tryOneBtn", "Click", new Object[0]));
        assertEquals(TryGame.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void proceduresRefuseWrongArgumentsBeforeAnythingRuns()
    {
        final ChaserGameInfo screen = screen();
        final Throwable wrongType = assertThrows(IllegalArgumentException.class,
            () -> screen.dispatchEvent.apply4(screen.tryOneBtn, screen, "Click", new Object[0]));
        assertTrue(wrongType.getMessage().contains("argument 2 "));
        // No Intent was started, so the type check came before any handler ran.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The onCreate procedure wants a Bundle, so a string is refused as argument 1.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> screen.onCreate.apply1("no bundle"))
            .getMessage().contains("argument 1 "));
        assertThrows(IllegalArgumentException.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply0());
    }

    // A handler that records the arguments of each call and then runs the given body.
    private static Procedure handler(List<List<Object>> calls, Callable<Object> body)
    {
        return new Procedure()
        {
            @Override
            public Object applyN(Object[] args) throws Throwable
            {
                // Recording comes before the body runs, so a call is kept even when the body
                // throws.
                calls.add(Arrays.asList(args));
                return body.call();
            }
        };
    }

    @Test
    public void errorsShowTheRuntimeErrorAlertAndReachTheCompanionChannel() throws Throwable
    {
        final ChaserGameInfo screen = screen();
        // The error's second constructor argument becomes the alert's title and the first its
        // message.
        screen.process$Mnexception.apply1(new YailRuntimeError("no such list item", "List Error"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("List Error", shadowOf(alert).getTitle().toString());
        assertEquals("no such list item", shadowOf(alert).getMessage().toString());

        // tryOneBtn$Click is the name that makeFullEventName gives for the button's Click, so this
        // handler takes the place of the screen's own.
        screen.addToFormEnvironment(misc.string$To$Symbol("tryOneBtn$Click"), handler(new ArrayList<>(), () ->
        {
            throw new IllegalStateException("broken handler");
        }));
        // The handler's exception does not escape performClick; the screen catches it and shows
        // the Runtime Error alert.
        screen.tryOneBtn.getView().performClick();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling runs whatever the button left queued on the main looper, so the screen is
        // finishing before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // send-error reaches the companion channel, seen here as a log line under the
        // RetValManager tag.
        screen.send$Mnerror.apply1("lost the companion");
        assertTrue(ShadowLog.getLogsForTag("RetValManager").stream().anyMatch(log -> log.msg.equals("lost the companion")));
    }

    @Test
    public void permissionExceptionInAHandlerRaisesPermissionDenied()
    {
        final ChaserGameInfo screen = screen();
        final List<List<Object>> denied = new ArrayList<>();
        // The screen registers itself under its own name, as Form.PermissionDenied raises the
        // event with the screen as the component.
        screen.addToFormEnvironment(misc.string$To$Symbol("ChaserGameInfo$PermissionDenied"), handler(denied, () -> null));
        EventDispatcher.registerEventForDelegation(screen, "ChaserGameInfo", "PermissionDenied");
        screen.addToFormEnvironment(misc.string$To$Symbol("tryOneBtn$Click"), handler(new ArrayList<>(), () ->
        {
            throw new PermissionException("android.permission.CAMERA");
        }));
        screen.tryOneBtn.getView().performClick();
        // The PermissionException thrown in Click becomes one PermissionDenied call with the
        // button, the event name and the permission name.
        assertEquals(Arrays.asList(Arrays.asList(screen.tryOneBtn, "Click", "android.permission.CAMERA")), denied);
    }

    @Test
    public void eventsOfAnotherObjectAreRefusedAndUnboundNamesUnregistered()
    {
        final ChaserGameInfo screen = screen();
        // The name tryOneBtn is bound to another object than makeOneBtn, so the screen declines
        // the event and nothing starts.
        assertFalse(screen.dispatchEvent(screen.makeOneBtn, "tryOneBtn", "Click", new Object[0]));
        assertNull(shadowOf(screen).getNextStartedActivity());

        EventDispatcher.registerEventForDelegation(screen, "lateBtn", "Click");
        // lateBtn is registered but not yet bound, so this dispatch makes the screen unregister
        // it, which is why EventDispatcher walks a copy of the names.
        EventDispatcher.dispatchEvent(screen.ActivityStarter1, "Click");
        final List<List<Object>> calls = new ArrayList<>();
        screen.addToFormEnvironment(misc.string$To$Symbol("lateBtn"), screen.ActivityStarter1);
        screen.addToFormEnvironment(misc.string$To$Symbol("lateBtn$Click"), handler(calls, () -> null));
        // Binding the name and handler afterwards does not restore the registration, so nothing is
        // offered.
        assertFalse(EventDispatcher.dispatchEvent(screen.ActivityStarter1, "Click"));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void genericHandlerGetsEveryButtonsClick() throws Throwable
    {
        final ChaserGameInfo screen = screen();
        final List<List<Object>> calls = new ArrayList<>();
        // Bound as any$Button$Click, this handler gets Click from every Button.
        screen.addToFormEnvironment(misc.string$To$Symbol("any$Button$Click"), handler(calls, () -> null));
        screen.tryOneBtn.getView().performClick();
        screen.makeOneBtn.getView().performClick();
        screen.gameListBtn.getView().performClick();
        screen.dispatchGenericEvent.apply4(screen.tryOneBtn, "Click", Boolean.TRUE, new Object[] {"extra"});
        // Each tap was already handled by the button's own handler, so notAlreadyHandled is FALSE.
        // The direct call passes TRUE and its extra argument, which comes after it.
        assertEquals(Arrays.asList(
            Arrays.asList(screen.tryOneBtn, Boolean.FALSE),
            Arrays.asList(screen.makeOneBtn, Boolean.FALSE),
            Arrays.asList(screen.gameListBtn, Boolean.FALSE),
            Arrays.asList(screen.tryOneBtn, Boolean.TRUE, "extra")), calls);
    }
}
