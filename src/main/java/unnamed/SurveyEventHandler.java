package unnamed;

/** Sends survey answers as events (ServiceFactory case 9). */
public class SurveyEventHandler {
    public final EventTracker eventTracker;

    public SurveyEventHandler(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }
}
