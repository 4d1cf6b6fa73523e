/*
 * Callback that takes no arguments and returns nothing, usable as a lambda.
 */
package actions

fun interface VoidAction {
    fun invoke()
}
