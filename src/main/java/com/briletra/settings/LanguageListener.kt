/*
 * Callback for when a Language row is chosen in a list.
 */
package com.briletra.settings

interface LanguageListener {
    fun onLanguageSelected(lang: Language)
}
