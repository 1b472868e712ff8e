// Stand-in for the Room/SQLite support library (renamed internals): only the members its callers use.
package unnamed;

public class ClassMapping {
    public static Class javaClassOf(ClassReference type) {
        return type.getJClass();
    }
}
