// Stand-in for a factory of one instance.
package unnamed;

public interface InstanceFactory {
    Object get();
}
