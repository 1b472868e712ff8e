/*
 * Read and write access to a LinkedValueNode state.
 */
package unnamed;

public interface StateHolder2 {
    LinkedValueNode getState();

    void setState(LinkedValueNode linkedValueNode);

    /**
     * The default ignores all three arguments and returns null.
     */
    default LinkedValueNode mergeStates(
        LinkedValueNode linkedValueNode,
        LinkedValueNode linkedValueNode2,
        LinkedValueNode linkedValueNode3) {
        return null;
    }
}
