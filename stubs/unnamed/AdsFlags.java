// Stand-in for the ads SDK's flags: no ads SDK is present, so the lite SDK version is 0 and no adapter creator is read.
package unnamed;

public final class AdsFlags {
    public static final Flag liteSdkVersionFlag = new Flag(0L);
    public static final Flag adapterCreatorFlag = new Flag(Boolean.FALSE);
    public static final class Flag {
        public final Object value;
        Flag(Object value) {
            this.value = value;
        }
        public Object read() {
            return value;
        }
    }
}
