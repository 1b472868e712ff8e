/*
 * Base for nodes whose active flag feeds a shared ActiveCounter. setActive moves the counter's
 * count by one and, unless a dispatch is already running, fires onActivated or onDeactivated when
 * the count crosses zero. Subclasses supply isReady and may override onChanged and handleEvent.
 */
package unnamed;

public abstract class ActivationNode {
    public boolean active;
    public final ActiveCounter counter;
    public final NodeOwner owner;
    public int slot;

    public ActivationNode(ActiveCounter counter, NodeOwner owner) {
        this.counter = counter;
        this.slot = -1;
        this.owner = owner;
    }

    public abstract boolean isReady();

    public void onChanged() {
    }

    public boolean handleEvent(NodeEvent event) {
        return false;
    }

    public final void setActive(boolean z) {
        if (z != this.active) {
            this.active = z;
            int i = z ? 1 : -1;
            ActiveCounter counter = this.counter;
            int previous = counter.count;
            counter.count = i + previous;
            // A setActive call made from inside a callback only changes the count, and the running
            // loop here then handles that change instead of dispatching recursively.
            if (!counter.dispatching) {
                counter.dispatching = true;
                // changes made by the callbacks are picked up until the count settles
                try {
                    while (true) {
                        int current = counter.count;
                        if (previous == current) {
                            break;
                        }
                        // Only crossings of zero fire callbacks: a count going from 0 to 1 calls
                        // onActivated, 2 to 1 fires nothing, and 1 to 0 calls onDeactivated.
                        boolean becameInactive = previous > 0 && current == 0;
                        boolean becameActive = previous == 0 && current > 0;
                        if (becameActive) {
                            counter.onActivated();
                        } else if (becameInactive) {
                            counter.onDeactivated();
                        }
                        previous = current;
                    }
                } finally {
                    counter.dispatching = false;
                }
            }
            // Runs after the dispatch loop has finished, and only for a node that has just been
            // switched on.
            if (this.active) {
                counter.onNodeActivated(this);
            }
        }
    }
}
