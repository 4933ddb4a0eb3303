package com.torlatec.jus.common.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brabeno.basetools.activity.BaseActivity;
import com.torlatec.jus.R;

import app.jus.SessionManager;
import user.account.UserAccount;

/**
 * 项目页面基类
 */
public class MyBaseActivity extends BaseActivity {
    public Context mContext;
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        initContentView(savedInstanceState);
    }

    /**
     * 子类在此设置页面布局
     */
    public void initContentView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 设置标题栏（ab_title）文字
     */
    public void setToolbarTitle(String title) {
        TextView titleView = findViewById(R.id.ab_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 清除本地登录信息
     */
    public void clearUserInfo() {
        SessionManager.getInstance().clearSession();
    }

    /**
     * 退出登录：通知服务器使登录凭证失效，服务器应答后再清除本地登录信息
     * （请求发出时才读取凭证，先清除则服务器收不到凭证）
     */
    public void logout() {
        new UserAccount(this).logout(this::clearUserInfo);
    }
}
