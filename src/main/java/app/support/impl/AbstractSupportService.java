/*
 * Base SupportService whose four methods all do nothing, so a subclass overrides only the calls it
 * needs; QiyukfSupportService overrides just openService and inherits the rest as no-ops.
 */
package app.support.impl;

import android.content.Context;

import app.support.SupportCallback;
import app.support.SupportService;

import com.torlatec.jus.tabmine.login.model.User;

public abstract class AbstractSupportService implements SupportService{
    @Override
    public void init(Context context) {

    }

    @Override
    public void refresh(Context context) {

    }

    @Override
    public void openService(Context context, User user, SupportCallback supportCallback) {

    }

    @Override
    public void close(Context context) {

    }
}
