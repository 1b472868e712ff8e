/*
 * Serves as a Handler.Callback in one of two roles, chosen by the int passed at construction. With
 * 0 the target is a SchedulerState, and any message, whatever its what value, walks its entries.
 * Each pending, non-cancelled entry is resolved and delivered to the state's Delegate, and the
 * walk stops early once message 1 is queued again on the holder's handler. With any other value
 * the target is an ActionHost, and message.what 1 to 4 runs the matching stored action.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageDispatcher implements Handler.Callback {
    public final int classId;
    public final Object target;
    public MessageDispatcher(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.classId) {
            case 0:
                final SchedulerState schedulerState = (SchedulerState) this.target;
                final Delegate delegate = (Delegate) schedulerState.delegate;
                delegate.getClass();
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added while results
                // are delivered are not visited in this pass, and removals don't throw.
                for (final Entry entry : (CopyOnWriteArraySet<Entry>) schedulerState.entries) {
                    if (!entry.cancelled && entry.pending) {
                        Result result = entry.resolver.resolve();
                        // The resolver is swapped out and pending cleared before delivery, so this
                        // resolved result goes out once and a later pass skips the entry until it
                        // is marked pending again.
                        entry.resolver = new EmptyResult(0);
                        entry.pending = false;
                        delegate.deliver(entry.key, result);
                    }
                    // The queued-message check runs after every entry, delivered or not, so
                    // entries left unvisited wait for that queued dispatch.
                    HandlerThreadHolder holder = (HandlerThreadHolder) schedulerState.holder;
                    holder.getClass();
                    // Stop when another dispatch is already queued
                    if (holder.handler.hasMessages(1)) {
                        break;
                    }
                }
                // Returning true tells the Handler the message is fully handled.
                return true;
            default:
                ActionHost actionHost = (ActionHost) this.target;
                boolean handled;
                switch (message.what) {
                    case 1:
                        ((Action1) actionHost.firstAction).run();
                        handled = true;
                        break;
                    case 2:
                        ((Action2) actionHost.secondAction).run();
                        handled = true;
                        break;
                    case 3:
                        ((Action3) actionHost.thirdAction).run();
                        handled = true;
                        break;
                    case 4:
                        ((Action4) actionHost.fourthAction).run();
                        handled = true;
                        break;
                    default:
                        // Returning false for any other what value lets the Handler's own
                        // handleMessage process the message.
                        handled = false;
                        break;
                }
                return handled;
        }
    }
}
