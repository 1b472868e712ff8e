// Stand-in for one export progress listener fed by the export progress updater (TaskRunnable2 case 10): its owner's reporter.
package unnamed;

public final class ShapeAnimation {
    public static final class Owner {
        public final ExportProgressReporter reporter;

        public Owner(ExportProgressReporter reporter) {
            this.reporter = reporter;
        }
    }

    public final Owner owner;

    public ShapeAnimation(Owner owner) {
        this.owner = owner;
    }
}
