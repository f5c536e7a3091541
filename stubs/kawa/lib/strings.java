// Stands in for Kawa's kawa.lib.strings: string-append, as a method and as a procedure.
package kawa.lib;

import gnu.lists.FString;
import gnu.mapping.Procedure;

public class strings
{
    public static final Procedure string$Mnappend = new Procedure()
    {
        @Override
        public Object applyN(Object[] args)
        {
            return stringAppend(args);
        }
    };

    // Each argument must be a string; another object fails with ClassCastException.
    public static FString stringAppend(Object... args)
    {
        final StringBuilder text = new StringBuilder();
        for (Object arg : args)
        {
            text.append((CharSequence) arg);
        }
        return new FString(text);
    }
}
