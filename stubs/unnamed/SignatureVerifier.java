// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): Tells whether the installed package is signed by one of the given certificates.
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.List;

public class SignatureVerifier {
    public static void verify(PackageManager packageManager, String packageName, List certificates, VerificationCallback callback) throws PackageManager.NameNotFoundException {
        boolean verified = false;
        try {
            for (Object certificate : certificates) {
                byte[] encoded = ((Certificate) certificate).getEncoded();
                if (Build.VERSION.SDK_INT >= 28 && packageManager.hasSigningCertificate(packageName, encoded, PackageManager.CERT_INPUT_RAW_X509)) {
                    verified = true;
                    break;
                }
            }
        } catch (CertificateEncodingException e) {
            verified = false;
        }
        callback.onResult(verified);
    }
}
