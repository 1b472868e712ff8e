package unnamed;

public enum LoginProvider {
    GOOGLE, APPLE, FACEBOOK, EMAIL;
}
