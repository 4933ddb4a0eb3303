/*
 * Static entry point for customer support that forwards every call, with its arguments unchanged,
 * to one shared SupportService instance.
 */
package app.support;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.impl.QiyukfSupportService;

import com.torlatec.jus.tabmine.login.model.User;

public class SupportManager {
    /**
     * Built once when the class loads; every method here uses this same QiyukfSupportService, so
     * changing the implementation touches only this line.
     */
    private static final SupportService service = new QiyukfSupportService();

    public static void init(@NonNull Context context){
        service.init(context);
    }

    public static void refresh(@Nullable Context context){
        service.refresh(context);
    }

    public static void openService(Context context, User user,SupportCallback supportCallback) {
        service.openService(context, user,supportCallback);
    }

    public static void close(Context context) {
        service.close(context);
    }

}
