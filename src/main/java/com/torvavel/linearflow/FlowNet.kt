package com.torvavel.linearflow

/**
 * Kotlin object, so a single instance; it holds the listener the app registers for banner events.
 */
object FlowNet {
    var listener: FlowListener? = null
        private set

    fun setFlowListener(listener: FlowListener) {
        this.listener = listener
    }
}
