// Stand-in for the UI toolkit's composer (a renderer, not rebuilt; it draws nothing). It runs the
// composable functions in order, keeps groups and remembered values in positional slots (so
// changed/rememberedValue behave across passes), records emitted nodes and their modifiers in a
// UiNode tree and reads composition locals. Every pass re-executes the whole content.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

public class Composer {
    public static final EmptyMarker EMPTY = EmptyMarker.EMPTY;

    /** A group: its key, the slots it remembered and its child groups, kept between passes. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        int slotCursor;
        int childCursor;
        boolean skipped;
        boolean node;
        boolean fresh;
        /** The node a node group opened, kept in its place when groups before it come or go. */
        UiNode uiNode;
        ScopeUpdate scope;
        CompositionLocalMap locals;

        Group(int key) {
            this.key = key;
        }
    }

    final Group rootGroup = new Group(0);
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    private final ArrayDeque<Integer> nodeCursors = new ArrayDeque<>();
    private int childIndex;
    private boolean readPending;
    public final UiNode root = new UiNode();
    public CompositionLocalMap locals = CompositionLocalMap.EMPTY_MAP;
    public boolean inserting;
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long compositionId;
    public final Composition composition;

    public Composer(Composition composition) {
        this.composition = composition;
    }

    /** Starts a pass from the root group and the root node. */
    void beginPass() {
        groups.clear();
        nodes.clear();
        nodeCursors.clear();
        rootGroup.slotCursor = 0;
        rootGroup.childCursor = 0;
        groups.push(rootGroup);
        nodes.push(root);
        childIndex = 0;
        compoundKeyHash = 0;
        compositeKeyHash = 0;
    }

    /** Ends the pass: drops groups, slots and nodes that this pass no longer reached. */
    void endPass() {
        trim(rootGroup);
        root.trimChildren(childIndex);
    }

    private static void trim(Group group) {
        if (group.skipped) {
            return;
        }
        while (group.slots.size() > group.slotCursor) {
            group.slots.remove(group.slots.size() - 1);
        }
        while (group.children.size() > group.childCursor) {
            group.children.remove(group.children.size() - 1);
        }
    }

    private Group current() {
        return groups.peek();
    }

    private Group enter(int key) {
        Group parent = current();
        Group group = null;
        for (int i = parent.childCursor; i < parent.children.size(); i++) {
            if (parent.children.get(i).key == key) {
                group = parent.children.remove(i);
                break;
            }
        }
        if (group == null) {
            group = new Group(key);
            group.fresh = true;
        }
        inserting = group.fresh;
        readPending = false;
        parent.children.add(parent.childCursor++, group);
        group.slotCursor = 0;
        group.childCursor = 0;
        group.skipped = false;
        group.node = false;
        groups.push(group);
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        compositeKeyHash = compoundKeyHash;
        return group;
    }

    private void exit() {
        Group group = groups.pop();
        trim(group);
        if (group.locals != null) {
            locals = group.locals;
        }
        Group parent = current();
        compoundKeyHash = Long.rotateRight(compoundKeyHash ^ group.key, 3);
        compositeKeyHash = compoundKeyHash;
        group.fresh = false;
        inserting = parent.fresh;
        readPending = false;
        if (group.node) {
            UiNode node = nodes.pop();
            node.trimChildren(childIndex);
            childIndex = nodeCursors.pop() + 1;
        }
    }

    public Composer startRestartGroup(int key) {
        enter(key);
        return this;
    }

    public ScopeUpdate endRestartGroup() {
        Group group = current();
        if (group.scope == null) {
            group.scope = new ScopeUpdate(composition);
        }
        exit();
        return group.scope;
    }

    public void startReplaceGroup(int key) {
        enter(key);
    }

    public void startReplaceableGroup(int key) {
        enter(key);
    }

    public void startGroup(int key) {
        enter(key);
    }

    public void startMovableGroup(int key, Object dataKey) {
        enter(key ^ Objects.hashCode(dataKey));
    }

    public void startDefaults() {
        enter(-127);
    }

    public void endDefaults() {
        exit();
    }

    public boolean defaultsInvalid() {
        return false;
    }

    /** Closes the innermost group; the flag tells that the group holds the node it opened. */
    public void endGroup(boolean closesNode) {
        exit();
    }

    public void endGroup() {
        exit();
    }

    public void endReplaceGroup(boolean closesNode) {
        exit();
    }

    public void endReplaceGroup() {
        exit();
    }

    public void endReplaceableGroup(boolean closesNode) {
        exit();
    }

    public void endReplaceableGroup() {
        exit();
    }

    public void end(boolean closesNode) {
        exit();
    }

    public void endNode() {
        exit();
    }

    /** Every pass re-executes: a body never skips, so its nodes and slots stay current. */
    public boolean shouldExecute(int forced, boolean parametersChanged) {
        return true;
    }

    public boolean shouldRender(int forced, boolean parametersChanged) {
        return shouldExecute(forced, parametersChanged);
    }

    public boolean skipping() {
        return false;
    }

    public boolean getSkipping() {
        return false;
    }

    /** Keeps what the current group holds untouched (its body did not run). */
    public void skipToGroupEnd() {
        Group group = current();
        group.skipped = true;
        group.slotCursor = group.slots.size();
        group.childCursor = group.children.size();
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public Object rememberedValue() {
        Group group = current();
        int i = group.slotCursor++;
        readPending = true;
        if (i < group.slots.size()) {
            return group.slots.get(i);
        }
        group.slots.add(EMPTY);
        return EMPTY;
    }

    /** Replaces the value just read, or (in a new group, with no read before) adds a slot. */
    public void updateRememberedValue(Object value) {
        Group group = current();
        if (readPending) {
            group.slots.set(group.slotCursor - 1, value);
        } else {
            group.slots.add(group.slotCursor++, value);
        }
        readPending = false;
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != EMPTY && Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != EMPTY && old == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedValue(Object value) {
        return changed(value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    public boolean changedFloat(float value) {
        return changed((Object) value);
    }

    // Composition locals.
    public Object consume(CompositionLocal local) {
        return locals.get(local);
    }

    public Object readLocal(CompositionLocal local) {
        return consume(local);
    }

    public Object current(CompositionLocal local) {
        return consume(local);
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return locals;
    }

    public CompositionLocalMap currentLocalMap() {
        return locals;
    }

    /** Provides the values inside the group opened here; they stay in force until it closes. */
    public void startProviders(CompositionLocalMap provided) {
        CompositionLocalMap outer = locals;
        enter(201);
        current().locals = outer;
        locals = outer.plus(provided);
    }

    public void endProviders() {
        exit();
    }

    // Nodes.
    /** Opens a node group; inserting tells whether the group, and so its node, is new. */
    public void startReusableNode() {
        Group group = enter(125);
        group.node = true;
    }

    public void startNode() {
        startReusableNode();
    }

    public void createNode(NodeFactory factory) {
        UiNode node = factory.create();
        nodes.peek().insertChild(childIndex, node);
        current().uiNode = node;
        push(node);
    }

    public void useNode() {
        UiNode node = current().uiNode, parent = nodes.peek();
        if (node != null && parent.childAt(childIndex) != node) {
            parent.children.remove(node);
            parent.insertChild(childIndex, node);
        }
        push(node != null ? node : parent.childAt(childIndex));
    }

    private void push(UiNode node) {
        nodeCursors.push(childIndex);
        nodes.push(node);
        childIndex = 0;
    }

    /** The node opened by the innermost node group. */
    public UiNode currentNode() {
        return nodes.peek();
    }

    /** Adds a leaf node at the current place, reusing the one a former pass left there. */
    public UiNode leaf(String kind) {
        startReusableNode();
        UiNode former = inserting ? null : current().uiNode;
        if (former == null || !kind.equals(former.kind)) {
            if (former != null) {
                nodes.peek().children.remove(former);
            }
            // A new node starts with no children: what its group held before is composed anew.
            current().children.clear();
            createNode(() -> new UiNode(kind));
        } else {
            useNode();
        }
        UiNode node = currentNode();
        node.attributes.clear();
        return node;
    }

    /** Ranks the changed bits of a caller's flags for a restarted call: only the forced bit stays. */
    public static int updateChangedFlags(int flags) {
        return flags & 1;
    }
}
