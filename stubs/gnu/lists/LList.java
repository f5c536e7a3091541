// Stands in for Kawa's gnu.lists.LList: a Scheme list. The one LList that is not a Pair is the
// empty list, Empty.
package gnu.lists;

import java.util.ArrayList;

public class LList
{
    public static final LList Empty = new LList();

    LList()
    {
    }

    public static Pair list1(Object first)
    {
        return new Pair(first, Empty);
    }

    public static Pair list2(Object first, Object second)
    {
        return new Pair(first, list1(second));
    }

    public static Pair list4(Object first, Object second, Object third, Object fourth)
    {
        return new Pair(first, new Pair(second, list2(third, fourth)));
    }

    // The elements of the array from index start on, as a list.
    public static LList makeList(Object[] values, int start)
    {
        LList list = Empty;
        for (int i = values.length; --i >= start; )
        {
            list = new Pair(values[i], list);
        }
        return list;
    }

    // Reverses the list by turning its own links round, and gives the new head.
    public static LList reverseInPlace(Object list)
    {
        LList reversed = Empty;
        Object rest = list;
        while (rest != Empty)
        {
            final Pair pair = (Pair) rest;
            rest = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }

    public Object[] toArray()
    {
        final ArrayList<Object> values = new ArrayList<>();
        for (Object rest = this; rest != Empty; rest = ((Pair) rest).cdr)
        {
            values.add(((Pair) rest).car);
        }
        return values.toArray();
    }
}
