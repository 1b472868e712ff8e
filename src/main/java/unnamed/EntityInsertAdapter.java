package unnamed;

/** Binds one entity's columns to an insert statement. */
public interface EntityInsertAdapter {
    void bind(DbStatement statement, Object entity);
}
