/*
 * Dialog click listener that passes its stored name, source, tag and date range to the owner's
 * onConfirm; it ignores the dialog and the button that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Date;
import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final String name;
    public final String tag;
    public final Date startDate;
    public final Date endDate;
    public final MultiRoleHolder2 source;
    public final DialogOwner owner;

    public DialogClickListener(DialogOwner owner, String name, MultiRoleHolder2 source, String tag, Date startDate, Date endDate) {
        this.owner = owner;
        this.name = name;
        this.source = source;
        this.tag = tag;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // A null name or tag throws NullPointerException before onConfirm runs; the dates and
        // source are passed on unchecked.
        Objects.requireNonNull(this.name);
        Objects.requireNonNull(this.tag);
        owner.onConfirm(this.name, this.source, this.tag, this.startDate, this.endDate);
    }
}
