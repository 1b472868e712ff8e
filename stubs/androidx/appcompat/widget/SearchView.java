// Stand-in for the app bar library's search view: its text field shows the keyboard once flagged (I).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public SearchView(Context context) {
        super(context);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean I;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
