package com.dalverex.dayworkapp.core.auth

import javax.inject.Inject
import kotlin.math.roundToInt

class ImageSizeCalculator @Inject constructor()  {

    data class WidthAndHeight(val width: Int, val height: Int)

    /**
     * Sets height to the limit and scales width by the same ratio; a zero height gives an infinite
     * ratio and roundToInt then throws.
     */
    private fun scaleWidth(limit: Int, input: WidthAndHeight): WidthAndHeight {
        val ratio = limit.toDouble() / input.height
        val newHeight = limit
        val newWidth = (input.width * ratio).roundToInt()
        return WidthAndHeight(newWidth, newHeight)
    }

    /**
     * Sets width to the limit and scales height by the same ratio; a zero width gives an infinite
     * ratio and roundToInt then throws.
     */
    private fun scaleHeight(limit: Int, input: WidthAndHeight): WidthAndHeight {
        val ratio = limit.toDouble() / input.width
        val newWidth = limit
        val newHeight = (input.height * ratio).roundToInt()
        return WidthAndHeight(newWidth, newHeight)
    }

    //fit the width and height of the input image within the limit, keeping the aspect ratio
    fun fitWithin(input: WidthAndHeight, limit: Int): WidthAndHeight {
        // Branch order matters: e.g. 2000x1000 with limit 1500 hits caseA and gives 1500x750.
        return when {
            //noChange
            limit == 0 -> {
                input
            }
            //caseA: width from bigger to smaller
            limit < input.width && limit >= input.height -> {
                scaleHeight(limit, WidthAndHeight(input.width, input.height))
            }
            //caseB: height from bigger to smaller
            limit < input.height && limit >= input.width -> {
                scaleWidth(limit, WidthAndHeight(input.width, input.height))
            }
            //caseC: both are bigger than the limit, scale by the bigger one
            limit < input.width && limit < input.height -> {
                // Scales by the longer side so both sides end up at or below the limit, e.g.
                // 3000x4000 with limit 1000 gives 750x1000.
                if (input.height > input.width) {
                    scaleWidth(limit, WidthAndHeight(input.width, input.height))
                } else {
                    scaleHeight(limit, WidthAndHeight(input.width, input.height))
                }
            }
            //caseD: Height = Width
            input.height == input.width && input.width > limit -> {
                WidthAndHeight(limit, limit)
            }
            //default
            else -> {
                input
            }
        }
    }
}
