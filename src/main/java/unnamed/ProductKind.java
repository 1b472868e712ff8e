/*
 * Three product kinds, whose declaration order gives the ordinals zero to two.
 */
package unnamed;

public enum ProductKind {
    SUBSCRIPTION, IN_APP, HAV;
}
