/*
 * Sheet contract with title, subtitle and body text, three observable actions and a dismiss call.
 */
package unnamed;

public interface TitledSheet {

    Text getTitle();

    Text getSubtitle();

    Text getBody();

    ObservableState getCloseAction();

    ObservableState getPrimaryAction();

    ObservableState getSecondaryAction();

    void dismiss();
}
