package unnamed;

import android.app.Activity;

import java.util.List;

/** The billing kit's purchased-product API that LoggerProvider forwards to once installed. */
public interface ProductApiDelegate {
    void request(Activity activity, ResultCallback4 callback);

    List getAll();

    boolean removeListener(ListenerHandle handle);
}
