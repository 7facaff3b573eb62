/*
 * Carries one integer payment-sorting setting, with no range enforced here.
 */
package app.sorting

data class SortingEntity(
    val paymentSorting: Int,
)
