/*
 * Toggles premium state on a shared session, where a non-null tier means active.
 */
package unnamed;

import java.util.ArrayList;

public final class PremiumStatusHolder {
    public final PremiumSession store;
    public PremiumStatusHolder(PremiumSession previewSession) {
        this.store = previewSession;
    }
    /**
     * Does nothing when the state is unchanged. Otherwise it runs the thread check and sets the
     * tier to PREMIUM or FREE from premiumChecker on activation, or to null on deactivation. It
     * then calls onTierChanged on each listener in list order.
     */
    public final void setPremium(boolean active) {
        PremiumSession previewSession = this.store;
        ThreadGuard threadGuard = previewSession.threadGuard;
        boolean wasActive = previewSession.tier != null;
        if (wasActive != active) {
            threadGuard.check();
            previewSession.tier = active ? previewSession.premiumChecker.isPremium()
                    ? Tier.PREMIUM : Tier.FREE
                    : null;
            ArrayList listeners = previewSession.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((TierListener) listeners.get(i)).onTierChanged();
            }
        }
    }
}
