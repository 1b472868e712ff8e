// Stand-in for the UI toolkit's colour scheme roles (renamed internal): the roles its callers name.
package unnamed;

public enum ColorRole {
    OnSurfaceVariant
}
