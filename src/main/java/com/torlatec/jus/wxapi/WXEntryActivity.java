/*
 * Receives the result the WeChat SDK delivers after an authorization or share request and turns an
 * authorization code into one of three server calls. With no stored user token the code drives a
 * login; with a token, the stored "wx_auth" flag picks between an account bind and a login bind.
 * Login responses carry RSA-encrypted data plus a signature, and the AES key and access token are
 * stored only after the decrypted text verifies. A login error of type 10099 shows a
 * destroy-account dialog whose confirmation sends destroyLogin with the decrypted payload. Most
 * handled paths finish the activity once the server call returns.
 */
package com.torlatec.jus.wxapi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torlatec.jus.common.api.ApiException;
import com.torlatec.jus.common.api.ProgressSubscriber;
import com.torlatec.jus.common.api.RequestClient;
import com.torlatec.jus.common.model.BodyAuthBind;
import com.torlatec.jus.common.model.BodyAuthLoginBind;
import com.torlatec.jus.common.model.EventMessage;
import com.torlatec.jus.tabmine.login.BindPhoneActivity;
import com.torlatec.jus.tabmine.login.model.body.BodyDestroyLogin;
import com.torlatec.jus.tabmine.login.model.body.BodyWxLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.jus.Actions;
import app.jus.SessionManager;
import app.config.AppConfig;
import app.jus.util.crypto.RsaUtil;
import app.dialog.DestroyAccountDialog;
import app.lib.common.util.DeviceInfo;
import common.util.PreferenceUtils;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Both values are compared with resp.getType() in onResp to tell an authorization result from
     * a share result.
     */
    private static final int AUTH_TYPE = 1;
    private static final int SHARE_TYPE = 2;
    public static final String CLASS_NAME = WXEntryActivity.class.getName();

    /**
     * Created in onCreate and reused by onNewIntent; Android runs onCreate first, so it is set
     * before any later intent arrives.
     */
    private IWXAPI wxApi;

    /**
     * Assigned only in the 10099 login-error branch, where its dismiss listener also closes this
     * activity.
     */
    private DestroyAccountDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, false);
        // handleIntent parses the SDK intent and calls back onReq or onResp on this handler; the
        // screen stays open until one of those paths calls finish.
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent keeps getIntent() in step with the newest delivery. As in onCreate, a handled
        // result leaves closing the screen to onResp and the request callbacks; only an intent the
        // SDK did not handle closes the screen here.
        super.onNewIntent(intent);
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Incoming requests are ignored and the activity is not finished here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK and ERR_USER_CANCEL are acted on; any other error code reaches no branch, so
        // nothing calls finish.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            switch (resp.getType()) {
                //登录回调
                case AUTH_TYPE:
                    // An AUTH_TYPE response is a SendAuth.Resp, and its code is a short-lived
                    // value the server exchanges, so it is forwarded straight on.
                    String tempCode = ((SendAuth.Resp) resp).code;
                    // An empty stored token means no one is logged in, so the code is used to log
                    // in; otherwise it is linked to the current account.
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        loginWithWechat(tempCode);
                    }else {
                        // The value "2" selects bindAuth, which sends "2" in its body as well; any
                        // other value, including an unset one, selects bindLoginAuth.
                        if (TextUtils.equals("2", PreferenceUtils.getString("wx_auth"))) {
                            bindAuth(tempCode);
                        } else {
                            bindLoginAuth(tempCode);
                        }

                    }

                    break;
                //分享回调
                case SHARE_TYPE:
                    // A successful share needs no further work, so the screen just closes.
                    finish();
                    break;
                default:
                    break;
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            finish();
        }
    }

    //微信登录
    private void loginWithWechat(String code) {
        String device_name = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();

        String device_id;

        String oaid = PreferenceUtils.getString("oaid");

        // Device id falls back from oaid to androidId to DeviceInfo.getDeviceId; destroyLogin
        // repeats this order and the two should stay in step.
        if (TextUtils.isEmpty(oaid)) {
            String androidId = PreferenceUtils.getString("androidId");
            if (TextUtils.isEmpty(androidId)) {
                device_id = DeviceInfo.getDeviceId(WXEntryActivity.this);
            } else {
                device_id = PreferenceUtils.getString("androidId");
            }
        } else {
            device_id = PreferenceUtils.getString("oaid");
        }


        String os_version = "Android " + DeviceInfo.getSystemVersion();
        String device_token = PreferenceUtils.getString("device_token");
        String app_version = SessionManager.VERSION_NAME;
        // The code is the fifth constructor argument here, whereas BodyDestroyLogin takes it
        // first.
        BodyWxLogin bodyWxLogin = new BodyWxLogin(device_name, device_id, os_version, device_token, code, app_version);
        RequestClient.getInstance().loginWx(bodyWxLogin).subscribe(new ProgressSubscriber<Object>(this, false) {

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs before the type-specific branches
                // below.
                super.onError(e);
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String type = apiException.type;
                    String data = apiException.data;
                    String msg = e.getMessage();
                    // Only types 10013 and 10099 get extra handling; for any other type only the
                    // base handling runs and the activity stays open.
                    switch (type) {
                        case "10013":
                            // The error data is JSON whose "data" field is decrypted with the
                            // app's private key, and the plain text is handed to BindPhoneActivity
                            // before this screen closes.
                            com.alibaba.fastjson.JSONObject json = JSON.parseObject(data.toString());
                            String data_10013 = json.getString("data");

                            String decrypt_10013 = RsaUtil.decrypt(data_10013, RequestClient.PRIVATE_KEY);

                            BindPhoneActivity.start(WXEntryActivity.this,decrypt_10013);
                            finish();
                            break;
                        case "10099":
                            com.alibaba.fastjson.JSONObject json2 = JSON.parseObject(data);
                            String data_10099 = json2.getString("data");
                            String sign_10099 = json2.getString("sign");

                            String decrypt_10099 = RsaUtil.decrypt(data_10099, RequestClient.PRIVATE_KEY);
                            // The signature is checked against the decrypted text with the public
                            // key, so the dialog appears only for a payload that verifies.
                            boolean verify = RsaUtil.verify(decrypt_10099, sign_10099, RequestClient.PUBLIC_KEY);

                            if (verify) {
                                // Confirming in the dialog sends the decrypted payload to
                                // destroyLogin; the callback must return a value, hence null.
                                dialog = new DestroyAccountDialog(WXEntryActivity.this, msg, v -> {
                                    destroyLogin(decrypt_10099);
                                    return null;
                                });
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                }
                                // Any dismissal, confirmed or not, finishes this activity.
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        finish();
                                    }
                                });
                            } else {
                                Log.e("lll", "签名不一致");
                            }
                            break;

                    }
                }
            }

            @Override
            public void onNext(Object o) {
                // A null result does nothing, leaving the activity open.
                if (o != null) {
                    com.alibaba.fastjson.JSONObject json = JSON.parseObject(o.toString());
                    String data = json.getString("data");
                    String sign = json.getString("sign");

                    // data is decrypted with the private key and the signature is checked over the
                    // plain text; only a verified payload is trusted for the keys below.
                    String decrypt = RsaUtil.decrypt(data, RequestClient.PRIVATE_KEY);
                    boolean verify = RsaUtil.verify(decrypt, sign, RequestClient.PUBLIC_KEY);

                    if (verify) {
                        com.alibaba.fastjson.JSONObject json2 = JSON.parseObject(decrypt.toString());
                        // Once user_token is stored, later auth results in onResp take a bind path
                        // instead of logging in again.
                        PreferenceUtils.putString("aes_key", json2.getString("encryptKey"));
                        PreferenceUtils.putString("user_token", json2.getString("access_token"));

                        // These events tell other screens to refresh the avatar and login state
                        // and to close their login dialog.
                        EventBus.getDefault().post(new EventMessage(Actions.ACTION_REFRESH_USER_AVATAR, ""));
                        EventBus.getDefault().post(new EventMessage("action_refresh_login", ""));
                        EventBus.getDefault().post(new EventMessage(Actions.ACTION_DIALOG_CANCEL, ""));

                    } else {
                        Log.e("lll", "签名不一致");
                    }
                    // The screen closes whether or not the signature verified.
                    finish();
                }
            }
        });
    }

    //微信绑定
    private void bindAuth(String code) {
        // No onError override here, so on failure only the base handling runs and the activity
        // stays open.
        RequestClient.getInstance().authBind(new BodyAuthBind(code, "2")).subscribe(new ProgressSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object objectBaseBean) {
                ToastUtils.showToast("绑定成功");
                EventBus.getDefault().post(new EventMessage("ACTION_REFRESH_PAGE", "2"));
                finish();
            }
        });
    }

    //微信登录绑定
    private void bindLoginAuth(String code) {
        // "WECHAT" names the provider for this bind; unlike bindAuth, a failure also closes the
        // screen.
        RequestClient.getInstance().authLoginBind(new BodyAuthLoginBind(code, "WECHAT")).subscribe(new ProgressSubscriber<Object>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finish();
            }

            @Override
            public void onNext(Object o) {
                ToastUtils.showToast("绑定成功");
                EventBus.getDefault().post(new EventMessage(Actions.ACTION_REFRESH_USER_AVATAR, ""));
                finish();
            }
        });
    }

    /**
     * Uses the decrypted 10099 payload as its code and the same device fields as loginWithWechat,
     * then treats the response exactly as a successful login.
     */
    private void destroyLogin(String code) {
        String device_name = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();

        String device_id;
        String oaid = PreferenceUtils.getString("oaid");

        if (TextUtils.isEmpty(oaid)) {
            String androidId = PreferenceUtils.getString("androidId");
            if (TextUtils.isEmpty(androidId)) {
                device_id = DeviceInfo.getDeviceId(WXEntryActivity.this);
            } else {
                device_id = PreferenceUtils.getString("androidId");
            }
        } else {
            device_id = PreferenceUtils.getString("oaid");
        }

        String os_version = "Android " + DeviceInfo.getSystemVersion();
        String device_token = PreferenceUtils.getString("device_token");
        String app_version = SessionManager.VERSION_NAME;
        // The code is the first constructor argument, unlike BodyWxLogin.
        BodyDestroyLogin bodyWxLogin = new BodyDestroyLogin(code, device_name, device_id, os_version, device_token, app_version);
        RequestClient.getInstance().loginDestroyPwd(bodyWxLogin).subscribe(new ProgressSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                if (o != null) {
                    com.alibaba.fastjson.JSONObject json = JSON.parseObject(o.toString());
                    String data = json.getString("data");
                    String sign = json.getString("sign");

                    // Same decrypt-then-verify order as in loginWithWechat; a signature mismatch
                    // only logs, and finish still runs below.
                    String decrypt = RsaUtil.decrypt(data, RequestClient.PRIVATE_KEY);
                    boolean verify = RsaUtil.verify(decrypt, sign, RequestClient.PUBLIC_KEY);

                    if (verify) {
                        com.alibaba.fastjson.JSONObject json2 = JSON.parseObject(decrypt.toString());
                        PreferenceUtils.putString("aes_key", json2.getString("encryptKey"));
                        PreferenceUtils.putString("user_token", json2.getString("access_token"));

                        EventBus.getDefault().post(new EventMessage(Actions.ACTION_REFRESH_USER_AVATAR, ""));
                        EventBus.getDefault().post(new EventMessage("action_refresh_login", ""));
                        EventBus.getDefault().post(new EventMessage(Actions.ACTION_DIALOG_CANCEL, ""));

                    } else {
                        Log.e("lll", "签名不一致");
                    }
                    finish();
                }
            }
        });
    }
}
