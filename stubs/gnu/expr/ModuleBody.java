// Stands in for Kawa's gnu.expr.ModuleBody: the code of a compiled module, which its ModuleMethods
// reach by selector. A subclass answers for the selectors that it knows; here every other one is
// refused by the match methods and fails in the apply methods.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody
{
    // A match code that names no argument: the module has no such procedure.
    static final int NO_MATCH = -1;

    public int match0(ModuleMethod proc, CallContext ctx)
    {
        return matchN(proc, new Object[] {}, ctx);
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
    {
        return matchN(proc, new Object[] {arg1}, ctx);
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
    {
        return matchN(proc, new Object[] {arg1, arg2}, ctx);
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
    {
        return matchN(proc, new Object[] {arg1, arg2, arg3, arg4}, ctx);
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx)
    {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable
    {
        return applyN(proc, new Object[] {});
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable
    {
        return applyN(proc, new Object[] {arg1});
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable
    {
        return applyN(proc, new Object[] {arg1, arg2});
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
    {
        return applyN(proc, new Object[] {arg1, arg2, arg3, arg4});
    }

    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable
    {
        throw new UnsupportedOperationException("no procedure with selector " + proc.selector + " in " + getClass().getName());
    }

    // Ends a run: the caller's consumer is put back, and an error of the run is thrown on, a
    // checked one wrapped as unchecked.
    public static void runCleanup(CallContext ctx, Throwable error, Consumer saved)
    {
        // With no error, Kawa's runCleanup first runs the context's pending work to its end; this
        // stub only puts the consumer back. A checked error is wrapped here in a plain
        // RuntimeException, where Kawa uses its WrappedException.
        ctx.consumer = saved;
        if (error instanceof RuntimeException)
        {
            throw (RuntimeException) error;
        }
        if (error instanceof Error)
        {
            throw (Error) error;
        }
        if (error != null)
        {
            throw new RuntimeException(error);
        }
    }
}
