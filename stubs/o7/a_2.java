// Stand-in for Play services' Google sign-in options extension (sign-in service, not rebuilt).
package o7;

public class a_2 {
    public final int type;

    public a_2(int type) {
        this.type = type;
    }
}
