/*
 * Subclasses receive the constructor's context and an apiService taken from
 * RequestClient.getInstance() when the presenter is built.
 */
package app.base;

import android.content.Context;

import com.torlatec.jus.common.api.RequestClient;

/**
 * Presenter 基类：持有页面 context 和请求入口
 */
public class BasePresenter {
    protected final Context context;
    protected final RequestClient apiService = RequestClient.getInstance();

    public BasePresenter(Context context) {
        this.context = context;
    }
}
