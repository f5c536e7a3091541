// Stands in for Kawa's kawa.lib.lists: the Scheme list procedures that the screen calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists
{
    public static final Procedure car = new Cxr("a");
    public static final Procedure cdr = new Cxr("d");
    public static final Procedure cadr = new Cxr("da");
    public static final Procedure caddr = new Cxr("dda");
    public static final Procedure cadddr = new Cxr("ddda");

    public static Pair cons(Object car, Object cdr)
    {
        return Pair.make(car, cdr);
    }

    // A new list with the elements of the given one in the opposite order.
    public static LList reverse(LList list)
    {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr())
        {
            reversed = Pair.make(((Pair) rest).getCar(), reversed);
        }
        return reversed;
    }

    // c[ad]+r: takes the cdr for each d and the car for each a, in the order given.
    private static class Cxr extends Procedure
    {
        private final String steps;

        Cxr(String steps)
        {
            this.steps = steps;
        }

        @Override
        public Object applyN(Object[] args)
        {
            // Extra arguments are ignored here; Kawa's car, cdr and c[ad]+r take exactly one and
            // reject any other count.
            Object value = args[0];
            for (char step : steps.toCharArray())
            {
                value = step == 'a' ? ((Pair) value).getCar() : ((Pair) value).getCdr();
            }
            return value;
        }
    }
}
