/*
 * Describes a managed in-app product with its formatted price, currency code and price in micros.
 * It returns the product id through InAppProductDetails and compares instances by all four fields.
 */
package unnamed

class InAppManagedProductDetails(
    val managedProduct: InAppProductId,
    val formattedPrice: String,
    val currencyCode: String,
    val priceAmountMicros: Long,
) : InAppProductDetails {
    override fun getProduct(): InAppProductId = managedProduct

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppManagedProductDetails) return false

        if (managedProduct != other.managedProduct) return false
        if (formattedPrice != other.formattedPrice) return false
        if (currencyCode != other.currencyCode) return false
        if (priceAmountMicros != other.priceAmountMicros) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the hash of managedProduct.value, then folds in each remaining field as 31 *
        // result + field hash.
        var result: Int = managedProduct.value.hashCode()
        result = 31 * result + formattedPrice.hashCode()
        result = 31 * result + currencyCode.hashCode()
        // A Long hashes as value xor (value >>> 32), so a price of 990000 micros contributes
        // 990000.
        result = 31 * result + priceAmountMicros.hashCode()
        return result
    }

    override fun toString(): String {
        // The product field is printed under the label inAppProductId.
        return "InAppManagedProductDetails(" +
            "inAppProductId=$managedProduct, " +
            "formattedPrice=$formattedPrice, " +
            "currencyCode=$currencyCode, " +
            "priceAmountMicros=$priceAmountMicros" +
            ")"
    }
}
