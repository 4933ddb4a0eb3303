/*
 * Reads values stored under shared extra keys from intents and fragment arguments.
 */
package i.m.b.navigation

import android.content.Intent
import app.base.BaseFragment

object ExtrasHelper {

    /**
     * Intent用于传递参数的键名。
     */
    const val PARAM_KEY = "args.param"

    /**
     * Intent用于传递结果的键名。
     */
    const val RESULT_KEY = "args.result"


    fun <T> getParam(intent: Intent?): T? {
        // The cast to T is unchecked. A wrong type surfaces as a ClassCastException where the
        // caller uses the value, not here.
        return intent?.extras?.get(PARAM_KEY) as T?
    }

    fun <T> getResult(intent: Intent?): T? {
        return intent?.extras?.get(RESULT_KEY) as T?
    }

    fun <T> getArgument(fragment: BaseFragment?): T ?{
        return fragment?.arguments?.get(PARAM_KEY) as T?
    }

}
