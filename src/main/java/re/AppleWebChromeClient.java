package re;

import android.webkit.WebChromeClient;

/** The legacy Apple sign-in page's chrome client: the platform defaults. */
public final class AppleWebChromeClient extends WebChromeClient {
}
