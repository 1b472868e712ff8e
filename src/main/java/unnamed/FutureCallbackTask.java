/*
 * A future whose value comes from applying a function to another future's result. run fetches the
 * input, calls doTransform and hands the output to setResult. Failures or cancellation of the
 * input become this future's own exception or cancellation. inputFuture and function are cleared
 * as each step finishes, so a later run returns early.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public abstract class FutureCallbackTask extends AbstractSettableFuture implements Runnable {
    public static final int NO_FLAGS;
    public ListenableFuture inputFuture;
    public Object function;

    static {
        NO_FLAGS = 0;
    }

    public FutureCallbackTask(ListenableFuture future, Object function) {
        // Fails fast on a null input future.
        future.getClass();
        this.inputFuture = future;
        this.function = function;
    }

    @Override
    public final String pendingToString() {
        String actualString;
        ListenableFuture listenableFuture = this.inputFuture;
        Object obj = this.function;
        String superString = super.pendingToString();
        if (listenableFuture != null) {
            String string = listenableFuture.toString();
            // The extra capacity of 16 is the length of the fixed texts "inputFuture=[" (13) and
            // "], " (3).
            StringBuilder sb = new StringBuilder(string.length() + 16);
            sb.append("inputFuture=[");
            sb.append(string);
            sb.append("], ");
            actualString = sb.toString();
        } else {
            actualString = "";
        }
        // With a function present the result looks like inputFuture=[F], function=[G], and the
        // superclass text is left out. Without a function it is the input part followed by that
        // text, or null when the superclass gives null.
        if (obj != null) {
            String string2 = obj.toString();
            StringBuilder sb2 = new StringBuilder(string2.length() + actualString.length() + 11);
            sb2.append(actualString);
            sb2.append("function=[");
            sb2.append(string2);
            sb2.append("]");
            return sb2.toString();
        }
        if (superString != null) {
            return actualString.concat(superString);
        }
        return null;
    }

    @Override
    public final void afterDone() {
        // Hands the input to propagateCancellation, then drops both references so a late run
        // returns early.
        propagateCancellation(this.inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final void run() {
        ListenableFuture listenableFuture = this.inputFuture;
        Object obj = this.function;
        if (value instanceof SetFutureState) {
            return;
        }
        if (listenableFuture == null | obj == null) {
            return;
        }
        // The input is cleared before it is read, so a second call finds null and returns.
        this.inputFuture = null;
        if (listenableFuture.isCancelled()) {
            setFuture(listenableFuture);
            return;
        }
        Object input;
        try {
            input = CommonUtils.getDone(listenableFuture);
        } catch (CancellationException unused) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (Exception e2) {
            setException(e2);
            return;
        } catch (Error e3) {
            setException(e3);
            return;
        }
        Object result;
        try {
            result = doTransform(obj, input);
        } catch (Throwable th) {
            try {
                if (th instanceof InterruptedException) {
                    // An InterruptedException from the transform restores the thread's interrupt
                    // flag before it is recorded.
                    Thread.currentThread().interrupt();
                }
                setException(th);
            } finally {
                this.function = null;
            }
            return;
        }
        this.function = null;
        setResult(result);
    }

    public abstract void setResult(Object obj);

    public abstract Object doTransform(Object function, Object input) throws IOException, JSONException, TransformException, ServiceException;
}
