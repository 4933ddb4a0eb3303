/*
 * Loads the user's custom invite code from the server and lets the user submit a new one. initData
 * fetches the current state and wires both the commit button and the keyboard's done key to
 * submitCustomCode. When the server reports that the code cannot be changed yet, the field and
 * button are disabled and an update message is shown instead. A successful update posts an
 * EventBus message and closes the screen.
 */
package com.torlatec.jus.tabmine.invitfriends

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.EventMessage
import app.ui.binding.InviteCustomCodeSettingsActivityBinding
import com.torlatec.jus.tabmine.profit.model.CustomInviteCode
import com.blankj.utilcode.util.ActivityUtils
import app.util.setThrottledClickListener as addOnClickListener
import app.jus.Actions
import com.blankj.utilcode.util.KeyboardUtils
import app.util.showToastWithContext
import app.util.ViewUtils
import org.greenrobot.eventbus.EventBus

/**
 * 自定义分享口令设置页面
 */
class CustomInviteCodeSettingsActivity : MyBaseVBActivity<InviteCustomCodeSettingsActivityBinding>() {

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.invite_custom_code_settings_activity)
    }

    override fun initData() {
        setToolbarTitle("设置专属口令")
        RequestClient.getInstance().customInviteCode
            .subscribe(object : ProgressSubscriber<CustomInviteCode>(this) {
                override fun onNext(o: CustomInviteCode) {
                    // The response can arrive after the screen has been destroyed, so the binding
                    // is only touched while the activity is still alive.
                    if (!ActivityUtils.isActivityAlive(this@CustomInviteCodeSettingsActivity)) return
                    with(binding) {
                        val enable = o.isEnable
                        input.apply {
                            isEnabled = enable
                            setText(o.customCode)
                            // This makes the keyboard show the done key that the editor action
                            // listener below checks for.
                            imeOptions = EditorInfo.IME_ACTION_DONE
                        }
                        btnCommit.isEnabled = enable
                        rules.text = o.noteRules
                        nextUpdate.apply {
                            // The update message shows only when editing is off: if isEnable is
                            // false, the input and button are disabled and this text appears.
                            ViewUtils.setVisible(this, !enable)
                            text = o.updateMsg
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (!ActivityUtils.isActivityAlive(this@CustomInviteCodeSettingsActivity)) return
                    // Errors reach the base subscriber's handling only while the activity is
                    // alive.
                    super.onError(e)
                }
            })
        with(binding) {
            btnCommit.addOnClickListener { submitCustomCode(false) }
            rules.movementMethod = ScrollingMovementMethod.getInstance()
            // 输入框：软键盘“完成”键抬起时提交
            input.setOnEditorActionListener { _, actionId, event ->
                val isDoneAction = actionId == EditorInfo.IME_ACTION_DONE && (event == null || event.action == KeyEvent.ACTION_UP)
                // The soft keyboard sends a null event and a hardware key sends a down and then an
                // up event, so matching only null or ACTION_UP submits once per press.
                if (isDoneAction) {
                    submitCustomCode(true)
                }
                // Returning true consumes the done action, while other actions return false and
                // keep their default handling.
                isDoneAction
            }
            ViewUtils.setVisible(buttons, true)
        }
    }

    /**
     * When fromEditor is true, an empty input is dropped without a toast. A blank or
     * whitespace-only code is never sent in either case.
     */
    private fun submitCustomCode(fromEditor:Boolean) {
        val code = binding.input.text.toString().trim()
        if (code.isEmpty()) {
            if(!fromEditor){
                showToastWithContext("请输入您要设置的专属口令")
            }
            return
        }
        KeyboardUtils.hideSoftInput(this)
        RequestClient.getInstance().updateCustomInviteCode(code)
            .subscribe(object : ProgressSubscriber<Boolean>(this) {
                override fun onNext(o: Boolean) {
                    if (!ActivityUtils.isActivityAlive(this@CustomInviteCodeSettingsActivity))return
                    // A false result leaves the screen open with no message. Only true shows the
                    // toast, posts the event and finishes.
                    if (o) {
                        this@CustomInviteCodeSettingsActivity.showToastWithContext("设置成功")
                        // Listeners for this action receive the tag "update_custom_invite_code"
                        // before the screen closes.
                        EventBus.getDefault().post(
                            EventMessage(
                                Actions.ACTION_REFRESH_USER_AVATAR,
                                "update_custom_invite_code"
                            )
                        )
                        finish()
                    }
                }
            })
    }

    override fun createBinding() = InviteCustomCodeSettingsActivityBinding.inflate(layoutInflater)
}
