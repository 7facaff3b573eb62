package com.dalverex.dayworkapp.core.data.local

/**
 * Type converters of AppDatabase. Every column of its entities is a plain SQLite type (TEXT,
 * INTEGER or REAL, Booleans as INTEGER), so nothing needs converting and no converter is declared.
 */
class Converters
