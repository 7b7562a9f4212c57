/*
 * Describes a product being taken. isProductSet is false while product is still the empty default.
 */
package library.data.entity.intake

data class IntakeEntity (
    val id: Long = 0,
    val product: String = "",
    val isActive: Boolean = true,
    val medicineType: String = "ml",
    val type: IntakeEntityType
){
    fun isProductSet(): Boolean{
        return this.product.isNotEmpty()
    }

}
