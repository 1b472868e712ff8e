/*
 * Static string helpers: UTF-8 decoding, equality that treats null safely with optional case
 * folding, region and prefix matching, repeating a string n times, and replacing every occurrence
 * of a substring. Several helpers call getClass() on their arguments so that a null argument
 * throws NullPointerException.
 */
package kotlin.text;

import unnamed.ErrorUtils;
import unnamed.HashUtils;

public class c {
    public c() {
        super();
    }

    /**
     * Decodes the bytes as UTF-8; a null array throws at getClass().
     */
    public static String g(byte[] bArr) {
        bArr.getClass();
        return new String(bArr, Charsets.UTF_8);
    }

    /**
     * Two nulls count as equal and null never equals a non-null; z selects equalsIgnoreCase over
     * equals.
     */
    public static boolean h(String str, String other, boolean z) {
        if (str == null) {
            return other == null;
        } else if (!z) {
            return str.equals(other);
        } else {
            return str.equalsIgnoreCase(other);
        }
    }

    /**
     * The offset into str comes first and the offset into other second; the z flag picks between
     * the case-sensitive and case-insensitive forms of regionMatches.
     */
    public static boolean i(int i, int i2, int length, String str, String other, boolean z) {
        str.getClass();
        other.getClass();
        if (!z) {
            return str.regionMatches(i, other, i2, length);
        }
        return str.regionMatches(z, i, other, i2, length);
    }

    /**
     * Gives "" for n = 0, or for an empty str. A one-character str fills a char array, and longer
     * strings go through a StringBuilder sized length*n, so j(3, "ab") gives "ababab". A negative
     * n is reported through ErrorUtils.
     */
    public static String j(int n, String str) {
        if (n >= 0) {
            if (n == 0) {
                return "";
            }
            if (n == 1) {
                return str.toString();
            }
            int length = str.length();
            if (length != 0) {
                if (length != 1) {
                    StringBuilder sb = new StringBuilder(str.length() * n);
                    int count = 1;
                    if (1 <= n) {
                        while (true) {
                            sb.append((CharSequence) str);
                            if (count == n) {
                                break;
                            }
                            count++;
                        }
                    }
                    return sb.toString();
                }
                char charAt = str.charAt(0);
                char[] cArr = new char[n];
                for (int i5 = 0; i5 < n; i5++) {
                    cArr[i5] = charAt;
                }
                return new String(cArr);
            }
            return "";
        }
        ErrorUtils.throwWithValue(n, 46, "Count 'n' must be non-negative, but was ");
        return null;
    }

    public static String k(String str, String oldValue, String newValue) {
        HashUtils.checkNotNull(str, oldValue, newValue);
        int n = StringsKt.indexOf(str, oldValue, 0, false);
        if (n < 0) {
            return str;
        }
        int length = oldValue.length();
        // The next search starts at least one character later, so an empty oldValue still moves
        // forward: k("ab", "", "-") gives "-a-b-".
        int i = length >= 1 ? length : 1;
        // This is only the initial capacity, estimated for one replacement; a negative value
        // throws OutOfMemoryError instead of building.
        int length2 = (newValue.length() - length) + str.length();
        if (length2 >= 0) {
            StringBuilder sb = new StringBuilder(length2);
            int i2 = 0;
            do {
                sb.append((CharSequence) str, i2, n);
                sb.append(newValue);
                i2 = n + length;
                if (n >= str.length()) {
                    break;
                }
                // Example k("aXbX", "X", "-"): matches at 1 and 3 give "a-" and then "b-", the
                // next search returns -1, and the empty tail gives "a-b-".
                n = StringsKt.indexOf(str, oldValue, n + i, false);
            } while (n > 0);
            sb.append((CharSequence) str, i2, str.length());
            return sb.toString();
        }
        throw new OutOfMemoryError();
    }

    /**
     * Tests whether str2 appears in str at offset i; the case-insensitive path compares the full
     * length of str2 through i().
     */
    public static boolean l(String str, int i, String str2, boolean z) {
        str.getClass();
        if (!z) {
            return str.startsWith(str2, i);
        }
        return i(i, 0, str2.length(), str, str2, z);
    }

    /**
     * Same prefix test as l, but anchored at offset 0.
     */
    public static boolean m(String str, String str2, boolean z) {
        str.getClass();
        str2.getClass();
        if (!z) {
            return str.startsWith(str2);
        }
        return i(0, 0, str2.length(), str, str2, z);
    }

    public c(int i) {
        super();
    }
}
