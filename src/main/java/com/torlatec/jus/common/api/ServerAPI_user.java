/*
 * Declares a single logout POST that resolves from the host root.
 */
package com.torlatec.jus.common.api;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ServerAPI_user {

    @POST("/auth/app/logout")
    Observable<HttpResult<Object>> logout();
}
