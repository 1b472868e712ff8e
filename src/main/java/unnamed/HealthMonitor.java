/*
 * Reuses one set of generic fields for several unrelated roles, picked by the constructor. The
 * first role is an image load callback that logs success or failure with the elapsed time since a
 * start timestamp, and on success sets the loaded drawable as a view's placeholder. The second
 * keeps three preference keys and an interval, and resetWindow uses the keys to restart a window.
 * The third is a batch builder over a measurement context: shouldRecord collects event sizes and
 * events per hour under configured size and count limits. Each method casts the fields to its own
 * role's types, so a method may only be called on an instance built by that role's constructor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class HealthMonitor implements ImageLoadCallback {
    public final Object target;
    public Object source;
    public Serializable primary;
    public long amount;
    public Object secondary;

    /**
     * Image-callback role. amount is the start time in milliseconds, which onError and onSuccess
     * subtract from the current time.
     */
    public HealthMonitor(final MatchResult holder, final String tag, final String s, final long n, final DynamicScreenVideoReaderView dynamicScreenVideoReaderView) {
        this.source = holder;
        this.primary = tag;
        this.secondary = s;
        this.amount = n;
        this.target = dynamicScreenVideoReaderView;
    }

    /**
     * Preference-window role. primary is the start-time key, secondary the count key and source
     * the value key. The interval must be greater than 0, or the argument check fails.
     */
    public HealthMonitor(final PreferenceStore store, final long interval) {
        this.target = store;
        Checks.requireNotEmpty("health_monitor");
        Checks.requireArgument(interval > 0L);
        this.primary = "health_monitor:start";
        this.secondary = "health_monitor:count";
        this.source = "health_monitor:value";
        this.amount = interval;
    }

    /**
     * Request role. The owner, list, amount, metadata and handler are stored, and no method of
     * this class reads them.
     */
    public HealthMonitor(final RequestOwner requestOwner, final ArrayList list, final long amount, final RequestMetadata metadata, final RequestHandler handler) {
        this.source = requestOwner;
        this.primary = list;
        this.amount = amount;
        this.secondary = metadata;
        this.target = handler;
    }

    /**
     * Batch role. Only the context is set, so amount starts at 0 as the running byte total and
     * both lists are created on first use.
     */
    public HealthMonitor(final MeasurementContext measurementContext) {
        this.target = measurementContext;
    }

    @Override
    public final void onError(Exception e) {
        final MatchResult holder = (MatchResult)this.source;
        final JSONObject jsonObject = new JSONObject();
        if (e.getMessage() != null) {
            try {
                jsonObject.put("error_reason", (Object)e.getMessage());
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        ((ImageLoadLogger)holder.first).logFailure((String)this.primary, (String)holder.second, (String)this.secondary, jsonObject, System.currentTimeMillis() - this.amount, (ImageLoadSource)holder.fourth);
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        final MatchResult holder = (MatchResult)this.source;
        ((ImageLoadLogger)holder.first).logSuccess((String)this.primary, (String)holder.second, (String)this.secondary, System.currentTimeMillis() - this.amount, DataSourceType.OTHER, (ImageLoadSource)holder.fourth);
        ((DynamicScreenVideoReaderView)this.target).setSourcePlaceHolder(drawable);
    }

    // Adds the event to the batch of the same hour; returns whether the batch can still take more events.
    public boolean shouldRecord(final long n, final QueuedEvent event) {
        if (this.secondary == null) {
            this.secondary = new ArrayList();
        }
        if (this.primary == null) {
            this.primary = new ArrayList();
        }
        // Groups events by whole hours since the epoch (milliseconds / 1000 / 60 / 60). For
        // example, 7,200,000 and 10,799,999 both fall in hour 2, while 10,800,000 falls in hour 3.
        // An empty batch accepts any hour.
        if (((ArrayList)this.secondary).isEmpty() || ((QueuedEvent)((ArrayList)this.secondary).get(0)).getTimestamp() / 1000L / 60L / 60L == event.getTimestamp() / 1000L / 60L / 60L) {
            final long val = this.amount + event.getSize();
            final MeasurementContext context = (MeasurementContext)this.target;
            // With this flag set, the first event of a batch is accepted whatever its size, and
            // only later events are checked against MAX_BATCH_SIZE. Without the flag, every event
            // is checked. Math.max floors a negative limit at 0.
            if (context.getConfig().isFlagEnabled(null, ConfigFlags.ALLOW_OVERSIZED_FIRST_EVENT)) {
                if (!((ArrayList)this.secondary).isEmpty()) {
                    context.getConfig();
                    if (val >= Math.max(0, ((Integer)ConfigFlags.MAX_BATCH_SIZE.get(null)).intValue())) {
                        return false;
                    }
                }
            }
            else {
                context.getConfig();
                if (val >= Math.max(0, ((Integer)ConfigFlags.MAX_BATCH_SIZE.get(null)).intValue())) {
                    return false;
                }
            }
            // State changes only after the size checks pass, so a rejected event leaves the total
            // and both lists untouched.
            this.amount = val;
            ((ArrayList)this.secondary).add(event);
            ((ArrayList)this.primary).add(n);
            final AppInfo appInfo = (AppInfo)this.source;
            String t;
            if (appInfo != null) {
                t = appInfo.getAppId();
            }
            else {
                t = null;
            }
            // Returns true while the count stays below MAX_BATCH_EVENTS, which is at least 1.
            // false is returned both when the event was rejected and when it was added and filled
            // the batch.
            if (((ArrayList)this.secondary).size() < Math.max(1, context.getConfig().getIntValue(t, ConfigFlags.MAX_BATCH_EVENTS))) {
                return true;
            }
        }
        return false;
    }

    public void resetWindow() {
        final PreferenceStore store = (PreferenceStore)this.target;
        // The store must be initialised before its preferences are read.
        store.ensureInitialized();
        ((MeasurementService)store.service).clock.getClass();
        final long currentTimeMillis = System.currentTimeMillis();
        final SharedPreferences.Editor edit = store.getPreferences().edit();
        // Drops the count and value keys and stamps the start key with the current time. apply()
        // writes the change asynchronously.
        edit.remove((String)this.secondary);
        edit.remove((String)this.source);
        edit.putLong((String)this.primary, currentTimeMillis);
        edit.apply();
    }
}
