/*
 * Bundles a delivery job's schedule, pay, user-shop ID and its rider, shop and attendance entities
 * into one value.
 */
package app.delivery.job

data class DeliveryJobEntity(
    val startTime: String,
    val endTime: String,
    val basePayment: String,
    val userShopId: Int,
    val isExpressUser: Boolean,
    val riderEntity: RiderEntity,
    val shopEntity: ShopEntity,
    val attendanceEntity: DeliveryAttendanceEntity
)
