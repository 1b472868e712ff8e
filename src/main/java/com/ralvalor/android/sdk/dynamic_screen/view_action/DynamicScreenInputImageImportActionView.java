/*
 * Builds an InputImageImportAction from a view group declared in XML. The constructors fill the
 * target id, image id and maximum width and height from styled attributes, and the setters may
 * overwrite those fields. onFinishInflate then reads the fields once, together with the
 * next-action candidates and filter derived from the collected children, to create the action.
 * getAction returns that action, or logs and returns null if inflation has not finished. onLayout
 * places nothing.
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
import unnamed.InputImageImportAction;
import unnamed.Styleable;

public class DynamicScreenInputImageImportActionView extends ViewGroup implements DynamicScreenActionView {

    public static final String ds_inputImageImportId = "ds_inputImageImportId";
    public static final String ds_inputImageImportMaxWidthPixel = "ds_inputImageImportMaxWidthPixel";
    public static final String ds_inputImageImportMaxHeightPixel = "ds_inputImageImportMaxHeightPixel";
    public static final String ds_inputImageImportActionTarget = "ds_target";

    private String inputImageId;
    private int targetResId;
    /**
     * -1 is both the field default and the attribute fallback, so an unset limit reaches the
     * action as -1.
     */
    private int inputImageImportMaxWidth = -1;
    private int inputImageImportMaxHeight = -1;
    private InputImageImportAction action;

    public DynamicScreenInputImageImportActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenInputImageImportActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenInputImageImportActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.InputImageImportActionView,
                defStyleAttr,
                0
        );

        // Indices follow the Styleable array, not the order of these reads: 3 is the target, 0 the
        // image id, 2 the width and 1 the height. A missing target gives 0 and a missing image id
        // gives null.
        targetResId = typedArray.getResourceId(3, 0);
        inputImageId = typedArray.getString(0);
        inputImageImportMaxWidth = typedArray.getInt(2, -1);
        inputImageImportMaxHeight = typedArray.getInt(1, -1);

        // Recycled only after all four reads, because the pooled array may be reused as soon as it
        // is returned.
        typedArray.recycle();
    }

    @Override
    public Action getAction() {
        // Callers get null and a debug log entry, not an exception, when asking before
        // onFinishInflate.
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
        // Argument order is target, image id, width, then height. Every value is taken from the
        // fields now, so setters called later change the fields but not this action.
        action = new InputImageImportAction(
                targetResId,
                inputImageId,
                inputImageImportMaxWidth,
                inputImageImportMaxHeight,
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

    /**
     * Like the other setters, this reaches the action only if it runs before onFinishInflate.
     */
    public void setInputImageImportMaxWidth(int inputImageImportMaxWidth) {
        this.inputImageImportMaxWidth = inputImageImportMaxWidth;
    }

    public void setInputImageImportMaxHeight(int inputImageImportMaxHeight) {
        this.inputImageImportMaxHeight = inputImageImportMaxHeight;
    }
}
