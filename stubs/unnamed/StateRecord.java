// Stand-in for the UI toolkit's state record base (renamed internal); subclasses add their fields.
package unnamed;

public class StateRecord {
}
