/*
 * Builds a NextStepAction from a layout element. Each constructor reads the target resource id,
 * survey question id, event payload and animation duration from the NextStepActionView styled
 * attributes, and the setters can overwrite those fields afterwards. onFinishInflate then combines
 * the fields with next-action candidates and a filter taken from the child views. The group never
 * positions its children. getAction returns the built action, or logs an error and returns null if
 * inflation has not finished yet.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.Action;
import unnamed.DebugLog;
import unnamed.NextStepAction;
import unnamed.Styleable;

public class DynamicScreenNextStepActionView
        extends ViewGroup
        implements DynamicScreenActionView {

    /**
     * Null until onFinishInflate runs; getAction uses that null to detect a call made too early.
     */
    private NextStepAction action;

    private int targetResId;

    private String surveyQuestionId;

    private String eventPayload;

    /**
     * Only setAnimationDurationMs assigns this, including for the XML value. It stays 0 unless set
     * before onFinishInflate.
     */
    private int animationDurationMs;

    /**
     * The same "ds_target" value is used by the target constants of the other action views in this
     * package.
     */
    public static final String ds_nextStepActionTarget = "ds_target";
    public static final String ds_nextStepSurveyQuestionId = "ds_survey_question_id";
    public static final String ds_nextActionEventPayload = "ds_nextActionEventPayload";
    public static final String ds_nextPageAnimationDurationMs = "ds_nextPageAnimationDurationMs";

    public DynamicScreenNextStepActionView(final Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenNextStepActionView(final Context context,
                                           final AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenNextStepActionView(final Context context,
                                           final AttributeSet attrs,
                                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(final Context context,
                                   final AttributeSet attrs,
                                   final int defStyle) {
        /*
        Retrieve styled attributes from XML.
         */
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.NextStepActionView,
                defStyle, 0);
        // Values are read by fixed index into the NextStepActionView styleable; a missing target
        // gives 0, and a missing survey id or payload gives null.
        targetResId = a.getResourceId(3, 0);
        surveyQuestionId = a.getString(2);
        eventPayload = a.getString(0);
        // Routed through the setter so the XML value gets the same negative check: an XML value of
        // -250 logs an error and leaves the duration at 0.
        setAnimationDurationMs(a.getInt(1, 0));

        /*
        Tidy up
         */
        a.recycle();
    }

    /**
     * Lays out nothing, so children are never positioned; they are only read as data in
     * onFinishInflate.
     */
    @Override
    public void onLayout(final boolean changed, final int l, final int t,
                         final int r, final int b) {
    }

    @Override
    public Action getAction() {
        if (action != null) {
            return action;
        }
        DebugLog.error("getAction should be called after inflate");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);

        // Captures the field values at this moment, so setter calls made after inflation do not
        // reach the action.
        action = new NextStepAction(targetResId, eventPayload, surveyQuestionId, animationDurationMs,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children));
    }

    public void setEventPayload(String eventPayload) {
        this.eventPayload = eventPayload;
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setSurveyQuestionId(String surveyQuestionId) {
        this.surveyQuestionId = surveyQuestionId;
    }

    /**
     * Zero is accepted; a negative value is logged and the previously stored duration is kept.
     */
    public void setAnimationDurationMs(int animationDurationMs) {
        if (animationDurationMs >= 0) {
            this.animationDurationMs = animationDurationMs;
        } else {
            DebugLog.error("ds_nextPageAnimationDurationMs can not be negative");
        }
    }
}
