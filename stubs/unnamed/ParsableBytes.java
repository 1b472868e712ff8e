// Stand-in for the media player library (renamed internals): A byte array read big-endian from a position up to a limit.
package unnamed;

public class ParsableBytes {
    public byte[] data;
    public int position;
    public int limit;
    public ParsableBytes() {
        data = new byte[0];
    }
    public ParsableBytes(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }
    public ParsableBytes(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public int bytesLeft() {
        return limit - position;
    }
    public int readInt() {
        int value = (data[position] & 255) << 24 | (data[position + 1] & 255) << 16 | (data[position + 2] & 255) << 8 | (data[position + 3] & 255);
        position += 4;
        return value;
    }
    public void skipBytes(int count) {
        position += count;
    }
}
