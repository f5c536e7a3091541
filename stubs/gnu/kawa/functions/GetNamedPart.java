// Stands in for Kawa's gnu.kawa.functions.GetNamedPart: obj:name, which here gives the method of
// that name bound to the object, as a procedure.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart extends Procedure
{
    public static final GetNamedPart getNamedPart = new GetNamedPart();

    @Override
    public Object applyN(Object[] args)
    {
        final Object object = args[0];
        final Object name = args[1];
        // Kawa's obj:name can also give a field; here a name that no method has fails only once
        // the procedure is called.
        return new Procedure()
        {
            @Override
            public Object applyN(Object[] methodArgs) throws Throwable
            {
                final Object[] call = new Object[methodArgs.length + 2];
                call[0] = object;
                call[1] = name;
                System.arraycopy(methodArgs, 0, call, 2, methodArgs.length);
                return Invoke.invoke.applyN(call);
            }
        };
    }
}
