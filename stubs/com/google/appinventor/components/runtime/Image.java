// Stands in for App Inventor's components runtime: Image, an Android ImageView showing a picture
// from the assets.
package com.google.appinventor.components.runtime;

import android.widget.ImageView;

public class Image extends AndroidViewComponent
{
    public Image(ComponentContainer container)
    {
        super(container, new ImageView(container.$form()));
    }

    public void Picture(String path)
    {
        ((ImageView) view).setImageDrawable(container.$form().asset(path));
    }

    // Stretched to the view's bounds, or kept in proportion and centred in them.
    public void ScalePictureToFit(boolean scale)
    {
        ((ImageView) view).setScaleType(scale ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }
}
