/*
 * Screen is all that the presenter may call on the view (its text). UserAction is what the view
 * reports: the two ids and the attach and detach events. The interface is package-private, so only
 * types in this package use it.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import androidx.annotation.NonNull;

/** The selected-position text view and its presenter. */
interface DynamicScreenSurveySelectedPositionTextViewContract {

    interface Screen {
        void setText(@NonNull String text);
    }

    interface UserAction {
        void onAnswerIdSet(@NonNull String answerId);

        void onAttachedToWindow();

        void onDetachedFromWindow();

        void onQuestionIdSet(@NonNull String questionId);
    }
}
