// Stands in for Kawa's gnu.mapping.Symbol: a name that Scheme code compares by identity.
package gnu.mapping;

public abstract class Symbol
{
    final String name;

    protected Symbol(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    // The display form of a symbol is its bare name.
    @Override
    public String toString()
    {
        return name;
    }
}
