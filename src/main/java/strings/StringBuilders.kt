package strings

object StringBuilders {
    /** A StringBuilder holding the parts, in order. */
    @JvmStatic
    fun of(vararg parts: Any?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
