package unnamed;

import kotlin.jvm.functions.Function0;

/** A key of a value provided to a subtree (AppUtils2's hooks canHandle/getValueFor take it); compared by identity. */
public final class DecodeRequest {
    /** Gives the value where no provider serves this key. */
    public final Function0<?> defaultFactory;

    public DecodeRequest(Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
