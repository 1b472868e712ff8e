// Stand-in for Play services' error when its services are missing or need an update on the device.
package unnamed;

public class GooglePlayServicesException extends Exception {
    public GooglePlayServicesException(String message) {
        super(message);
    }
}
