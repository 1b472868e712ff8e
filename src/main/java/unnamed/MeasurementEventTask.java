/*
 * Deferred measurement task that holds an event name, an origin and a parameter bundle, and
 * applies them to the service's API when execute runs. The kind chosen at construction decides
 * whether the values are logged as an event or used to clear a conditional user property.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class MeasurementEventTask extends MeasurementTask
{
    public final String eventName;
    public final String origin;
    public final Bundle params;
    public final MeasurementService service;
    public final int kind;
    
    public MeasurementEventTask(final MeasurementService service, final String eventName, final String origin, final Bundle parameters, final int kind) {
        super(service, true);
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.eventName = eventName;
                this.origin = origin;
                this.params = parameters;
                // Only kind 1 rejects a null service here. Other kinds store it unchecked, so a
                // null service surfaces only when execute reads service.api.
                Objects.requireNonNull(service);
                this.service = service;
                break;
            }
            default: {
                this.eventName = eventName;
                this.origin = origin;
                this.params = parameters;
                this.service = service;
                break;
            }
        }
    }
    
    @Override
    public final void execute() {
        switch (this.kind) {
            default: {
                // Any kind other than 0, including 1, logs the event with the timestamp and
                // elapsed-realtime fields inherited from MeasurementTask.
                final long timestamp = this.timestamp;
                final long elapsedRealtime = this.elapsedRealtime;
                final MeasurementApi api = this.service.api;
                OperationEvent.checkNotNull(api);
                api.logEventWithElapsedTime(this.eventName, this.origin, this.params, true, true, timestamp, elapsedRealtime);
                break;
            }
            case 0: {
                final MeasurementApi api = this.service.api;
                OperationEvent.checkNotNull(api);
                api.clearConditionalUserProperty(this.eventName, this.origin, this.params);
                break;
            }
        }
    }
}
