package unnamed;

public abstract class Limits {
    public static final int NONE;

    static {
        NONE = 0;
        // Reading the field makes sure Defaults is initialized.
        int defaultValue = ConstantsHolder2.VALUE;
    }
}
