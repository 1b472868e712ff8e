// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

public interface DispatchQueue {
    void dispatch(ParkedItem a0);
}
