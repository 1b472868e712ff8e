// Stand-in for an export progress poller: the animations to update, the progress source and the handler it reschedules on.
package unnamed;

import java.util.List;

public final class ExportPoller {
    public interface ProgressSource {
        float currentProgress();
    }

    public static final class Source {
        public final ProgressSource progressSource;

        public Source(ProgressSource progressSource) {
            this.progressSource = progressSource;
        }
    }

    public static final class Owner {
        public final ExportProgressReporter reporter;

        public Owner(ExportProgressReporter reporter) {
            this.reporter = reporter;
        }
    }

    public static final class Animation {
        public final Owner owner;

        public Animation(Owner owner) {
            this.owner = owner;
        }
    }

    public final List animations;
    public final Source source;
    public final HandlerHolder holder;

    public ExportPoller(List animations, Source source, HandlerHolder holder) {
        this.animations = animations;
        this.source = source;
        this.holder = holder;
    }
}
