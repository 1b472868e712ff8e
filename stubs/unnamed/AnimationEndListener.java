// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

import android.view.View;

public final class AnimationEndListener implements Runnable {
    public final LedgerMigrationV1 owner;
    public AnimationEndListener(int kind, LedgerMigrationV1 owner) {
        this.owner = owner;
    }
    public void run() {
        ActivityDelegate host = (ActivityDelegate) owner.secondary;
        if (host.actionModeView != null) {
            host.actionModeView.setVisibility(View.GONE);
        }
        host.fadeAnimation = null;
    }
}
