/*
 * Pairs a photo's slot index with a web URL or a not-yet-uploaded source string.
 */
package resume.photo

data class PhotoEntity(val photoIndex:Int, val photoUrl:String)
