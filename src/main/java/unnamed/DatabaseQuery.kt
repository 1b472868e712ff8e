/*
 * Suspends the caller while withContext runs a DatabaseQueryBlock, built from source, function and
 * both flags, on the given context, then returns the block's result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

public class DatabaseQuery(
    val context: CoroutineContext,
    val source: Database,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val function: (Any?) -> Any?
) {
    public suspend operator fun invoke(): Any? {
        return withContext(context, DatabaseQueryBlock(null, source, function, firstFlag, secondFlag))
    }
}
