package unnamed;

/** Runs song action jobs and reports each outcome as an ActionResult. */
public interface SongActionHandler {
    ActionResult deleteSong(StemsAction action);
}
