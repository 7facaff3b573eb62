/*
 * Abstract base for list items that supply their own layoutId.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import com.dalverex.dayworkapp.core.base.LayoutProvider

abstract class BaseRecyclerItem : LayoutProvider
