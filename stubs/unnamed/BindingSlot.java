// Stand-in for one bound child of a sheet layout: its binding key, the service it is bound through, and a dirty flag.
package unnamed;

public final class BindingSlot {
    public final Object key;
    public ServiceWrapper wrapper;
    public Object bound;
    private boolean dirty;

    public BindingSlot(Object key) {
        this.key = key;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
