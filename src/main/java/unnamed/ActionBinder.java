/*
 * Wires each screen action to its target view under one root ViewGroup. Click-style actions get an
 * ActionClickListener or ImageImportListener, seek bars, edit texts and video views get change or
 * completion listeners, and text actions pass their views to formatting or binding helpers at
 * once. Some actions, such as image sets, selectable survey choices and video reader actions, run
 * immediately through ActionExecutor. Actions aimed at the back-button id are either registered
 * with NavigationHandler or only logged. Listeners receive this binder and the params, and
 * createContext turns the same params into the ActionRequest used for immediate and modal actions.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvalor.android.sdk.dynamic_screen.action.ForgetPasswordAction;
import com.ralvalor.android.sdk.dynamic_screen.action.LoginAction;
import com.ralvalor.android.sdk.dynamic_screen.action.LoginAppleAction;
import com.ralvalor.android.sdk.dynamic_screen.action.LoginFacebookAction;
import com.ralvalor.android.sdk.dynamic_screen.action.LoginGoogleAction;
import com.ralvalor.android.sdk.dynamic_screen.action.RegisterAction;
import com.ralvalor.android.sdk.dynamic_screen.action.RequestOneTimeCodeAction;
import com.ralvalor.android.sdk.dynamic_screen.action.SubmitOneTimeCodeAction;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenSeekBar;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView;
import com.ralvalor.stems.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A single bindAction call may do one or more of these: install a listener on a view, register
 * with NavigationHandler, apply the action at once, write text or form or survey data, or only
 * log.
 */
public class ActionBinder {
    /**
     * Runs actions at bind time: image sets, selectable survey choices and video reader actions.
     * It is stored without a null check, so a null only fails when one of those branches runs.
     */
    public final ActionExecutor actionExecutor;
    /**
     * Receives back-button-targeted navigation actions, modal actions and video reader views. It
     * is stored without a null check.
     */
    public final NavigationHandler navigationHandler;
    public final ScreenState screenState;
    /**
     * Every view lookup in bindAction is a findViewById on this group, so each action's viewId
     * must name a view in its subtree.
     */
    public final ViewGroup rootView;
    /**
     * Only its provider is read in this class, as the first argument to BillingText.format.
     */
    public final ScreenModel screenModel;
    /**
     * Shared form store: edit texts are filled from its texts map and their watcher is handed it,
     * input text actions bind to it, and FormFieldAction writes into it directly.
     */
    public final FormData formData;
    public final DispatchHolder resourceProvider;
    /**
     * Read and seeded by seek-bar binding, keyed by the action's fieldId.
     */
    public final SurveyState surveyState;
    public final EventTracker eventTracker;
    /**
     * Wrapped by createContext in a UserScope with UserRole.USER for each ActionRequest built
     * here.
     */
    public final UserSession userSession;
    public final PlacementRequest configProvider;
    public final String screenId;

    public ActionBinder(Activity activity,
                        ActionExecutor actionExecutor,
                        NavigationHandler navigationHandler,
                        ScreenState screenState,
                        ViewGroup rootView,
                        ScreenModel screenModel,
                        FormData formData,
                        DispatchHolder resourceProvider,
                        SurveyState surveyState,
                        EventTracker eventTracker,
                        UserSession userSession,
                        PlacementRequest configProvider,
                        String screenId) {
        // actionExecutor, navigationHandler, screenModel and resourceProvider may be null here.
        // The other eight stored arguments go through requireNonNull in field order, so the first
        // null among them throws NullPointerException and the binder is never built.
        this.actionExecutor = actionExecutor;
        this.navigationHandler = navigationHandler;
        this.screenState = Objects.requireNonNull(screenState);
        this.rootView = Objects.requireNonNull(rootView);
        this.screenModel = screenModel;
        this.formData = Objects.requireNonNull(formData);
        this.resourceProvider = resourceProvider;
        this.surveyState = Objects.requireNonNull(surveyState);
        this.eventTracker = Objects.requireNonNull(eventTracker);
        this.userSession = Objects.requireNonNull(userSession);
        this.configProvider = Objects.requireNonNull(configProvider);
        this.screenId = Objects.requireNonNull(screenId);
    }

    /**
     * Binds the given action to the correct view on the screen
     *
     * @param action    action to be bound
     * @param params    params to be applied
     */
    public void bindAction(Action action, ActionParams params) {
        // A null action fails at once with NullPointerException. The instanceof tests below run in
        // order and stop at the first match, so an action that is an instance of two listed types
        // is handled only by the earlier branch.
        Objects.requireNonNull(action);
        View view;
        // Clickable actions follow one pattern: unless the action targets the back-button id, the
        // view with its viewId gets an ActionClickListener carrying this binder, the params, the
        // action and an integer code per action type, 0 here.
        if (action instanceof BuyAction) {
            BuyAction buyAction = (BuyAction) action;
            if (buyAction.viewId != R.id.ds_back_button_id) {
                // Requires the view to exist: this branch has no null check, so an id missing from
                // rootView makes findViewById return null and setOnClickListener throw
                // NullPointerException.
                view = rootView.findViewById(buyAction.viewId);
                view.setOnClickListener(new ActionClickListener(this, params, buyAction, 0));
            } else {
                DebugLog.log("BuyAction should not target back button");
            }
        } else if(action instanceof PurchaseAction) {
            // Same shape as the buy branch with code 1, and likewise with no null check on the
            // found view.
            PurchaseAction purchaseAction = (PurchaseAction) action;
            if (purchaseAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(purchaseAction.viewId);
                view.setOnClickListener(new ActionClickListener(this, params, purchaseAction, 1));
            } else {
                DebugLog.log("BuyAction should not target back button");
            }
        } else if (action instanceof NavigateAction) {
            // For navigation a back-button viewId is accepted. The action is registered with
            // navigationHandler instead of getting a click listener, and any other id gets a
            // listener with code 2.
            NavigateAction navigateAction = (NavigateAction) action;
            if (navigateAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(navigateAction.viewId);
                view.setOnClickListener(new ActionClickListener(this, params, navigateAction, 2));
            } else {
                navigationHandler.registerAction(navigateAction);
            }
        } else if (action instanceof BackAction) {
            // Back actions mirror navigation with code 3. When aimed at the back button they are
            // registered rather than bound to a view.
            BackAction backAction = (BackAction) action;
            if (backAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(backAction.viewId);
                view.setOnClickListener(new ActionClickListener(this, params, backAction, 3));
            } else {
                navigationHandler.registerAction(backAction);
            }
        } else if (action instanceof CompletionVideoAction) {
            CompletionVideoAction completionVideoAction = (CompletionVideoAction) action;
            // The target must be a DynamicScreenVideoReaderView, or the cast throws
            // ClassCastException, and a missing view throws NullPointerException. The listener is
            // added as a completion listener, not a click listener.
            if (completionVideoAction.viewId != R.id.ds_back_button_id) {
                ((DynamicScreenVideoReaderView)rootView.findViewById(completionVideoAction.viewId))
                        .addOnCompletionListener(new CompletionListener(this, params,
                                completionVideoAction));
            } else {
                DebugLog.log("CompletionVideoAction should not target back button");
            }
        } else if (action instanceof ModalAction) {
            // Modal actions skip both the back-button check and the view lookup. navigationHandler
            // receives the action with a context built from params now, at bind time.
            navigationHandler.registerModalAction((ModalAction) action, createContext(this, params));
        } else if (action instanceof ImageSetAction) {
            ImageSetAction imageSetAction = (ImageSetAction) action;
            if (imageSetAction.viewId != R.id.ds_back_button_id) {
                // Image set actions are applied at bind time through actionExecutor, not on a user
                // event. A back-button id only produces a debug log.
                actionExecutor.applyAction(imageSetAction, createContext(this, params));
            } else {
                DebugLog.log("ImageSetAction should not target back button");
            }
        } else if (action instanceof ForgetPasswordAction) {
            // Unlike the branches above, this one checks for a missing view: it logs through
            // ErrorLogger and returns from bindAction. Otherwise the view gets code 4.
            ForgetPasswordAction forgetPasswordAction = (ForgetPasswordAction) action;
            if (forgetPasswordAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(forgetPasswordAction.viewId);
                if (view == null) {
                    ErrorLogger.log(forgetPasswordAction, "View is null for action: ");
                    return;
                }
                view.setOnClickListener(new ActionClickListener(this, params, forgetPasswordAction, 4));
            } else {
                DebugLog.log("ForgetPasswordAction should not target back button");
            }
        } else if (action instanceof IndexedListState) {
            // nothing to bind
        } else if (action instanceof ImageSetVariantAction) {
            // Handled like ImageSetAction: applied immediately with a fresh context from
            // createContext.
            ImageSetVariantAction ivaction = (ImageSetVariantAction) action;
            if (ivaction.viewId != R.id.ds_back_button_id) {
                actionExecutor.applyAction(ivaction, createContext(this, params));
            } else {
                DebugLog.log("ImageSetAction should not target back button");
            }
        } else if (action instanceof InjectBillingTextAction) {
            InjectBillingTextAction injectBillingTextAction = (InjectBillingTextAction) action;
            if (injectBillingTextAction.viewId != R.id.ds_back_button_id) {
                // The product id is wrapped before formatting. The TextView's current text is read
                // and passed to BillingText.format together with the interval, locale and format,
                // and the returned string replaces it.
                InAppProductId inAppProductId = new InAppProductId(injectBillingTextAction.productId);
                // The cast needs a TextView, so another view type throws ClassCastException. A
                // missing view casts as null and reaches the null check below, which only logs.
                TextView textView = (TextView) rootView.findViewById(injectBillingTextAction.viewId);
                if (textView == null) {
                    ErrorLogger.log(injectBillingTextAction, "TextView is null for action: ");
                } else {
                    textView.setText(BillingText.format(screenModel.provider, textView.getText().toString(), inAppProductId, injectBillingTextAction.interval, injectBillingTextAction.locale, injectBillingTextAction.format));
                }
            } else {
                DebugLog.log("InjectBillingTextAction should not target back button");
            }
        } else if (action instanceof InjectTextAction) {
            InjectTextAction injectTextAction = (InjectTextAction) action;
            if (injectTextAction.viewId != R.id.ds_back_button_id) {
                // Kept as a plain View. ActionTextBinder.bindText receives the action, an
                // AppServiceBridge over this binder, the view, and the action's text and formatted
                // values.
                View textView2 = rootView.findViewById(injectTextAction.viewId);
                if (textView2 == null) {
                    ErrorLogger.log(injectTextAction, "TextView is null for action: ");
                } else {
                    ActionTextBinder.bindText(injectTextAction, new AppServiceBridge(this), textView2, injectTextAction.text, injectTextAction.formatted);
                }
            } else {
                DebugLog.log("InjectTextAction should not target back button");
            }
        } else if (action instanceof InjectInputTextAction) {
            InjectInputTextAction injectInputTextAction = (InjectInputTextAction) action;
            if (injectInputTextAction.viewId != R.id.ds_back_button_id) {
                // Cast to TextView, so another view type throws ClassCastException. A found view
                // is then handed to the action's bindInput together with the shared formData.
                TextView textView2 = (TextView) this.rootView.findViewById(injectInputTextAction.viewId);
                if (textView2 == null) {
                    ErrorLogger.log(injectInputTextAction, "TextView is null for action: ");
                } else {
                    injectInputTextAction.bindInput(textView2, formData);
                }
            } else {
                DebugLog.log("InjectInputTextAction should not target back button");
            }
        } else if (action instanceof InputImageImportAction) {
            InputImageImportAction inputImageImportAction = (InputImageImportAction) action;
            if (inputImageImportAction.viewId != R.id.ds_back_button_id) {
                // Uses an ImageImportListener with code 1 instead of an ActionClickListener. The
                // survey choice branch further down uses the same listener type with code 0.
                view = rootView.findViewById(inputImageImportAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ImageImportListener(this, params, inputImageImportAction, 1));
                } else {
                    ErrorLogger.log(inputImageImportAction, "TextView is null for action: ");
                }
            } else {
                DebugLog.log("InputImageImportAction should not target back button");
            }
        } else if (action instanceof InputFieldAction) {
            // nothing to bind
        } else if (action instanceof EditTextAction) {
            // This branch has no back-button check. The watcher is attached before the stored text
            // is loaded and set, so the setText below already happens with the watcher in place.
            EditTextAction editTextAction = (EditTextAction) action;
            EditText editText = (EditText) rootView.findViewById(editTextAction.viewId);
            if (editText != null) {
                editText.addTextChangedListener(new FormFieldTextWatcher(editTextAction, editText, formData));
                // The value stored under the action's key is cast to String before setText, so any
                // other type there throws ClassCastException.
                formData.loadTexts();
                editText.setText((String) formData.texts.get(editTextAction.key));
            } else {
                ErrorLogger.log(editTextAction, "EditText is null for action: ");
            }
        } else if (action instanceof LoginAction) {
            // The four login branches share one shape and differ only in action type and code, 5
            // through 8. A missing view is logged through ErrorLogger, and a back-button id only
            // produces a debug log.
            LoginAction loginAction = (LoginAction) action;
            if (loginAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(loginAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, loginAction, 5));
                } else {
                    ErrorLogger.log(loginAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("LoginAction should not target back button");
            }
        } else if (action instanceof LoginAppleAction) {
            LoginAppleAction loginAppleAction = (LoginAppleAction) action;
            if (loginAppleAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(loginAppleAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, loginAppleAction, 6));
                } else {
                    ErrorLogger.log(loginAppleAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("LoginAction should not target back button");
            }
        } else if (action instanceof LoginFacebookAction) {
            LoginFacebookAction loginFacebookAction = (LoginFacebookAction) action;
            if (loginFacebookAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(loginFacebookAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, loginFacebookAction, 7));
                } else {
                    ErrorLogger.log(loginFacebookAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("LoginAction should not target back button");
            }
        } else if (action instanceof LoginGoogleAction) {
            LoginGoogleAction loginGoogleAction = (LoginGoogleAction) action;
            if (loginGoogleAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(loginGoogleAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, loginGoogleAction, 8));
                } else {
                    ErrorLogger.log(loginGoogleAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("LoginAction should not target back button");
            }
        } else if (action instanceof CloseScreenAction) {
            // Close-screen actions get code 9. When aimed at the back button they are registered
            // with navigationHandler, as navigation actions are.
            CloseScreenAction closeScreenAction = (CloseScreenAction) action;
            if (closeScreenAction.viewId != R.id.ds_back_button_id) {
                view = this.rootView.findViewById(closeScreenAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, closeScreenAction, 9));
                } else {
                    ErrorLogger.log(closeScreenAction, "View is null for action: ");
                }
            } else {
                this.navigationHandler.registerAction(closeScreenAction);
            }
        } else if (action instanceof OfferPremiumPassAction) {
            // The offer action gets code 10. A back-button id is only logged, never registered.
            OfferPremiumPassAction offerPremiumPassAction = (OfferPremiumPassAction) action;
            if (offerPremiumPassAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(offerPremiumPassAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, offerPremiumPassAction, 10));
                } else {
                    ErrorLogger.log(offerPremiumPassAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("OfferPremiumPassAction should not target back button");
            }
        } else if (action instanceof OnBoardingCompleteAction) {
            // Onboarding completion gets code 11. When aimed at the back button it is registered
            // with navigationHandler, as navigation is.
            OnBoardingCompleteAction onBoardingCompleteAction = (OnBoardingCompleteAction) action;
            if (onBoardingCompleteAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(onBoardingCompleteAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, onBoardingCompleteAction, 11));
                } else {
                    ErrorLogger.log(onBoardingCompleteAction, "View is null for action: ");
                }
            } else {
                navigationHandler.registerAction(onBoardingCompleteAction);
            }
        } else if (action instanceof OpenUrlAction) {
            // Open-URL and permission actions use codes 12 and 13. Both log a missing view and
            // only debug-log a back-button id.
            OpenUrlAction openUrlAction = (OpenUrlAction) action;
            if (openUrlAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(openUrlAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, openUrlAction, 12));
                } else {
                    ErrorLogger.log(openUrlAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("OpenUrlAction should not target back button");
            }
        } else if (action instanceof PermissionAction) {
            PermissionAction permissionAction = (PermissionAction) action;
            if (permissionAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(permissionAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, permissionAction, 13));
                } else {
                    ErrorLogger.log(permissionAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("PermissionAction should not target back button");
            }
        } else if (action instanceof ReadVideoAction) {
            // No listener is set here; the found view is handed to navigationHandler. The generic
            // findViewById infers DynamicScreenVideoReaderView, so another view type throws
            // ClassCastException, and a missing id passes null on.
            ReadVideoAction readVideoAction = (ReadVideoAction) action;
            if (readVideoAction.viewId != R.id.ds_back_button_id) {
                DynamicScreenVideoReaderView videoView = rootView.findViewById(readVideoAction.viewId);
                navigationHandler.registerVideoReaderView(videoView);
            } else {
                DebugLog.log("ReadVideoAction should not target back button");
            }
        } else if (action instanceof RegisterAction) {
            // The register branches use codes 14 through 18: the plain action first, then three
            // provider-specific variants, then the one without a password. Each logs a missing
            // view.
            RegisterAction registerAction = (RegisterAction) action;
            if (registerAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(registerAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this,
                                                                    params,
                                                                    registerAction, 14));
                } else {
                    ErrorLogger.log(registerAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("RegisterAction should not target back button");
            }
        } else if (action instanceof RegisterAppleAction) {
            RegisterAppleAction registerAppleAction = (RegisterAppleAction) action;
            if (registerAppleAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(registerAppleAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, registerAppleAction, 15));
                } else {
                    ErrorLogger.log(registerAppleAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("RegisterAppleAction should not target back button");
            }
        } else if (action instanceof RegisterFacebookAction) {
            RegisterFacebookAction registerFacebookAction = (RegisterFacebookAction) action;
            if (registerFacebookAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(registerFacebookAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, registerFacebookAction, 16));
                } else {
                    ErrorLogger.log(registerFacebookAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("RegisterFacebookAction should not target back button");
            }
        } else if (action instanceof RegisterGoogleAction) {
            RegisterGoogleAction registerGoogleAction = (RegisterGoogleAction) action;
            if (registerGoogleAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(registerGoogleAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, registerGoogleAction, 17));
                } else {
                    ErrorLogger.log(registerGoogleAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("RegisterGoogleAction should not target back button");
            }
        } else if (action instanceof RegisterWithoutPasswordAction) {
            RegisterWithoutPasswordAction registerWithoutPasswordAction = (RegisterWithoutPasswordAction) action;
            if (registerWithoutPasswordAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(registerWithoutPasswordAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, registerWithoutPasswordAction, 18));
                } else {
                    ErrorLogger.log(registerWithoutPasswordAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("RegisterWithoutPasswordAction should not target back button");
            }
        } else if (action instanceof RequestMagicLinkAction) {
            // Magic-link and one-time-code requests use codes 19 and 20. Their submit counterparts
            // further down use 24 for the one-time code and 23 for the magic link.
            RequestMagicLinkAction requestMagicLinkAction = (RequestMagicLinkAction) action;
            if (requestMagicLinkAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(requestMagicLinkAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, requestMagicLinkAction, 19));
                } else {
                    ErrorLogger.log(requestMagicLinkAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("RequestMagicLinkAction should not target back button");
            }
        } else if (action instanceof RequestOneTimeCodeAction) {
            RequestOneTimeCodeAction requestOneTimeCodeAction = (RequestOneTimeCodeAction) action;
            if (requestOneTimeCodeAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(requestOneTimeCodeAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, requestOneTimeCodeAction, 20));
                } else {
                    ErrorLogger.log(requestOneTimeCodeAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("RequestOneTimeCodeAction should not target back button");
            }
        } else if (action instanceof RequestRatingAction) {
            // The rating request uses code 21 with the usual missing-view and back-button logging.
            RequestRatingAction requestRatingAction = (RequestRatingAction) action;
            if (requestRatingAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(requestRatingAction.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(this, params, requestRatingAction, 21));
                } else {
                    ErrorLogger.log(requestRatingAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("RequestRatingAction should not target back button");
            }
        } else if (action instanceof ViewRequest) {
            // ViewRequest uses the other ActionClickListener constructor, with the action first
            // and no code. When aimed at the back button it is registered with navigationHandler,
            // as navigation is.
            ViewRequest viewRequest2 = (ViewRequest) action;
            if (viewRequest2.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(viewRequest2.viewId);
                if (view != null) {
                    view.setOnClickListener(new ActionClickListener(viewRequest2, this, params));
                } else {
                    ErrorLogger.log(viewRequest2, "View is null for action: ");
                }
            } else {
                navigationHandler.registerAction(viewRequest2);
            }
        } else if (action instanceof SurveySeekBarAction) {
            // Accepts either a platform SeekBar or a DynamicScreenSeekBar. SeekBar is tested
            // first, so a view that is both takes that path, and a missing view, like any other
            // type, only reaches the debug log.
            SurveySeekBarAction surveySeekBarAction = (SurveySeekBarAction) action;
            if (surveySeekBarAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(surveySeekBarAction.viewId);
                if (view instanceof SeekBar) {
                    SeekBar seekBar = (SeekBar) view;
                    // The change listener is attached before progress is restored below, so it is
                    // already in place when setProgress runs.
                    seekBar.setOnSeekBarChangeListener(new SeekBarListener(this,
                                                                           params,
                                                                           surveySeekBarAction));
                    // Assumes surveyState is a SurveyStateStore; any other implementation throws
                    // ClassCastException.
                    SurveyStateStore surveyStore = (SurveyStateStore) surveyState;
                    // With no stored answer for fieldId, the bar's current progress is saved as a
                    // string; for example, a bar at 30 stores "30". Otherwise the first stored
                    // answer is parsed back; for example, ["72"] sets progress 72. A non-numeric
                    // answer throws NumberFormatException.
                    ArrayList list = surveyStore.getAnswerIds(surveySeekBarAction.fieldId);
                    if (list.isEmpty()) {
                        surveyStore.setValue(surveySeekBarAction.fieldId,
                                        String.valueOf(seekBar.getProgress()));
                    } else {
                        int i = Integer.parseInt((String) list.get(0));
                        seekBar.setProgress(i);
                    }
                } else if (view instanceof DynamicScreenSeekBar) {
                    // Same restore-or-seed logic for the custom seek bar, with a
                    // DynamicSeekBarListener built with code 1 in place of the platform listener.
                    DynamicScreenSeekBar dyseekBar = (DynamicScreenSeekBar) view;
                    dyseekBar.setListener(new DynamicSeekBarListener(1,
                                                                     this,
                                                                     params,
                                                                     surveySeekBarAction));
                    SurveyStateStore surveyStore2 = (SurveyStateStore) surveyState;
                    ArrayList list2 = surveyStore2.getAnswerIds(surveySeekBarAction.fieldId);
                    if (list2.isEmpty()) {
                        surveyStore2.setValue(surveySeekBarAction.fieldId,
                                        String.valueOf(dyseekBar.getProgress()));
                    } else {
                        int i2 = Integer.parseInt((String) list2.get(0));
                        dyseekBar.setProgress(i2);
                    }
                } else {
                    DebugLog.log("View attached to this action must be a \"SeekBar\" or implement \"DynamicScreenSeekBar\".");
                }
            } else {
                DebugLog.log("SurveySeekBarAction should not target back button");
            }
        } else if (action instanceof SkippedAction || action instanceof HiddenAction || action instanceof NoOpAction) {
            // skipped
        } else if (action instanceof SubmitOneTimeCodeAction) {
            // Submit one-time code uses code 24 and, in the next branch, submit magic link uses
            // code 23. Both log a missing view through ErrorLogger.
            SubmitOneTimeCodeAction submitOneTimeCodeAction = (SubmitOneTimeCodeAction) action;
            if (submitOneTimeCodeAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(submitOneTimeCodeAction.viewId);
                if (view != null) {
                    view.setOnClickListener(
                        new ActionClickListener(
                            this,
                            params,
                            submitOneTimeCodeAction,
                            24)
                    );
                } else {
                    ErrorLogger.log(submitOneTimeCodeAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("SubmitOneTimeCodeAction should not target back button");
            }
        } else if (action instanceof SubmitMagicLinkCodeAction) {
            SubmitMagicLinkCodeAction submitMagicLinkCodeAction = (SubmitMagicLinkCodeAction) action;
            if (submitMagicLinkCodeAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(submitMagicLinkCodeAction.viewId);
                if (view != null) {
                    view.setOnClickListener(
                        new ActionClickListener(
                            this,
                            params,
                            submitMagicLinkCodeAction,
                            23)
                    );
                } else {
                    ErrorLogger.log(submitMagicLinkCodeAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("SubmitMagicLinkCodeAction should not target back button");
            }
        } else if (action instanceof SurveyChoiceAction) {
            // The choice view gets an ImageImportListener with code 0 for clicks; the same
            // listener type is used for image import with code 1.
            SurveyChoiceAction surveyChoiceAction = (SurveyChoiceAction) action;
            if (surveyChoiceAction.viewId != R.id.ds_back_button_id) {
                view = rootView.findViewById(surveyChoiceAction.viewId);
                if (view != null) {
                    view.setOnClickListener(
                        new ImageImportListener(
                            this,
                            params,
                            surveyChoiceAction,
                            0)
                    );
                    // Only choices whose selectable flag is set are also applied now through
                    // actionExecutor. Other choices only get the listener.
                    if (surveyChoiceAction.choice.selectable) {
                        actionExecutor.applyAction(surveyChoiceAction, createContext(this, params));
                    }
                } else {
                    ErrorLogger.log(surveyChoiceAction, "View is null for action: ");
                }
            } else {
                DebugLog.log("SurveyChoiceAction should not target back button");
            }
        } else if (action instanceof UnhandledAction) {

        } else if (action instanceof VideoReaderAction) {
            // VideoReaderAction needs no view and is applied immediately.
            actionExecutor.applyAction((VideoReaderAction) action, createContext(this, params));
        } else if (action instanceof FormFieldAction) {
            // Form field actions need no view. The value is written into formData under fieldId as
            // soon as the action is bound.
            FormFieldAction formFieldAction = (FormFieldAction) action;
            formData.update(formFieldAction.fieldId, formFieldAction.value);
        } else {
            // Any action type not listed reaches this debug log with its class name.
            // UnhandledAction and the skipped, hidden and no-op types end without any log.
            DebugLog.log("No supported action to apply. ClassName: " + action.getClass().getName());
        }
    }

    /**
     * Builds a new ActionRequest on each call. params.first and params.second become its first two
     * arguments, and the user scope pairs the binder's session with UserRole.USER. A null params
     * throws NullPointerException.
     */
    public static ActionRequest createContext(ActionBinder actionBinder, ActionParams controls) {
        return new ActionRequest(controls.first, controls.second, new UserScope(actionBinder.userSession, UserRole.USER));
    }
}
