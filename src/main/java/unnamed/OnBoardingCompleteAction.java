/*
 * Represents a view action marking the end of onboarding, holding the next action candidates and
 * the filter it came from.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class OnBoardingCompleteAction extends ViewAction {
    public OnBoardingCompleteAction(int actionId, List list, Filter origin) {
        // Both arguments are null-checked before they reach the superclass.
        super(actionId, (List) Objects.requireNonNull(list), (Filter) Objects.requireNonNull(origin));
    }

    @Override 
    public final String toString() {
        String list = this.nextActionCandidatesInternal.toString();
        return "OnBoardingCompleteAction(nextActionCandidates=" + list + ")";
    }
}
