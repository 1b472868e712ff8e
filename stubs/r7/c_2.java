// Stand-in for Play services' status code names (renamed r7.c_2).
package r7;

public final class c_2 {
    private c_2() {
    }

    public static String a(int statusCode) {
        switch (statusCode) {
            case 0: return "SUCCESS";
            case 7: return "NETWORK_ERROR";
            case 8: return "INTERNAL_ERROR";
            case 10: return "DEVELOPER_ERROR";
            case 13: return "ERROR";
            case 16: return "CANCELED";
            // Play services names more codes than this stub does, such as 4 (SIGN_IN_REQUIRED) and
            // 15 (TIMEOUT); here those fall through to this string.
            default: return "unknown status code: " + statusCode;
        }
    }
}
