/*
 * CSV writer options: comma delimiter, CRLF line endings, and all fields quoted using
 * QuoteSettings.
 */
package csv.writer

import csvdefaults.CsvDefaults

class CsvWriterConfig{
    val defaultNullValue = CsvDefaults.defaultValue
    var delimiter = ','
    val nullValue = ""
    val lineTerminator = "\r\n"
    val isQuoteAll = true
    val quoteSettings = QuoteSettings()
}
