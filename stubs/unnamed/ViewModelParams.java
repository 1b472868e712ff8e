package unnamed;

// Stand-in for the class reference that view-model lookup takes (renderer, draws nothing).
public final class ViewModelParams {
    public final Class<?> type;

    private ViewModelParams(Class<?> type) {
        this.type = type;
    }

    public static ViewModelParams of(Class<?> type) {
        return new ViewModelParams(type);
    }

    /** The key a view model of this class is stored under when the caller gives none. */
    public String getDefaultKey() {
        return type.getCanonicalName();
    }

    public String qualifiedName() {
        return type.getCanonicalName();
    }

    public Class<?> getJavaClass() {
        return type;
    }
}
