/*
 * Adapts short arrays to the ArrayCoder contract. A ShortArrayBuilder collects elements as they
 * are read, and the inherited descriptor is used to read or write each element by index. The
 * static block touches ShortCompanion.INSTANCE before building the single INSTANCE around
 * ShortCoder. Null arrays, builders or writers throw a NullPointerException.
 */
package unnamed;

public final class ShortArrayCoder extends ArrayCoder {
    public static final ShortArrayCoder INSTANCE;

    static {
        ShortCompanion.INSTANCE.getClass();
        INSTANCE = new ShortArrayCoder(ShortCoder.INSTANCE);
    }

    @Override
    public final int getSize(final Object o) {
        final short[] array = (short[])o;
        if (array != null) {
            return array.length;
        }
        throw null;
    }

    @Override
    public final void readElement(final StructuredReader reader, final int index, final Object o) {
        final ShortArrayBuilder builder = (ShortArrayBuilder)o;
        if (builder == null) {
            throw null;
        }
        final short value = reader.readShortElement(super.descriptor, index);
        ArrayBuilderSupport.ensureSpace(builder);
        // The value is stored at position, and position then advances, so elements keep their read
        // order.
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(final Object o) {
        final short[] array = (short[])o;
        if (array != null) {
            final ShortArrayBuilder builder = new ShortArrayBuilder();
            builder.buffer = array;
            // The builder starts from the given array with position at its end, so further reads
            // append after the existing elements.
            builder.position = array.length;
            builder.ensureCapacity(10);
            return builder;
        }
        throw null;
    }

    @Override
    public final Object newEmptyArray() {
        return new short[0];
    }

    @Override
    public final void writeElements(final StructuredWriter writer, final Object o, final int count) {
        final short[] array = (short[])o;
        if (writer != null) {
            if (array == null) {
                throw null;
            }
            // Only the first count elements are written, so count must not exceed the array length
            // or indexing fails.
            for (int i = 0; i < count; ++i) {
                writer.writeShortElement(super.descriptor, i, array[i]);
            }
        }
        else {
            throw null;
        }
    }

    public ShortArrayCoder(final ElementCoder elementCoder) {
        super(elementCoder);
    }
}
