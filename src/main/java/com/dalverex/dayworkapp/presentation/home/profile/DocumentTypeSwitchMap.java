/*
 * Declares a package-private class with no members, so it holds no state and defines no behavior.
 */
package com.dalverex.dayworkapp.presentation.home.profile;

class DocumentTypeSwitchMap {
}
