package unnamed;

/** The signed-in account's settings held by a StateHolder: whether its e-mail is validated. */
public final class AccountConfig {
    public final boolean isValidated;

    public AccountConfig(boolean isValidated) {
        this.isValidated = isValidated;
    }
}
