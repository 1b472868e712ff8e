package unnamed;

public final class ObjectKey {
    public final String key;

    public ObjectKey(String key) {
        this.key = key;
    }

    public static final String keyField;

    static {
        // touches RuntimeInfo so its static setup runs first
        String unusedInit = RuntimeInfo.value;
        // Zero written in radix 36 is the string "0".
        keyField = Integer.toString(0, 36);
    }
}
