/*
 * Support backend that opens a customer-service web page in QiyukfWebActivity, using the test host
 * when AppConfig.isDebug is set and the production host otherwise; the other SupportService calls
 * remain inherited no-ops.
 */
package app.support.impl;

import android.content.Context;

import app.config.AppConfig;
import app.support.SupportCallback;
import i.m.b.navigation.NavigationHelper;

import com.torlatec.jus.customerservice.qiyukf.QiyukfWebActivity;
import com.torlatec.jus.tabmine.login.model.User;

public class QiyukfSupportService extends AbstractSupportService {


    protected String getServiceCenterURL() {
        //正式环境
        String url = "https://h5.example";
//        正式测试环境
        if (AppConfig.isDebug){
            url = "https://h5-test.example";
        }
        return url + "/app_h5/#/pageTwo/service/service" ;
    }


    @Override
    public void openService(Context context, User user, SupportCallback supportCallback) {
        String info = null;
        // The page address is passed through NavigationHelper.buildWebUrl with flag true, and the
        // activity is started with the string it returns.
        info = NavigationHelper.INSTANCE.buildWebUrl(context, getServiceCenterURL(), true);
        QiyukfWebActivity.start(context,"",info);
    }
}
