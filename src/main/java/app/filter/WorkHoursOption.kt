package app.filter

/**
 * How many hours a day the worker wants to work, as saved in the job filter.
 */
sealed class WorkHoursOption

/** No limit on the daily working hours. */
object AnyWorkHours : WorkHoursOption()

/** Not more than 3 hours a day. */
object FirstWorkHoursOption : WorkHoursOption()

/** Not more than 5 hours a day. */
object SecondWorkHoursOption : WorkHoursOption()

/** Not more than 8 hours a day. */
object ThirdWorkHoursOption : WorkHoursOption()

/** More than 8 hours a day. */
object FourthWorkHoursOption : WorkHoursOption()
