package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Turns intents handed to the main screen into pending stemification requests. */
public class DeepLinkHandler {
    public final CreateStemsController controller;
    public final NetworkMonitor stemsAvailability;
    public final PendingPopupRequest errors;
    public final OfferRepository offerRepository;
    public final Context context = AppContainer2.instance.application;
    /** The song another app handed over, until the main screen starts its stemification. */
    public PendingStemification pending;

    public DeepLinkHandler(CreateStemsController controller, NetworkMonitor stemsAvailability, PendingPopupRequest errors, OfferRepository offerRepository) {
        this.controller = controller;
        this.stemsAvailability = stemsAvailability;
        this.errors = errors;
        this.offerRepository = offerRepository;
    }

    /** Keeps the audio or video that a SEND or VIEW intent carries as the pending request. */
    public final void handle(Intent intent) {
        String type = intent.getType();
        if (type == null || !(type.startsWith("audio/") || type.startsWith("video/"))) {
            return;
        }
        Uri song = null;
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            song = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            song = intent.getData();
        }
        if (song != null) {
            pending = new PendingStemification(song);
        }
    }
}
