/*
 * Builds a show/hide action for one target view from XML attributes or setters, without drawing
 * anything itself. The constructors read the styled attributes into fields: a target resource id,
 * two id sets from comma-separated text, a map of multi-choice survey conditions keyed by question
 * id, and one single-choice condition, both parsed from JSON. When inflation ends, onFinishInflate
 * packs those fields into a NoOpAction, together with the next-action candidates and filter taken
 * from the child views. getAction then returns that action. The action is built once, from the
 * field values at that moment.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Filter;
import unnamed.DebugLog;
import unnamed.ErrorLogger;
import unnamed.Action;
import unnamed.StyleableAttributes;
import unnamed.ShowHideMultiChoiceCondition;
import unnamed.ShowHideSingleChoiceCondition;
import unnamed.NoOpAction;

public class DynamicScreenShowHideOnConditionsActionView extends ViewGroup implements DynamicScreenActionView {

    /**
     * Same key text as the target keys of the other action views in this package.
     */
    public static final String ds_showHideOnConditionsActionTarget = "ds_target";

    public static final String ds_showHideOnConditionsInputImageIds = "ds_showHideOnConditionsInputImageIds";

    public static final String ds_showHideOnConditionsInputTextIds = "ds_showHideOnConditionsInputTextIds";

    public static final String ds_showHideOnConditionsSurveyMultiChoiceJsonMap = "ds_showHideOnConditionsSurveyMultiChoiceJsonMap";

    public static final String ds_showHideOnConditionsSurveySingleChoiceJsonMap = "ds_showHideOnConditionsSurveySingleChoiceJsonMap";

    /**
     * Stays null until onFinishInflate runs, which is why getAction can return null.
     */
    private NoOpAction action;
    /**
     * Holds 0 when no target attribute was given.
     */
    private int targetResId;
    private Set<String> inputImageIds;
    private Set<String> inputTextIds;
    /**
     * Final and filled in place by setSurveyMultiChoiceJsonMap, so this same map instance is the
     * one handed to the action.
     */
    private final Map<String, ShowHideMultiChoiceCondition> surveyQuestionIdToSurveyMultiChoiceCondition = new HashMap<>();
    /**
     * Stays null unless a single-choice JSON holding both required keys has been parsed.
     */
    private ShowHideSingleChoiceCondition surveySingleChoiceCondition;

    public DynamicScreenShowHideOnConditionsActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenShowHideOnConditionsActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenShowHideOnConditionsActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    // Read XML file to load default values
    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The numeric indices below are positions in the
        // StyleableAttributes.ShowHideOnConditionsActionView array, and defStyleRes is 0. The
        // constructor without an AttributeSet passes null attrs, so only style defaults apply.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttributes.ShowHideOnConditionsActionView, defStyleAttr, 0);
        // A default of 0 means no target resource was set.
        targetResId = styledAttributes.getResourceId(4, 0);

        String stringInputTextIds = styledAttributes.getString(1);
        // An absent attribute yields an empty set, never null, so the action gets an empty
        // collection rather than null from this path.
        inputTextIds = stringInputTextIds != null ? extractInputIds(stringInputTextIds) : new HashSet<String>();

        String stringInputImageIds = styledAttributes.getString(0);
        inputImageIds = stringInputImageIds != null ? extractInputIds(stringInputImageIds) : new HashSet<String>();

        String showHideOnConditionsSurveyMultiChoiceJsonMapStr = styledAttributes.getString(2);
        if (showHideOnConditionsSurveyMultiChoiceJsonMapStr != null) {
            try {
                setSurveyMultiChoiceJsonMap(showHideOnConditionsSurveyMultiChoiceJsonMapStr);
            } catch (JSONException e) {
                // A failed multi-choice parse recycles the array and returns early, so the
                // single-choice attribute is never read and surveySingleChoiceCondition stays
                // null. The multi-choice map stays empty because the setter only writes it after a
                // full parse succeeds.
                ErrorLogger.log("DynamicScreenShowHideOnConditionsActionView: Fail to parse json surveyMultiChoiceJsonMap." , e);
                styledAttributes.recycle();
                return;
            }
        }

        String showHideOnConditionsSurveySingleChoiceJsonMapStr = styledAttributes.getString(3);
        if (showHideOnConditionsSurveySingleChoiceJsonMapStr != null) {
            try {
                setSurveySingleChoiceJsonMap(showHideOnConditionsSurveySingleChoiceJsonMapStr);
            } catch (JSONException e) {
                ErrorLogger.log("DynamicScreenShowHideOnConditionsActionView: Fail to parse json surveySingleChoiceJsonMap." , e);
                styledAttributes.recycle();
                return;
            }
        }
        // The TypedArray must be recycled on every exit path and not touched afterwards, hence the
        // extra recycle calls before each early return.
        styledAttributes.recycle();
    }

    /**
     * Trims the whole string, splits it on commas and trims each piece; for example " q1, q2 ,q1"
     * gives {"q1","q2"}. Duplicates collapse and order is not kept. A null argument throws
     * NullPointerException at trim.
     */
    private static Set<String> extractInputIds(String stringInputTextIds) {
        Set<String> result = new HashSet<>();
        String[] rawStringInputIds = stringInputTextIds.trim().split(",");
        for (String rawStringInpuId : rawStringInputIds) {
            result.add(rawStringInpuId.trim());
        }
        return result;
    }


    /**
     * Only affects the action if called before onFinishInflate.
     */
    public void setTargetResId(int newTargetResId) {
        targetResId = newTargetResId;
    }

    /**
     * Replaces the whole set instead of merging into it; a later call does not reach an action
     * that was already built.
     */
    public void setInputImageIds(String rawStringInputImageIds) {
        inputImageIds = extractInputIds(rawStringInputImageIds);
    }

    public void setInputTextIds(String rawStringInputTextIds) {
        inputTextIds = extractInputIds(rawStringInputTextIds);
    }

    /**
     * Expects an object whose values are objects, e.g.
     * {"q1":{"min_answer_to_be_valid":2},"q2":{}}, which yields q1 with 2 and q2 with 0. Parsing
     * fills a temporary map first, so a JSONException leaves the current conditions unchanged.
     */
    public void setSurveyMultiChoiceJsonMap(String showHideOnConditionsSurveyMultiChoiceJsonMapStr) throws JSONException {
        Map<String, ShowHideMultiChoiceCondition> newSurveyQuestionIdToSurveyMultiChoiceCondition = new HashMap<>();
        JSONObject showHideOnConditionsSurveyMultiChoiceJsonMap = new JSONObject(showHideOnConditionsSurveyMultiChoiceJsonMapStr);
        Iterator<String> keys = showHideOnConditionsSurveyMultiChoiceJsonMap.keys();
        while (keys.hasNext()) {
            String surveyQuestionId = keys.next();
            // Throws JSONException when a value is not a JSON object, which aborts the whole
            // update.
            JSONObject multiChoiceTriggerConditionJson = showHideOnConditionsSurveyMultiChoiceJsonMap.getJSONObject(surveyQuestionId);
            // optInt gives 0 when the key is missing or cannot be converted to a number.
            int minAnswerToBeValid = multiChoiceTriggerConditionJson.optInt("min_answer_to_be_valid");
            ShowHideMultiChoiceCondition showHideMultiChoiceCondition = new ShowHideMultiChoiceCondition(surveyQuestionId, minAnswerToBeValid);
            newSurveyQuestionIdToSurveyMultiChoiceCondition.put(surveyQuestionId, showHideMultiChoiceCondition);
        }
        // Clear plus putAll keeps the same final map instance instead of assigning a new one.
        surveyQuestionIdToSurveyMultiChoiceCondition.clear();
        surveyQuestionIdToSurveyMultiChoiceCondition.putAll(newSurveyQuestionIdToSurveyMultiChoiceCondition);
    }

    /**
     * Expects, e.g., {"question_id":"q1","answer_id":"a2"}, which yields the condition (q1, a2).
     * If either key is missing, it only logs and keeps the previous condition. Malformed JSON
     * throws before anything changes.
     */
    public void setSurveySingleChoiceJsonMap(String showHideOnConditionsSurveySingleChoiceJsonMapStr) throws JSONException {
        JSONObject showHideOnConditionsSurveySingleChoiceJsonMap = new JSONObject(showHideOnConditionsSurveySingleChoiceJsonMapStr);
        if (showHideOnConditionsSurveySingleChoiceJsonMap.has("question_id")) {
            if (showHideOnConditionsSurveySingleChoiceJsonMap.has("answer_id")) {
                String surveyQuestionId = showHideOnConditionsSurveySingleChoiceJsonMap.getString("question_id");
                String surveyAnswerId = showHideOnConditionsSurveySingleChoiceJsonMap.getString("answer_id");
                surveySingleChoiceCondition = new ShowHideSingleChoiceCondition(surveyQuestionId, surveyAnswerId);
            } else {
                DebugLog.log("Should contains \"answer_id\"");
            }
        } else {
            DebugLog.log("Should contains \"question_id\"");
        }
    }

    // Action creation
    @Override
    public Action getAction() {
        // Returns null before inflation has finished, after logging a debug message.
        if (action != null) {
            return action;
        }
        DebugLog.log("getAction should be called after inflate");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are collected once, and both the next-action candidates and the filter are
        // derived from that same list.
        List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
        List<Action> nextActionCandidate = DynamicScreenActionViewUtils.extractNextActionCandidates(children);
        Filter filter = DynamicScreenActionViewUtils.extractFilter(children);
        // Field references are captured here, so a setter that later replaces a field does not
        // reach this action.
        action = new NoOpAction(
                targetResId,
                inputImageIds,
                inputTextIds,
                surveyQuestionIdToSurveyMultiChoiceCondition,
                surveySingleChoiceCondition,
                nextActionCandidate,
                filter
        );
    }

    /**
     * No child is ever positioned, so the children get no on-screen bounds; they are only read in
     * onFinishInflate.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) { /* Do not layout children */ }
}
