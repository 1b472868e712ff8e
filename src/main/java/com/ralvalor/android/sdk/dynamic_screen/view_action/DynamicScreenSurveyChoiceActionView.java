/*
 * Builds a SurveyChoiceAction that records one answer to one survey question and may also change
 * the target view. The constructors read a target id, question and answer ids, an answer type
 * code, an action-on-target code and a default flag from XML. They turn the two integer codes into
 * SurveyAnswerType and SurveyActionOnTargetType values. The matching setters accept either the
 * numeric codes as strings or named values, and map null or unknown input to the defaults SET and
 * NOTHING. onFinishInflate combines the fields with the next-action candidates and filter from the
 * child views into the action that getAction returns.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.Filter;
import unnamed.SurveyAnswerType;
import unnamed.DebugLog;
import unnamed.SurveyActionOnTargetType;
import unnamed.SurveyChoiceAction;
import unnamed.Action;
import unnamed.StyleableAttributes;

public class DynamicScreenSurveyChoiceActionView extends ViewGroup implements DynamicScreenActionView {

    /**
     * Several keys below share the "ds_" prefix; the target key reuses the "ds_target" text of the
     * sibling views.
     */
    public final static String ds_surveyChoiceActionTarget = "ds_target";

    public final static String ds_surveyChoiceQuestionId = "ds_surveyChoiceQuestionId";

    public final static String ds_surveyChoiceAnswerId = "ds_surveyChoiceAnswerId";

    public final static String ds_surveyChoiceAnswerType = "ds_surveyChoiceAnswerType";

    public final static String ds_surveyChoiceActionOnTarget = "ds_surveyChoiceActionOnTarget";

    public final static String ds_surveyChoiceDefault = "ds_surveyChoiceDefault";

    private int targetResId;
    /**
     * Null until onFinishInflate builds it.
     */
    private SurveyChoiceAction action;
    /**
     * Either id may be null when its attribute is absent; it is passed to the action as is.
     */
    private String surveyChoiceQuestionId;
    private String surveyChoiceAnswerId;
    /**
     * These defaults are overwritten by extractAttributes during construction, which applies the
     * same fallbacks.
     */
    private SurveyAnswerType surveyAnswerType = SurveyAnswerType.SET;
    private SurveyActionOnTargetType actionOnTargetType = SurveyActionOnTargetType.NOTHING;
    private boolean surveyChoiceDefault = false;

    public DynamicScreenSurveyChoiceActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenSurveyChoiceActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenSurveyChoiceActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    // Read XML file to load default values
    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttributes.SurveyChoiceActionView, defStyleAttr, 0);
        // Styleable indices: 5 target, 4 question id, 1 answer id, 2 answer type, 0 action on
        // target, 3 default flag.
        targetResId = styledAttributes.getResourceId(5, 0);
        surveyChoiceQuestionId = styledAttributes.getString(4);
        surveyChoiceAnswerId = styledAttributes.getString(1);
        // A missing attribute yields 1, which falls to the default branch and gives SET.
        int surveyAnswerTypeValue = styledAttributes.getInteger(2, 1);
        // Maps 2 to ADD, 3 to REMOVE and 4 to TOGGLE. Any other value, 1 included, gives SET, e.g.
        // 7 becomes SET.
        switch(surveyAnswerTypeValue) {
            case 2:
                surveyAnswerType = SurveyAnswerType.ADD;
                break;
            case 3:
                surveyAnswerType = SurveyAnswerType.REMOVE;
                break;
            case 4:
                surveyAnswerType = SurveyAnswerType.TOGGLE;
                break;
            default:
                surveyAnswerType = SurveyAnswerType.SET;
                break;
        }
        // Defaults to 1, so only an explicit 2 selects TOGGLE_SELECTED; every other value gives
        // NOTHING.
        int actionOnTargetValue = styledAttributes.getInteger(0, 1);
        switch(actionOnTargetValue) {
            case 2:
                actionOnTargetType = SurveyActionOnTargetType.TOGGLE_SELECTED;
                break;
            default:
                actionOnTargetType = SurveyActionOnTargetType.NOTHING;
                break;
        }
        // False when the attribute is absent.
        surveyChoiceDefault = styledAttributes.getBoolean(3, false);
        styledAttributes.recycle();
    }

    public void setTargetResId(int newTargetResId) {
        targetResId = newTargetResId;
    }

    public void setSurveyChoiceQuestionId(String newSurveyChoiceQuestionId) {
        surveyChoiceQuestionId = newSurveyChoiceQuestionId;
    }

    public void setSurveyChoiceAnswerId(String newSurveyChoiceAnswerId) {
        surveyChoiceAnswerId = newSurveyChoiceAnswerId;
    }

    /**
     * Accepts a numeric code or a name, e.g. "3" or "survey_choice_answer_remove" both give
     * REMOVE. Null and unrecognised text both give SET.
     */
    public void setSurveyChoiceAnswerType(String newSurveyChoiceAnswerType) {
        if (newSurveyChoiceAnswerType == null) {
            surveyAnswerType = SurveyAnswerType.SET;
            return;
        }
        // Switching on a String needs the null check above, since a null switch operand throws
        // NullPointerException.
        switch(newSurveyChoiceAnswerType) {
            case "2":
            case "survey_choice_answer_add":
                surveyAnswerType = SurveyAnswerType.ADD;
                break;
            case "1":
            case "survey_choice_answer_set":
                surveyAnswerType = SurveyAnswerType.SET;
                break;
            case "3":
            case "survey_choice_answer_remove":
                surveyAnswerType = SurveyAnswerType.REMOVE;
                break;
            case "4":
            case "survey_choice_answer_toggle":
                surveyAnswerType = SurveyAnswerType.TOGGLE;
                break;
            default:
                surveyAnswerType = SurveyAnswerType.SET;
        }
    }

    /**
     * Only "2" or "survey_choice_action_on_target_toggle_selected" selects TOGGLE_SELECTED; null
     * and anything else give NOTHING.
     */
    public void setActionOnTarget(String newActionOnTarget) {
        if (newActionOnTarget == null) {
            actionOnTargetType = SurveyActionOnTargetType.NOTHING;
            return;
        }
        switch(newActionOnTarget) {
            case "2": // survey_choice_action_on_target_toggle_selected
            case "survey_choice_action_on_target_toggle_selected":
                actionOnTargetType = SurveyActionOnTargetType.TOGGLE_SELECTED;
                break;
            default:
                actionOnTargetType = SurveyActionOnTargetType.NOTHING;
                break;
        }
    }

    /**
     * Like every setter here, this matters only before onFinishInflate builds the action.
     */
    public void setSurveyChoiceDefault(boolean newSurveyChoiceDefault) {
        surveyChoiceDefault = newSurveyChoiceDefault;
    }

    // Action creation
    @Override
    public Action getAction() {
        // Returns null if inflation has not finished.
        if (action != null) {
            return action;
        }
        DebugLog.log("getAction should be called after inflate");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final List<View> subViews = DynamicScreenActionViewUtils.collectChildren(this);
        List<Action> nextActionCandidates = DynamicScreenActionViewUtils.extractNextActionCandidates(subViews);
        Filter nextActionFilter = DynamicScreenActionViewUtils.extractFilter(subViews);
        // Snapshots all current field values; changing them afterwards does not alter this action.
        action = new SurveyChoiceAction(
                targetResId,
                surveyChoiceQuestionId,
                surveyChoiceAnswerId,
                surveyAnswerType,
                actionOnTargetType,
                surveyChoiceDefault,
                nextActionCandidates,
                nextActionFilter
        );
    }

    /**
     * No child is positioned; children are read only for next actions and a filter.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) { /* Do not layout children */ }
}
