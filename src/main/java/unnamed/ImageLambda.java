package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 6: the thumbnail's load request, keyed by the file's last change so a new file loads again. */
public final class ImageLambda implements Function1 {
    public final long signature;
    public final int kind;

    public ImageLambda(long signature, int kind) {
        this.signature = signature;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object request) {
        return request;
    }
}
