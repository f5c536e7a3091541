// Stands in for App Inventor's components runtime: HorizontalArrangement, a container that lays
// its components out in a row, an Android LinearLayout.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.LinearLayout;

public class HorizontalArrangement extends AndroidViewComponent implements ComponentContainer
{
    public HorizontalArrangement(ComponentContainer container)
    {
        super(container, new LinearLayout(container.$form()));
    }

    @Override
    public Form $form()
    {
        return container.$form();
    }

    @Override
    public void $add(AndroidViewComponent component)
    {
        ((LinearLayout) view).addView(component.getView(), Form.automaticSize());
    }

    // 1 left, 2 right, 3 centre.
    public void AlignHorizontal(int alignment)
    {
        ((LinearLayout) view).setHorizontalGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL
            : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
    }
}
