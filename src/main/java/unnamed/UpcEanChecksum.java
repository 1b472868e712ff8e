/*
 * Shared tables and check-digit logic for UPC/EAN barcode reading. The static block builds guard
 * patterns and the bar-width patterns for the ten digits, plus a twenty-entry table whose second
 * half holds each digit pattern reversed. computeChecksum derives the check digit from a string of
 * digits, and isValidChecksum compares it with the string's last character.
 */
package unnamed;

public abstract class UpcEanChecksum extends OneDReader {
    public static final int[] guardPattern;
    public static final int[] guardPattern5;
    public static final int[] guardPattern6;
    public static final int[][] digitPatterns;
    public static final int[][] reversedDigitPatterns;

    static {
        guardPattern = new int[]{1, 1, 1};
        guardPattern5 = new int[]{1, 1, 1, 1, 1};
        guardPattern6 = new int[]{1, 1, 1, 1, 1, 1};
        // Ten patterns of four relative bar widths, indexed by digit 0 to 9.
        int[][] array = new int[][]{new int[]{3, 2, 1, 1}, new int[]{2, 2, 2, 1}, new int[]{2, 1, 2, 2}, new int[]{1, 4, 1, 1}, new int[]{1, 1, 3, 2}, new int[]{1, 2, 3, 1}, new int[]{1, 1, 1, 4}, new int[]{1, 3, 1, 2}, new int[]{1, 2, 1, 3}, new int[]{3, 1, 1, 2}};
        digitPatterns = array;
        int[][] array2 = new int[20][];
        System.arraycopy(array, 0, array2, 0, 10);
        int x = 10;
        while(x < 20) {
            int[] widths = array[x - 10];
            int[] reversedWidths = new int[widths.length];
            int y = 0;
            while(y < widths.length) {
                // Entry x + 10 is entry x read backwards; for example {3, 2, 1, 1} becomes {1, 1,
                // 2, 3}.
                reversedWidths[y] = widths[widths.length - y - 1];
                ++y;
            }
            array2[x] = reversedWidths;
            ++x;
        }
        reversedDigitPatterns = array2;
    }

    public UpcEanChecksum() {
        super();
    }

    public static boolean isValidChecksum(String s) {
        // An empty string is invalid, and a non-digit last character gives -1 from
        // Character.digit. Example: for "123" the body "12" yields 3, which equals the last digit,
        // so the string is valid.
        int length = s.length();
        if (length != 0) {
            int last = length - 1;
            int digit = Character.digit(s.charAt(last), 10);
            if (computeChecksum(s.subSequence(0, last)) == digit) {
                return true;
            }
        }
        return false;
    }

    public static int computeChecksum(CharSequence s) {
        try {
            int length = s.length();
            int sum = 0;
            // digits at odd positions from the right
            for (int index = length - 1; index >= 0; index -= 2) {
                // Subtracting 48, the code of '0', maps '0' to '9' onto 0 to 9. Any other
                // character lands outside that range and throws InvalidFormatException: a new one
                // when captureStackTraces is set, otherwise the shared instance.
                int digit = s.charAt(index) - 48;
                if (digit < 0 || digit > 9) {
                    InvalidFormatException cached = InvalidFormatException.INSTANCE;
                    throw ReaderSettings.captureStackTraces ? new InvalidFormatException() : InvalidFormatException.INSTANCE;
                }
                sum += digit;
            }
            int total = sum * 3;
            // The second pass starts one place left of the rightmost digit and adds each remaining
            // digit once.
            length -= 2;
            // digits at even positions from the right
            for (; length >= 0; length -= 2) {
                int digit = s.charAt(length) - 48;
                if (digit < 0 || digit > 9) {
                    InvalidFormatException cached = InvalidFormatException.INSTANCE;
                    throw ReaderSettings.captureStackTraces ? new InvalidFormatException() : InvalidFormatException.INSTANCE;
                }
                total += digit;
            }
            // Example: "12" gives 2 × 3 = 6, plus 1 = 7, and (1000 − 7) % 10 = 3.
            return (1000 - total) % 10;
        } catch (Throwable throwable) {
            // The exception is passed on unchanged through rethrow, without wrapping.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
