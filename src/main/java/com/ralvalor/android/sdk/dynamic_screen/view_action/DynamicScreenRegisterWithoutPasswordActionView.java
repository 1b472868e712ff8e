/*
 * Turns a layout-inflated view group that positions none of its children into a
 * RegisterWithoutPasswordAction carrying four configured values: the target id, the email view id,
 * the terms-checkbox id and the checkbox inverse flag. The constructors fill these from styled
 * attributes, and the setters can overwrite them. onFinishInflate reads them together with the
 * children's next-action candidates and filter, and builds the action that getAction returns.
 * Because the action is created only at that point, later setter calls leave it unchanged.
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
import unnamed.RegisterWithoutPasswordAction;
import unnamed.ViewActionAttrs;

public class DynamicScreenRegisterWithoutPasswordActionView extends ViewGroup implements DynamicScreenActionView {
  public static final String ds_registerWithoutPasswordActionEmail = "ds_registerWithoutPasswordActionEmail";
  public static final String ds_registerWithoutPasswordActionTarget = "ds_target";
  public static final String ds_registerWithoutPasswordActionTermsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
  public static final String ds_registerWithoutPasswordActionTermsAcceptanceCheckboxInverse = "ds_termsAcceptanceCheckboxInverse";
  private RegisterWithoutPasswordAction action;
  private int targetResId;
  private int emailResId;
  private int termsAcceptanceCheckboxResId;
  private boolean termsAcceptanceCheckboxInverse;

  public DynamicScreenRegisterWithoutPasswordActionView(final Context context) {
    super(context);
    this.extractAttrs(context, null, 0);
  }

  public DynamicScreenRegisterWithoutPasswordActionView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    this.extractAttrs(context, attributeSet, 0);
  }

  public DynamicScreenRegisterWithoutPasswordActionView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.extractAttrs(context, attributeSet, defStyleAttr);
  }

  private void extractAttrs(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    final TypedArray a = context.obtainStyledAttributes(attributeSet, ViewActionAttrs.V, defStyleAttr, 0);
    // The indices are positions in the array passed above, not the order in which fields are
    // assigned: the target is at 1 and the email at 0, so reordering that array would swap them.
    this.targetResId = a.getResourceId(1, targetResId);
    this.emailResId = a.getResourceId(0, emailResId);
    this.termsAcceptanceCheckboxResId = a.getResourceId(2, termsAcceptanceCheckboxResId);
    // The fallbacks are the fields themselves, which still hold 0 and false while the constructor
    // runs.
    this.termsAcceptanceCheckboxInverse = a.getBoolean(3, termsAcceptanceCheckboxInverse);
    a.recycle();
  }

  @Override
  public Action getAction() {
    if (this.action != null) {
      return this.action;
    } else {
      DebugLog.log("getAction should be called after inflate");
      // A null result means onFinishInflate has not run yet, for example on a view created in code
      // rather than inflated.
      return null;
    }
  }

  @Override
  public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

  }

  @Override
  public void onFinishInflate() {
    // Children exist only after inflation has added them, so the action cannot be built earlier,
    // in the constructor.
    super.onFinishInflate();
    final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
    this.action = new RegisterWithoutPasswordAction(
        targetResId,
        emailResId,
        termsAcceptanceCheckboxResId,
        termsAcceptanceCheckboxInverse,
        DynamicScreenActionViewUtils.extractNextActionCandidates(children),
        DynamicScreenActionViewUtils.extractFilter(children)
    );
  }

  /**
   * Stores a resource id rather than an address, and matters only if called before
   * onFinishInflate.
   */
  public void setEmail(final int emailResId) {
    this.emailResId = emailResId;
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
