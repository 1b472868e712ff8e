/*
 * Names four broadcast action kinds, each with a fixed int code. toString prints only the code, so
 * PURCHASES_UPDATED_ACTION gives "1".
 */
package unnamed;

public enum BroadcastActionType {
    BROADCAST_ACTION_UNSPECIFIED(0),
    PURCHASES_UPDATED_ACTION(1),
    LOCAL_PURCHASES_UPDATED_ACTION(2),
    ALTERNATIVE_BILLING_ACTION(3);

    public final int value;

    BroadcastActionType(int number) {
        this.value = number;
    }

    @Override
    public final String toString() {
        return Integer.toString(value);
    }
}
