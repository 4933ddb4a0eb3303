package com.torlatec.jus.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Container the order popup embeds its time picker into.
 */
class CustomLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
