/*
 * Confirm and cancel callbacks for the map detail dialog's two buttons.
 */
package app.dialog

interface MapDetailListener {
    fun onConfirm()
    fun onCancel()
}
