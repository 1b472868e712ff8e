/*
 * Lets a layout describe a RegisterFacebookAction as a view group that places none of its
 * children. Each constructor reads the target id, the terms-checkbox id and the inverse flag from
 * styled attributes into fields, and the setters may overwrite them. After inflation,
 * onFinishInflate gathers the child views and builds the action from these fields plus the
 * children's next-action candidates and filter. The fields are read only at that moment, so
 * changes made after inflation do not reach the action.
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
import unnamed.RegisterFacebookAction;
import unnamed.ViewActionAttrs;

public class DynamicScreenRegisterFacebookActionView extends ViewGroup implements DynamicScreenActionView {
  public static final String ds_registerFacebookActionTarget = "ds_target";
  public static final String ds_registerFacebookActionTermsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
  public static final String ds_registerFacebookActionTermsAcceptanceCheckboxInverse = "ds_termsAcceptanceCheckboxInverse";
  private RegisterFacebookAction action;
  private int targetResId;
  private int termsAcceptanceCheckboxResId;
  private boolean termsAcceptanceCheckboxInverse;

  public DynamicScreenRegisterFacebookActionView(final Context context) {
    super(context);
    this.extractAttrs(context, null, 0);
  }

  public DynamicScreenRegisterFacebookActionView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    this.extractAttrs(context, attributeSet, 0);
  }

  public DynamicScreenRegisterFacebookActionView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.extractAttrs(context, attributeSet, defStyleAttr);
  }

  private void extractAttrs(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    // The indices below are positions within the attribute array passed here, so they must follow
    // its order; a missing attribute falls back to 0 for an id and false for the flag.
    final TypedArray a = context.obtainStyledAttributes(attributeSet, ViewActionAttrs.T, defStyleAttr, 0);
    this.targetResId = a.getResourceId(0, 0);
    this.termsAcceptanceCheckboxResId = a.getResourceId(1, 0);
    this.termsAcceptanceCheckboxInverse = a.getBoolean(2, false);
    // Recycling hands the array back for reuse, so it has to come after every read.
    a.recycle();
  }

  @Override
  public Action getAction() {
    if (this.action != null) {
      return this.action;
    } else {
      DebugLog.log("getAction should be called after inflate");
      // Before onFinishInflate has run, as for a view built in code and never inflated, callers
      // get null and only a debug log line.
      return null;
    }
  }

  /**
   * Left empty, so children are never positioned; they serve only as input to onFinishInflate.
   */
  @Override
  public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

  }

  @Override
  public void onFinishInflate() {
    // Runs once the XML children have been added, which is why the children are read here and not
    // in the constructor.
    super.onFinishInflate();
    final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
    this.action = new RegisterFacebookAction(
        targetResId,
        termsAcceptanceCheckboxResId,
        termsAcceptanceCheckboxInverse,
        DynamicScreenActionViewUtils.extractNextActionCandidates(children),
        DynamicScreenActionViewUtils.extractFilter(children)
    );
  }

  public void setTargetResId(final int targetResId) {
    this.targetResId = targetResId;
  }

  public void setTermsAcceptanceCheckboxResId(final int termsAcceptanceCheckboxResId) {
    this.termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId;
  }

  public void setTermsAcceptanceCheckboxInverse(final boolean termsAcceptanceCheckboxInverse) {
    this.termsAcceptanceCheckboxInverse = termsAcceptanceCheckboxInverse;
  }
}
