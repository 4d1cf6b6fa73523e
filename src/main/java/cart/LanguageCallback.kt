/*
 * A functional interface that hands a single text to its implementer.
 */
package cart

fun interface LanguageCallback {
    fun invoke(text: String)
}
