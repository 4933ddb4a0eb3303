/*
 * Implements the PictureSelector hook that turns a URI into a file. It copies the source into the
 * app sandbox with SandboxTransformUtils and reports the copy's path keyed by the original path.
 * Instances come only from create, because the constructor is private.
 */
package core.app.base.common

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * Copies a picked file into the app sandbox so it can be read by path on Android Q and later.
 */
class PictureSandboxFileEngine private constructor() : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(context: Context, srcPath: String?, mineType: String?, call: OnKeyValueResultCallbackListener?) {
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }

    companion object {
        @JvmStatic
        fun create() = PictureSandboxFileEngine()
    }
}
