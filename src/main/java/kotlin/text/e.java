/*
 * A two-argument function that finds, from a start index, the first position of any character in
 * d, comparing case-sensitively. It returns a Pair of that index and 1, since one character always
 * matches, or null when none is found.
 */
package kotlin.text;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class e implements Function2 {
    public final char[] d;

    public e(char[] cArr) {
        this.d = cArr;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $this$findAnyOf, Object startIndex) {
        CharSequence charSequence = (CharSequence) $this$findAnyOf;
        int i = (Integer) startIndex;
        charSequence.getClass();
        int o = StringsKt.indexOfAny(charSequence, this.d, i, false);
        if (o < 0) {
            return null;
        }
        return new Pair(Integer.valueOf(o), 1);
    }
}
