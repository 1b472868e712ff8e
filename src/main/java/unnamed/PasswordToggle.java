/*
 * End-icon delegate for a text input layout that toggles password masking. It treats the password
 * as visible whenever the attached EditText lacks a PasswordTransformationMethod, or when no
 * EditText is attached. onInit and setEditText both refresh the icon, so attaching a field updates
 * it at once. hidePassword masks any attached field, while updatePasswordTransformation masks it
 * only for four specific input types.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalor.stems.R;

public final class PasswordToggle
        extends FieldIconDelegate {
    public final IndexedClickListener clickListener;
    public int iconRes;
    public EditText passwordEditText;

    public PasswordToggle(FieldIconLayout textInputLayout, int customIconRes) {
        super(textInputLayout);
        iconRes = R.drawable.design_password_eye;
        clickListener = new IndexedClickListener(9, this);
        // Zero means no custom icon, so the eye drawable stays the default.
        if (customIconRes != 0) {
            iconRes = customIconRes;
        }
    }

    @Override
    public final void onInit() {
        refreshIcon();
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconResId() {
        return iconRes;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public final boolean isIconVisible() {
        return true;
    }

    @Override
    public final boolean isPasswordVisible() {
        TextView textView = passwordEditText;
        // With no EditText attached this returns true, for example before setEditText is called.
        return !(textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void setEditText(EditText editText) {
        passwordEditText = editText;
        refreshIcon();
    }

    @Override
    public final void updatePasswordTransformation() {
        TextView textView = passwordEditText;
        // The input type is compared for exact equality with the four listed values; any other
        // value leaves the transformation unchanged.
        if (textView != null && (textView.getInputType() == 16 || textView.getInputType() == 128 || textView.getInputType() == 144 || textView.getInputType() == 224)) {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void hidePassword() {
        TextView textView = passwordEditText;
        if (textView != null) {
            textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
