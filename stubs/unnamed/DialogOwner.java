// Stand-in for a library's dialog owner (renamed internal): told when the dialog's choice is confirmed.
package unnamed;

import java.util.Date;

public interface DialogOwner {
    void onConfirm(String name, MultiRoleHolder2 source, String tag, Date startDate, Date endDate);
}
