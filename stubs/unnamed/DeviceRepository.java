// Stand-in for the sign-in service's device repository.
package unnamed;

public interface DeviceRepository {
    Object value();
}
