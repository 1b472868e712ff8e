/*
 * Creates a RequestRatingAction from a view group inflated from XML whose only attribute is a
 * target id. onFinishInflate combines that id with the children's next-action candidates and
 * filter and with a ScreenRoute built from a constant argument. getAction returns the result once
 * it exists.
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
import unnamed.RequestRatingAction;
import unnamed.ScreenRoute;
import unnamed.ViewActionAttrs;

public class DynamicScreenRequestRatingActionView extends ViewGroup implements DynamicScreenActionView {
  public static final String ds_requestRatingActionTarget = "ds_target";
  private RequestRatingAction action;
  private int targetResId;

  public DynamicScreenRequestRatingActionView(final Context context) {
    super(context);
    this.extractAttrs(context, null, 0);
  }

  public DynamicScreenRequestRatingActionView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    this.extractAttrs(context, attributeSet, 0);
  }

  public DynamicScreenRequestRatingActionView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.extractAttrs(context, attributeSet, defStyleAttr);
  }

  private void extractAttrs(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    final TypedArray a = context.obtainStyledAttributes(attributeSet, ViewActionAttrs.Y, defStyleAttr, 0);
    // Gives 0 when the attribute is not set.
    targetResId = a.getResourceId(0, 0);
    a.recycle();
  }

  @Override
  public Action getAction() {
    if (this.action != null) {
      return this.action;
    } else {
      DebugLog.log("getAction should be called after inflate");
      // Returns null, with a debug log line, when asked before the action exists.
      return null;
    }
  }

  /**
   * There is no layout step: the child views are read as configuration and never positioned.
   */
  @Override
  public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
    // The ScreenRoute argument is the same literal for every instance; only targetResId and the
    // children vary.
    this.action = new RequestRatingAction(
        targetResId,
        DynamicScreenActionViewUtils.extractNextActionCandidates(children),
        DynamicScreenActionViewUtils.extractFilter(children),
        new ScreenRoute(12)
    );
  }

  /**
   * Has an effect only before onFinishInflate, since the action is built there from the field's
   * value at that time.
   */
  public void setTargetResId(final int targetResId) {
    this.targetResId = targetResId;
  }
}
