// Stand-in for an HTTP client binding factory.
package unnamed;

public interface BindingFactory {
    Binding createBinding(HttpClientConfig config);
}
