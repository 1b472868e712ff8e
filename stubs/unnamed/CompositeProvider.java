// Stand-in for the dependency injection library's factory built from three others: returns their values as one list, in order.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class CompositeProvider implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;

    public CompositeProvider(Provider first, Provider second, Provider third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object get() {
        List values = Arrays.asList(first.get(), second.get(), third.get());
        return values;
    }
}
