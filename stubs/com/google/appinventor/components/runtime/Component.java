// Stands in for App Inventor's components runtime: Component, what every component of a screen
// is. Its events go to the screen that it belongs to.
package com.google.appinventor.components.runtime;

public interface Component
{
    HandlesEventDispatching getDispatchDelegate();
}
