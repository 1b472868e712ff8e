// Stand-in for the crypto library's MAC primitive type (renamed internal interface).
package unnamed;

public interface MacEngine {
}
