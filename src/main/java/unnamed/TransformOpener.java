/*
 * Converts a request either directly or through a pipe, depending on acceptOptimalDataTypes. On
 * the direct path, a non-empty transform list raises SkipTransformsException; otherwise the
 * transformer converts the request's Uri. The pipe path opens the pipe with try-with-resources, so
 * it is closed on every exit, and fails with IOException unless the pipe is a PipeReader.
 */
package unnamed;

import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class TransformOpener implements DataLoader {
    public boolean acceptOptimalDataTypes;

    static {
        new AtomicInteger();
    }

    @Override
    public final Object convert(ConversionRequest request) throws IOException {
        if(acceptOptimalDataTypes) {

            if (!((TransformList) request.transforms).isEmpty()) {
                throw new SkipTransformsException("Short circuit would skip transforms.");
            } else {
                return ((UriTransformer) request.transformer).transform((Uri) request.uri);
            }
        } else {
            try (Closeable pipe = PipeOpener.open(request))
            {
                if(! (pipe instanceof PipeReader))
                {
                    throw new IOException("Not convertible and fallback to pipe is disabled.");
                }
                return ((PipeReader)pipe).read();
            }
        }
    }
}
