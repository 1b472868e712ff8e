/*
 * A two-argument function that finds, from a start index, the first place where any string in d
 * occurs in a character sequence. It returns a Pair of that index and the matched length, or null
 * when nothing matches, and e selects case-insensitive comparison.
 */
package kotlin.text;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import unnamed.CollectionJoiner;
import unnamed.ErrorUtils;

public final class d implements Function2 {
    public final List d;
    public final boolean e;

    public d(List list, boolean z) {
        this.d = list;
        this.e = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $this$findAnyOf, Object startIndex) {
        CharSequence charSequence = (CharSequence) $this$findAnyOf;
        int i = (Integer) startIndex;
        charSequence.getClass();
        List list = this.d;
        boolean z = this.e;
        Pair pair;
        search: {
            // A single candidate with case-sensitive comparison takes the direct indexOf path.
            if (!z && list.size() == 1) {
                int size = list.size();
                if (size == 0) {
                    CollectionJoiner.throwNoSuchElement("List is empty.");
                    return null;
                }
                if (size != 1) {
                    ErrorUtils.throwIllegalArgument("List has more than one element.");
                    return null;
                }
                String str = (String) list.get(0);
                int z2 = StringsKt.indexOf(charSequence, str, i, false);
                if (z2 >= 0) {
                    pair = new Pair<>(z2, str);
                } else {
                    pair = null;
                }
            } else {
                // Otherwise every index from max(start, 0) up to and including the length is
                // tried. Because the range is inclusive, an empty candidate can still match at the
                // very end.
                IntProgression intRange = new IntRange(i = i < 0 ? 0 : i, charSequence.length());
                // String input is compared through c.i, and other CharSequence types through
                // StringsKt.regionMatches; both walk the indices in the same way.
                boolean z3 = charSequence instanceof String;
                int i2 = intRange.getStep();
                int i3 = intRange.getLast();
                if (z3) {
                    // If the start is past the length, the range is empty and the result is null.
                    if (i2 > 0 && i <= i3 || i2 < 0 && i3 <= i) {
                        while (true) {
                            Iterator it = list.iterator();
                            Object obj;
                            String str2;
                            String text;
                            do {
                                if (!it.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = it.next();
                                str2 = (String) obj;
                                text = (String) charSequence;
                            } while (!c.i(0, i, str2.length(), str2, text, z));
                            String str3 = (String) obj;
                            if (str3 != null) {
                                pair = new Pair<>(i, str3);
                                break search;
                            }
                            // The scan stops after checking the last index in the range, which is
                            // the sequence's length.
                            if (i == i3) {
                                break;
                            }
                            i += i2;
                        }
                        pair = null;
                    } else {
                        pair = null;
                    }
                } else if (i2 > 0 && i <= i3 || i2 < 0 && i3 <= i) {
                    while (true) {
                        Iterator it2 = list.iterator();
                        Object obj2;
                        String str4;
                        do {
                            if (!it2.hasNext()) {
                                obj2 = null;
                                break;
                            }
                            obj2 = it2.next();
                            str4 = (String) obj2;
                        } while (!StringsKt.regionMatches(str4, 0, charSequence, i, str4.length(), z));
                        String str5 = (String) obj2;
                        if (str5 != null) {
                            pair = new Pair<>(i, str5);
                            break search;
                        }
                        if (i == i3) {
                            break;
                        }
                        i += i2;
                    }
                    pair = null;
                } else {
                    pair = null;
                }
            }
        }
        // Map the (index, matched string) pair to (index, match length)
        if (pair != null) {
            Object first = pair.getFirst();
            // Continuing the example, (1, "ab") becomes (1, 2).
            Integer length = ((String) pair.getSecond()).length();
            return new Pair<>(first, length);
        }
        return null;
    }
}
