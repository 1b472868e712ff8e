// Stand-in for the sign-in service's account snapshot, taken before and after a sign-in.
package unnamed;

public class AccountSnapshot {
    public static boolean ENABLED = true;
}
