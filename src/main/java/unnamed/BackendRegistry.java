/*
 * Creates one backend per name on first request and caches it, so later requests for that name get
 * the same instance. A missing name is looked up in the factory registry. If a factory exists, the
 * backend is built from the shared context, both clocks and the name, then stored. All of this
 * runs under the instance lock, so concurrent first requests for one name build only one backend.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry
{
    public final MultiRoleHolder factoryRegistry;
    public final DependencyHolder dependencies;
    public final HashMap backends;

    public BackendRegistry(final Context context, final DependencyHolder dependencies) {
        this.backends = new HashMap();
        this.factoryRegistry = new MultiRoleHolder(26, context);
        this.dependencies = dependencies;
    }

    public final BackendInstance getBackend(final String s) {
        synchronized (this) {
            if (!this.backends.containsKey(s)) {
                final CctBackendFactory factory = this.factoryRegistry.getBackendFactory(s);
                // A name with no factory returns null and is not cached, so every later call
                // repeats the factory lookup.
                if (factory == null) {
                    return null;
                }
                final DependencyHolder dependencies = this.dependencies;
                final BackendInstance backend = factory.create(new BackendContext((Context)dependencies.context, (TimeSource)dependencies.primaryClock, (TimeSource)dependencies.secondaryClock, s));
                this.backends.put(s, backend);
            }
            return (BackendInstance)this.backends.get(s);
        }
    }
}
