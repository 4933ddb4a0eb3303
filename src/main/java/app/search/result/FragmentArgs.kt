/*
 * File-private argument key constants; other files cannot reference them.
 */
package app.search.result

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
