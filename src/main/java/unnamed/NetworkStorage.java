package unnamed;

/** The SDK's network cache storage (case 21). */
public class NetworkStorage {
    public final com.ralvalor.stems.application.StemzApplication application;

    public NetworkStorage(com.ralvalor.stems.application.StemzApplication application) {
        this.application = application;
    }
}
