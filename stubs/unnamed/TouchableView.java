// Stand-in for a list view that auto-scrolls and keeps a pressed-state drawable.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TouchableView extends View {
    public Drawable stateDrawable;

    public TouchableView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
