package unnamed;

/** The free-track limit popup's model as its premium button reads it. */
public interface TrialPopupModel {
    ObservableState trialEligible();
}
