/*
 * Lists the document types, each with the integer code that certificate IDs are compared against.
 */
package app.certificate

enum class DocumentType(val code: Int) {
    ID_CARD(1)
}
