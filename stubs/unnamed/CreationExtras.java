package unnamed;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the UI toolkit's view-model creation extras (renderer, draws nothing): values an
// initializer may read, here the owner it is created for.
public final class CreationExtras {
    public static final String OWNER = "owner";
    public static final CreationExtras EMPTY = new CreationExtras(new HashMap<>());

    private final Map<String, Object> values;

    private CreationExtras(Map<String, Object> values) {
        this.values = values;
    }

    public static CreationExtras of(ViewModelKey owner) {
        Map<String, Object> values = new HashMap<>();
        values.put(OWNER, owner);
        return new CreationExtras(values);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
