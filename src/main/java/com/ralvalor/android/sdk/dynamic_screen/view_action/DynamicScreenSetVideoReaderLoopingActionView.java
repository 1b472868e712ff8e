/*
 * Converts a view group inflated from XML into a SkippedAction holding a target id and a looping
 * flag. The constructors read both values from styled attributes, and the setters can override
 * them. onFinishInflate builds the action from these fields and from the children's next-action
 * candidates and filter. getAction returns the action only after that.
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
import unnamed.SkippedAction;
import unnamed.ViewActionAttrs;

public class DynamicScreenSetVideoReaderLoopingActionView extends ViewGroup implements DynamicScreenActionView {

  public static final String ds_setVideoReaderLoopingActionTarget = "ds_target";
  public static final String ds_setVideoReaderLoopingActionLooping = "ds_setVideoReaderLooping";
  private SkippedAction action;
  private int targetResId;
  private boolean videoLooping;

  public DynamicScreenSetVideoReaderLoopingActionView(final Context context) {
    super(context);
    this.extractAttributes(context, null, 0);
  }

  public DynamicScreenSetVideoReaderLoopingActionView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    this.extractAttributes(context, attributeSet, 0);
  }

  public DynamicScreenSetVideoReaderLoopingActionView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.extractAttributes(context, attributeSet, defStyleAttr);
  }

  private void extractAttributes(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    final TypedArray a = context.obtainStyledAttributes(attributeSet, ViewActionAttrs.b0, defStyleAttr, 0);
    // The target is at index 1 and the looping flag at index 0 of the attribute array; an absent
    // target gives 0.
    targetResId = a.getResourceId(1, 0);
    // Looping stays false unless the attribute says otherwise.
    videoLooping = a.getBoolean(0, false);
    a.recycle();
  }

  @Override
  public Action getAction() {
    if (this.action != null) {
      return this.action;
    } else {
      DebugLog.log("getAction should be called after inflate");
      // Returns null and logs a reminder if inflation has not finished.
      return null;
    }
  }

  @Override
  public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // The fields are read only at this moment, so the setters must run before inflation ends to
    // take effect.
    final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
    this.action = new SkippedAction(
        targetResId,
        videoLooping,
        DynamicScreenActionViewUtils.extractNextActionCandidates(children),
        DynamicScreenActionViewUtils.extractFilter(children)
    );
  }

  public void setTargetResId(final int targetResId) {
    this.targetResId = targetResId;
  }

  /**
   * The same timing rule applies: a later call does not change an action that has already been
   * built.
   */
  public void setVideoLooping(final boolean videoLooping) {
    this.videoLooping = videoLooping;
  }
}
