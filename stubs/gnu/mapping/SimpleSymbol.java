// Stands in for Kawa's gnu.mapping.SimpleSymbol: a symbol with no namespace, interned by name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol
{
    private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

    public SimpleSymbol(String name)
    {
        super(name);
    }

    // Gives the one interned symbol of this name, so that symbols made apart compare with ==.
    public Object readResolve()
    {
        final SimpleSymbol first = interned.putIfAbsent(name, this);
        return first == null ? this : first;
    }
}
