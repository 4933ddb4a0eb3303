/*
 * Sends logout and avatar-update requests through the inherited apiService and passes results back
 * to caller callbacks. Each call subscribes a ProgressSubscriber built from the inherited context,
 * and success is reported from its onNext.
 */
package user.account;

import android.content.Context;

import com.torlatec.jus.common.api.ProgressSubscriber;
import com.torlatec.jus.common.api.callback.IBaseCallback;
import com.torlatec.jus.common.api.callback.IBaseCallback2;
import com.torlatec.jus.tabmine.login.model.User;

import app.base.BasePresenter;

public class UserAccount extends BasePresenter {

    public UserAccount(Context context) {
        super(context);
    }

    public void logout(final IBaseCallback listener) {
        apiService.logout()
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        // A null listener is allowed, so the logout still runs but nobody is
                        // notified.
                        if (listener != null){
                            listener.onSucceed();
                        }
                    }
                });
    }


    public void updateAvatar(final String avatar, final IBaseCallback2 callback) {
        apiService.updateAvatar(avatar)
                .subscribe(new ProgressSubscriber<User>(context) {
                    @Override
                    public void onNext(User user) {
                        // Unlike logout, callback must be non-null here; it receives the User
                        // emitted for the update.
                        callback.onSucceed(user);
                    }
                });
    }
}
