// Stand-in for a library's buffer base (renamed internal): a buffer of a fixed size.
package unnamed;

public class BaseBuffer {
    public final int size;

    public BaseBuffer(int size) {
        this.size = size;
    }
}
