package app.news.popup

import android.graphics.drawable.Drawable
import app.notification.NotificationEntity

interface NewsHandler {
    fun getCoverDrawable(notificationId: Int): Drawable?
    fun showNext()
    fun toggleChecked()
    /**
     * Removes the current item; when shouldShowNext is true the next one is shown, if any.
     */
    fun dismissCurrent(shouldShowNext: Boolean)
    fun getCurrentNotification(): NotificationEntity?
    /**
     * Called when the announcement opened from a popup returns; shows the next news, if any.
     */
    fun handleResult()
}
