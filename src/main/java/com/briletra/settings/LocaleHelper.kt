package com.briletra.settings

import android.content.Context
import android.content.res.Configuration
import com.briletra.common.Prefs
import java.util.Locale

/**
 * Applies the language chosen in the settings (Prefs "language", a tag such as "ar") to a
 * context, which activities attach as their base.
 */
object LocaleHelper {
    fun onAttach(context: Context): Context {
        val language = Prefs.getLanguage(context)
        if (language.isEmpty()) return context
        val locale = Locale.forLanguageTag(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
