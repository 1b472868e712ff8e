// Stand-in for the tag an HTTP client puts on each request: the service interface and method that made it.
package unnamed;

import java.lang.reflect.Method;

public final class CallInvocation {
    public final Class service;
    public final Method method;

    public CallInvocation(Class service, Method method) {
        this.service = service;
        this.method = method;
    }
}
