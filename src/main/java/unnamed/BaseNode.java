package unnamed;

/** A node of a node tree. */
public class BaseNode {
}
