/*
 * Success-only callback that carries no result value.
 */
package com.torlatec.jus.common.api.callback;

public interface IBaseCallback {
    void onSucceed();
}
