// Stand-in for the logging library (renamed internals): only the members its callers use.
package unnamed;

public class LogSiteInfo {
    public String className;
    public String methodName;
    public int lineNumber;
}
