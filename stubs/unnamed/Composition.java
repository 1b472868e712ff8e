// Stand-in for the UI toolkit's composition host (renderer, draws nothing): runs the content with
// one Composer, keeps the node tree, and re-runs the content on the main looper after a state it
// read is written. Effects queued during a pass run after it; then the tree is laid out as views
// in the host it is attached to (NodeViews).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function2;

public final class Composition {
    private static final List<Composition> LIVE = new CopyOnWriteArrayList<>();

    public final Composer composer = new Composer(this);
    private final CompositionLocalMap rootLocals;
    private final List<Runnable> afterPass = new ArrayList<>();
    final List<kotlin.jvm.functions.Function0> backHandlers = new ArrayList<>();
    private Function2 content;
    private boolean pending;
    private int passes;
    private android.widget.FrameLayout screen;

    public Composition(CompositionLocalMap rootLocals) {
        this.rootLocals = rootLocals;
    }

    public void setContent(Function2 content) {
        this.content = content;
        if (!LIVE.contains(this)) {
            LIVE.add(this);
        }
        recompose();
    }

    public void recompose() {
        pending = false;
        passes++;
        composer.locals = rootLocals;
        backHandlers.clear();
        composer.beginPass();
        content.invoke(composer, 1);
        composer.endPass();
        List<Runnable> effects = new ArrayList<>(afterPass);
        afterPass.clear();
        for (Runnable effect : effects) {
            effect.run();
        }
        showViews();
    }

    private void showViews() {
        if (screen != null && content != null) {
            NodeViews.show(screen, composer.root, (AppColors) rootLocals.get(Locals.colors));
        }
    }

    /** Asks for one more pass, coalesced, on the main looper. */
    public void invalidate() {
        if (!pending && content != null) {
            pending = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (pending) {
                    recompose();
                }
            });
        }
    }

    /** Queues work to run once the current pass is over. */
    public void afterPass(Runnable effect) {
        afterPass.add(effect);
    }

    /** The host's back press: runs the latest enabled back handler; false when there is none. */
    public boolean onBackPressed() {
        if (backHandlers.isEmpty()) {
            return false;
        }
        backHandlers.get(backHandlers.size() - 1).invoke();
        return true;
    }

    public void dispose() {
        LIVE.remove(this);
        content = null;
        pending = false;
    }

    /** The window part that shows this composition; the stand-in lays the node tree out in it after each pass. */
    public void attachTo(android.view.ViewGroup host) {
        screen = new android.widget.FrameLayout(host.getContext());
        host.addView(screen, new android.view.ViewGroup.LayoutParams(-1, -1));
        showViews();
    }

    public UiNode root() {
        return composer.root;
    }

    public int passes() {
        return passes;
    }

    /** A fresh start of the program, as in a new process, keeps no composition of an earlier one. */
    public static void disposeAll() {
        for (Composition composition : LIVE) {
            composition.dispose();
        }
    }

    /** A state holder was written: every live composition takes another pass. */
    public static void stateChanged() {
        for (Composition composition : LIVE) {
            composition.invalidate();
        }
    }
}
