// Stand-in for an atomic state flag (0 open, 1 cancelled).
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class StateFlag extends AtomicInteger {
    public StateFlag(int initial) {
        super(initial);
    }
}
