package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brabeno.basetools.BaseAppContext;

public class LoadingUtil {

    public static void clearCookies() {
        SharedPreferences cookies = BaseAppContext.getContext().getSharedPreferences("cookies", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cookies.edit();
        // Only the "CookieSet" key is removed. commit writes synchronously on the calling thread.
        edit.remove("CookieSet");
        edit.commit();
    }

}
