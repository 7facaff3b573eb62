/*
 * Holds the LINE access token and user id read from the login result.
 */
package app.auth.line

class LineAccessTokenAndUid(val mLineAccessToken: String, val mUid: String)
