package unnamed

/**
 * A block that DatabaseExecutor.execute runs on a database connection. Kind 0 deletes the given
 * CachedTrack's row from the stemified track cache table.
 */
class ListenerRegistryLambda(val owner: Any?, val record: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        (connection as DbConnection).prepare("DELETE FROM `cache_stemified_track_table` WHERE `id` = ?").use {
            it.bindText(1, (record as CachedTrack).id)
            it.step()
        }
        return Unit
    }
}
