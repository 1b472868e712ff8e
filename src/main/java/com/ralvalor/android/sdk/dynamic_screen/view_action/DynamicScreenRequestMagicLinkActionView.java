/*
 * Builds a RequestMagicLinkAction from a view group inflated from layout XML that lays out none of
 * its children. It combines a target id, an email view id and a destination URL string with the
 * next-action candidates and filter that its child views supply. The three values come from styled
 * attributes in the constructors or from the setters. onFinishInflate fixes them into the action
 * that getAction returns.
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
import unnamed.RequestMagicLinkAction;
import unnamed.ViewActionAttrs;

public class DynamicScreenRequestMagicLinkActionView extends ViewGroup implements DynamicScreenActionView {
  public static final String ds_requestMagicLinkActionTarget = "ds_target";
  public static final String ds_requestMagicLinkActionEmail = "ds_requestMagicLinkActionEmail";
  public static final String ds_requestMagicLinkActionDestinationUrl = "ds_requestMagicLinkActionDestinationUrl";
  private RequestMagicLinkAction action;
  private int targetResId;
  private int emailResId;
  private String destinationUrl;

  public DynamicScreenRequestMagicLinkActionView(final Context context) {
    super(context);
    this.extractAttrs(context, null, 0);
  }

  public DynamicScreenRequestMagicLinkActionView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    this.extractAttrs(context, attributeSet, 0);
  }

  public DynamicScreenRequestMagicLinkActionView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.extractAttrs(context, attributeSet, defStyleAttr);
  }

  private void extractAttrs(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
    final TypedArray a = context.obtainStyledAttributes(attributeSet, ViewActionAttrs.W, defStyleAttr, 0);
    // The attribute array puts the URL at 0, the email at 1 and the target at 2; both ids default
    // to 0 when unset.
    this.targetResId = a.getResourceId(2, 0);
    this.emailResId = a.getResourceId(1, 0);
    // getString gives null when the attribute is absent, so the action receives a null URL unless
    // setDestinationUrl supplies one before inflation finishes.
    this.destinationUrl = a.getString(0);
    a.recycle();
  }

  @Override
  public Action getAction() {
    if (this.action != null) {
      return this.action;
    } else {
      DebugLog.log("getAction should be called after inflate");
      // Null until inflation has finished; the problem is logged but nothing is thrown.
      return null;
    }
  }

  /**
   * Does nothing, so the child views are never placed on screen.
   */
  @Override
  public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // The next-action candidates and the filter are both derived from this one child list.
    List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
    this.action = new RequestMagicLinkAction(
        targetResId,
        emailResId,
        destinationUrl,
        DynamicScreenActionViewUtils.extractNextActionCandidates(children),
        DynamicScreenActionViewUtils.extractFilter(children)
    );
  }

  public void setEmailResId(final int emailResId) {
    this.emailResId = emailResId;
  }

  public void setTargetResId(final int targetResId) {
    this.targetResId = targetResId;
  }

  public void setDestinationUrl(final String destinationUrl) {
    this.destinationUrl = destinationUrl;
  }
}
