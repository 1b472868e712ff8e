package unnamed;

/**
 * An activity that can start another one for a result and hand the result on (the account kit's
 * Apple sign-in is started this way from the resumed SDK screen).
 */
public interface ResultHostActivity {
    ResultRegistry resultRegistry();
}
