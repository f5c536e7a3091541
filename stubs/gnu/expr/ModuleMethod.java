// Stands in for Kawa's gnu.expr.ModuleMethod: a procedure of a compiled module, known to its
// ModuleBody by a selector number. numArgs packs the least and the most arguments, min | max << 12.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

import java.util.HashMap;

public class ModuleMethod extends Procedure
{
    // A match code from -786432 + 1 up names the argument, counted from 1, that has the wrong type.
    static final int NO_MATCH_BAD_TYPE = -786432;

    private final ModuleBody module;
    public final int selector;
    private final Object name;
    private final int numArgs;
    private final HashMap<Object, Object> properties = new HashMap<>();

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs)
    {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    public void setProperty(Object key, Object value)
    {
        properties.put(key, value);
    }

    // Checks the count, lets the module match the arguments, and runs the procedure only when
    // they match.
    @Override
    public Object applyN(Object[] args) throws Throwable
    {
        final int count = args.length;
        // Kawa packs a most of -1 for a procedure that takes any number of arguments; numArgs >>
        // 12 is then -1 here, and this check refuses every call to it.
        if (count < (numArgs & 0xfff) || count > numArgs >> 12)
        {
            throw new IllegalArgumentException("call to " + this + " with " + count + " arguments");
        }
        final CallContext ctx = CallContext.getInstance();
        final int code =
            count == 0 ? module.match0(this, ctx)
            : count == 1 ? module.match1(this, args[0], ctx)
            : count == 2 ? module.match2(this, args[0], args[1], ctx)
            : count == 4 ? module.match4(this, args[0], args[1], args[2], args[3], ctx)
            : module.matchN(this, args, ctx);
        final int position = code - NO_MATCH_BAD_TYPE;
        if (code < 0)
        {
            throw new IllegalArgumentException(position > 0 && position < 0x1000
                ? "argument " + position + " of " + this + " has the wrong type"
                : "no procedure " + this + " for these arguments");
        }
        return count == 0 ? module.apply0(this)
            : count == 1 ? module.apply1(this, args[0])
            : count == 2 ? module.apply2(this, args[0], args[1])
            : count == 4 ? module.apply4(this, args[0], args[1], args[2], args[3])
            : module.applyN(this, args);
    }

    @Override
    public String toString()
    {
        return "#<procedure " + (name == null ? "lambda" : name) + ">";
    }
}
