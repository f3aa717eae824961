package com.dradatia.lite.widget.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the dialogs in this package: a plain DialogFragment that subclasses build on.
 */
open class CommonDialogFragment : DialogFragment()
