/*
 * Leaves afterTextChanged abstract, as TextWatcher declares it, while the two earlier callbacks
 * ignore their arguments, so a subclass reacts only once an edit is finished.
 */
package com.torlatec.jus.util.text

import android.text.TextWatcher

/**
 * TextWatcher with empty before/on callbacks; subclasses implement afterTextChanged only.
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
