// Something that happened to the signed-in account.
package unnamed;

public interface AccountEvent {
}
