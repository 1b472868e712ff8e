package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.DebugLog;
import unnamed.Filter;
import unnamed.SurveySeekBarAction;
import unnamed.Action;
import unnamed.StyleableAttributes;

/**
 * Builds a SurveySeekBarAction that ties a target view to one survey question id, taken from XML
 * or setSurveySeekBarQuestionId. onFinishInflate creates the action only when the question id is
 * non-null. Otherwise it logs and leaves the action null, so getAction then also returns null. The
 * next-action candidates and filter come from the child views, which are never laid out.
 */
@SuppressWarnings("unused")
public class DynamicScreenSurveySeekBarActionView extends ViewGroup implements DynamicScreenActionView {

    public final static String ds_surveySeekBarActionTarget = "ds_target";

    /**
     * Key text for the question id attribute; the target key reuses "ds_target".
     */
    public final static String ds_surveySeekBarQuestionId = "ds_surveySeekBarQuestionId";

    private String surveySeekBarQuestionId;
    private int targetResId;
    /**
     * Stays null when no question id is known at inflation time.
     */
    private SurveySeekBarAction action;

    public DynamicScreenSurveySeekBarActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenSurveySeekBarActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenSurveySeekBarActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    // Read XML file to load default values
    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttributes.SurveySeekBarActionView, defStyleAttr, 0);
        // Styleable index 1 is read as the target (default 0) and index 0 as the question id (null
        // when absent).
        targetResId = styledAttributes.getResourceId(1, 0);
        surveySeekBarQuestionId = styledAttributes.getString(0);
        // The message is logged only when a null id meets edit mode. Both branches recycle the
        // array, so the early return changes nothing else.
        if (surveySeekBarQuestionId == null && isInEditMode()) {
            DebugLog.log("surveySeekBarQuestionId must not be null");
            styledAttributes.recycle();
            return;
        }
        styledAttributes.recycle();
    }

    public void setTargetResId(int newTargetResId) {
        targetResId = newTargetResId;
    }

    /**
     * Setting a non-null id before inflation finishes is what allows the action to be created.
     */
    public void setSurveySeekBarQuestionId(String newSurveySeekBarQuestionId) {
        surveySeekBarQuestionId = newSurveySeekBarQuestionId;
    }

    // Action creation
    @Override
    public Action getAction() {
        // A null return means either inflation has not finished or no question id was set.
        if (action != null) {
            return action;
        }
        DebugLog.log("getAction should be called after inflate");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
        String newSurveySeekBarQuestionId = surveySeekBarQuestionId;
        Filter filter = DynamicScreenActionViewUtils.extractFilter(children);
        // With a null id no action is built, and the next-action candidates are never extracted.
        if (newSurveySeekBarQuestionId != null) {
            action = new SurveySeekBarAction(targetResId, newSurveySeekBarQuestionId, DynamicScreenActionViewUtils.extractNextActionCandidates(children), filter);
            return;
        }
        DebugLog.log("surveySeekBarQuestionId must not be null");
    }

    /**
     * Children are not laid out; they serve only as the source of next actions and the filter.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) { /* Do not layout children */ }
}
