// Stands in for App Inventor's components runtime: HandlesEventDispatching, a screen that runs the
// handlers of its components' events.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching
{
    // Runs the handler of componentName's event; true when it ran to its end.
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    // Runs the handler for that event of any component of the component's kind.
    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
