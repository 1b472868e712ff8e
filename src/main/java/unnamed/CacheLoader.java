/*
 * Builds cache values on demand in one of two ways, chosen by the constructor used. Built with a
 * ConfigHolder (kind 0), create loads the config for an app id from the holder's configStore, and
 * onEntryRemoved closes the evicted value. Built with a MeasurementWorker (kind 1), create reads
 * the stored row for the app id, parses it and hands it to putConfig. It then answers from a copy
 * of the worker cache's entry map taken under that cache's lock, and removal falls back to the
 * superclass.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CacheLoader extends AbstractLoadingCache {
    /**
     * Holds either a ConfigHolder or a MeasurementWorker. create casts it to the type that matches
     * kind, so source and kind must stay paired as the constructors set them.
     */
    public final Object source;
    public final int kind;

    public CacheLoader(MeasurementWorker measurement) {
        super(20);
        this.kind = 1;
        this.source = measurement;
    }

    public CacheLoader(ConfigHolder holder) {
        super(25);
        this.kind = 0;
        this.source = holder;
    }

    @Override
    public final Object create(Object object) {
        switch (this.kind) {
            case 0: {
                String appId = (String) object;
                appId.getClass();
                return ((ConfigHolder) this.source).configStore.loadConfig(appId);
            }
            default: {
                String appId = (String) object;
                ArgChecks.check(appId);
                MeasurementWorker measurement = (MeasurementWorker) this.source;
                measurement.ensureInitialized();
                ArgChecks.check(appId);
                Storage storage = measurement.components.storage;
                Checks.requireNonNull(storage);
                StoredEntry row = storage.findEntry(appId);
                // A missing stored row gives null, leaving the miss unresolved instead of
                // inserting anything.
                if (row == null) {
                    return null;
                }
                EventLog logger = ((Service) measurement.parent).logger;
                Service.checkLogger(logger);
                logger.debugLogger.log(appId, "Populate EES config from database on cache miss. appId");
                LinkedHashMap merged;
                ConfigValue parsed = measurement.parseConfig(appId, (byte[]) row.data);
                // putConfig runs before the snapshot below because the returned value is read from
                // the cache entries after this call.
                measurement.putConfig(appId, parsed);
                AbstractLoadingCache cache = measurement.cache;
                // The entries are copied while the cache lock is held, so the lookup below reads a
                // consistent copy and the lock covers only the copy.
                synchronized ((CacheLock) cache.lock) {
                    Set entries = ((LinkedHashMap) ((WriterContext) cache.writerContext).entries).entrySet();
                    entries.getClass();
                    LinkedHashMap snapshot = new LinkedHashMap(entries.size());
                    Set keySet = ((LinkedHashMap) ((WriterContext) cache.writerContext).entries).entrySet();
                    keySet.getClass();
                    Iterator iterator = keySet.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        snapshot.put(entry.getKey(), entry.getValue());
                    }
                    merged = snapshot;
                }
                return (ConfigValue) merged.get(appId);
            }
        }
    }

    @Override
    public void onEntryRemoved(Object object, Object object2, Object object3) {
        try {
            switch (this.kind) {
                case 0: {
                    String key = (String) object;
                    AutoCloseable prev = (Resource) object2;
                    Resource cur = (Resource) object3;
                    key.getClass();
                    // Only the old value is closed; the replacement value is cast but left open,
                    // and the key is only null-checked.
                    prev.close();
                    return;
                }
                default:
                    super.onEntryRemoved(object, object2, object3);
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping. The generic cast lets a
     * checked exception from close leave a method that declares none, so it reaches the caller
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
