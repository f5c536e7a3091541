// Stands in for App Inventor's YAIL runtime, com.google.youngandroid.runtime: what a screen's
// generated code calls to set properties, to call component methods and primitives, and, in
// companion (REPL) mode, to build the screen at once. Components are found by their names in the
// form environment of *this-form*.
package com.google.youngandroid;

import android.app.Activity;
import android.content.Intent;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import kawa.standard.Scheme;

public class runtime implements Runnable
{
    public static final runtime $instance = new runtime();
    // True where the companion runs the screen: each step of its run is then done at once.
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St = null;

    // (open-another-screen name): starts the screen of that name, the class of that name in the
    // app's package.
    public static final Procedure open$Mnanother$Mnscreen = new Procedure()
    {
        @Override
        public Object applyN(Object[] args)
        {
            final Activity form = (Activity) $Stthis$Mnform$St;
            form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + args[0]));
            return Values.empty;
        }
    };

    // The module's body, which each screen runs as it starts: the screen being built is
    // *this-form*.
    @Override
    public void run()
    {
        setThisForm();
    }

    // Once the screen is queued or built, its blocks run with it as *this-form*.
    public static void initRuntime()
    {
        setThisForm();
    }

    public static void setThisForm()
    {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable
    {
        Invoke.invoke.apply3(lookupComponent(component), property, coerce(value, type));
        return Values.empty;
    }

    public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable
    {
        final Object[] values = coerceAll(args, types);
        final Object[] call = new Object[values.length + 2];
        call[0] = lookupComponent(component);
        call[1] = method;
        System.arraycopy(values, 0, call, 2, values.length);
        final Object result = Invoke.invoke.applyN(call);
        // The result is handed back as the method gave it, with null as no value; App Inventor's
        // runtime first passes it through sanitize-component-data, which turns Java collections
        // and similar results into YAIL values.
        return result == null ? Values.empty : result;
    }

    /**
     * The name is ignored here; App Inventor's runtime uses it to name the primitive in the error
     * it raises when an argument can't be coerced.
     */
    public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable
    {
        return ((Procedure) primitive).applyN(coerceAll(args, types));
    }

    // Makes the component in its container at once, binds it under its name, and runs its
    // property thunk, where it has one.
    public static Object addComponentWithinRepl(Object container, Object type, Object name, Object initThunk) throws Throwable
    {
        addToCurrentFormEnvironment((Symbol) name, Invoke.make.apply2(type, lookupComponent(container)));
        if (initThunk != Boolean.FALSE)
        {
            // The thunk runs here at once. App Inventor's runtime instead queues it as the
            // component's init thunk, and where a component of that name already existed, it
            // copies that one's properties to the new one.
            Scheme.applyToArgs.apply1(initThunk);
        }
        return Values.empty;
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable
    {
        formEnvironment().put(name, value);
    }

    private static Environment formEnvironment() throws Throwable
    {
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
    }

    // A name is looked up in the form environment; the form's own name is the form, also before
    // the form is bound under it.
    private static Object lookupComponent(Object component) throws Throwable
    {
        if (!(component instanceof Symbol))
        {
            return component;
        }
        final Environment environment = formEnvironment();
        if (environment.isBound((Symbol) component))
        {
            return environment.get((Symbol) component);
        }
        if (component == SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnname$Mnsymbol"))
        {
            return $Stthis$Mnform$St;
        }
        throw new YailRuntimeError("No component named " + component, "Runtime Error");
    }

    // Each value of the list coerced to the type at its place in the list of types.
    private static Object[] coerceAll(Object values, Object types)
    {
        final Object[] coerced = ((LList) values).toArray();
        final Object[] typeNames = ((LList) types).toArray();
        for (int i = 0; i < coerced.length; i++)
        {
            coerced[i] = coerce(coerced[i], typeNames[i]);
        }
        return coerced;
    }

    // text takes any value's display form; number a number, or text that reads as one; boolean
    // only true or false. Any other type takes the value as it is.
    private static Object coerce(Object value, Object type)
    {
        final String typeName = type.toString();
        if (typeName.equals("text"))
        {
            return value.toString();
        }
        if (typeName.equals("number") && !(value instanceof Number))
        {
            try
            {
                return Double.valueOf(value.toString());
            }
            catch (NumberFormatException exception)
            {
                throw new YailRuntimeError("The value " + value + " is not a number", "Bad Value");
            }
        }
        if (typeName.equals("boolean") && !(value instanceof Boolean))
        {
            throw new YailRuntimeError("The value " + value + " is not true or false", "Bad Value");
        }
        return value;
    }
}
