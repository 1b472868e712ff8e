/*
 * A size table with 10 entries. getSize gives 156 for indices up to 8 and 155 above, so index 8
 * gives 156 and index 9 gives 155.
 */
package unnamed;

public final class FrameSizeTable extends SizeTable {
    @Override
    public final int getSize(int i) {
        return i <= 8 ? 156 : 155;
    }

    @Override
    public final int getCount() {
        return 10;
    }

    public FrameSizeTable(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, boolean flag) {
        super(first, second, third, fourth, fifth, sixth, seventh, flag);
    }
}
