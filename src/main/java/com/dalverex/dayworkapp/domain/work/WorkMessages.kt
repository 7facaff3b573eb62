/*
 * Text source for work screens: a loading message and a message for when no registrable works are
 * found.
 */
package com.dalverex.dayworkapp.domain.work

interface WorkMessages {
	val loadingWorkMessage: String
	fun registrableWorksNotFound(): String
}
