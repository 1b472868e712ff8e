// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): A bound reference to one of ThreadCheck's tests, by name.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CheckReference implements Function0 {
    public final ThreadCheck receiver;
    public final String name;
    public CheckReference(int arity, ThreadCheck receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
        this.name = name;
    }
    public Object invoke() {
        return "isBlockingThread".equals(name) ? receiver.isBlockingThread() : receiver.isBackgroundThread();
    }
}
