// Stand-in for a networking library type handled by DelegateApi; callers only pass it on.
package unnamed;

public interface ApiState {
}
