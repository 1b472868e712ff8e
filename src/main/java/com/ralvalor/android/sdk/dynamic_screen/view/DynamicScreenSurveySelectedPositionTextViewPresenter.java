/*
 * Builds the text for a survey label that shows the 1-based position of one answer in a question's
 * answer list, and passes it to the screen. The question id and answer id arrive through separate
 * contract callbacks, and each one triggers a refresh. While the view is attached, a listener on
 * the survey store refreshes the text whenever the watched question changes. Both the answer ids
 * and the listener list are reached by casting to SurveyStateStore.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import java.util.Objects;
import unnamed.StringFormatter;
import unnamed.SurveyState;
import unnamed.SurveyStateListener;
import unnamed.SurveyStateStore;

class DynamicScreenSurveySelectedPositionTextViewPresenter implements DynamicScreenSurveySelectedPositionTextViewContract.UserAction {

    @NonNull
    private final DynamicScreenSurveySelectedPositionTextViewContract.Screen screen;

    @NonNull
    private final SurveyState surveyInternalManager;
    /**
     * Created during field initialization, before the constructor body runs. It reads questionId
     * when it is called, so it follows later onQuestionIdSet calls.
     */
    @NonNull
    private final SurveyStateListener surveyInternalManagerListener = createSurveyInternalManagerListener();

    @Nullable
    private String questionId;

    @Nullable
    private String answerId;

    public DynamicScreenSurveySelectedPositionTextViewPresenter(@NonNull final DynamicScreenSurveySelectedPositionTextViewContract.Screen screen, @NonNull final SurveyState surveyInternalManager) {
        Objects.requireNonNull(screen);
        Objects.requireNonNull(surveyInternalManager);

        this.screen = screen;
        this.surveyInternalManager = surveyInternalManager;
    }

    @NonNull
    private SurveyStateListener createSurveyInternalManagerListener() {
        return new SurveyStateListener() {

            @Override
            public void onChanged(@NonNull final String questionId) {
                // Changes to other questions are ignored. Before any question id is set, the
                // equals check fails and nothing updates.
                if (!questionId.equals(DynamicScreenSurveySelectedPositionTextViewPresenter.this.questionId)) {
                    return;
                }
                updateText();
            }
        };
    }

    @NonNull
    private String createText() {
        final String questionId = this.questionId;
        final String answerId = this.answerId;
        // The label stays empty until both ids are set.
        if (questionId == null || answerId == null) {
            return "";
        }
        // Positions start at 1. For answer ids [a, b, c] and answerId c, the loop reaches position
        // 3 and formats it. An id that is not in the list gives an empty string.
        int position = 1;
        for (final String id : ((SurveyStateStore) surveyInternalManager).getAnswerIds(questionId)) {
            if (answerId.equals(id)) {
                return StringFormatter.formatPosition(position, "");
            }
            position++;
        }
        return "";
    }

    private void updateText() {
        screen.setText(createText());
    }

    @Override
    public void onAnswerIdSet(@NonNull final String answerId) {
        Objects.requireNonNull(answerId);

        this.answerId = answerId;
        updateText();
    }

    @Override
    public void onAttachedToWindow() {
        final ArrayList<SurveyStateListener> listeners = ((SurveyStateStore) surveyInternalManager).listeners;
        // The contains check keeps repeated attaches from registering the listener twice.
        if (!listeners.contains(surveyInternalManagerListener)) {
            listeners.add(surveyInternalManagerListener);
        }
        // Refreshing here picks up changes made while the view was detached and no listener was
        // registered.
        updateText();
    }

    @Override
    public void onDetachedFromWindow() {
        ((SurveyStateStore) surveyInternalManager).listeners.remove(surveyInternalManagerListener);
    }

    @Override
    public void onQuestionIdSet(@NonNull final String questionId) {
        Objects.requireNonNull(questionId);

        this.questionId = questionId;
        updateText();
    }
}
