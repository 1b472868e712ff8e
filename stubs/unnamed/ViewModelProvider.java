package unnamed;

// Stand-in for the UI toolkit's view-model provider (library internal): returns the model stored
// under a key in the owner's store, creating it with the factory when missing or of another class.
public final class ViewModelProvider {
    private final ViewModelStore store;
    private final ViewModelFactory factory;
    private final CreationExtras extras;

    public ViewModelProvider(ViewModelStore store, ViewModelFactory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public BaseViewModel get(ViewModelParams params, String key) {
        return resolve(params, key);
    }

    public BaseViewModel resolve(ViewModelParams params, String key) {
        Object existing = store.store.get(key);
        if (params.type.isInstance(existing)) {
            return (BaseViewModel) existing;
        }
        BaseViewModel model = (BaseViewModel) factory.create(params.type, extras);
        Object replaced = store.store.put(key, model);
        if (replaced instanceof BaseViewModel) {
            ((BaseViewModel) replaced).clear();
        }
        return model;
    }
}
