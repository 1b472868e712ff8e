/*
 * Builds a RegisterGoogleAction from a view group that is inflated from layout XML and lays out
 * none of its children. The constructors read the target id, the terms-checkbox id and the inverse
 * flag from styled attributes, and the setters may replace them. onFinishInflate combines these
 * values with the next-action candidates and the filter taken from the child views. Only values
 * set before inflation finishes end up in the action that getAction returns.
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
import unnamed.RegisterGoogleAction;
import unnamed.ViewActionAttrs;

public class DynamicScreenRegisterGoogleActionView extends ViewGroup implements DynamicScreenActionView {
  public static final String ds_registerGoogleActionTarget = "ds_target";
  public static final String ds_registerGoogleActionTermsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
  public static final String ds_registerGoogleActionTermsAcceptanceCheckboxInverse = "ds_termsAcceptanceCheckboxInverse";
  private RegisterGoogleAction action;
  private int targetResId;
  private boolean termsAcceptanceCheckboxInverse;
  private int termsAcceptanceCheckboxResId;

  public DynamicScreenRegisterGoogleActionView(final Context context) {
    super(context);
    this.extractAttrs(context, null, 0);
  }

  public DynamicScreenRegisterGoogleActionView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    this.extractAttrs(context, attributeSet, 0);
  }

  public DynamicScreenRegisterGoogleActionView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.extractAttrs(context, attributeSet, defStyleAttr);
  }

  private void extractAttrs(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    // The current field values serve as fallbacks below; because this runs inside the constructor
    // they are still 0 and false, so an absent attribute gives the same result as a literal
    // default.
    final TypedArray a = context.obtainStyledAttributes(attributeSet, ViewActionAttrs.U, defStyleAttr, 0);
    this.targetResId = a.getResourceId(0, targetResId);
    this.termsAcceptanceCheckboxResId = a.getResourceId(1, termsAcceptanceCheckboxResId);
    this.termsAcceptanceCheckboxInverse = a.getBoolean(2, termsAcceptanceCheckboxInverse);
    // Must follow the last read, because the array can be reused once it is recycled.
    a.recycle();
  }

  @Override
  public Action getAction() {
    if (this.action != null) {
      return this.action;
    } else {
      DebugLog.log("getAction should be called after inflate");
      // Null until onFinishInflate has built the action, with a debug log line as the only signal.
      return null;
    }
  }

  /**
   * No layout is done, so the children get no position and act only as configuration read at
   * inflation.
   */
  @Override
  public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // The child views are collected once and searched twice, first for next-action candidates and
    // then for the filter.
    final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
    this.action = new RegisterGoogleAction(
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
