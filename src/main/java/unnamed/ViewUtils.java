package unnamed;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Runs the request and parses its response. */
    public static Object mapResponse(TextRequest request, Function1 parse) {
        return parse.invoke(request.execute());
    }

    /** Runs the request and gives its body. */
    public static Object readResponse(TextRequest request) {
        return request.execute().body();
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
