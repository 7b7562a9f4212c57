/*
 * The kinds of greeting dialog; UPDATE is the only one.
 */
package feature.calendar

enum class GreetingDialog {
    UPDATE
}
