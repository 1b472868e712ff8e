// Stand-in for a library's item type held by ItemHolder (renamed internal marker interface).
package unnamed;

public interface Item {
}
