package unnamed;

public final class FormValues {
    private FormValues() {
    }

    /** A form keeps each value as it was given. */
    public static Object toFormValue(Object value) {
        return value;
    }
}
