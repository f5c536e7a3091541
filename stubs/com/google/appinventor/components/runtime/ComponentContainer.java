// Stands in for App Inventor's components runtime: ComponentContainer, what components are made
// in, a screen or an arrangement. Each visible component adds its view to its container.
package com.google.appinventor.components.runtime;

public interface ComponentContainer
{
    Form $form();

    void $add(AndroidViewComponent component);
}
