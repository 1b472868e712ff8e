/*
 * Tells whether a string has the form of a floating-point literal, without parsing a value. e
 * trims characters at or below a space at both ends and allows one sign. It then accepts a
 * hexadecimal form 0x…p…, a decimal form with optional fraction and exponent, or the exact words
 * NaN or Infinity, each with an optional trailing f or d where allowed. The two constructors do
 * nothing beyond calling Object's constructor.
 */
package kotlin.text;

public class b {
    public b() {
        super();
    }

    // Checks whether the trimmed string has the form of a decimal or hexadecimal
    // floating-point literal, "NaN" or "Infinity", with an optional f/d suffix.
    public static final boolean e(String str) {
        int last = str.length() - 1;
        int pos;
        // Skips leading spaces and control characters; a string made only of them, or an empty
        // one, returns false.
        for (pos = 0; pos <= last && str.charAt(pos) <= ' '; pos++) {}
        if (pos > last) {
            return false;
        }
        // Trims from the end but stops at pos, so at least one character remains.
        for (; last > pos && str.charAt(last) <= ' '; last--) {}
        if (str.charAt(pos) == '+' || str.charAt(pos) == '-') {
            pos++;
        }
        if (pos > last) {
            return false;
        }
        int hex;
        if (str.charAt(pos) == '0') {
            int next = pos + 1;
            // A lone zero after the optional sign, such as "0" or "-0", is accepted right away.
            if (next > last) {
                return true;
            }
            // OR-ing with 0x20 folds case, so both 'x' and 'X' start a hexadecimal literal.
            if ((str.charAt(next) | 0x20) == 120) {
                pos += 2;
                int digitEnd;
                for (digitEnd = pos; digitEnd <= last; digitEnd++) {
                    char ch = str.charAt(digitEnd);
                    // The unsigned masks test ranges: (ch-48)&0xffff < 10 holds only for '0'..'9'
                    // and ((ch|0x20)-97)&0xffff < 6 only for a-f or A-F, so the loop stops at the
                    // first character that is not a hex digit.
                    if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                int hasIntDigits = pos != digitEnd ? 1 : 0;
                if (digitEnd <= last) {
                    int hasFracDigits;
                    if (str.charAt(digitEnd) == '.') {
                        digitEnd++;
                        int fracEnd;
                        for (fracEnd = digitEnd; fracEnd <= last; fracEnd++) {
                            char ch = str.charAt(fracEnd);
                            if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFracDigits = digitEnd != fracEnd ? 1 : 0;
                        digitEnd = fracEnd;
                    } else {
                        hasFracDigits = 0;
                    }
                    // A hexadecimal number needs at least one digit before or after the dot:
                    // "0x.8p1" passes, while "0x.p1" fails.
                    if (hasIntDigits != 0 || hasFracDigits != 0) {
                        pos = digitEnd;
                    } else {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                // The hexadecimal form must go on past its digits because its exponent is
                // required: "0x1A" returns false, while "0x1Ap0" continues.
                if (pos == -1 || pos > last) {
                    return false;
                }
                hex = 1;
            } else {
                hex = 0;
            }
        } else {
            hex = 0;
        }
        if (hex == 0) {
            int digitEnd;
            for (digitEnd = pos; digitEnd <= last && (str.charAt(digitEnd) - 48 & 0xffff) < 10; digitEnd++) {}
            int hasIntDigits = pos != digitEnd ? 1 : 0;
            if (digitEnd > last) {
                pos = digitEnd;
            } else {
                int hasFracDigits;
                if (str.charAt(digitEnd) == '.') {
                    digitEnd++;
                    for (pos = digitEnd; pos <= last && (str.charAt(pos) - 48 & 0xffff) < 10; pos++) {}
                    if (digitEnd != pos) {
                        hasFracDigits = 1;
                    } else {
                        hasFracDigits = 0;
                    }
                } else {
                    pos = digitEnd;
                    hasFracDigits = 0;
                }
                // With no digits at all, the rest must be exactly "NaN" (three characters) or
                // "Infinity" (eight), matched case-sensitively: "-Infinity" passes, "nan" fails.
                if (hasIntDigits == 0 && hasFracDigits == 0) {
                    String special;
                    if (last == pos + 2) {
                        special = "NaN";
                    } else if (last == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringsKt.indexOf(str, special, pos, false) != pos) {
                        pos = -1;
                    } else {
                        pos = last + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            // Digits that reach the end are accepted, as in "12", "3." or ".5".
            if (pos > last) {
                return true;
            }
        }
        // Exponent marker: 'p' for hexadecimal, 'e' for decimal
        int expPos = pos + 1;
        // The folded marker is compared as lowercase: 112 is 'p', 101 is 'e', 102 is 'f', 100 is
        // 'd'.
        int marker = str.charAt(pos) | 0x20;
        if (marker != (hex != 0 ? 112 : 101)) {
            // Without an exponent marker, only a decimal number may end with one f or d, such as
            // "1.5f"; a hexadecimal number with no 'p' fails.
            return hex == 0 && (marker == 102 || marker == 100) && expPos > last;
        }
        if (expPos > last) {
            return false;
        }
        // An exponent sign has to be followed by more characters, so "1e+" fails.
        if (str.charAt(expPos) == '+' || str.charAt(expPos) == '-') {
            expPos = pos + 2;
            if (expPos > last) {
                return false;
            }
        }
        int expDigits = expPos;
        for (; expPos <= last && (str.charAt(expPos) - 48 & 0xffff) < 10; expPos++) {}
        // The exponent needs at least one digit, so "1e" and "1ep" both fail.
        if (expPos == expDigits) {
            return false;
        }
        if (expPos > last) {
            return true;
        }
        // After the exponent only a single f or d may follow, in either form: "1e5d" and "0x1p3f"
        // pass, while "1e5ff" fails.
        if (expPos == last) {
            int suffix = str.charAt(expPos) | 0x20;
            return suffix == 102 || suffix == 100;
        }
        return false;
    }

    public b(int i) {
        super();
    }
}
