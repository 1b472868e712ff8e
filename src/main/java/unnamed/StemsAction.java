package unnamed;

/** An action job on the user's songs and stems projects: its name, its id and its JSON form for the server. */
public interface StemsAction {
    String getName();

    String getId();

    String toJson();
}
