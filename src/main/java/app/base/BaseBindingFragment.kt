/*
 * Gives fragments a ViewBinding-based view and runs one setup pass: initView, loadData,
 * setupExtra, then creation of the loading dialog. The pass runs in onActivityCreated, or in
 * onViewCreated when isInitOnActivityCreated is false. onCreateView assigns binding first, so
 * mBinding is usable throughout setup. runIfLoggedIn and openWebPage treat a non-empty stored user
 * token as logged in and send anyone else to the login screen. pageSize and pageIndex go back to
 * their defaults whenever the view is destroyed.
 */
package app.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import i.m.b.account.AuthSession
import app.dialog.LoadingDialog
import app.login.presenter.LoginPresenter
import i.m.b.navigation.NavigationHelper
import com.torlatec.jus.tabmine.login.LoginActivity
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import common.util.PreferenceUtils

/**
 * Viewbinding 使用规范
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

	var binding: VB? = null
	/**
	 * Goes through requireBinding, so reading it before onCreateView has assigned binding throws
	 * instead of returning null.
	 */
	val mBinding: VB get() = requireBinding()

	var dataLoaded: Boolean = false

	private var resultCallback: AuthSession? = null
	private var verifyHelper: UMVerifyHelper? = null
	private var progressDialog: ProgressDialog? = null
	private var tokenListener: UMTokenResultListener? = null
	private var loadingState: LoginPresenter? = null
	private var extraInfo: String = ""
	lateinit var dialog: LoadingDialog


	/**
	 * Paging state for subclasses that load lists; onDestroyView restores 20 and 1, so a recreated
	 * view starts again from the first page.
	 */
	open var pageSize = 20
	open var pageIndex = 1

	/**
	 * 是否在fragment loading 时运行 onActivityCreated
	 * 默认
	 * true : onActivityCreated
	 * false : onViewCreated
	 */
	open val isInitOnActivityCreated: Boolean = true
	abstract fun initView() // 初始化下View
	abstract fun createBinding(): VB // 创建或者获取viewBinding对象
	open fun loadData() {} // 需要重写的自发实现

	open fun setupExtra() {}
	/**
	 * 首先判断用户是否已经登录
	 * 已经登录的话执行 action 否则跳转登录界面
	 */
	fun runIfLoggedIn(action: () -> Unit) {
		// Logged in means the preference "user_token" holds a non-empty string; the action runs at
		// once, on the caller's thread.
		if (hasUserToken()) {
			action()
		} else {
			navigateToLogin()
		}
	}

	open fun requireBinding(): VB = binding!!

	fun hasUserToken(): Boolean {
		return PreferenceUtils.getString("user_token").isNotEmpty()
	}

	/**
	 * initView runs before loadData so views are set up before data is requested. dialog is
	 * assigned last, and onResume reads it, so this pass must finish before the first onResume.
	 */
	private fun initPage() {
		initView()
		loadData()
		setupExtra()

		dialog = LoadingDialog(context)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		if (isInitOnActivityCreated) initPage()
	}

	/**
	 *	override 创建自己的ViewBinding 可处理某些必要操作（无太必要）
	 */
	open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// A subclass's inflateBinding result wins; returning null, the default, falls back to
		// createBinding.
		binding = inflateBinding(inflater, container) ?: createBinding()
		return requireBinding().root
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Same values as the field initializers, so paging restarts from page 1 with size 20 when
		// the view is rebuilt.
		pageSize = 20
		pageIndex = 1
	}

	override fun onResume() {
		super.onResume()
		// Hides a loading dialog still showing when the fragment returns to the foreground.
		if (dialog.isShowing) dialog.dismiss()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (!isInitOnActivityCreated) {
			initPage()
		}
	}

	fun openWebPage(url: String?, useNavBar: String) {
		// Without a token the user goes to login and no page opens; a null context, as when
		// detached, also returns without navigating.
		if (!hasUserToken()) return navigateToLogin()
		NavigationHelper.openWebPage(context ?: return, url, useNavBar)
	}

	fun navigateToLogin() {
		openActivity(LoginActivity::class.java)
	}
}
