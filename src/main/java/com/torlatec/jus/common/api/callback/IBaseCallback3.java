/*
 * Callback with a typed success result and a failure signal that carries no error detail.
 */
package com.torlatec.jus.common.api.callback;

public interface IBaseCallback3<T> {
    void onSucceed(T t);
    void onFailed();
}
