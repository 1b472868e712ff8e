/*
 * Form entry that writes a value as text into a Bundle2 under a fixed name, with kind choosing the
 * destination: 0 a query parameter, 1 a form field, any other value a header. The encrypted flag
 * is passed unchanged to the chosen Bundle2 method.
 */
package unnamed;

import java.util.Objects;

public final class StringFieldEntry extends FormEntry {
    public final int kind;
    public final String name;
    public final Converter converter;
    public final boolean encrypted;

    /**
     * requireNonNull rejects a null name with a NullPointerException whose message is "name ==
     * null". The converter is fixed to Converter.TO_STRING.
     */
    public StringFieldEntry(String name, int kind, boolean encrypted) {
        this.kind = kind;
        Objects.requireNonNull(name, "name == null");
        this.name = name;
        this.converter = Converter.TO_STRING;
        this.encrypted = encrypted;
    }

    @Override
    public final void writeField(Bundle2 bundle, Object value) {
        int kind = this.kind;
        boolean encrypted = this.encrypted;
        String name = this.name;
        Converter converter = this.converter;

        String formatted;
        // Each branch skips a null value, so a null writes nothing. Otherwise the text is
        // value.toString(), e.g. the Integer 42 is added as "42", and it is added only if toString
        // returned non-null.
        switch (kind) {
            case 0:
                if (value != null) {
                    converter.getClass();
                    formatted = value.toString();
                    if (formatted != null) {
                        bundle.addQueryParam(name, formatted, encrypted);
                    }
                }
                return;
            case 1:
                if (value != null) {
                    converter.getClass();
                    formatted = value.toString();
                    if (formatted != null) {
                        bundle.addFormField(name, formatted, encrypted);
                    }
                }
                return;
            default:
                if (value != null) {
                    converter.getClass();
                    formatted = value.toString();
                    if (formatted != null) {
                        bundle.addHeader(name, formatted, encrypted);
                    }
                }
                return;
        }
    }
}
