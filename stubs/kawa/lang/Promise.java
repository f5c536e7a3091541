// Stands in for Kawa's kawa.lang.Promise: Scheme's delay, a thunk that runs once, when it is first
// forced, and whose value every later force gives again.
package kawa.lang;

import gnu.mapping.Procedure;

public class Promise
{
    private Procedure thunk;
    private Object value;

    public Promise(Procedure thunk)
    {
        this.thunk = thunk;
    }

    public Object force() throws Throwable
    {
        if (thunk != null)
        {
            value = thunk.apply0();
            thunk = null;
        }
        return value;
    }
}
