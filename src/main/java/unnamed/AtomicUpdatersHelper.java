/*
 * Performs atomic compare-and-set and ordered-store writes on fields of node and waiter objects
 * through five reflective field updaters supplied at construction. The three boolean methods each
 * retry a compare-and-set on one field and report whether this call installed the new value. The
 * two void methods publish a thread or successor reference with a lazy store.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdatersHelper extends StemsUiUtils {
    /**
     * Only firstUpdater, waiterUpdater and stateUpdater back the compare-and-set methods;
     * threadUpdater and nextUpdater back only the lazy stores.
     */
    public final AtomicReferenceFieldUpdater threadUpdater, nextUpdater, firstUpdater, stateUpdater, waiterUpdater;

    public AtomicUpdatersHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater firstUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater waiterUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.firstUpdater = firstUpdater;
        this.stateUpdater = stateUpdater;
        this.waiterUpdater = waiterUpdater;
    }

    @Override
    public final boolean canMerge(Node node, Waiter expect, Waiter update) {
        // The loop repeats only while the field still holds exactly expect (compared by
        // reference); once another thread has stored a different value it returns false.
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.firstUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(node, expect, update)) {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(node) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean canReplace(Node node, Object expect, Object update) {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.waiterUpdater;
            // Same retry rule as canMerge, applied to the field behind waiterUpdater.
            if (!atomicReferenceFieldUpdater.compareAndSet(node, expect, update)) {
                if (atomicReferenceFieldUpdater.get(node) != expect) {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    @Override
    public final boolean shouldRemove(Node node, Value senders, Value awaitSent) {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.stateUpdater;
            // Returns true only if this call moved the field from senders to awaitSent.
            if (atomicReferenceFieldUpdater.compareAndSet(node, senders, awaitSent)) {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(node) != senders) {
                return false;
            }
        }
    }

    @Override
    public final void onOwnerChanged(Waiter node, Thread target) {
        // lazySet is an ordered store without a full fence, so other threads may see the new owner
        // later than they would after a volatile write.
        this.threadUpdater.lazySet(node, target);
    }

    @Override
    public final void onTransfer(Waiter node, Waiter target) {
        // Links target as the successor of node with the same lazy ordering as onOwnerChanged.
        this.nextUpdater.lazySet(node, target);
    }
}
