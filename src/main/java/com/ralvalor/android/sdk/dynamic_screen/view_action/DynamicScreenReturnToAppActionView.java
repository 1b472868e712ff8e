/*
 * Backs a layout view group with a ViewRequest action built from a single target id plus the
 * next-action candidates and filter taken from its children. The id comes from styled attributes
 * or from setTargetResId. onFinishInflate builds the action, and getAction returns it from then
 * on.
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
import unnamed.ViewRequest;
import unnamed.ViewActionAttrs;

public class DynamicScreenReturnToAppActionView extends ViewGroup implements DynamicScreenActionView {
  public static final String ds_returnToAppActionTarget = "ds_target";
  private ViewRequest action;
  private int targetResId;

  public DynamicScreenReturnToAppActionView(final Context context) {
    super(context);
    this.extractAttributes(context, null, 0);
  }

  public DynamicScreenReturnToAppActionView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    this.extractAttributes(context, attributeSet, 0);
  }

  public DynamicScreenReturnToAppActionView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.extractAttributes(context, attributeSet, defStyleAttr);
  }

  private void extractAttributes(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    final TypedArray a = context.obtainStyledAttributes(attributeSet, ViewActionAttrs.Z, defStyleAttr, 0);
    // Defaults to 0 when the layout gives no target.
    targetResId = a.getResourceId(0, 0);
    // Recycled right after the single read, since the array must not be used after this call.
    a.recycle();
  }

  /**
   * Empty, so the children receive no layout position.
   */
  @Override
  public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
  }

  @Override
  public Action getAction() {
    if (this.action != null) {
      return this.action;
    } else {
      DebugLog.log("getAction should be called after inflate");
      // Null until onFinishInflate has run.
      return null;
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // The children are available here because inflation has already added them.
    List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
    this.action = new ViewRequest(
        targetResId,
        DynamicScreenActionViewUtils.extractNextActionCandidates(children),
        DynamicScreenActionViewUtils.extractFilter(children)
    );
  }

  public void setTargetResId(final int targetResId) {
    this.targetResId = targetResId;
  }
}
