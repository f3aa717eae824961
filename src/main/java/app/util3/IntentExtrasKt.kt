package app.util3

import android.content.Intent

/**
 * Extension to safely retrieve string parameter from Intent extras, handling both deep link query parameters
 * and direct string extras.
 */
fun Intent.getIntentParam(key: String): String? {
    // A URI query parameter takes precedence over a string extra with the same key.
    data?.getQueryParameter(key)?.let { return it }
    return getStringExtra(key)
}

/**
 * Extension to safely retrieve string parameter with default value.
 */
fun Intent.getIntentParamOrDefault(key: String, defaultValue: String): String {
    // Same lookup order. defaultValue is used only when both sources lack the key.
    return data?.getQueryParameter(key) 
        ?: getStringExtra(key) 
        ?: defaultValue
}
