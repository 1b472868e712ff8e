/*
 * Interface for a support screen's view side. It exposes four UiStream feeds (state, content,
 * error and navigation) and calls for hosting, listeners, refreshing, retrying, submitting,
 * dismissing and text formatting.
 */
package unnamed;

import android.content.Context;

public interface SupportView {

    void addEventListener(ViewEvent listener);

    void setActive(boolean active);

    UiStream stateUpdates();

    void refresh();

    UiStream contentUpdates();

    UiStream errorUpdates();

    void dismiss();

    UiStream navigationUpdates();

    String formatText(Context context, String text);

    void attach(ViewHost host);

    void retry();

    void submit(SupportInput input);

    void removeEventListener(ViewEvent listener);
}
