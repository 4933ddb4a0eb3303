/*
 * Holds string keys that name app-wide actions, such as refreshing user, store, terminal, message
 * or refund data, finishing a page, logging out and showing dialogs. Keys match only as exact
 * strings, and the values mix lower-case and upper-case forms, so each must be used exactly as
 * written. Some fields are final constants, while others are plain static fields that any code can
 * reassign at runtime.
 */
package app.jus;

public class Actions {

    /**
     * 刷新用户信息
     */
    public static final String ACTION_REFRESH_USER_INFO = "action_refresh_user_info";

    public static final String ACTION_REFRESH_MAIN_STORE = "action_refresh_main_store";

    public static final String ACTION_REFRESH_HOME_STORE = "action_refresh_home_store";

    /**
     * Non-final, unlike the keys above it, so a reassignment changes the key for every later
     * reader.
     */
    public static String ACTION_QIYU_NOTIFICATION_MESSAGE = "Action_QiyuNotificationMessage";

    /**
     * 刷新头像
     */
    public static String ACTION_REFRESH_USER_AVATAR = "action_refresh_user_avatar";

    /**
     * 结束Activity
     */
    public static String ACTION_FINISH_PAGE = "action_finish_page";

    /**
     * 刷新终端
     */
    public static String ACTION_REFRESH_TERMINAL = "action_refresh_terminal";

    /**
     * 刷新终端关闭
     */
    public static String ACTION_REFRESH_TERMINAL_CLOSE = "action_refresh_terminal_close";

    /**
     * 刷新退款
     */
    public static String ACTION_REFRESH_REFUND = "action_refresh_refund";

    /**
     * 注销登录
     */
    public static String ACTION_LOGOUT = "ACTION_LOGOUT";

    /**
     * 取消dialog
     */
    public static String ACTION_DIALOG_CANCEL = "ACTION_DIALOG_CANCEL";

    public static String ACTION_SEARCH = "action_search";

    /**
     * 订单
     */
    public static String ACTION_ORDER = "action_order";

    /**
     * 登录页
     */
    public static String ACTION_LOGIN_PAGE = "action_login_page";
    /**
     * Non-final like the login page key above, while the keys from ACTION_WX_AUTH on are final.
     */
    public static String ACTION_LOGIN_PWD_PAGE = "action_login_pwd_page";
    public static String ACTION_LOGIN_ONE_PAGE = "action_login_one_page";
    public static final String ACTION_WX_AUTH = "action_wx_auth";
    public static final String ACTION_DIALOG_SHOW = "action_dialog_show";
    public static final String ACTION_DIALOG_VERSION_SHOW = "action_dialog_version_show";
    public static final String ACTION_REFRESH_MESSAGE = "action_refresh_message";
    public static final String ACTION_REFRESH_PAGE = "ACTION_REFRESH_PAGE";
    public static final String ACTION_SELECT_MENU = "action_select_menu";
    public static final String ACTION_REFRESH_LOGIN = "action_refresh_login";
    public static final String ACTION_REFRESH_MESSAGE_CENTER = "ACTION_REFRESH_MESSAGE_CENTER";
    public static final String ACTION_SELECT_MAIN_PAGE = "action_select_main_page";
    /**
     * The only field here without the ACTION_ prefix, and it is also reassignable.
     */
    public static String CLIP_IGNORED = "clip_com_torlatec_jus_ignored";
}
