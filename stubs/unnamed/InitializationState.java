// Stand-in for a library's initialization state type (renamed internal marker interface).
package unnamed;

public interface InitializationState {
}
