/*
 * Runs one of several callbacks chosen by kind, with first and second as its captured inputs.
 * Kinds 0, 1, 2, 4 and 6 take a Throwable they ignore and tear down a registration: they close
 * connections, or remove a frame callback, a subscriber or an activity from where it was held.
 * Kind 3, and any kind without its own case, reads a KeyInput and returns whether the key was
 * handled. Kind 5 wraps a Request in a Transform with a fresh id.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingAction implements Function1 {
	public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

	@Override
	public final Object invoke(Object object) {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
		boolean result = false;
		switch (kind) {
		default: {
			KeyEvent event = ((KeyInput)object).event;
			KeyHandlerHolder holder = (KeyHandlerHolder) first;
			InputDevice device = event.getDevice();
			result = false;
			// Only D-pad presses count, from a physical device or from the HDMI source, and only
			// when FontFileOpener.keyAction gives 2 and the source is not the keyboard; any other
			// event returns false.
			if ((device != null && device.supportsSource(InputDevice.SOURCE_DPAD)) 
				&& (!device.isVirtual() || event.getSource() == InputDevice.SOURCE_HDMI) 
				&& (FontFileOpener.keyAction(event) == 2 && event.getSource() != InputDevice.SOURCE_KEYBOARD))
			{
				// Up, down, left and right become handleKey codes 5, 6, 3 and 4, and the handler's
				// answer is returned.
				if (UiHelpers.isKeyCode(KeyEvent.KEYCODE_DPAD_UP, event)) {
					result = ((KeyHandler)holder).handleKey(5, true);
				}
				else if (UiHelpers.isKeyCode(KeyEvent.KEYCODE_DPAD_DOWN, event)) {
					result = ((KeyHandler)holder).handleKey(6, true);
				}
				else if (UiHelpers.isKeyCode(KeyEvent.KEYCODE_DPAD_LEFT, event)) {
					result = ((KeyHandler)holder).handleKey(3, true);
				}
				else if (UiHelpers.isKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT, event)) {
					result = ((KeyHandler)holder).handleKey(4, true);
				}
				else if (UiHelpers.isKeyCode(KeyEvent.KEYCODE_DPAD_CENTER, event)) {
					// Center stops the selector when one is set, and reports the key as handled
					// even when none is set.
					Callback callback = ((ModeSource)second).selector;
					if (callback != null) {
						((Stoppable) callback).stop();
					}
					result = true;
				}
			}
			return result;
		}
		case 5: {
            Request request = (Request)object;
            long currentId;
            synchronized (IdGenerator.lock) {
                // The post-increment under the shared lock gives each Transform a distinct id: if
                // nextId is 7, this one gets 7 and the next gets 8.
                currentId = IdGenerator.nextId++;
            }
            Function1 novel = (Function1)first;
            Function1 game = (Function1)second;
            Transform transform = new Transform(currentId, request, novel, game);
            return transform;
		}
		case 4: {
            Throwable throwable = (Throwable)object;
            CompositeListener compositeListener = (CompositeListener)first;
            Subscriber subscriber = (Subscriber)second;
			compositeListener.listeners.remove(subscriber);
			return Unit.INSTANCE;
		}
		case 3: {
            KeyEvent event = ((KeyInput)object).event;
			boolean handled = false;
            ModeSource modeObject = (ModeSource)first;
			// Key code 4 is KEYCODE_BACK; in selection mode with keyAction 1 it clears the
			// selection and is consumed, otherwise false is returned.
			if (modeObject.getMode() == InputMode.Selection && event.getKeyCode() == 4 
				&& FontFileOpener.keyAction(event) == 1)
			{
				SelectionController selectionController = (SelectionController)second;
                selectionController.select(null);
                handled = true;
			}
			return Boolean.valueOf(handled);
		}
		case 2: {
			Throwable throwable = (Throwable)object;
			((FrameHolder)first).choreographer.removeFrameCallback((PendingFrameCallback)second);
			return Unit.INSTANCE;
		}
		case 1: {
			Throwable throwable = (Throwable)object;
			FrameOwner frameOwner = (FrameOwner)first;
            PendingFrameCallback frameCallback = (PendingFrameCallback)second;
            synchronized ((frameOwner.lock)) {
				frameOwner.frameCallbacks.remove(frameCallback);
			}
			return Unit.INSTANCE;
		}
        case 0: {
            Throwable throwable = (Throwable)object;
            ConnectionHolder holder = (ConnectionHolder)first;
            synchronized (holder.lock) {
                ConnectionList connectionList;
                int index;
                Object[] connections;
                int sizeCache;
                // Closed is set under the same lock as the sweep, so code holding holder.lock sees
                // the flag and the emptied list change together.
                holder.m_Closed = true;
                connectionList = holder.connections;
                connections = connectionList.items;
                sizeCache = connectionList.size;
                index = 0;
                while (index < sizeCache) {
                    // Entries are weak references; a collected entry, or one whose interface is
                    // already null, is skipped, and nulling the interface after closing keeps it
                    // from being closed twice.
                    ConnectionRef ref = (ConnectionRef) ((ConnectionWeakRef) connections[index]).get();
                    if (ref != null) {
                        ConnectionInterface connection = ref.connectionInterface;
                        if (connection != null) {
                            connection.closeConnection();
                            ref.connectionInterface = null;
                        }
                    }
                    index++;
                }
                holder.connections.clear();
            }
            // The client reference is cleared and its lifecycle released after the lock is let go.
            AbstractSocketReceiver socketReceiver = ((ClientOwner) second).client;
            socketReceiver.clientRef.set(null);
            socketReceiver.lifecycle.release();
            return Unit.INSTANCE;
        }
        case 6: {
            Throwable throwable = (Throwable)object;
            ListHolder listHolder = (ListHolder)first;
            Object lock = listHolder.lock;
            ActivityBase activityBase = (ActivityBase) second;
            synchronized (lock) {
                ((ArrayList) listHolder.list).remove(activityBase);
            }
            return Unit.INSTANCE;
        }
        }
	}
}
