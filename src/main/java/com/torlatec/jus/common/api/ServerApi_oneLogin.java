/*
 * Declares one quickLogin POST whose relative path resolves under the base URL's own path.
 */
package com.torlatec.jus.common.api;

import com.torlatec.jus.tabmine.login.model.body.BodyLoginWrapper;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServerApi_oneLogin {

    @POST("quickLogin")
    Observable<HttpResult<Object>> oneLogin(@Body BodyLoginWrapper bodyLoginWrapper);
}
