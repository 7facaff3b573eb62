package com.dalverex.dayworkapp.presentation.resume.conclusion

import javax.inject.Inject
import app.network.error.ApiException2
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Page
import io.reactivex.functions.Function

/**
 * Only orders 1 to 10 map to a page; any other value throws ValidationFailedException
 * instead of falling back to a default.
 */
class ResumePageTypeMapper @Inject constructor() : Function<Int, Page> {
  fun mapToResumePage(value: Int): Page {
    return when (value) {
      1 -> Page.FirstPage
      2 -> Page.SecondPage
      3 -> Page.ThirdPage
      4 -> Page.FourthPage
      5 -> Page.FifthPage
      6 -> Page.SixthPage
      7 -> Page.SeventhPage
      8 -> Page.EighthPage
      9 -> Page.NinthPage
      10 -> Page.TenthPage
      else -> throw ApiException2.ValidationException.ValidationFailedException
    }
  }

  /**
   * Same mapping as mapToResumePage, exposed as an Rx Function so it can be passed straight to map
   * operators.
   */
  override fun apply(value: Int): Page {
    return mapToResumePage(value)
  }
}
