// Stands in for Kawa's gnu.kawa.reflect.Invoke: make builds an object of a named class from the
// given arguments, (make class-name arg ...); invoke calls a public method by name,
// (invoke object method-name arg ...). Numbers are narrowed to the parameter's primitive type and
// strings given as any CharSequence.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke extends Procedure
{
    public static final Invoke make = new Invoke(true);
    public static final Invoke invoke = new Invoke(false);

    private final boolean construct;

    private Invoke(boolean construct)
    {
        this.construct = construct;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable
    {
        final Object[] given = Arrays.copyOfRange(args, construct ? 1 : 2, args.length);
        final Class<?> type = construct ? Class.forName(args[0].toString()) : args[0].getClass();
        // The first candidate whose parameters fit is called, in the order that reflection lists
        // them, and that order is not fixed; Kawa picks the most specific applicable method
        // instead.
        for (Executable candidate : construct ? type.getConstructors() : type.getMethods())
        {
            final Object[] values = construct || candidate.getName().equals(args[1].toString())
                ? convert(candidate.getParameterTypes(), given) : null;
            if (values == null)
            {
                continue;
            }
            try
            {
                return construct
                    ? ((Constructor<?>) candidate).newInstance(values)
                    : ((Method) candidate).invoke(args[0], values);
            }
            catch (InvocationTargetException exception)
            {
                // The callee's own exception is what the caller sees.
                throw exception.getCause();
            }
        }
        throw new IllegalArgumentException("no " + (construct ? "constructor of " + type.getName() : "method " + args[1] + " of " + type.getName())
            + " takes " + Arrays.toString(given));
    }

    // The arguments as the parameters take them, or null when they don't fit.
    private static Object[] convert(Class<?>[] parameters, Object[] args)
    {
        if (parameters.length != args.length)
        {
            return null;
        }
        final Object[] values = args.clone();
        for (int i = 0; i < args.length; i++)
        {
            final Class<?> parameter = parameters[i];
            // Only int, double and float parameters take a Number here, so a long, short or byte
            // parameter refuses it; Kawa converts to those types as well.
            if (args[i] instanceof Number && (parameter == int.class || parameter == double.class || parameter == float.class))
            {
                final Number number = (Number) args[i];
                values[i] = parameter == int.class ? (Object) number.intValue()
                    : parameter == double.class ? (Object) number.doubleValue() : (Object) number.floatValue();
            }
            else if (args[i] instanceof CharSequence && parameter == String.class)
            {
                values[i] = args[i].toString();
            }
            else if (parameter.isPrimitive() ? !(parameter == boolean.class && args[i] instanceof Boolean)
                : args[i] != null && !parameter.isInstance(args[i]))
            {
                return null;
            }
        }
        return values;
    }
}
