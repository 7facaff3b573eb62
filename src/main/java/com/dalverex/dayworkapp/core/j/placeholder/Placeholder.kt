/*
 * Empty class with no members, state or behavior.
 */
package com.dalverex.dayworkapp.core.j.placeholder

class Placeholder
