package unnamed;

/** A node that can be deactivated. */
public class ActiveNode extends BaseNode {
    public boolean deactivated;
}
