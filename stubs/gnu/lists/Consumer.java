// Stands in for Kawa's gnu.lists.Consumer: where an expression's results are written.
package gnu.lists;

public interface Consumer
{
    void writeObject(Object value);
}
