/*
 * Listener type for empty rows, adding nothing to OnItemClickListener.
 */
package com.dalverex.dayworkapp.core.i.empty

import com.dalverex.dayworkapp.core.base.OnItemClickListener

interface EmptyItemListener : OnItemClickListener
