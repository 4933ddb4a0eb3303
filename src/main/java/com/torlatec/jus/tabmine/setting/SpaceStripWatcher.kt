/*
 * Strips spaces from newPasswordInput as the user types: onTextChanged splits the text on spaces,
 * joins the pieces, writes the result back and puts the cursor at the change's start offset.
 */
package com.torlatec.jus.tabmine.setting

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.UpdatePwdBinding

/**
 * Removes every space from newPasswordInput while the user types.
 */
class SpaceStripWatcher(private val binding: UpdatePwdBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 去掉输入中的空格
        if (s.toString().contains(" ")) {
            val strList = s.toString().split(" ")
            val stringBuffer = StringBuffer()
            strList.forEach {
                stringBuffer.append(it)
            }
            // setText re-enters onTextChanged, but the new text has no space, so the branch is
            // skipped. Example: typing a space after "ab" gives "ab " with start 2; it becomes
            // "ab" with the cursor at 2.
            binding.newPasswordInput?.setText(stringBuffer.toString())
            binding.newPasswordInput?.setSelection(start)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
