// Stand-in for the SDK component bundle: the application, its HTTP service and the two component registries.
package unnamed;

import com.ralvalor.stems.application.StemzApplication;

public final class ComponentBundle {
    public final StemzApplication application;
    public final ServiceWrapper httpService;
    public final ComponentRegistry aliasRegistry;
    public final ComponentRegistry fetcherRegistry;
    public final int kind;

    public ComponentBundle(StemzApplication application, ServiceWrapper httpService, ComponentRegistry aliasRegistry, ComponentRegistry fetcherRegistry, int kind) {
        this.application = application;
        this.httpService = httpService;
        this.aliasRegistry = aliasRegistry;
        this.fetcherRegistry = fetcherRegistry;
        this.kind = kind;
    }
}
