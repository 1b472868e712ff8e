// The library's song table as the sync sees it: observers told each time it is refreshed.
package unnamed;

public final class SongTable {
    public final java.util.concurrent.CopyOnWriteArraySet observers = new java.util.concurrent.CopyOnWriteArraySet();
    public void addObserver(SyncObserver observer) {
        observers.add(observer);
    }
    public void refresh() {
        for (Object observer : observers) {
            ((SyncObserver) observer).onRefreshed();
        }
    }
}
