/*
 * Produces an InputFieldAction from an inflated view group. The target id and image id come from
 * styled attributes in the constructor or from the setters. onFinishInflate collects the children
 * to supply the next-action candidates and filter, then fixes all four values into the action.
 * getAction returns null with a debug log until then, and onLayout positions no children.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.DebugLog;
import unnamed.Action;
import unnamed.InputFieldAction;
import unnamed.Styleable;

public class DynamicScreenInputImagePreviewActionView extends ViewGroup implements DynamicScreenActionView {

    public static final String ds_inputImageImportId = "ds_inputImageImportId";
    public static final String ds_inputImageImportActionTarget = "ds_target";

    private String inputImageId;
    private int targetResId;
    private InputFieldAction action;

    public DynamicScreenInputImagePreviewActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenInputImagePreviewActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenInputImagePreviewActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.InputImagePreviewActionView,
                defStyleAttr,
                0
        );

        // Index 1 holds the target and index 0 the image id. Absent values leave 0 and null, which
        // pass unchanged into the action.
        targetResId = typedArray.getResourceId(1, 0);
        inputImageId = typedArray.getString(0);

        // Recycling must come after both reads, since the array goes back to a shared pool.
        typedArray.recycle();
    }

    @Override
    public Action getAction() {
        // The action stays null until onFinishInflate, so null here means inflation has not
        // completed.
        if (action != null) {
            return action;
        } else {
            DebugLog.log("getAction should be called after inflate");
            return null;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
        // The image id feeds a general InputFieldAction alongside the target. Both are read from
        // the fields at this point, so later setter calls do not affect it.
        action = new InputFieldAction(
                targetResId,
                inputImageId,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children)
        );
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setInputImageId(String inputImageId) {
        this.inputImageId = inputImageId;
    }
}
