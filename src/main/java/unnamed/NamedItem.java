/*
 * Pairs the id given to BaseItem with a name; getClass() rejects null.
 */
package unnamed;

public final class NamedItem extends BaseItem {
	public final String name;
	public NamedItem(String id, String name) {
		super(id);
		name.getClass();
		this.name = name;
	}
}
