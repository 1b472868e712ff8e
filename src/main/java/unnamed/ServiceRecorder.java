package unnamed;

/** Records the SDK service calls (ServiceFactory case 4). */
public class ServiceRecorder {
}
