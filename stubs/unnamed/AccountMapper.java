// Stand-in for the sign-in service's mapping of account and device values into a snapshot.
package unnamed;

public final class AccountMapper {
    private AccountMapper() {
    }

    public static Object readAccount(Object account) {
        return account;
    }

    public static Object readDevice(Object device) {
        return device;
    }
}
