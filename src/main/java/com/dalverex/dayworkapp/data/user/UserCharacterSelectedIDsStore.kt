package com.dalverex.dayworkapp.data.user

import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Adds no members; all behaviour comes from ReactiveStore typed to Int.
 */
class UserCharacterSelectedIDsStore: ReactiveStore<Int>()
