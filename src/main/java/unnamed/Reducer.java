/*
 * Abstract base declaring reduce over an iterator with a step function and accumulate into a
 * continuation; both constructors do nothing.
 */
package unnamed;

import java.util.Iterator;

public abstract class Reducer {

    public Reducer() {}

    public abstract Object reduce(Iterator iterator, ReducingStep reducingFunction);

    public abstract void accumulate(SuspendContinuation continuation, Object value);

    public Reducer(int flags) {}
}
