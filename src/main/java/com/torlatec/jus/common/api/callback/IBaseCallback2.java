/*
 * Success-only callback that hands over a single result of type T.
 */
package com.torlatec.jus.common.api.callback;

public interface IBaseCallback2<T> {
    void onSucceed(T t);
}
