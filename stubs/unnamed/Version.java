// Stand-in for a library's version base (renamed internal): a major and a minor number.
package unnamed;

public class Version {
    public final int major;
    public final int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
