package unnamed;

import com.ralvalor.stems.application.StemzApplication;

/** The action module's part that works with the player session. */
public class ActionSessionComponent {
    public final Session session;
    public final StemzApplication application;
    public final TaskRunner taskRunner;

    public ActionSessionComponent(Session session, StemzApplication application, TaskRunner taskRunner) {
        this.session = session;
        this.application = application;
        this.taskRunner = taskRunner;
    }
}
