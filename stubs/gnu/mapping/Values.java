// Stands in for Kawa's gnu.mapping.Values: the results of an expression; empty is "no value".
package gnu.mapping;

import gnu.lists.Consumer;

public class Values
{
    public static final Values empty = new Values();

    private Values()
    {
    }

    // Writes a value to the consumer; no value writes nothing.
    public static void writeValues(Object value, Consumer out)
    {
        // Kawa writes each value of a multiple-values object one by one; here any value but empty
        // is written whole.
        if (value != empty)
        {
            out.writeObject(value);
        }
    }
}
