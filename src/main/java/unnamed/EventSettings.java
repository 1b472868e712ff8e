package unnamed;

/** Event-sending settings taken from the SDK configuration (ServiceFactory case 12). */
public class EventSettings {
    public final AppConfig config;

    public EventSettings(AppConfig config) {
        this.config = config;
    }
}
