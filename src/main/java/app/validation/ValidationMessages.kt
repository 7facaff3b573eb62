package app.validation

/**
 * Interface for defining validations messages
 */
interface ValidationMessages {

    /**
     * On field empty message
     */
    fun onFieldEmptyMessage(): String

    /**
     * On password not matched
     */
    fun onPasswordNotMatched(): String

    /**
     * Password must be at least 6
     */
    fun passwordMustBeAtLeast6(): String

    /**
     * Please accept terms
     */
    fun pleaseAcceptTerms(): String

}
