package unnamed;

public abstract class ExecutorHolder {

    public static final ExecutorWrapper scheduler;

    static {
        scheduler = new ExecutorWrapper(new ProviderFactory(10));
    }
}
