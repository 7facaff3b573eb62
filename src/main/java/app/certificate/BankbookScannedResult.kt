package app.certificate

/**
 * A scanned bankbook with the bank it names, if one was found.
 */
typealias BankbookScannedResult = BankbookScannedResultEntity
