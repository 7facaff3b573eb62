/*
 * Pairs a LINE access token with a LINE user id for the custom-token request.
 */
package app.auth.line

data class LineAccessTokenAndLineUID(val lineAccessToken: String, val lineUID: String)
