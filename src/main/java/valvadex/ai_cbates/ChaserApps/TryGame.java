// A screen of the app that the first commit names but does not hold; in its plainest working
// form it opens empty, titled with its name.
package valvadex.ai_cbates.ChaserApps;

import com.google.appinventor.components.runtime.Form;

public class TryGame extends Form
{
    @Override
    public void $define()
    {
        // The tests compare this title with the started class's short name, so the two must match.
        Title("TryGame");
    }
}
