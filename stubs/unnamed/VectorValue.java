// Stand-in for the animation library's animation vector (renamed internal marker base).
package unnamed;

public abstract class VectorValue {
}
