package export

import org.threeten.bp.format.DateTimeFormatter

/**
 * Date and time of an exported row, e.g. 03.02.2021 14:05.
 */
val DATETIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
