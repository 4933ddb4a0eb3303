/*
 * Callback pair reporting whether the user confirmed or cancelled a choice.
 */
package app.dialog

interface ConfirmCancelListener {
    fun onConfirm()
    fun onCancel()
}
