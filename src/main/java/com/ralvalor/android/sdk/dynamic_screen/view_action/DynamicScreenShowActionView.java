/*
 * Turns a view group inflated from XML into a HiddenAction built from a target id and a fade-in
 * duration in milliseconds, together with the next-action candidates and filter that its children
 * provide. Both values come from styled attributes or from the setters. onFinishInflate fixes them
 * into the action that getAction returns.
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
import unnamed.HiddenAction;
import unnamed.ViewActionAttrs;

public class DynamicScreenShowActionView extends ViewGroup implements DynamicScreenActionView {
  public static final String ds_fadeInDurationInMilli = "ds_fadeInDurationInMilli";
  public static final String ds_showActionTarget = "ds_target";

  private HiddenAction action;
  private int fadeInDurationInMilli;
  private int targetResId;

  public DynamicScreenShowActionView(final Context context) {
    super(context);
    this.extractAttributes(context, null, 0);
  }

  public DynamicScreenShowActionView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    this.extractAttributes(context, attributeSet, 0);
  }

  public DynamicScreenShowActionView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.extractAttributes(context, attributeSet, defStyleAttr);
  }

  private void extractAttributes(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    final TypedArray a = context.obtainStyledAttributes(attributeSet, ViewActionAttrs.c0, defStyleAttr, 0);
    // The target is at index 1 and the duration at index 0 of the attribute array.
    targetResId = a.getResourceId(1, 0);
    // A missing duration gives 0.
    fadeInDurationInMilli = a.getInt(0, 0);
    a.recycle();
  }

  @Override
  public Action getAction() {
    if (this.action != null) {
      return this.action;
    } else {
      DebugLog.log("getAction should be called after inflate");
      // Null before onFinishInflate, which is reported only through the debug log.
      return null;
    }
  }

  /**
   * Does no layout, so the children stay unpositioned.
   */
  @Override
  public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Children are present only after inflation, which is why the action is built here.
    final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
    this.action = new HiddenAction(
        targetResId,
        fadeInDurationInMilli,
        DynamicScreenActionViewUtils.extractNextActionCandidates(children),
        DynamicScreenActionViewUtils.extractFilter(children)
    );
  }

  /**
   * Takes effect only before onFinishInflate, and the value is passed on as given, with no range
   * check.
   */
  public void setFadeInDurationInMilli(final int fadeInDurationInMilli) {
    this.fadeInDurationInMilli = fadeInDurationInMilli;
  }

  public void setTargetResId(final int targetResId) {
    this.targetResId = targetResId;
  }
}
