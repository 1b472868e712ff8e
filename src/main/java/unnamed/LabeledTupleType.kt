/*
 * Describes a labeled tuple type with a name and a fixed number of elements. Its element
 * descriptors are built lazily by ElementDescriptorsFactory on first access. Equality and hashing
 * go by the name and element names, not by element types.
 */
package unnamed

class LabeledTupleType(
    name: String,
    size: Int,
) : BaseTypeDescriptor(name, null, size) {
    val type = DescriptorKind.LABELED
    /**
     * Built on the first read of value. getElement casts the result to an array, so an index of
     * size or more throws.
     */
    val lazyTypeArguments = LazyValue(ElementDescriptorsFactory(size, name, this))

    override val kind: TypeKind
        get() = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any TypeDescriptor of kind LABELED with the same name and element names counts as equal,
        // not only this class.
        return other != null && other is TypeDescriptor && other.kind === DescriptorKind.LABELED &&
            name == other.name && DescriptorUtils.elementNames(this) == DescriptorUtils.elementNames(other)
    }

    override fun hashCode(): Int {
        val nameHash = name.hashCode()
        var result = 1

        ElementNameIterator(this).forEach {
            result = 31 * result + (it?.hashCode() ?: 0)
        }

        // The name hash is weighted by 31 and the element-name hash is added, where a null name
        // adds 0.
        return nameHash * 31 + result
    }

    override fun getElement(index: Int): TypeDescriptor =
        (lazyTypeArguments.value as Array<TypeDescriptor>)[index]

    override fun toString(): String = ElementNamesIterable(2, this).joinToString(", ", "$name(", ")")
}
