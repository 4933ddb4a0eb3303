package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date strings: long "yyyy-MM-dd HH:mm:ss", day "yyyy-MM-dd", month "yyyy-MM".
 */
object DateUtil {
    private const val LONG = "yyyy-MM-dd HH:mm:ss"
    private const val DAY = "yyyy-MM-dd"
    private const val MONTH = "yyyy-MM"

    private fun format(date: Date, pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun dateToStrLong(date: Date): String = format(date, LONG)

    fun getStringDate(): String = dateToStrLong(Date())

    fun dateToDayStr(date: Date): String = format(date, DAY)

    fun dateToMonthStr(date: Date): String = format(date, MONTH)

    fun getStringDateShort(): String = dateToDayStr(Date())

    fun getStringShort(): String = dateToMonthStr(Date())

    fun format(date: Date?): String = if (date == null) "" else dateToDayStr(date)

    fun now(): String = getStringDateShort()

    fun getToday(): String = getStringDateShort()

    fun currentDate(): String = getStringDateShort()

    /** Whole days from [from] to [to] (day strings), or -1 when either is not a date. */
    fun daysBetween(to: String?, from: String?): Int {
        val parser = SimpleDateFormat(DAY, Locale.getDefault())
        return try {
            val end = parser.parse(to ?: return -1) ?: return -1
            val start = parser.parse(from ?: return -1) ?: return -1
            TimeUnit.MILLISECONDS.toDays(end.time - start.time).toInt()
        } catch (e: ParseException) {
            -1
        }
    }

    fun currentTime(): String = System.currentTimeMillis().toString()

    fun timestamp(): String = currentTime()

    fun getCurrentTime(): String = currentTime()
}
