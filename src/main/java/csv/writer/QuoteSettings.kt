/*
 * Fixed CSV quoting options: a double-quote character with canonical quote mode.
 */
package csv.writer

import com.github.doyaaaaaken.kotlincsv.dsl.context.WriteQuoteMode

class QuoteSettings {
    val quoteChar = '"'
    val quoteMode = WriteQuoteMode.CANONICAL
}
