/*
 * Marker interface for the ID card presenter; it declares no members.
 */
package com.dalverex.dayworkapp.presentation.id_card

interface IDCardPresenter
