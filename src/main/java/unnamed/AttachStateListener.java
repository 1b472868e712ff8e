/*
 * Reacts to a view being attached to or detached from a window, with kind picking the reaction and
 * target and payload holding its inputs. Kind 0 prepares a RestorerHolder and runs its transition
 * on each attach. Kind 1 inserts a ChildView once, on whichever event comes first. Kind 2 waits
 * for detach to run a DetachCallback. Any other kind, such as 3, forwards attaches to an
 * AttachHandler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;
    public final Object payload;

	@Override
	public final void onViewAttachedToWindow(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // prepare() runs before the transition is begun on the restorer view's parent; the
                // listener does not remove itself here, so every attach repeats both steps.
                RestorerHolder holder = (RestorerHolder)target;
                BundleRestorer restorer = holder.restorer;
                holder.prepare();
                TransitionHelper.begin((ViewGroup)restorer.view.getParent(),
                        ((RestorerParams)payload).transition).commit();
                return;
            }
            case 1: {
                ((ViewGroup)target).addView((ChildView)payload, 0);
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 2: {
                break;
            }
            default: {
                AttachTarget attachTarget = (AttachTarget)target;
                ((AttachHandler)payload).onViewAttached(view, attachTarget, 10);
                break;
            }
        }
	}

	@Override
	public final void onViewDetachedFromWindow(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 2: {
                ((View)target).removeOnAttachStateChangeListener(this);
                ((DetachCallback)payload).onDetached();
                return;
            }
            case 1: {
                ((ViewGroup)target).addView((ChildView)payload, 0);
                view.removeOnAttachStateChangeListener(this);
                break;
            }
            default:
        }
	}

	public AttachStateListener(View view, Object value, int kind) {
        this.kind = kind;
        this.target = view;
        this.payload = value;
    }

    public AttachStateListener(RestorerParams restorerParams, RestorerHolder restorerHolder) {
        kind = 0;
        this.payload = restorerParams;
        this.target = restorerHolder;
    }

    public AttachStateListener(AttachHandler handler, AttachTarget target) {
        this.kind = 3;
        this.target = target;
        this.payload = Objects.requireNonNull(handler);
    }
}
