package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A view model that an owner's screens share: values by key, dropped when the owner is cleared. */
public final class SharedViewModel extends BaseViewModel {
    public final Map<String, Object> values = new HashMap<>();

    @Override
    public void onCleared() {
        values.clear();
    }
}
