// Stands in for Kawa's gnu.expr.ModuleInfo: the table of the module instances that are loaded.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo
{
    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    // The newest instance of a module class is the one that stands for it.
    public static void register(Object instance)
    {
        instances.put(instance.getClass(), instance);
    }
}
