/*
 * Continuation for the suspending SafeFileWriter.write. It keeps the progress label, the last
 * result and two output streams across suspensions.
 */
package unnamed;

import java.io.FileOutputStream;

public final class SuspendContinuation3 extends ContinuationBase {
    public Object result;
    public int label;

    public FileOutputStream primaryOutput;
    public FileOutputStream secondaryOutput;
    public final SafeFileWriter owner;

    public SuspendContinuation3(SafeFileWriter owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume before write is entered again with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
