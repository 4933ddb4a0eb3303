/*
 * Builds login and account requests that carry device details, sends them through apiService and
 * passes the unpacked replies to a ResultCallback view. Each public method gathers the brand and
 * model, an sn identifier, an OS string, the stored device_token and SessionManager.VERSION_NAME,
 * puts them in a request body and subscribes a ProgressSubscriber. A reply is a JSON object: its
 * "data" field goes through RsaUtil.decrypt, and the result is checked against its "sign" field
 * with RsaUtil.verify before the view gets it. If the check fails, the presenter only logs. Some
 * ApiException codes carry a payload of the same shape and are routed to onResponse or onError2.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torlatec.jus.common.api.ApiException;
import com.torlatec.jus.common.api.ProgressSubscriber;
import com.torlatec.jus.common.api.RequestClient;
import com.torlatec.jus.tabmine.login.model.body.BodyDestroyLogin;
import com.torlatec.jus.tabmine.login.model.body.BodyInvitationLogin;
import com.torlatec.jus.tabmine.login.model.body.BodyLogin;
import com.torlatec.jus.tabmine.login.model.body.BodyOneLogin;
import com.torlatec.jus.tabmine.login.model.body.BodyPwdLogin;

import app.jus.SessionManager;
import app.base.BasePresenter;
import app.jus.util.crypto.RsaUtil;
import app.lib.common.util.DeviceInfo;
import common.util.PreferenceUtils;
import app.util.ToastUtils;

import io.reactivex.Observable;

import ui.callback.ResultCallback;

/**
 * Presenter for the login screen. The context and apiService fields used below are not declared
 * here, so they come from BasePresenter, which the constructor sets up through super(context).
 */
public class LoginPresenter extends BasePresenter {

    // Key used to decrypt the "data" field of responses
    private static final String RSA_PRIVATE_KEY = RequestClient.PRIVATE_KEY;

    // Key used to verify the "sign" field of responses
    private static final String RSA_PUBLIC_KEY = RequestClient.PUBLIC_KEY;

    /**
     * The one view shared by every callback below. Each onNext returns early while it is null.
     */
    private ResultCallback loginView;

    public LoginPresenter(Context context, ResultCallback loginView) {
        super(context);
        this.loginView = loginView;
    }

    /**
     * 验证码登录
     */
    public void loginByCode(String mobile, String code, String inviteCode) {
        // Brand and model are joined with one space, so brand "A" and model "B1" give "A B1".
        String brand = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();
        // Picks the first non-empty of the stored "oaid", the stored "androidId" and
        // DeviceInfo.getDeviceId(context). TextUtils.isEmpty treats null and "" alike. For
        // example, oaid "" and androidId "x9" gives "x9".
        String sn = !TextUtils.isEmpty(PreferenceUtils.get("oaid")) ?  PreferenceUtils.get("oaid"):(TextUtils.isEmpty(PreferenceUtils.get("androidId"))? DeviceInfo.getDeviceId(context):(PreferenceUtils.get("androidId")));

        String os = "Android " + DeviceInfo.getOsVersion();
        String device_token = PreferenceUtils.get("device_token");
        String version_code = SessionManager.VERSION_NAME;

        // BodyLogin takes its arguments by position and all of them are Strings, so swapping two
        // still compiles. Keep the order in line with the constructor.
        BodyLogin bodyLogin = new BodyLogin(mobile, brand, sn, os, device_token, code, version_code,inviteCode);
        apiService.login(bodyLogin).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first, and only then does the
                // code-specific routing below run.
                super.onError(e);
                if (e instanceof ApiException) {
                    String errorCode = ((ApiException)e).type;
                    String resultData = ((ApiException)e).data;
                    String resultMsg = e.getMessage();
                    // For "10011", only the "data" field is read and decrypted. The view gets that
                    // text, an empty message and the code.
                    if (errorCode.equals("10011")) {
                        JSONObject object = JSON.parseObject(resultData.toString());
                        String data = object.getString("data");
                        String result = RsaUtil.decrypt(data, RSA_PRIVATE_KEY);
                        loginView.onResponse(result, "", errorCode);
                    } else if (errorCode.equals("10099")) {
                        JSONObject jsonObject = JSON.parseObject(resultData.toString());
                        String data = jsonObject.getString("data");
                        String sign = jsonObject.getString("sign");
                        String result = RsaUtil.decrypt(data, RSA_PRIVATE_KEY);
                        boolean verify = RsaUtil.verify(result, sign, RSA_PUBLIC_KEY);
                        if (verify) {
                            loginView.onResponse(result,resultMsg, errorCode);
                        } else {
                            Log.e("lll", "签名不一致");
                        }
                    }
                }
            }

            @Override
            public void onNext(Object o) {
                // Covers a view that was never set and an empty reply. Either case is dropped
                // without notice.
                if (loginView == null || o == null) {
                    return;
                }
                // 返回来的结果
                JSONObject jsonObject = JSON.parseObject(o.toString());
                String data = jsonObject.getString("data");
                String sign = jsonObject.getString("sign");
                String result = RsaUtil.decrypt(data, RSA_PRIVATE_KEY);
                boolean verify = RsaUtil.verify(result, sign, RSA_PUBLIC_KEY);
                // Only text whose signature check passes reaches the view. On a mismatch, the user
                // sees nothing beyond the log line.
                if (verify) {
                    loginView.onSucceed(result);
                } else {
                    Log.e("lll", "签名不一致");
                }
            }
        });
    }

    public void destroyAccount(String mobile) {
        String brand = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();
        // Unlike the login methods, sn here is taken only from the stored "oaid", with no
        // androidId or device-id fallback. It can therefore be empty or null.
        String sn = PreferenceUtils.get("oaid");

        String os = "Android " + DeviceInfo.getOsVersion();
        String device_token = PreferenceUtils.get("device_token");
        String version_code = SessionManager.VERSION_NAME;

        // This body has no verification code or password, just the mobile number and device
        // fields.
        BodyDestroyLogin bodyLogin = new BodyDestroyLogin(mobile, brand, sn, os, device_token, version_code);

        apiService.loginDestroyPwd(bodyLogin).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onError(Throwable e) {
                // A failure only goes to the base subscriber. The view gets no callback.
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                if (loginView == null || o == null) {
                    return;
                }
                // 返回来的结果
                JSONObject jsonObject = JSON.parseObject(o.toString());
                String data = jsonObject.getString("data");
                String sign = jsonObject.getString("sign");
                String result = RsaUtil.decrypt(data, RSA_PRIVATE_KEY);
                boolean verify = RsaUtil.verify(result, sign, RSA_PUBLIC_KEY);
                if (verify) {
                    // A verified reply is reported through onSucceed, the same callback the code
                    // and password logins use.
                    loginView.onSucceed(result);
                } else {
                    Log.e("lll", "签名不一致");
                }
            }
        });
    }

    /**
     * 密码登录
     */
    public void loginByPassword(String mobile, String password) {
        String brand = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();
        // Same sn fallback chain as in loginByCode: oaid, then androidId, then the device id.
        String sn = !TextUtils.isEmpty(PreferenceUtils.get("oaid")) ?  PreferenceUtils.get("oaid"):(TextUtils.isEmpty(PreferenceUtils.get("androidId"))? DeviceInfo.getDeviceId(context):(PreferenceUtils.get("androidId")));
        String os = "Android " + DeviceInfo.getOsVersion();
        String device_token = PreferenceUtils.get("device_token");
        String version_code = SessionManager.VERSION_NAME;

        // The password takes the sixth position, between device_token and version_code.
        BodyPwdLogin bodyLogin = new BodyPwdLogin(mobile, brand, sn, os, device_token, password, version_code);

        apiService.loginPwd(bodyLogin).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors that are not ApiException get only the base handling above.
                if (e instanceof ApiException) {
                    String errorCode = ((ApiException)e).type;
                    String resultData = ((ApiException)e).data;
                    String resultMsg = e.getMessage();
                    // Password login routes "10099" only. Any other ApiException code is shown as
                    // a toast with the exception's message.
                    if (errorCode.equals("10099")) {
                        // The error payload string is parsed directly, in the same "data"/"sign"
                        // shape as a normal reply.
                        JSONObject jsonObject = JSON.parseObject(resultData);
                        String data = jsonObject.getString("data");
                        String sign = jsonObject.getString("sign");
                        String result = RsaUtil.decrypt(data, RSA_PRIVATE_KEY);
                        boolean verify = RsaUtil.verify(result, sign, RSA_PUBLIC_KEY);
                        if (verify) {
                            loginView.onResponse(result,resultMsg, errorCode);
                        } else {
                            Log.e("lll", "签名不一致");
                        }
                    } else {
                        // This toast is the only user-facing feedback for the remaining API error
                        // codes on this path.
                        ToastUtils.show(e.getMessage());
                    }
                }
            }

            @Override
            public void onNext(Object o) {
                if (loginView == null || o == null) {
                    return;
                }
                // 返回来的结果
                JSONObject jsonObject = JSON.parseObject(o.toString());
                String data = jsonObject.getString("data");
                String sign = jsonObject.getString("sign");
                String result = RsaUtil.decrypt(data, RSA_PRIVATE_KEY);
                boolean verify = RsaUtil.verify(result, sign, RSA_PUBLIC_KEY);
                if (verify) {
                    loginView.onSucceed(result);
                } else {
                    Log.e("lll", "签名不一致");
                }
            }
        });
    }

    /**
     * 一键登录
     */
    public void loginByOneKey(String token) {
        String brand = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();
        String sn = !TextUtils.isEmpty(PreferenceUtils.get("oaid")) ?  PreferenceUtils.get("oaid"):(TextUtils.isEmpty(PreferenceUtils.get("androidId"))? DeviceInfo.getDeviceId(context):(PreferenceUtils.get("androidId")));
        String os = "Android " + DeviceInfo.getOsVersion();
        String device_token = PreferenceUtils.get("device_token");
        String version_code = SessionManager.VERSION_NAME;

        // This body is built from the token and device fields only, with no mobile number.
        BodyOneLogin bodyOneLogin = new BodyOneLogin(token, brand, sn, os, device_token, version_code);

        // The observable is held in a local variable before subscribing. Subscribing is what sends
        // the request.
        Observable<Object> observable = apiService.oneLogin(bodyOneLogin);

        observable.subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only ApiException errors are routed. Other failures stop at the base handler.
                if (e instanceof ApiException) {
                    String errorCode = ((ApiException)e).type;
                    String resultData = ((ApiException)e).data;
                    String resultMsg = e.getMessage();
                    // In one-key login, 10011 goes to onError2, not onResponse. The view
                    // receives only the decrypted text, with no message or code.
                    if (errorCode.equals("10011")) {
                        JSONObject object = JSON.parseObject(resultData.toString());
                        String data = object.getString("data");
                        String result = RsaUtil.decrypt(data, RSA_PRIVATE_KEY);
                        loginView.onError2(result);
                    } else if (errorCode.equals("10099")) {
                        // The "10099" branch here matches the one in the other logins: decrypt,
                        // verify, then onResponse with the message and code.
                        JSONObject jsonObject = JSON.parseObject(resultData);
                        String data = jsonObject.getString("data");
                        String sign = jsonObject.getString("sign");
                        String result = RsaUtil.decrypt(data, RSA_PRIVATE_KEY);
                        boolean verify = RsaUtil.verify(result, sign, RSA_PUBLIC_KEY);
                        if (verify) {
                            loginView.onResponse(result,resultMsg, errorCode);
                        } else {
                            Log.e("lll", "签名不一致");
                        }
                    }
                }
            }

            @Override
            public void onNext(Object o) {
                if (loginView == null || o == null) {
                    return;
                }
                // 返回来的结果
                JSONObject jsonObject = JSON.parseObject(o.toString());
                String data = jsonObject.getString("data");
                String sign = jsonObject.getString("sign");
                String result = RsaUtil.decrypt(data, RSA_PRIVATE_KEY);
                boolean verify = RsaUtil.verify(result, sign, RSA_PUBLIC_KEY);
                if (verify) {
                    // A one-key success goes to onLoaded rather than onSucceed, so the view can
                    // tell this path apart from the other logins.
                    loginView.onLoaded(result);
                } else {
                    Log.e("lll", "签名不一致");
                }
            }
        });
    }

    /**
     * 邀请码登录
     */
    public void loginByInvitation(String mobile,String code,  String inviteCode) {
        String brand = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();
        // Same sn fallback chain as the other login methods.
        String sn = !TextUtils.isEmpty(PreferenceUtils.get("oaid")) ?  PreferenceUtils.get("oaid"):(TextUtils.isEmpty(PreferenceUtils.get("androidId"))? DeviceInfo.getDeviceId(context):(PreferenceUtils.get("androidId")));

        String os = "Android " + DeviceInfo.getOsVersion();
        String device_token = PreferenceUtils.get("device_token");
        String version_code = SessionManager.VERSION_NAME;

        // A literal "0" is passed third, between the code and brand. The invite code is last.
        BodyInvitationLogin bodyRegisterLogin = new BodyInvitationLogin(mobile,code,"0",brand, sn, os, device_token, version_code,inviteCode);
        apiService.registerAndLogin(bodyRegisterLogin).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onError(Throwable e) {
                // As with destroyAccount, errors get only the base handling, and no view callback
                // is made.
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                if (loginView == null || o == null) {
                    return;
                }
                // 返回来的结果
                JSONObject jsonObject = JSON.parseObject(o.toString());
                String data = jsonObject.getString("data");
                String sign = jsonObject.getString("sign");
                // The reply is decrypted with the private key, and the verify call below compares
                // the sign against the decrypted text, not the raw data.
                String result = RsaUtil.decrypt(data, RSA_PRIVATE_KEY);
                boolean verify = RsaUtil.verify(result, sign, RSA_PUBLIC_KEY);
                if (verify) {
                    // A verified registration and login reply ends in onSucceed, like the code and
                    // password logins.
                    loginView.onSucceed(result);
                } else {
                    Log.e("lll", "签名不一致");
                }
            }
        });
    }

}
