package com.dalverex.dayworkapp.core.model

import app.error.mapper.ErrorViewEntity

/**
 * What a view model posts to its screen: an idle event the screen handles itself, the end of a
 * loading phase, the start of one (with an optional message), or an error to show.
 */
sealed class Outcome {

    /** A screen-specific event; screens extend it with their own event types. */
    open class Idle : Outcome()

    /** An event raised by an item of a list, handed to the screen that hosts it. */
    open class Event : Idle()

    /** The operation ended: the screen hides its loading view. */
    class Done : Outcome()

    /** The operation runs: the screen shows its loading view with [value] as the message. */
    class Operating(val value: String? = null) : Outcome()

    /** The operation failed: the screen shows [entity]. */
    class EntityOutcome(val entity: ErrorViewEntity) : Outcome()
}
