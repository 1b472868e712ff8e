// Stand-in for the text library's editable that remembers the watcher class it was made for (renamed internal).
package unnamed;

import android.text.SpannableStringBuilder;

public class ClassAwareEditable extends SpannableStringBuilder {
    public final Class<?> watcherClass;

    public ClassAwareEditable(Class<?> watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
