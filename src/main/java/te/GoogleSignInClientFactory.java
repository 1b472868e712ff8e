package te;

/** Marks that the Google sign-in is set up; the activity builds its client with the helper's context. */
public class GoogleSignInClientFactory {
}
