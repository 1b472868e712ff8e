// Stand-in for a configuration snapshot; ServiceWrapper never has one to give.
package unnamed;

public interface ConfigSnapshot {
}
