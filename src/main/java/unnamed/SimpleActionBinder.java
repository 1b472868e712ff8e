package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.stems.R;

/**
 * The action binder of a page of a horizontal multi-page container: it also binds the paging
 * actions (next step, previous step, last page), which its executor (HorizontalMultiPagesPresenter)
 * runs; every other action is bound as on a single page.
 */
public final class SimpleActionBinder extends ActionBinder {
    /** The pager state of the container (its current page). */
    public final ViewHolderWrapper pagerState;
    public final Object pageCallback;
    /** The index of this page in the container, null for the static pages. */
    public final Integer pageIndex;

    public SimpleActionBinder(Activity activity, ActionExecutor actionExecutor, NavigationHandler navigationHandler,
                              ScreenState screenState, EventTracker eventTracker, ViewGroup rootView, ScreenModel screenModel,
                              PlacementRequest configProvider, String screenId, ViewHolderWrapper pagerState, FormData formData,
                              SurveyState surveyState, DispatchHolder resourceProvider, UserSession userSession,
                              Object pageCallback, Integer pageIndex) {
        super(activity, actionExecutor, navigationHandler, screenState, rootView, screenModel, formData, resourceProvider,
                surveyState, eventTracker, userSession, configProvider, screenId);
        this.pagerState = pagerState;
        this.pageCallback = pageCallback;
        this.pageIndex = pageIndex;
    }

    public static ActionRequest createContext(SimpleActionBinder binder, ActionParams params) {
        return ActionBinder.createContext(binder, params);
    }

    @Override
    public void bindAction(Action action, ActionParams params) {
        int kind;
        if (action instanceof NextStepAction) {
            kind = 25;
        } else if (action instanceof PreviousStepAction) {
            kind = 26;
        } else if (action instanceof NextPageAction) {
            kind = 27;
        } else {
            super.bindAction(action, params);
            return;
        }
        ViewAction viewAction = (ViewAction) action;
        if (viewAction.viewId == R.id.ds_back_button_id) {
            navigationHandler.registerAction(viewAction);
            return;
        }
        View view = rootView.findViewById(viewAction.viewId);
        if (view != null) {
            view.setOnClickListener(new ActionClickListener(this, params, viewAction, kind));
        } else {
            ErrorLogger.log(viewAction, "View is null for action: ");
        }
    }
}
