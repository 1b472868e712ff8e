package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stand-in for Room's suspending query block: runs the function on the database's connection,
// in a transaction when asked, through DatabaseExecutor (Room's DBUtil stand-in).
class DatabaseQueryBlock(
    completion: Continuation<Any?>?,
    val source: Database,
    val function: (Any?) -> Any?,
    val readOnly: Boolean,
    val inTransaction: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        DatabaseExecutor.execute(source, readOnly, inTransaction, function)
}
