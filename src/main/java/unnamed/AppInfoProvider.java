/*
 * Pairs the application context with a component holder and creates its own SupportService for
 * each instance.
 */
package unnamed;

import com.ralvalor.stems.application.StemzApplication;

/** The application context and the SDK's analytics component. */
public final class AppInfoProvider {
    public final ComponentHolder componentHolder;
    public final StemzApplication context;

    public final SupportService supportService = new SupportService();

    /**
     * Flags 0 asks only for basic package info; an unknown packageName throws
     * NameNotFoundException to the caller.
     */
    public static android.content.pm.PackageInfo getPackageInfo(AppInfoProvider provider, android.content.pm.PackageManager pm, String packageName) throws android.content.pm.PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, 0);
    }

    public AppInfoProvider(ComponentHolder componentHolder, StemzApplication context) {
        this.componentHolder = componentHolder;
        this.context = context;
    }
}
