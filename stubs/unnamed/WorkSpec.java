// Stand-in for the work scheduler's work spec: one unit of work and its constraints.
package unnamed;

public final class WorkSpec {
    public final String id;
    public final boolean requiresCharging;
    public final boolean requiresNetwork;

    public WorkSpec(String id, boolean requiresCharging, boolean requiresNetwork) {
        this.id = id;
        this.requiresCharging = requiresCharging;
        this.requiresNetwork = requiresNetwork;
    }
}
