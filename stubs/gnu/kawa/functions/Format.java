// Stands in for Kawa's gnu.kawa.functions.Format: Scheme's format, of which the directives ~A
// (the next argument's display form) and ~~ (a tilde) are known here.
package gnu.kawa.functions;

public class Format
{
    // The first argument is the format string, the rest fill its directives in order.
    public static String formatToString(int column, Object... args)
    {
        final String format = args[0].toString();
        final StringBuilder out = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++)
        {
            final char c = format.charAt(i);
            if (c != '~' || i + 1 == format.length())
            {
                out.append(c);
            }
            else if (Character.toUpperCase(format.charAt(++i)) == 'A')
            {
                out.append(args[next++]);
            }
            else if (format.charAt(i) == '~')
            {
                out.append('~');
            }
            else
            {
                // Kawa's format also knows directives such as ~S, ~D and ~%; here any other
                // directive throws.
                throw new IllegalArgumentException("unknown directive ~" + format.charAt(i) + " in " + format);
            }
        }
        return out.toString();
    }
}
