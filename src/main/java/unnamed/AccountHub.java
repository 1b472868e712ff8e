/*
 * Declares one accessor, accounts(), through which callers obtain a RequestSource.
 */
package unnamed;

public interface AccountHub {
    RequestSource accounts();
}
