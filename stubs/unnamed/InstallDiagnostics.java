// Stand-in for the profile installer library: only the members its callers use.
package unnamed;

public interface InstallDiagnostics {
    void onProfileCompressed();
    void onResult(int resultCode, Object ex);
}
