/*
 * Data-free case of the sealed WorkOutcome, shared as one single instance.
 */
package com.dalverex.dayworkapp.domain.work

object NoWorkOutcome : WorkOutcome()
