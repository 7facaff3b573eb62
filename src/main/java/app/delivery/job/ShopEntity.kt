/*
 * Immutable shop model in which the image URL and the address may be null.
 */
package app.delivery.job

data class ShopEntity(
    val shopStoreId: Int,
    val shopStoreImageUrl: String?,
    val shopName: String,
    val shopAddress: String?
) {
}
