package com.dalverex.dayworkapp.presentation.chat

/**
 * Base class for Chat View entities
 */
abstract class ChatViewEntity
