// Stand-in for the UI toolkit's layout-node tree internals (renamed): nodes, their modifier chain
// and the growable vector the on-positioned dispatcher (MultiRoleHolder kind 29) walks.
package unnamed

import java.util.Arrays

enum class LayoutPhase { Idle, Measuring, LayingOut }

class LayoutDelegate {
    @JvmField var layoutState: LayoutPhase = LayoutPhase.Idle
}

/** A growable array; the element class is that of the array it starts with. */
class NodeVector(initial: Array<*>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField var content: Array<Any?> = initial as Array<Any?>
    @JvmField var size: Int = 0

    fun add(element: Any?) {
        if (size == content.size) content = Arrays.copyOf(content, maxOf(16, size * 2))
        content[size++] = element
    }

    fun clear() {
        Arrays.fill(content, 0, size, null)
        size = 0
    }
}

open class ChainNode {
    @JvmField var kindSet: Int = 0
    @JvmField var aggregateChildKindSet: Int = 0
    @JvmField var child: ChainNode? = null
}

open class DelegatingNode : ChainNode() {
    @JvmField var delegate: ChainNode? = null
}

interface GlobalPositionAwareNode {
    fun onGloballyPositioned(coordinates: Any?)
}

class NodeChain(@JvmField val head: ChainNode)

class LayoutNode(@JvmField val depth: Int) {
    @JvmField var activeCount: Int = 0
    @JvmField val layoutDelegate = LayoutDelegate()
    @JvmField var isDeactivated: Boolean = false
    @JvmField var needsOnPositionedDispatch: Boolean = false
    @JvmField var nodes = NodeChain(ChainNode())
    @JvmField var placed: Boolean = false
    @JvmField var layoutRequested: Boolean = false
    @JvmField var measureRequested: Boolean = false
    private val childNodes = NodeVector(arrayOfNulls<LayoutNode>(16))

    fun layoutPending(): Boolean = layoutRequested

    fun measurePending(): Boolean = measureRequested

    fun isPlaced(): Boolean = placed

    fun children(): NodeVector = childNodes
}

/** Orders layout nodes by depth, shallowest first. */
enum class DepthComparator : Comparator<Any?> {
    INSTANCE;

    override fun compare(a: Any?, b: Any?): Int = (a as LayoutNode).depth.compareTo((b as LayoutNode).depth)
}

object SharedUtils {
    @JvmStatic
    fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    /** Folds value's hash into hash, then multiplies by factor (for the next field). */
    @JvmStatic
    fun hashFloat(hash: Int, value: Float, factor: Int): Int = (hash + value.hashCode()) * factor

    /** The node itself stands for its coordinates in this stand-in. */
    @JvmStatic
    fun requireCoordinator(node: ChainNode, kind: Int): Any = node

    @JvmStatic
    fun pop(stack: NodeVector?): ChainNode? {
        if (stack == null || stack.size == 0) return null
        val top = stack.content[stack.size - 1] as ChainNode
        stack.content[--stack.size] = null
        return top
    }
}
