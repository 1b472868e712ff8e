/*
 * Key type that wraps one ApiInstrument; equality and hashing depend on that field alone.
 */
package unnamed;

public final class ExportFormat extends ExportScope {
    public final ApiInstrument instrumentType;

    public ExportFormat(ApiInstrument instrumentType) {
        this.instrumentType = instrumentType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportFormat)) {
            return false;
        }
        ExportFormat dataTypeKey = (ExportFormat) obj;
        // Compares with ==, so two formats are equal only when they hold the same instrumentType
        // reference.
        return this.instrumentType == dataTypeKey.instrumentType;
    }


    public final int hashCode() {
        return this.instrumentType.hashCode();
    }


    public final String toString() {
        return "ExportFormat(instrumentType=" + this.instrumentType + ")";
    }
}
