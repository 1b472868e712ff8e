/*
 * Holds four collaborators passed in at construction: the application, a session, a user store and
 * a handler holder. It keeps them in public final fields and contains no logic of its own.
 */
package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class AppImageLoader {
    public final com.ralvalor.stems.application.StemzApplication application;
    public final Session session;
    public final UserStore userStore;
    public final HandlerHolder handlerHolder;

    public AppImageLoader(com.ralvalor.stems.application.StemzApplication application, Session session, UserStore userStore, HandlerHolder handlerHolder) {
        this.application = application;
        this.session = session;
        this.userStore = userStore;
        this.handlerHolder = handlerHolder;
    }
}
