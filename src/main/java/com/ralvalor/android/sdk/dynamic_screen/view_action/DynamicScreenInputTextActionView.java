/*
 * Describes a text input with length limits as an EditTextAction. Constructors read the target id,
 * the input id, the minimum and maximum length and their error messages from styled attributes,
 * and setters can replace any of them. onFinishInflate builds the action once from those fields
 * plus the next-action candidates and filter taken from the collected children. Before that,
 * getAction logs and returns null. The view group lays out nothing.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.DebugLog;
import unnamed.EditTextAction;
import unnamed.Action;
import unnamed.Styleable;

public class DynamicScreenInputTextActionView extends ViewGroup implements DynamicScreenActionView {

    public static final String ds_inputTextId = "ds_inputTextId";
    public static final String ds_inputTextActionTarget = "ds_target";
    public static final String ds_inputTextMinLength = "ds_inputTextMinLength";
    public static final String ds_inputTextMaxLength = "ds_inputTextMaxLength";
    public static final String ds_inputTextMinError = "ds_inputTextMinError";
    public static final String ds_inputTextMaxError = "ds_inputTextMaxError";

    private String inputTextId;
    private int targetResId;
    /**
     * Both lengths start at 0 and fall back to 0 when the attribute is missing, so an unset limit
     * reaches EditTextAction as 0.
     */
    private int inputTextMinLength = 0;
    private int inputTextMaxLength = 0;
    /**
     * The error texts stay null unless XML or a setter provides them.
     */
    private String inputTextMinError;
    private String inputTextMaxError;
    private EditTextAction action;

    public DynamicScreenInputTextActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenInputTextActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenInputTextActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.InputTextActionView,
                defStyleAttr,
                0
        );

        // Indices are those of the Styleable array: 5 is the target, 0 the input id, 4 and 3 the
        // minimum length and its error, and 2 and 1 the maximum length and its error. For example,
        // a layout giving only a minimum length of 3 yields min 3, max 0, both errors null and
        // target 0.
        targetResId = typedArray.getResourceId(5, 0);
        inputTextId = typedArray.getString(0);
        inputTextMinLength = typedArray.getInteger(4, 0);
        inputTextMaxLength = typedArray.getInteger(2, 0);
        inputTextMinError = typedArray.getString(3);
        inputTextMaxError = typedArray.getString(1);

        // The array is recycled last because it is returned to a pool and must not be read
        // afterwards.
        typedArray.recycle();
    }

    @Override
    public Action getAction() {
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

        // The minimum comes before the maximum for both the lengths and the errors. All six values
        // are copied from the fields at this moment.
        action = new EditTextAction(
                targetResId,
                inputTextId,
                inputTextMinLength,
                inputTextMaxLength,
                inputTextMinError,
                inputTextMaxError,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children)
        );
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setInputTextId(String inputTextId) {
        this.inputTextId = inputTextId;
    }

    /**
     * Has no effect on an action already built by onFinishInflate.
     */
    public void setInputTextMinLength(int inputTextMinLength) {
        this.inputTextMinLength = inputTextMinLength;
    }

    public void setInputTextMaxLength(int inputTextMaxLength) {
        this.inputTextMaxLength = inputTextMaxLength;
    }

    public void setInputTextMinError(String inputTextMinError) {
        this.inputTextMinError = inputTextMinError;
    }

    public void setInputTextMaxError(String inputTextMaxError) {
        this.inputTextMaxError = inputTextMaxError;
    }
}
