/*
 * Callbacks the login chooser dialog invokes, one per login option.
 */
package app.dialog

interface LoginTypeListener {
    fun onPasswordLogin()
    fun onCodeLogin()
}
