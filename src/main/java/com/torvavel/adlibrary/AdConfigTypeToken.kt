/*
 * Captures the full generic type List<FlowAdNewConfig> so Gson can deserialize ad config lists
 * with their element type.
 */
package com.torvavel.adlibrary

import com.torvavel.linearflow.data.FlowAdNewConfig
import com.google.gson.reflect.TypeToken

class AdConfigTypeToken : TypeToken<List<FlowAdNewConfig>>()
