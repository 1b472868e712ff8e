// Stand-in for a library's defaults base (renamed internal); holds nothing of its own.
package unnamed;

public class DefaultsBase {
}
