package unnamed;

/** A target with a primary and a secondary action, run by ActionDispatcher2 by kind. */
public interface DualActionHandler {
    void onPrimaryAction();

    void onSecondaryAction();
}
