/*
 * The view is passive. A presenter, built with the survey state held by AppHolder, gets the
 * question and answer ids and the attach and detach events. It writes the result back through
 * setText (the Screen side). The presenter exists from construction, so the ids may be set before
 * the view is attached.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.AppHolder;

/**
 * Shows the 1-based position of an answer among the answers given to a survey question (attributes
 * ds_surveySelectedPositionQuestionId and ds_surveySelectedPositionAnswerId).
 */
public class DynamicScreenSurveySelectedPositionTextView extends TextView
        implements DynamicScreenSurveySelectedPositionTextViewContract.Screen {

    private final DynamicScreenSurveySelectedPositionTextViewContract.UserAction presenter;

    public DynamicScreenSurveySelectedPositionTextView(@NonNull final Context context) {
        super(context);
        presenter = new DynamicScreenSurveySelectedPositionTextViewPresenter(this, AppHolder.instance.surveyState.getValue());
    }

    /**
     * This String overload is the Screen method the presenter calls; it passes the text straight
     * to TextView.
     */
    @Override
    public void setText(@NonNull final String text) {
        super.setText(text);
    }

    public void setQuestionId(@NonNull final String questionId) {
        presenter.onQuestionIdSet(questionId);
    }

    public void setAnswerId(@NonNull final String answerId) {
        presenter.onAnswerIdSet(answerId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter hears of the detach before the view leaves the window, whereas on attach
        // it is told after super.
        presenter.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }
}
