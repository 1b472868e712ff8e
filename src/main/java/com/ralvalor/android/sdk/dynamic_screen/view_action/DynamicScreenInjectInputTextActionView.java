/*
 * Turns an inflated view group into an InjectInputTextAction. Each constructor reads the target
 * resource id from the styled attributes. When inflation ends, onFinishInflate takes the children
 * that DynamicScreenActionViewUtils.collectChildren returns and combines the id with the
 * next-action candidates and filter drawn from them. getAction has a result only after that step,
 * and the group positions no children.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.DebugLog;
import unnamed.InjectInputTextAction;
import unnamed.Action;
import unnamed.Styleable;

public class DynamicScreenInjectInputTextActionView extends ViewGroup implements DynamicScreenActionView {

    public static final String ds_inputTextActionTarget = "ds_target";

    private InjectInputTextAction action;
    private int targetResId;

    public DynamicScreenInjectInputTextActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    /**
     * Only index 0 is read. With a null attribute set or no value in XML, targetResId becomes 0.
     */
    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.InjectInputTextActionView,
                defStyleAttr,
                0
        );

        this.targetResId = typedArray.getResourceId(0, 0);

        // The typed array is pooled, so it is recycled only after the last read and must not be
        // used again.
        typedArray.recycle();
    }

    @Override
    public Action getAction() {
        // Still null if onFinishInflate never ran, as for a view built in code. The framework
        // calls that hook only after inflating from XML.
        if (action != null) {
            return action;
        } else {
            DebugLog.log("getAction should be called after inflate");
            return null;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) { }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
        // The action copies targetResId at this moment, so later changes to the field do not reach
        // it.
        action = new InjectInputTextAction(
                targetResId,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children)
        );
    }

    public DynamicScreenInjectInputTextActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenInjectInputTextActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Has an effect on the action only when called before onFinishInflate.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
