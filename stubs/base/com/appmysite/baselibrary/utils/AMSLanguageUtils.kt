// Stand-in for the maker's base library (not served): it holds no translation models, and the app is English,
// so each text comes back unchanged.
package com.appmysite.baselibrary.utils

object AMSLanguageUtils {
    fun downloadLanguageModelWithSourceString(text: String?, sourceLanguage: String, listener: Function1<String, Any?>) {
        listener(text ?: "")
    }

    fun downloadLanguageStaticModel(text: String, callback: Function1<String, Any?>) {
        callback(text)
    }
}
