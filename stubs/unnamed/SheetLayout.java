// Stand-in for a sheet layout: its bound children and the dispatcher holding its delayed task.
package unnamed;

public final class SheetLayout {
    public final BindingSlot[] children;
    public final DispatchHolder dispatcher;

    public SheetLayout(BindingSlot[] children, DispatchHolder dispatcher) {
        this.children = children;
        this.dispatcher = dispatcher;
    }
}
