// Stand-in for the store billing client (renamed internals): only the members its callers use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface MetadataSource {
    ProductDetailsResult getDetails(ProductDetailsItem productDetailsResult);
    DetailsListResult getDetailsList(List products);
    void fetchDetails(ArrayList indexes, DetailsCallback callback);
}
