package unnamed;

public abstract class ExecutorHolder {

    public static final CompositionLocal scheduler;

    static {
        scheduler = new CompositionLocal(new ProviderFactory(10)); // a composition local whose default is false
    }
}
