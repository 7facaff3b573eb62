/*
 * Declares a package-private class with no fields, methods or constructors, usable only within
 * this package.
 */
package com.dalverex.dayworkapp.presentation.home.injection;

class WorkUnitStatusSwitchMap {
}
