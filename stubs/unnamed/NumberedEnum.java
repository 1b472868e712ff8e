// Stand-in for the protobuf-lite enum type (renamed internal): an enum constant with its wire number.
package unnamed;

public interface NumberedEnum {
    int number();
}
