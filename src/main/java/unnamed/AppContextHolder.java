package unnamed;

import android.content.Context;

/** The application context, kept for the review manager. */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
