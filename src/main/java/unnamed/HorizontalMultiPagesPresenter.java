/*
 * Executes screen actions for a horizontally paged container. It handles next-page, next-step and
 * previous-step actions itself and passes every other action to ActionExecutor. For next-page and
 * previous-step, it casts pageHost's value to PageContainerHost and that host's view to
 * PageContainerHorizontalMultiPagesPageView. It then uses the view's PagePresenter to log the move
 * with page ids, labels and types, and to move its pager. Next-step instead goes through
 * pageHost.navigateToPage. The constructor forwards nearly every dependency to the base class and
 * keeps only the activity, the keyboard helper and the page host.
 */
package unnamed;

import android.app.Activity;

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HorizontalMultiPagesPresenter extends ActionExecutor {
    public final Activity activity2;
    public final ActivityHelper pageRouter;
    public final TypedHolder pageHost;

    public HorizontalMultiPagesPresenter(Activity activity, FilterSelector filterSelector, ScreenStateHolder screenState, EventLogger eventLogger, PageSession pageSession, AuthService authService, PageContainerHorizontalMultiPagesPageView pageContainerHorizontalMultiPagesPageView, ImageCache imageCache, ActivityHelper activityHelper, ImageLoader imageLoader, FormData formData, ActivityNavigator navigationHelper, OnBoardingState onBoardingState, ReturnToAppState returnToAppState, DispatchHolder dispatchHolder, PageSessionInfo sessionInfo, AccountDelegate accountStore, android.util.DisplayMetrics deviceInfo, ScreenState analyticsTracker, PendingPermissionCallback pendingPermissionCallback, java.util.concurrent.Executor dispatcher, UserSession userSession, SurveyState surveyState, TypedHolder typedHolder, EventTracker eventTracker, PlacementRequest placementRequest, String key, boolean flag, LoginFlow loginFlow, TimeSource converter) {
        // The import request is read from the AppContainer singleton during construction, so
        // AppContainer.instance must already be set when this presenter is built.
        super(activity, filterSelector, screenState, eventLogger, pageSession, authService, pageContainerHorizontalMultiPagesPageView, imageCache, imageLoader, (ImportRequest) AppContainer.instance.importRequest.getValue(), formData, navigationHelper, onBoardingState, returnToAppState, dispatchHolder, sessionInfo, accountStore, deviceInfo, analyticsTracker, pendingPermissionCallback, dispatcher, userSession, surveyState, eventTracker, placementRequest, key, loginFlow, flag, converter);
        this.activity2 = activity;
        this.pageRouter = activityHelper;
        this.pageHost = typedHolder;
    }

    @Override
    public final void applyAction(Action action, ActionRequest actionRequest) {
        // The getClass() calls in this method are null checks: a null action, request or nested
        // field throws NullPointerException at that point.
        action.getClass();
        actionRequest.getClass();
        if (action instanceof NextPageAction) {
            NextPageAction nextPageAction = (NextPageAction) action;
            List children = nextPageAction.getChildActions();
            children.getClass();
            // Child actions run first, so their effects are applied before the page changes.
            applyChildActions(nextPageAction, children, actionRequest);
            this.pageRouter.getClass();
            ActivityHelper.hideKeyboard(this.activity2);
            String pageId = nextPageAction.pageId;
            this.pageHost.getClass();
            pageId.getClass();
            PagePresenter pagePresenter = ((PageContainerHorizontalMultiPagesPageView) ((PageContainerHost) this.pageHost.value).view).presenter;
            pagePresenter.getClass();
            List pages = pagePresenter.pages;
            // The value from getFlags() is used as the current page index and is logged together
            // with the target pageId.
            pagePresenter.screenState.logNextPage(new PlacementInfo(pagePresenter.placement), pagePresenter.placementKey, pageId, pagePresenter.holder.getFlags(), pagePresenter.pageIds(pages), pagePresenter.pageLabels(pages), pagePresenter.pageTypes(pages));
            ScrollContainer scrollContainer = ((PagerBinding) ((PagerContext) pagePresenter.holder.secondary).content).viewPager;
            PageAdapter adapter = scrollContainer.getAdapter();
            adapter.getClass();
            // Moves to the last page the adapter holds: with 4 pages the pager goes to index 3.
            scrollContainer.setCurrentItem(((PageListAdapter) adapter).pages.size() - 1);
            return;
        }
        if (action instanceof NextStepAction) {
            NextStepAction surveyAnswerAction = (NextStepAction) action;
            List children2 = surveyAnswerAction.getChildActions();
            Integer targetIndex = surveyAnswerAction.animationDurationMs;
            String targetId = surveyAnswerAction.eventPayload;
            children2.getClass();
            applyChildActions(surveyAnswerAction, children2, actionRequest);
            String surveyId = surveyAnswerAction.surveyQuestionId;
            // Without an explicit question id, the value of the first SurveyChoiceAction among the
            // children is used; if there is none, surveyId stays null.
            if (surveyId == null) {
                Iterator it = children2.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof SurveyChoiceAction) {
                            surveyId = ((SurveyChoiceAction) next).choice.value;
                            break;
                        }
                    } else {
                        surveyId = null;
                        break;
                    }
                }
            }
            // With a survey id, the stored answer ids are logged as a survey answer in the user
            // scope and passed to navigation. The keyboard is hidden only in the other branch.
            if (surveyId != null) {
                ArrayList answers = ((SurveyStateStore) this.variableStore).getAnswerIds(surveyId);
                EventDetails origin = actionRequest.scopeResolver.scopeFor(actionRequest, UserRole.USER);
                DispatchHolder dispatchHolder = this.eventBuilder;
                ScreenOperation screenContext = (ScreenOperation) dispatchHolder.primary;
                FlowOperationInfo operationInfo = dispatchHolder.buildRecord(screenContext, origin);
                ((ScreenState) dispatchHolder.secondary).logSurveyAnswered(screenContext.placementInfo, operationInfo, surveyId, answers);
                this.pageHost.navigateToPage(surveyId, answers, targetId, targetIndex);
            } else {
                this.pageRouter.getClass();
                ActivityHelper.hideKeyboard(this.activity2);
                // Navigation still happens without a survey id, with a null id and null answers.
                this.pageHost.navigateToPage(null, null, targetId, targetIndex);
            }
            return;
        }
        if (action instanceof PreviousStepAction) {
            this.pageRouter.getClass();
            ActivityHelper.hideKeyboard(this.activity2);
            this.pageHost.getClass();
            PagePresenter pagePresenter2 = ((PageContainerHorizontalMultiPagesPageView) ((PageContainerHost) this.pageHost.value).view).presenter;
            pagePresenter2.getClass();
            List pages2 = pagePresenter2.pages;
            ViewHolderWrapper viewHolderWrapper = pagePresenter2.holder;
            int flags = viewHolderWrapper.getFlags();
            // At index 0 or below there is no previous page, so an error is logged and the pager
            // does not move.
            if (flags <= 0) {
                DebugLog.logError("Try to do previous action on first page");
                return;
            }
            pagePresenter2.screenState.logPreviousPage(new PlacementInfo(pagePresenter2.placement), pagePresenter2.placementKey, flags, pagePresenter2.pageIds(pages2), pagePresenter2.pageLabels(pages2), pagePresenter2.pageTypes(pages2));
            PagerContext writerContext = (PagerContext) viewHolderWrapper.secondary;
            // Example: at index 2 the pager moves to index 1.
            int i = flags - 1;
            if (i < 0) {
                writerContext.getClass();
                DebugLog.report("Cannot scroll to ", i);
                return;
            } else {
                ((PagerBinding) writerContext.content).viewPager.setCurrentItem(i);
                return;
            }
        }
        super.applyAction(action, actionRequest);
    }
}
