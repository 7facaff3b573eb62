/*
 * Data-free singleton that extends ChatState, so all references share one instance.
 */
package com.dalverex.dayworkapp.presentation.chat

object NoneViewType : ChatState()
