// Stand-in for a synchronization task whose owner is told when it completes.
package unnamed;

public final class SyncTask {
    public interface Owner {
        void onCompleted();
    }

    public final Owner owner;

    public SyncTask(Owner owner) {
        this.owner = owner;
    }
}
