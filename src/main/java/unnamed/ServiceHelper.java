package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ServiceHelper {
    public final com.ralvalor.stems.application.StemzApplication application;
    public final HandlerHolder handlerHolder;

    public ServiceHelper(com.ralvalor.stems.application.StemzApplication application, HandlerHolder handlerHolder) {
        this.application = application;
        this.handlerHolder = handlerHolder;
    }
}
