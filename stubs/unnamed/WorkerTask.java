// Stand-in for the social login/events SDK (renamed internals): runs one work request on its worker's executor.
package unnamed;

public final class WorkerTask implements Runnable {
    public final int kind;
    public final WorkRequest request;
    public final ConnectionWorker worker;
    public WorkerTask(int kind, WorkRequest request, ConnectionWorker worker) {
        this.kind = kind;
        this.request = request;
        this.worker = worker;
    }
    public void run() {
        request.run();
    }
}
