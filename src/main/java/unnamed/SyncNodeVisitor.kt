/*
 * Visitor that syncs layout params between source and the visited ViewNode: mode 0 pushes
 * source.layoutParams down, and any other mode copies the node's layoutParams into
 * source.appliedLayoutParams.
 */
package unnamed

class SyncNodeVisitor(val source: ViewNode, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val node = p1 as TreeNode
        return when (mode) {
            0 -> {
                val viewNode = node as ViewNode
                val sourceParams = source.layoutParams
                // The node refreshes only when the params change, and its subtree is skipped while
                // traversal continues.
                if (viewNode.appliedLayoutParams != sourceParams) {
                    viewNode.appliedLayoutParams = sourceParams
                    viewNode.refreshLayout()
                }
                TraversalResult.SkipSubtreeAndContinueTraversal
            }
            else -> {
                source.appliedLayoutParams = (node as ViewNode).layoutParams
                false
            }
        }
    }
}
