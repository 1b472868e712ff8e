// Stand-in for the crash reporter's analytics event receiver.
package unnamed;

public interface AnalyticsSink extends EventSink {
}
