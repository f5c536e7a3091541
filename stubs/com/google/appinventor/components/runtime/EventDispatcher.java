// Stands in for App Inventor's components runtime: EventDispatcher, which takes a component's
// event to the handlers that its screen registered for it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher
{
    // For each screen, the component names registered under each event name.
    private static final Map<HandlesEventDispatching, Map<String, Set<String>>> delegations = new WeakHashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName)
    {
        delegations.computeIfAbsent(dispatcher, screen -> new HashMap<>())
            .computeIfAbsent(eventName, event -> new LinkedHashSet<>()).add(componentName);
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName)
    {
        names(dispatcher, eventName).remove(componentName);
    }

    // The name under which a screen binds the handler of a component's event.
    public static String makeFullEventName(String componentName, String eventName)
    {
        return componentName + "$" + eventName;
    }

    // Offers the event to the screen under each component name registered for it, until one
    // handles it, then to the screen's generic handler. True when it was handled.
    public static boolean dispatchEvent(Component component, String eventName, Object... args)
    {
        // Unlike App Inventor's, this dispatcher offers every event without first asking the
        // screen's canDispatchEvent.
        final HandlesEventDispatching dispatcher = component.getDispatchDelegate();
        boolean handled = false;
        // A copy, as the screen may unregister a name while the event is offered.
        for (String componentName : new ArrayList<>(names(dispatcher, eventName)))
        {
            if (dispatcher.dispatchEvent(component, componentName, eventName, args))
            {
                handled = true;
                break;
            }
        }
        dispatcher.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }

    private static Set<String> names(HandlesEventDispatching dispatcher, String eventName)
    {
        final Map<String, Set<String>> events = delegations.get(dispatcher);
        final Set<String> names = events == null ? null : events.get(eventName);
        return names == null ? new LinkedHashSet<>() : names;
    }
}
