/*
 * Operations a customer-support backend provides; SupportManager forwards each of its static calls
 * to one implementation.
 */
package app.support;

import android.content.Context;

import com.torlatec.jus.tabmine.login.model.User;

public interface SupportService {
    void init(Context context);

    void refresh(Context context);

    void openService(Context context, User user, SupportCallback supportCallback);

    void close(Context context);
}
