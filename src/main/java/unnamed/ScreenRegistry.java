// What a dynamic screen registered: its video views by id, its action and its modal actions.
package unnamed;

import java.util.HashMap;

public class ScreenRegistry {
    public final HashMap videoReaderViews = new HashMap();
    public Action action;
    public final HashMap modalActions = new HashMap();
    public ScreenActionHandler actionHandler;
}
