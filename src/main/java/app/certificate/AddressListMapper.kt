/*
 * Picks the SatisfactionResult variant from the size of an address search result and keeps the ID
 * card data it was built with; for example, two matches give SatisfiedWithMultipleAddresses
 * holding both.
 */
package app.certificate

import app.address.AddressEntity

internal class AddressListMapper(private val idCardInfo: ProcessedIDCardInfoEntity) : io.reactivex.functions.Function<List<AddressEntity>, SatisfactionResult> {
    override fun apply(addressList: List<AddressEntity>): SatisfactionResult {
        return if(addressList.isEmpty()) {
            SatisfactionResult.SatisfiedWithNoAddress(idCardInfo)
        } else if(addressList.size == 1) {
            SatisfactionResult.SatisfiedWith1Address(idCardInfo, addressList[0])
        } else {
            SatisfactionResult.SatisfiedWithMultipleAddresses(idCardInfo, addressList)
        }
    }
}
