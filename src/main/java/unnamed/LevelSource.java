package unnamed;

import android.content.Context;

/** Gives the level set for a named component. */
public interface LevelSource {
    int getLevel(Context context, String name);
}
