/*
 * Future whose owner is either a cancellable task (kind 0) or a plain value (kind 1). Only kind 0
 * forwards cancellation to the task before the base cancel runs.
 */
package unnamed;

public final class CancelableFuture extends ResultFuture {
   public final int kind;
   public final Object owner;

   public CancelableFuture(Cancellable task) {
      super();
      this.kind = 0;
      this.owner = task;
   }

   public void notifyCompleted() {
      // Completes with the owner itself, so for kind 0 the result is the task object.
      setResult(this.owner);
   }

   @Override
   public boolean cancel(boolean mayInterrupt) {
      switch(this.kind) {
      case 0:
         ((Cancellable)this.owner).cancel();
         // falls through to the base cancellation
      default:
         return super.cancel(mayInterrupt);
      }
   }

   public CancelableFuture(Object value) {
      super();
      this.kind = 1;
      this.owner = value;
   }
}
