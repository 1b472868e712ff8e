/*
 * Wraps a ListenableFuture so that it can be used where a ChainableFuture is expected. Listener
 * registration, cancellation, both get calls, the state queries and toString all pass straight to
 * the wrapped future, and the wrapper holds no state of its own.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class DelegatingFuture
  extends ChainableFuture
{
  public final ListenableFuture future;
  
  /**
   * The wrapped future must be non-null, because every method uses it without a check.
   */
  public DelegatingFuture(ListenableFuture listenableFuture)
  {
    future = listenableFuture;
  }
  
  @Override
  public void addListener(Runnable paramRunnable, Executor paramExecutor)
  {
    future.addListener(paramRunnable, paramExecutor);
  }
  
  @Override
  public boolean cancel(boolean paramBoolean)
  {
    // Cancelling the wrapper cancels the wrapped future itself.
    return future.cancel(paramBoolean);
  }
  
  @Override
  public Object get()
    throws InterruptedException, ExecutionException
  {
    return future.get();
  }
  
  @Override
  public Object get(long paramLong, TimeUnit paramTimeUnit)
    throws InterruptedException, ExecutionException, TimeoutException
  {
    return future.get(paramLong, paramTimeUnit);
  }
  
  @Override
  public boolean isCancelled()
  {
    return future.isCancelled();
  }
  
  @Override
  public boolean isDone()
  {
    return future.isDone();
  }
  
  @Override
  public String toString()
  {
    return future.toString();
  }
}
