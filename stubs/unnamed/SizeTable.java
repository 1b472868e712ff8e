// Stand-in for a codec's table of frame sizes: the stream parameters, and the size of each of its entries.
package unnamed;

public abstract class SizeTable {
    public final int first, second, third, fourth, fifth, sixth, seventh;
    public final boolean flag;

    public SizeTable(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.flag = flag;
    }

    public abstract int getSize(int index);

    public abstract int getCount();
}
