// Stand-in for anything that TaskRunnable2 flushes by default.
package unnamed;

public interface Flusher {
    void flush();
}
