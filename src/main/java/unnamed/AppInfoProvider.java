package unnamed;

import com.ralvalor.stems.application.StemzApplication;

/** The application context and the SDK's analytics component. */
public final class AppInfoProvider {
    public final ComponentHolder componentHolder;
    public final StemzApplication context;

    public AppInfoProvider(ComponentHolder componentHolder, StemzApplication context) {
        this.componentHolder = componentHolder;
        this.context = context;
    }
}
