package unnamed;

/** The player settings panel's model: the four actions of its upper and lower sections (1 to 4). */
public interface SettingsPanel {
    void onSettingsAction(int action);
}
