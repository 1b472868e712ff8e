// Stand-in for a library enum that EnumSwitchMapHolder's switch table indexes: the table fills
// slots 1 to 5, so it has six constants; the code names none of them.
package unnamed;

public enum EntryKind {
    KIND_0, KIND_1, KIND_2, KIND_3, KIND_4, KIND_5
}
