// Stand-in for the image loading library (renamed internals): only the members its callers use.
package unnamed;

public interface BufferPool {
    Object get(int a0, Class a1);
    void put(byte[] a0);
}
