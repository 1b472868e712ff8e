/*
 * Applies attribute name and value strings to one kind of dynamic-screen view, chosen by an
 * integer fixed at construction. Both methods switch on that same integer. isSupported tests the
 * view against a single class, and applyAttribute casts the view to that class, converts the value
 * with an AttributeParser method and passes the result to the matching setter. Callers need to
 * check isSupported before calling applyAttribute, because the cast there is unchecked and throws
 * ClassCastException for a view of any other class. applyAttribute returns true only when a setter
 * was reached and returned normally, and false for any attribute name its branch does not list.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenLoginGoogleButton;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenMetadataView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenLoginFacebookActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenLoginGoogleActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenNavigateActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenNextStepActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenOfferPremiumPassActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenOnBoardingCompleteActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenOpenUrlActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenPermissionActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenPreviousStepActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenReadVideoActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenRegisterActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenRegisterAppleActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenRegisterFacebookActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenRegisterGoogleActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenRegisterWithoutPasswordActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenRequestMagicLinkActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenRequestOneTimeCodeActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenRequestRatingActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenReturnToAppActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenSetStatusActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenSetVideoReaderLoopingActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenShowActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenShowHideOnConditionsActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenShowPasswordActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenSubmitMagicLinkCodeActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenSubmitOneTimeCodeActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenSurveyChoiceActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenSurveySeekBarActionView;

import org.json.JSONException;

/**
 * Each instance serves exactly one view class, so covering several classes takes one instance per
 * viewType value. For example, new DynamicScreenAttrAdapter(8) accepts and configures only
 * DynamicScreenOpenUrlActionView, and returns false from isSupported for every other view.
 */
public final class DynamicScreenAttrAdapter implements AttributeHandler {

    // Selects which dynamic screen view type this adapter handles
    public final int viewType;

    /**
     * No range check is made and any int is accepted. Every value other than 0 through 28 (for
     * example 29, 100 or -1) falls to the default branch of both switches and so selects
     * DynamicScreenSurveySeekBarActionView.
     */
    public DynamicScreenAttrAdapter(int viewType) {
        // viewType is final and public, so the pairing between this instance and its view class
        // cannot change after construction. isSupported and applyAttribute stay consistent only
        // because both read this same value.
        this.viewType = viewType;
    }

    @Override
    public final boolean isSupported(View view) {
        // Returns true only if view is an instance of the class mapped to viewType, and subclasses
        // of that class also match. A null view yields false in every branch because instanceof is
        // false for null. Cases 0 to 28 map in the order of the imports, and default takes
        // everything else.
        switch (viewType) {
            case 0:
                return view instanceof DynamicScreenLoginFacebookActionView;
            case 1:
                return view instanceof DynamicScreenLoginGoogleActionView;
            case 2:
                // Cases 2 and 3 are the only classes here that are not …ActionView types. Their
                // applyAttribute branches are also the only ones without an app:ds_target entry,
                // so adding ds_target support for them means editing those branches as well.
                return view instanceof DynamicScreenLoginGoogleButton;
            case 3:
                return view instanceof DynamicScreenMetadataView;
            case 4:
                return view instanceof DynamicScreenNavigateActionView;
            case 5:
                return view instanceof DynamicScreenNextStepActionView;
            case 6:
                return view instanceof DynamicScreenOfferPremiumPassActionView;
            case 7:
                return view instanceof DynamicScreenOnBoardingCompleteActionView;
            case 8:
                return view instanceof DynamicScreenOpenUrlActionView;
            case 9:
                return view instanceof DynamicScreenPermissionActionView;
            case 10:
                return view instanceof DynamicScreenPreviousStepActionView;
            case 11:
                return view instanceof DynamicScreenReadVideoActionView;
            case 12:
                return view instanceof DynamicScreenRegisterActionView;
            case 13:
                return view instanceof DynamicScreenRegisterAppleActionView;
            case 14:
                return view instanceof DynamicScreenRegisterFacebookActionView;
            case 15:
                return view instanceof DynamicScreenRegisterGoogleActionView;
            case 16:
                return view instanceof DynamicScreenRegisterWithoutPasswordActionView;
            case 17:
                return view instanceof DynamicScreenRequestMagicLinkActionView;
            case 18:
                return view instanceof DynamicScreenRequestOneTimeCodeActionView;
            case 19:
                return view instanceof DynamicScreenRequestRatingActionView;
            case 20:
                return view instanceof DynamicScreenReturnToAppActionView;
            case 21:
                return view instanceof DynamicScreenSetStatusActionView;
            case 22:
                return view instanceof DynamicScreenSetVideoReaderLoopingActionView;
            case 23:
                return view instanceof DynamicScreenShowActionView;
            case 24:
                return view instanceof DynamicScreenShowHideOnConditionsActionView;
            case 25:
                return view instanceof DynamicScreenShowPasswordActionView;
            case 26:
                return view instanceof DynamicScreenSubmitMagicLinkCodeActionView;
            case 27:
                return view instanceof DynamicScreenSubmitOneTimeCodeActionView;
            case 28:
                return view instanceof DynamicScreenSurveyChoiceActionView;
            // The default branch covers viewType 29 and every out-of-range value, so a mistyped
            // index silently selects the seek-bar survey view rather than failing.
            default:
                return view instanceof DynamicScreenSurveySeekBarActionView;
        }
    }

    @Override
    public final boolean applyAttribute(View view, String name, String value) {
        // Every branch has the same shape. It starts with success false, casts view, fetches its
        // Context for the parsers that take one, switches on the exact attribute name and sets
        // success only after the setter returns. Names are matched case-sensitively and include
        // the app: prefix, so "ds_target" or "APP:ds_target" return false. A null name throws
        // NullPointerException from the String switch, and a null view survives the cast but
        // throws at getContext.
        switch (viewType) {
            case 0: {
                boolean success = false;
                DynamicScreenLoginFacebookActionView target = (DynamicScreenLoginFacebookActionView) view;
                target.getContext();
                // If name is not listed here, or belongs to a different view type's branch, the
                // switch matches nothing, the view is left unchanged and false is returned. For
                // example, adapter 0 given "app:ds_openUrlActionUrl" returns false, because that
                // name is only handled in case 8.
                switch (name) {
                    // app:ds_target appears in every branch except cases 2 and 3 and is always
                    // converted with parseResId. parseResId is the only parser here called without
                    // a Context.
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                // success is a local flag rather than an early return, so each branch has a single
                // exit point. If a parser or setter throws, the exception propagates and no
                // boolean is returned at all.
                return success;
            }
            case 1: {
                boolean success = false;
                DynamicScreenLoginGoogleActionView target = (DynamicScreenLoginGoogleActionView) view;
                target.getContext();
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 2: {
                boolean success = false;
                DynamicScreenLoginGoogleButton target = (DynamicScreenLoginGoogleButton) view;
                Context context = target.getContext();
                switch (name) {
                    case "app:ds_loginGoogleText":
                        // The view's own Context is handed to parseString, and the converted
                        // result goes straight to setText. The only attribute recognised for the
                        // login button is its text.
                        target.setText(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                }
                return success;
            }
            case 3: {
                boolean success = false;
                DynamicScreenMetadataView target = (DynamicScreenMetadataView) view;
                Context context = target.getContext();
                switch (name) {
                    case "app:ds_metadataHighlightViews":
                        // The highlight setting is converted with parseValue rather than
                        // parseString, and it is the only attribute this metadata view accepts.
                        target.setHighlightViews(AttributeParser.parseValue(context, value));
                        success = true;
                        break;
                }
                return success;
            }
            case 4: {
                boolean success = false;
                DynamicScreenNavigateActionView target = (DynamicScreenNavigateActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // Both names fall through to the same setter, so they are interchangeable and
                    // each returns true. If a view is given both, the one applied second
                    // overwrites the first. For example, applying ScreenName then NavigationTarget
                    // leaves the NavigationTarget value set.
                    case "app:ds_navigateActionScreenName":
                    case "app:ds_navigateActionNavigationTarget":
                        target.setNavigationTarget(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 5: {
                boolean success = false;
                DynamicScreenNextStepActionView target = (DynamicScreenNextStepActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // The duration is converted with parseInt using the view's Context before
                    // being passed to setAnimationDurationMs. Any failure in that conversion
                    // propagates out of applyAttribute instead of returning false.
                    case "app:ds_nextPageAnimationDurationMs":
                        target.setAnimationDurationMs(AttributeParser.parseInt(context, value));
                        success = true;
                        break;
                    // The event payload is stored as whatever parseString returns. Nothing here
                    // checks its format.
                    case "app:ds_nextActionEventPayload":
                        target.setEventPayload(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    // The next-step view also takes a survey question id. Its attribute name uses
                    // underscores (ds_survey_question_id), unlike the camel-case names elsewhere,
                    // and the exact-match switch requires that spelling.
                    case "app:ds_survey_question_id":
                        target.setSurveyQuestionId(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                }
                return success;
            }
            case 6: {
                boolean success = false;
                DynamicScreenOfferPremiumPassActionView target = (DynamicScreenOfferPremiumPassActionView) view;
                target.getContext();
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 7: {
                boolean success = false;
                DynamicScreenOnBoardingCompleteActionView target = (DynamicScreenOnBoardingCompleteActionView) view;
                target.getContext();
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 8: {
                boolean success = false;
                DynamicScreenOpenUrlActionView target = (DynamicScreenOpenUrlActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // The URL is passed through parseString unchanged, and nothing in this branch
                    // checks its format.
                    case "app:ds_openUrlActionUrl":
                        target.setUrl(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 9: {
                boolean success = false;
                DynamicScreenPermissionActionView target = (DynamicScreenPermissionActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // The condition and the permission names both arrive as strings from
                    // parseString. Any splitting or interpretation of them is left to the view's
                    // setters.
                    case "app:ds_permissionExecuteNextActionsCondition":
                        target.setPermissionExecuteNextActionsConditionString(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_permissionNames":
                        target.setPermissionNames(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 10: {
                boolean success = false;
                DynamicScreenPreviousStepActionView target = (DynamicScreenPreviousStepActionView) view;
                target.getContext();
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 11: {
                boolean success = false;
                DynamicScreenReadVideoActionView target = (DynamicScreenReadVideoActionView) view;
                target.getContext();
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 12: {
                boolean success = false;
                DynamicScreenRegisterActionView target = (DynamicScreenRegisterActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // The terms-acceptance pair (a checkbox resource id plus an inverse setting
                    // converted with parseValue) is handled identically in cases 12 through 16. A
                    // change to how either is parsed must be repeated in all five branches.
                    case "app:ds_termsAcceptanceCheckbox":
                        target.setTermsAcceptanceCheckboxResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    // Email and password go through parseResId, the same conversion as ds_target,
                    // not parseString. The view receives whatever parseResId yields for the value,
                    // not the literal text.
                    case "app:ds_registerActionEmail":
                        target.setEmail(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_termsAcceptanceCheckboxInverse":
                        target.setTermsAcceptanceCheckboxInverse(AttributeParser.parseValue(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    // Case 12 handles five attribute names, more than any other registration
                    // branch. Cases 13 to 15 keep only the terms pair and ds_target.
                    case "app:ds_registerActionPassword":
                        target.setPassword(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            // Same as case 12 without the email and password attributes, so those two names return
            // false here.
            case 13: {
                boolean success = false;
                DynamicScreenRegisterAppleActionView target = (DynamicScreenRegisterAppleActionView) view;
                Context context = target.getContext();
                switch (name) {
                    case "app:ds_termsAcceptanceCheckbox":
                        target.setTermsAcceptanceCheckboxResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_termsAcceptanceCheckboxInverse":
                        target.setTermsAcceptanceCheckboxInverse(AttributeParser.parseValue(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 14: {
                boolean success = false;
                DynamicScreenRegisterFacebookActionView target = (DynamicScreenRegisterFacebookActionView) view;
                Context context = target.getContext();
                switch (name) {
                    case "app:ds_termsAcceptanceCheckbox":
                        target.setTermsAcceptanceCheckboxResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_termsAcceptanceCheckboxInverse":
                        target.setTermsAcceptanceCheckboxInverse(AttributeParser.parseValue(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 15: {
                boolean success = false;
                DynamicScreenRegisterGoogleActionView target = (DynamicScreenRegisterGoogleActionView) view;
                Context context = target.getContext();
                switch (name) {
                    case "app:ds_termsAcceptanceCheckbox":
                        target.setTermsAcceptanceCheckboxResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_termsAcceptanceCheckboxInverse":
                        target.setTermsAcceptanceCheckboxInverse(AttributeParser.parseValue(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 16: {
                boolean success = false;
                DynamicScreenRegisterWithoutPasswordActionView target = (DynamicScreenRegisterWithoutPasswordActionView) view;
                Context context = target.getContext();
                switch (name) {
                    case "app:ds_termsAcceptanceCheckbox":
                        target.setTermsAcceptanceCheckboxResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_termsAcceptanceCheckboxInverse":
                        target.setTermsAcceptanceCheckboxInverse(AttributeParser.parseValue(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    // The email attribute name here is ds_registerWithoutPasswordActionEmail,
                    // which differs from case 12's ds_registerActionEmail. The name used in a
                    // layout has to match the view type it sits on.
                    case "app:ds_registerWithoutPasswordActionEmail":
                        target.setEmail(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 17: {
                boolean success = false;
                DynamicScreenRequestMagicLinkActionView target = (DynamicScreenRequestMagicLinkActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // The email reference goes through parseResId, while the destination URL goes
                    // through parseString with the view's Context, so the two attributes are
                    // converted differently.
                    case "app:ds_requestMagicLinkActionEmail":
                        target.setEmailResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_requestMagicLinkActionDestinationUrl":
                        target.setDestinationUrl(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 18: {
                boolean success = false;
                DynamicScreenRequestOneTimeCodeActionView target = (DynamicScreenRequestOneTimeCodeActionView) view;
                target.getContext();
                switch (name) {
                    // The attribute name spells "Onetime" with a lowercase t. Because the
                    // comparison is case-sensitive, "ds_requestOneTimeCodeActionEmail" does not
                    // match and returns false.
                    case "app:ds_requestOnetimeCodeActionEmail":
                        target.setEmail(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 19: {
                boolean success = false;
                DynamicScreenRequestRatingActionView target = (DynamicScreenRequestRatingActionView) view;
                target.getContext();
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 20: {
                boolean success = false;
                DynamicScreenReturnToAppActionView target = (DynamicScreenReturnToAppActionView) view;
                target.getContext();
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 21: {
                boolean success = false;
                DynamicScreenSetStatusActionView target = (DynamicScreenSetStatusActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // The status value is converted with parseValue and the key with parseString,
                    // in separate calls. Each attribute returns true on its own, and nothing here
                    // checks that both were supplied.
                    case "app:ds_setStatusValue":
                        target.setStatus(AttributeParser.parseValue(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_setStatusKey":
                        target.setKey(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                }
                return success;
            }
            case 22: {
                boolean success = false;
                DynamicScreenSetVideoReaderLoopingActionView target = (DynamicScreenSetVideoReaderLoopingActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // The looping setting is converted with parseValue and handed to
                    // setVideoLooping. The only other name accepted here is ds_target.
                    case "app:ds_setVideoReaderLooping":
                        target.setVideoLooping(AttributeParser.parseValue(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 23: {
                boolean success = false;
                DynamicScreenShowActionView target = (DynamicScreenShowActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // The fade-in duration is converted with parseInt using the view's Context. As
                    // in case 5, a conversion failure propagates out of applyAttribute.
                    case "app:ds_fadeInDurationInMilli":
                        target.setFadeInDurationInMilli(AttributeParser.parseInt(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 24: {
                boolean success = false;
                DynamicScreenShowHideOnConditionsActionView target = (DynamicScreenShowHideOnConditionsActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // Only the two JSON-map setters are wrapped in try. A JSONException thrown
                    // while applying either value is logged and swallowed, so success stays false
                    // and the caller sees the attribute as not applied instead of receiving an
                    // exception.
                    case "app:ds_showHideOnConditionsSurveySingleChoiceJsonMap":
                        try {
                            target.setSurveySingleChoiceJsonMap(AttributeParser.parseString(context, value));
                            success = true;
                        } catch (JSONException e) {
                            // The exception is passed as the third argument so its stack trace
                            // goes to the log under the tag DynamicScreen. Execution then
                            // continues to break, leaving success false.
                            Log.e("DynamicScreen", "DynamicScreenShowHideOnConditionsActionViewAttrAdapter fail to parse json array", e);
                        }
                        break;
                    case "app:ds_showHideOnConditionsSurveyMultiChoiceJsonMap":
                        try {
                            target.setSurveyMultiChoiceJsonMap(AttributeParser.parseString(context, value));
                            success = true;
                        } catch (JSONException e) {
                            Log.e("DynamicScreen", "DynamicScreenShowHideOnConditionsActionViewAttrAdapter fail to parse json array", e);
                        }
                        break;
                    // The image-id and text-id lists are taken as plain strings without a try
                    // block. Any exception raised while applying them propagates rather than being
                    // logged.
                    case "app:ds_showHideOnConditionsInputImageIds":
                        target.setInputImageIds(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_showHideOnConditionsInputTextIds":
                        target.setInputTextIds(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                }
                return success;
            }
            case 25: {
                boolean success = false;
                DynamicScreenShowPasswordActionView target = (DynamicScreenShowPasswordActionView) view;
                target.getContext();
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 26: {
                boolean success = false;
                DynamicScreenSubmitMagicLinkCodeActionView target = (DynamicScreenSubmitMagicLinkCodeActionView) view;
                target.getContext();
                switch (name) {
                    // The code reference is converted with parseResId, like ds_target. No Context
                    // is used anywhere in this branch.
                    case "app:ds_submitMagicLinkActionCode":
                        target.setCodeResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 27: {
                boolean success = false;
                DynamicScreenSubmitOneTimeCodeActionView target = (DynamicScreenSubmitOneTimeCodeActionView) view;
                target.getContext();
                switch (name) {
                    // As in case 18, "Onetime" uses a lowercase t. Both the email and the code are
                    // converted with parseResId rather than parseString.
                    case "app:ds_submitOnetimeCodeActionEmail":
                        target.setEmail(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_submitOnetimeCodeActionCode":
                        target.setCode(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
            case 28: {
                boolean success = false;
                DynamicScreenSurveyChoiceActionView target = (DynamicScreenSurveyChoiceActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // The survey-choice view handles six attribute names, more than any other
                    // branch. Answer id, question id, answer type and action-on-target are
                    // strings, and the default setting uses parseValue.
                    case "app:ds_surveyChoiceAnswerId":
                        target.setSurveyChoiceAnswerId(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_surveyChoiceActionOnTarget":
                        target.setActionOnTarget(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                    case "app:ds_surveyChoiceQuestionId":
                        target.setSurveyChoiceQuestionId(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_surveyChoiceAnswerType":
                        target.setSurveyChoiceAnswerType(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    // The default choice is the only survey-choice attribute converted with
                    // parseValue, so it is handled differently from the four string attributes
                    // above it.
                    case "app:ds_surveyChoiceDefault":
                        target.setSurveyChoiceDefault(AttributeParser.parseValue(context, value));
                        success = true;
                        break;
                }
                return success;
            }
            // This branch runs for viewType 29 and for every value outside 0 to 28. The unchecked
            // cast throws ClassCastException for any view that is not a
            // DynamicScreenSurveySeekBarActionView.
            default: {
                boolean success = false;
                DynamicScreenSurveySeekBarActionView target = (DynamicScreenSurveySeekBarActionView) view;
                Context context = target.getContext();
                switch (name) {
                    // The seek-bar view accepts only its question id and ds_target. For example,
                    // "app:ds_surveyChoiceQuestionId" returns false here because that name belongs
                    // to case 28.
                    case "app:ds_surveySeekBarQuestionId":
                        target.setSurveySeekBarQuestionId(AttributeParser.parseString(context, value));
                        success = true;
                        break;
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        success = true;
                        break;
                }
                return success;
            }
        }
    }
}
