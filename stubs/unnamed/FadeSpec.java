// Stand-in for the animation library's finite animation spec used by fades (renamed internal marker interface).
package unnamed;

public interface FadeSpec {
}
