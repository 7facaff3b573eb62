package app.otp

/**
 * Represents country entity in this app. Contains codes and names related to a certain country.
 * For example, dialing code of Indonesia is '62', ISO alphabetic country code is 'ID', etc.
 *
 *
 * The data set for this class is absolutely pre-defined and could hardly change dynamically as the
 * world's countries names and codes are already static and pretty much unchanged anytime soon.
 *
 *
 * The only time this class needed to be changed is if there is new country declared anywhere around
 * the world or if any significant or perhaps unusual change occurred.
 *
 * @param countryID
 * Typically from different source, this variable should be represent every country using
 * one unique ID integer in order. It is ID of country stored on the server. It can be used as
 * key, but should be careful when using it as large quantity key like in `HashMap`.
 * @param name Official name of the country.
 * @param alpha3Code Typically two character country code. It can be used as key because it is unique.
 * @param dialingCode Dialing code associated with this country. Remember, dialing code can be shared
 * in several countries. Also open for any format, as long as it is a [String].
 * @param imageURL
 * Image URL from the server. It can be a full download link or just a key. It refers to the
 * [CountryEntity] image.
 *
 */
data class CountryEntity(
    val countryID: Int,
    val name: String,
    val nativeName: String,
    val alpha3Code: String,
    val nationality: String,
    val imageURL: String,
    val dialingCode: String
)
