// Stand-in for the credentials/sign-in libraries: only the members its callers use.
package unnamed;

public final class IdTokenOption {
}
