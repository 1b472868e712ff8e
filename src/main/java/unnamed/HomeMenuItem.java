/*
 * Implements a standalone menu item that always reports the android.R.id.home id, group 0 and
 * order 0. It stores a title, an icon, shortcuts and state bits, and tints the icon whenever a
 * tint list or tint mode has been given. It has no action view, submenu or action provider: their
 * getters return null or false, and most of their setters throw UnsupportedOperationException.
 * Setters return this so calls can be chained.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class HomeMenuItem implements ExtendedMenuItem
{
    /**
     * Modifier state passed through KeyEvent.normalizeMetaState.
     */
    public int alphabeticModifiers;
    public char alphabeticShortcut;
    /**
     * Must be non-null before setIcon(int) or setTitle(int), which resolve resources through it.
     */
    public Context context;
    public CharSequence contentDescription;
    public Drawable icon;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * Records that a tint mode was set, so later icons get it too.
     */
    public boolean hasIconTintMode;
    /**
     * Records that a tint list was set, even a null one, so later icons get it too.
     */
    public boolean hasIconTint;
    /**
     * Bit 0x1 is checkable, 0x2 checked, 0x8 hidden and 0x10 enabled. The default of 0 means
     * visible but disabled.
     */
    public int flags;
    public Intent intent;
    public int numericModifiers;
    public char numericShortcut;
    public CharSequence title;
    public CharSequence titleCondensed;
    public CharSequence tooltipText;

    @Override
    public final void setShowAsAction(final int n) {
    }

    /**
     * Runs after every icon or tint change. mutate() gives this item its own drawable state, so
     * tinting does not alter other users of the same drawable. Only the tint parts that were set
     * are applied.
     */
    public final void applyIconTint() {
        if (this.icon != null && (this.hasIconTint || this.hasIconTintMode)) {
            this.icon = this.icon;
            Drawable mutate;
            this.icon = mutate = this.icon.mutate();
            if (this.hasIconTint) {
                mutate.setTintList(this.iconTintList);
            }
            if (this.hasIconTintMode) {
                mutate.setTintMode(this.iconTintMode);
            }
        }
    }

    @Override
    public final boolean collapseActionView() {
        return false;
    }

    @Override
    public final boolean expandActionView() {
        return false;
    }

    @Override
    public final ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override
    public final int getAlphabeticModifiers() {
        return this.alphabeticModifiers;
    }

    @Override
    public final char getAlphabeticShortcut() {
        return this.alphabeticShortcut;
    }

    @Override
    public final CharSequence getContentDescription() {
        return this.contentDescription;
    }

    @Override
    public final int getGroupId() {
        return 0;
    }

    @Override
    public final Drawable getIcon() {
        return this.icon;
    }

    @Override
    public final ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    @Override
    public final PorterDuff.Mode getIconTintMode() {
        return this.iconTintMode;
    }

    @Override
    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public final int getItemId() {
        return android.R.id.home;
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public final int getNumericModifiers() {
        return this.numericModifiers;
    }

    @Override
    public final char getNumericShortcut() {
        return this.numericShortcut;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final SubMenu getSubMenu() {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public final CharSequence getTitleCondensed() {
        final CharSequence titleCondensed = this.titleCondensed;
        if (titleCondensed != null) {
            return titleCondensed;
        }
        return this.title;
    }

    @Override
    public final CharSequence getTooltipText() {
        return this.tooltipText;
    }

    @Override
    public final boolean hasSubMenu() {
        return false;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public final boolean isCheckable() {
        return (this.flags & 0x1) != 0x0;
    }

    @Override
    public final boolean isChecked() {
        return (this.flags & 0x2) != 0x0;
    }

    @Override
    public final boolean isEnabled() {
        return (this.flags & 0x10) != 0x0;
    }

    @Override
    public final boolean isVisible() {
        return (this.flags & 0x8) == 0x0;
    }

    @Override
    public final MenuItem setActionProvider(final ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setActionView(final int n) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setActionView(final View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setAlphabeticShortcut(final char c) {
        this.alphabeticShortcut = Character.toLowerCase(c);
        return this;
    }

    @Override
    public final MenuItem setAlphabeticShortcut(final char alphabeticShortcut, final int n) {
        this.alphabeticShortcut = Character.toLowerCase(alphabeticShortcut);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(n);
        return this;
    }

    @Override
    public final MenuItem setCheckable(final boolean b) {
        final int flags = this.flags;
        // Clears bit 0x1, then sets it from the argument. For example, flags 0x13 with
        // setCheckable(false) become 0x12.
        final int flags2 = (b ? 1 : 0) | (flags & 0xFFFFFFFE);
        this.flags = flags2;
        return this;
    }

    @Override
    public final MenuItem setChecked(final boolean b) {
        final int flags = this.flags;
        // Clears and sets bit 0x2 the same way.
        final int flags2 = (b ? 2 : 0) | (flags & 0xFFFFFFFD);
        this.flags = flags2;
        return this;
    }

    @Override
    public final MenuItem setContentDescription(final CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public final ExtendedMenuItem setSupportContentDescription(final CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public final MenuItem setEnabled(final boolean b) {
        final int flags = this.flags;
        // Clears and sets bit 0x10.
        final int flags2 = ((b ? 16 : 0) | (flags & 0xFFFFFFEF));
        this.flags = flags2;
        return this;
    }

    @Override
    public final MenuItem setIcon(final int n) {
        this.icon = this.context.getDrawable(n);
        this.applyIconTint();
        return this;
    }

    @Override
    public final MenuItem setIcon(final Drawable icon) {
        this.icon = icon;
        this.applyIconTint();
        return this;
    }

    @Override
    public final MenuItem setIconTintList(final ColorStateList iconTintList) {
        this.iconTintList = iconTintList;
        this.hasIconTint = true;
        this.applyIconTint();
        return this;
    }

    @Override
    public final MenuItem setIconTintMode(final PorterDuff.Mode iconTintMode) {
        this.iconTintMode = iconTintMode;
        this.hasIconTintMode = true;
        this.applyIconTint();
        return this;
    }

    @Override
    public final MenuItem setIntent(final Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public final MenuItem setNumericShortcut(final char numericShortcut, final int n) {
        this.numericShortcut = numericShortcut;
        this.numericModifiers = KeyEvent.normalizeMetaState(n);
        return this;
    }

    @Override
    public final MenuItem setNumericShortcut(final char numericShortcut) {
        this.numericShortcut = numericShortcut;
        return this;
    }

    @Override
    public final MenuItem setOnActionExpandListener(final MenuItem.OnActionExpandListener onActionExpandListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setOnMenuItemClickListener(final MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        return this;
    }

    @Override
    public final MenuItem setShortcut(final char numericShortcut, final char c, final int n, final int n2) {
        this.numericShortcut = numericShortcut;
        this.numericModifiers = KeyEvent.normalizeMetaState(n);
        this.alphabeticShortcut = Character.toLowerCase(c);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(n2);
        return this;
    }

    @Override
    public final MenuItem setShortcut(final char c, final char c2) {
        this.numericShortcut = c;
        this.alphabeticShortcut = Character.toLowerCase(c2);
        return this;
    }

    @Override
    public final MenuItem setShowAsActionFlags(final int n) {
        return this;
    }

    @Override
    public final MenuItem setTitle(final int n) {
        this.title = this.context.getResources().getString(n);
        return this;
    }

    @Override
    public final MenuItem setTitle(final CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public final MenuItem setTitleCondensed(final CharSequence titleCondensed) {
        this.titleCondensed = titleCondensed;
        return this;
    }

    @Override
    public final MenuItem setTooltipText(final CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public final ExtendedMenuItem setSupportTooltipText(final CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public final MenuItem setVisible(final boolean b) {
        final int flags = this.flags;
        // false sets the hidden bit 0x8, and true clears it.
        final int flags2 = ((b ? 0 : 8) | (flags & 0xFFFFFFF7));
        this.flags = flags2;
        return this;
    }

    @Override
    public final MenuActionProvider getSupportActionProvider() {
        return null;
    }

    @Override
    public final ExtendedMenuItem setSupportActionProvider(final MenuActionProvider provider) {
        throw new UnsupportedOperationException();
    }
}
