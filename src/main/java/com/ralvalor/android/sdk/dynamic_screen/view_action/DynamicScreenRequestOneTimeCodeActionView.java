/*
 * Produces a RequestOneTimeCodeAction from a view group inflated from XML that lays out none of
 * its children. Besides what the child views contribute, the action holds only a target id and an
 * email view id. The constructors read both ids from styled attributes, the setters can replace
 * them, and onFinishInflate builds the action for getAction to return.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.android.sdk.dynamic_screen.action.RequestOneTimeCodeAction;

import java.util.List;

import unnamed.Action;
import unnamed.DebugLog;
import unnamed.ViewActionAttrs;

public class DynamicScreenRequestOneTimeCodeActionView extends ViewGroup implements DynamicScreenActionView {
  public static final String ds_requestOneTimeCodeActionTarget = "ds_target";
  public static final String ds_requestOnetimeCodeActionEmail = "ds_requestOnetimeCodeActionEmail";

  private RequestOneTimeCodeAction action;
  private int targetResId;
  private int emailResId;

  public DynamicScreenRequestOneTimeCodeActionView(final Context context) {
    super(context);
    this.extractAttrs(context, null, 0);
  }

  public DynamicScreenRequestOneTimeCodeActionView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    this.extractAttrs(context, attributeSet, 0);
  }

  public DynamicScreenRequestOneTimeCodeActionView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.extractAttrs(context, attributeSet, defStyleAttr);
  }

  private void extractAttrs(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    final TypedArray a = context.obtainStyledAttributes(attributeSet, ViewActionAttrs.X, defStyleAttr, 0);
    // The target sits at index 1 and the email at index 0 of the attribute array; either falls
    // back to 0 when absent.
    this.targetResId = a.getResourceId(1, 0);
    this.emailResId = a.getResourceId(0, 0);
    // Recycle only after both reads, since the array may be reused afterwards.
    a.recycle();
  }

  @Override
  public Action getAction() {
    if (this.action != null) {
      return this.action;
    } else {
      DebugLog.log("getAction should be called after inflate");
      // Before onFinishInflate there is no action yet, so callers receive null.
      return null;
    }
  }

  @Override
  public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

  }

  @Override
  public void onFinishInflate() {
    // The children are present only now, so their next-action candidates and filter can be
    // gathered here.
    super.onFinishInflate();
    final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
    this.action = new RequestOneTimeCodeAction(
        targetResId,
        emailResId,
        DynamicScreenActionViewUtils.extractNextActionCandidates(children),
        DynamicScreenActionViewUtils.extractFilter(children));
  }

  /**
   * Affects the action only if called before onFinishInflate, which reads the field when it builds
   * the action.
   */
  public void setEmail(final int emailResId) {
    this.emailResId = emailResId;
  }

  public void setTargetResId(final int targetResId) {
    this.targetResId = targetResId;
  }
}
