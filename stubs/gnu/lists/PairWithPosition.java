// Stands in for Kawa's gnu.lists.PairWithPosition: a Pair read from a source file at a position.
// Nothing here reports source positions, so only the Pair is kept.
package gnu.lists;

public class PairWithPosition extends Pair
{
    private PairWithPosition(Object car, Object cdr)
    {
        super(car, cdr);
    }

    public static PairWithPosition make(Object car, Object cdr, String fileName, int position)
    {
        return new PairWithPosition(car, cdr);
    }
}
