// Stand-in for the media library's packed format-support flags: four small fields in one int.
package unnamed;

public final class FormatSupport {
    private FormatSupport() {
    }

    /** format in bits 0-2, adaptive in 3-4, tunneling in 5, hardware acceleration in 6-7. */
    public static int encode(int format, int adaptive, int tunneling, int hardware) {
        return format | adaptive << 3 | tunneling << 5 | hardware << 6;
    }
}
