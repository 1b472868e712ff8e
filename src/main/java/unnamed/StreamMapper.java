/*
 * Function that builds a new StreamHandle, over a loader made from the stored repository and data
 * source, whatever string it receives.
 */
package unnamed;

import java.util.function.Function;

public final class StreamMapper implements Function
{
    public final StreamRepository repository;
    public final StreamDataSource dataSource;
    public final MapperState state;
    
    public StreamMapper(final StreamRepository repository, final StreamDataSource dataSource, final MapperState state) {
        this.repository = repository;
        this.dataSource = dataSource;
        this.state = state;
    }
    
    @Override
    public final Object apply(final Object o) {
        // Any non-String input throws ClassCastException before anything is built.
        final String s = (String)o;
        final StreamHandle handle = new StreamHandle(new StreamLoader(this.repository, this.dataSource));
        this.state.invoked = true;
        return handle;
    }
}
