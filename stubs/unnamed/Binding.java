// Stand-in for an HTTP client binding created by a BindingFactory.
package unnamed;

public interface Binding {
}
