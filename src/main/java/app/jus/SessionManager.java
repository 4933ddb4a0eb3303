/*
 * Keeps the session in PreferenceUtils as JSON: the user under "user" and the config under
 * "config", written by saveUser and saveConfig and read back by getUser and getConfig through
 * JsonUtils. The single instance is created lazily by getInstance. clearSession removes those two
 * keys along with "aes_key", "user_token" and "real_balance". The AppVersion field is written with
 * the fully qualified class name because the field's own name hides that class here.
 */
package app.jus;

import android.text.TextUtils;

import com.torlatec.jus.tabmine.login.model.User;
import com.torlatec.jus.tabmine.profit.model.ConfigBean;

import common.util.PreferenceUtils;
import app.client.core.common.json.JsonUtils;

public class SessionManager {

    public static String VERSION_NAME = "1.7.2";
    /**
     * The installed build's version, compared with the server's latest version.
     */
    public static String AppVersion = app.version.AppVersion.getVersion();
    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance; the second
     * check inside the lock stops two threads from each creating one.
     */
    private volatile static SessionManager instance;

    private SessionManager() {
    }

    public static SessionManager getInstance()
    {
        if (instance == null)
        {
            synchronized (SessionManager.class)
            {
                if (instance == null)
                {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public ConfigBean getConfig(){
        String jsonStr = PreferenceUtils.getString("config");

        if (!TextUtils.isEmpty(jsonStr)) {
            Object object = JsonUtils.fromJson(jsonStr);

            // A parse result of any other type, like a null one, gives null, the same as a missing
            // or empty entry.
            ConfigBean bean = object != null && object instanceof ConfigBean ? (ConfigBean)object : null;

            if(bean != null){
                return  bean;
            }
        }
        return null;
    }

    public User getUser(){
        String jsonStr = PreferenceUtils.getString("user");

        if (!TextUtils.isEmpty(jsonStr)) {
            Object object = JsonUtils.fromJson(jsonStr);

            User bean = object != null && object instanceof User ? (User)object : null;

            if(bean != null){
                return  bean;
            }
        }
        return null;
    }

    public void clearSession() {
        PreferenceUtils.remove("aes_key");
        PreferenceUtils.remove("user_token");
        PreferenceUtils.remove("user");
        PreferenceUtils.remove("config");
        PreferenceUtils.remove("real_balance");
    }

    public void saveConfig(ConfigBean bean){
        // A null bean writes nothing and leaves the stored JSON as it was; clearSession is what
        // removes it.
        if(bean != null){
            String jsonContent = JsonUtils.toJson(bean);
            PreferenceUtils.putString("config",jsonContent);
        }
    }

    public void saveUser(User bean){
        if(bean != null){
            String jsonContent = JsonUtils.toJson(bean);
            PreferenceUtils.putString("user",jsonContent);
        }
    }
}
