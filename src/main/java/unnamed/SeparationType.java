/*
 * Separation types; SPLIT_6 is the only value defined.
 */
package unnamed;

public enum SeparationType {
    SPLIT_6;
}
