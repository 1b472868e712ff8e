/*
 * Lazy provider that builds a new handler on every provide call. Kind 0 yields a
 * LocationRequestHandler and any other kind a LocationUpdateHandler. Both take the owner's config
 * id, a ClientInfo from the factory and a HomeLocationService from the dependency, and both query
 * these again on every call.
 */
package unnamed;

public final class ProviderSwitch implements LazyProvider {
    public final ComponentGraph owner;
    public final ClientInfoProvider factory;
    public final LocationServiceProvider dependency;
    public final int kind;

    public ProviderSwitch(ComponentGraph owner, ClientInfoProvider factory, LocationServiceProvider dependency, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.factory = factory;
        this.dependency = dependency;
    }

    @Override
    public final Object provide() {
        switch(this.kind){
            case 0: {
                String id = (String) this.owner.config.id;
                ClientInfo clientInfo = (ClientInfo) this.factory.provide();
                HomeLocationService homeLocationService = this.dependency.get();
                return new LocationRequestHandler(id, clientInfo, homeLocationService);
            }
            default: {
                String id = (String) this.owner.config.id;
                ClientInfo clientInfo = (ClientInfo) this.factory.provide();
                HomeLocationService homeLocationService = this.dependency.get();
                return new LocationUpdateHandler(id, clientInfo, homeLocationService);
            }
        }
    }
}
