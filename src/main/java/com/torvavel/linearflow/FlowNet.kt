package com.torvavel.linearflow

/**
 * Kotlin object, so a single instance; it declares no members.
 */
object FlowNet
