// Stands in for Kawa's gnu.kawa.functions.IsEqual: Scheme's equal?, which compares strings by
// their characters whatever class holds them.
package gnu.kawa.functions;

public class IsEqual
{
    public static boolean apply(Object first, Object second)
    {
        if (first instanceof CharSequence && second instanceof CharSequence)
        {
            return first.toString().equals(second.toString());
        }
        // Pair has no equals here, so lists compare by identity; Kawa's equal? compares them
        // element by element.
        return first == null ? second == null : first.equals(second);
    }
}
