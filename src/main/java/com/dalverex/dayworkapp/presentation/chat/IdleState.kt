/*
 * Data-free singleton ChatViewState; being an object, every reference shares one instance.
 */
package com.dalverex.dayworkapp.presentation.chat

object IdleState : ChatViewState()
