package app.certificate

/**
 * The fields read from a scanned ID card.
 */
typealias IdCardInfo = ProcessedIDCardInfoEntity
