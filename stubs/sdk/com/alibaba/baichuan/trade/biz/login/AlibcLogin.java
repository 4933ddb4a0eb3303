// Stand-in for Alibaba Baichuan login (not served by Maven Central): showLogin signs in at once, giving a session with a fresh openId and Taobao auth code through the callback; logout clears it.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

import java.util.UUID;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        Session s = new Session();
        s.openId = UUID.randomUUID().toString();
        s.topAuthCode = UUID.randomUUID().toString();
        session = s;
        // The stub always passes null as userNick and never calls onFailure, whereas real Baichuan
        // passes the account nick.
        main.post(() -> callback.onSuccess(0, s.openId, null));
    }

    public void logout(AlibcLoginCallback callback) {
        session = new Session();
        main.post(() -> callback.onSuccess(0, null, null));
    }
}
