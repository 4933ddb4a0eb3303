/*
 * CUSTOM_XML is the only layout type, so AuthPageFactory's when has a single branch.
 */
package i.m.b.account

/**
 * 一键登录授权页的布局类型
 */
object AuthLayoutConstants {
    enum class LayoutType { CUSTOM_XML }
}
