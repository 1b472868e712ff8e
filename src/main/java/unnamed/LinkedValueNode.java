/*
 * Node holding a long value and a next link; subclasses define setNext and withValue.
 */
package unnamed;

public abstract class LinkedValueNode {
    public long value;
    public LinkedValueNode next;

    public LinkedValueNode(long j) {
        this.value = j;
    }

    public abstract void setNext(LinkedValueNode linkedValueNode);

    public abstract LinkedValueNode withValue(long j);
}
