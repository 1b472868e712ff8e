/*
 * Provides a reference-counted pin on a value in an owner's pinned set. The first pin() adds the
 * item to owner.pinnedItems and pins whatever item parentState currently holds. The last release()
 * removes the item and releases that parent, so a pinned item keeps its ancestor chain pinned.
 */
package unnamed;

public final class PinnableItem {
    public final PinnableItemList owner;
    public final Object value;
    public final ObservableState parentState;
    public int index;
    public int pinCount;
    public boolean disposed;
    public PinnableItem parent;

    public PinnableItem(Object obj, PinnableItemList owner) {
        this.value = obj;
        this.owner = owner;
        this.index = -1;
        this.parentState = StateFlowFactory.createState(null);
    }

    /**
     * Only the 0-to-1 transition touches the owner and the parent; later pins just raise the
     * count. For example, two pins followed by two releases pin the parent only once.
     */
    public final PinnableItem pin() {
        if (this.disposed) {
            ErrorUtils.throwIllegalState("Pin should not be called on an already disposed item ");
        }
        if (this.pinCount == 0) {
            this.owner.pinnedItems.add(this);
            PinnableItem item = (PinnableItem) this.parentState.getValue();
            if (item != null) {
                item.pin();
            } else {
                item = null;
            }
            this.parent = item;
        }
        this.pinCount++;
        return this;
    }

    public final void release() {
        if (!this.disposed) {
            if (this.pinCount <= 0) {
                ErrorUtils.throwIllegalState("Release should only be called once");
            }
            this.pinCount--;
            if (this.pinCount == 0) {
                this.dispose();
            }
        }
    }

    public final void dispose() {
        this.owner.pinnedItems.remove(this);
        PinnableItem item = this.parent;
        if (item != null) {
            item.release();
        }
        this.parent = null;
    }
}
