// Stand-in for the renamed in-app review / analytics component factory of the bundled SDKs:
// keeps what it is built from; it shows no store review and sends nothing.
package unnamed;

public final class MultiRoleHolder2 {
    public static final Object instance = new Object();

    public final Object resolver;
    public final AnalyticsLogger analyticsLogger;
    public final Object deps;

    public MultiRoleHolder2(Object resolver, AnalyticsLogger analyticsLogger) {
        this.resolver = resolver;
        this.analyticsLogger = analyticsLogger;
        this.deps = null;
    }

    public MultiRoleHolder2(Object context, AnalyticsLogger analyticsLogger, Object deps) {
        this.resolver = context;
        this.analyticsLogger = analyticsLogger;
        this.deps = deps;
    }
}
