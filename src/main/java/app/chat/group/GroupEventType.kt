/*
 * Three group event kinds, each tied to its string label.
 */
package app.chat.group

sealed class GroupEventType(val label: String) {

    object Notification : GroupEventType("noti")

    object CheckIn : GroupEventType("check_in")

    object JoinGroup : GroupEventType("join_group")

}
