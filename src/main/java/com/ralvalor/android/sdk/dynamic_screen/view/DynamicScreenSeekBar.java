package com.ralvalor.android.sdk.dynamic_screen.view;

import unnamed.DynamicSeekBarListener;

/** A page view that is not a SeekBar but gives a progress like one (survey seek bar actions). */
public interface DynamicScreenSeekBar {
    int getProgress();

    void setProgress(int progress);

    void setListener(DynamicSeekBarListener listener);
}
