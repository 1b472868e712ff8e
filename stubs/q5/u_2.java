// Stand-in for the Facebook SDK's FacebookException (sign-in service, not rebuilt).
package q5;

public class u_2 extends RuntimeException {
    public u_2(String message) {
        super(message);
    }
}
