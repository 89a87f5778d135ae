/*
 * Connects the game middleware to the Baidu game SDK through one shared, lazily created instance.
 * The instance reads its SDKParams and event manager once, at construction. initSDK forwards
 * activity resume and pause to Baidu and starts an asynchronous init. Login, account switch,
 * session loss, payment and exit callbacks from Baidu are turned into SdkEventManager events. The
 * instance-wide fields hold the order of calls together: a login asked for before init has
 * finished is remembered and run once init succeeds, and the uid saved at login or account switch
 * goes into later pay orders.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.ixdevel.mwsdk.internal.ActivityCallbackAdapter;
import com.ixdevel.mwsdk.internal.SDKParams;
import com.ixdevel.mwsdk.internal.SdkEventManager;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.ixdevel.mwsdk.utils.LogUtil;

public class BaiduSdk {
    /**
     * Created on the first getInstance call and reused after that; the private constructor means
     * no other instance can be built.
     */
    private static BaiduSdk instance;
    /**
     * Captured once in the constructor, so CHPlatform and InternalConfig must be ready before the
     * first getInstance call.
     */
    private SdkEventManager manager;
    private SDKParams sdkParams;
    /**
     * Set when login is called before init has finished, and read in the init success callback to
     * run that login.
     */
    private boolean mIsTriggerLogin;
    /**
     * Becomes true only in the init success branch. It gates login and turns later init calls into
     * a log line.
     */
    private boolean mIsInitFinished;
    /**
     * A value of 1 selects portrait; any other value, including a missing 0, selects landscape.
     */
    private int screenOrientation;
    /**
     * Baidu login uid, saved on login success and on account switch. It is sent as the CP uid in
     * every order, so it is null until a login or switch succeeds.
     */
    private String uid;

    private BaiduSdk() {
        manager = CHPlatform.getInstance().getSdkEventManager();
        sdkParams = InternalConfig.getInstance().getSDKParams();
    }

    public static BaiduSdk getInstance() {
        if (instance == null) {
            instance = new BaiduSdk();
        }
        return instance;
    }

    /**
     * Registers the activity callback before starting init, so Baidu gets resume and pause from
     * then on; onCreate is left empty. Init uses the params captured in the constructor.
     */
    public void initSDK() {
        manager.setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onResume(Activity activity) {
                BDGameSDK.onResume(activity);
            }

            @Override
            public void onPause(Activity activity) {
                BDGameSDK.onPause(activity);
            }

            @Override
            public void onCreate(Activity activity) {
            }
        });
        init(sdkParams);
    }

    /**
     * Only logs if init already succeeded. Otherwise it builds the settings from BD_AppID,
     * BD_AppKey and screenOrientation, always in the RELEASE domain, and calls BDGameSDK.init,
     * whose result arrives later in the callback.
     */
    private void init(SDKParams params) {
        if (mIsInitFinished) {
            LogUtil.debugLog("BD_initSDK***************start******mIsInitFinished***********");
        } else {
            LogUtil.debugLog("BD_initSDK***************start*****************");
            BDGameSDKSetting mBGSetting = new BDGameSDKSetting();
            final int appId = params.getInt("BD_AppID");
            final String appKey = params.getString("BD_AppKey");
            this.screenOrientation = params.getInt("screenOrientation");
            LogUtil.debugLog("BaiduSdk init appId: " + appId + ",screenOrientation :" + screenOrientation);
            mBGSetting.setAppID(appId);
            mBGSetting.setAppKey(appKey);
            mBGSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
            if (screenOrientation == 1)
                mBGSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
            else {
                mBGSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
            }
            BDGameSDK.init(CHPlatform.getInstance().getContext(), mBGSetting, new IResponse<Void>() {
                @Override
                public void onResponse(int resultCode, String resultDesc, Void extraData) {
                    // Only code 0 counts as success. Any other code reports failure and leaves
                    // mIsInitFinished false, so logins stay deferred.
                    switch (resultCode) {
                        // 初始化成功
                        case 0:
                            InitResult result = new InitResult();
                            result.success = true;
                            result.msg = "BaiduSdk init success";
                            // The success result is reported first. The switch-account and session
                            // listeners are registered before the finished flag is set, so a
                            // replayed login runs with both listeners already in place.
                            manager.onInitResult(result);
                            BDGameSDK.getAnnouncementInfo(CHPlatform.getInstance().getContext());
                            setCenterSwicthAccountListener();
                            setSessionInvalid();
                            mIsInitFinished = true;
                            // Runs the login that the game asked for while init was still pending.
                            if (mIsTriggerLogin) {
                                login();
                            }
                            break;
                        // 初始化失败
                        default:
                            result = new InitResult();
                            result.success = false;
                            result.msg = "BaiduSdk init failure";
                            manager.onInitResult(result);
                            LogUtil.debugLog("BaiduSdk init failure");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Calling Baidu login before init completes is avoided by recording the request. init then
     * runs it after success.
     */
    public void login() {
        LogUtil.debugLog("login****************start************");
        if (!mIsInitFinished) {
            mIsTriggerLogin = true;
            LogUtil.debugLog("login", "Is Not Init******");
        } else {
            baiduLogin();
        }
    }

    private void baiduLogin() {
        BDGameSDK.login(CHPlatform.getInstance().getContext(), new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                LogUtil.debugLog("login", "this resultCode is " + resultCode);
                LoginResult lFaileResult;
                // Per the code's own comments, 0 is success, -20 is cancel, and any other code is
                // a failure; each path sends one onLoginResult.
                switch (resultCode) {
                    case 0:
                        // On success, the authentication state is queried first. Its callback
                        // builds the success result whatever that query returns; its result code
                        // and extraData are only logged.
                        BDGameSDK.queryLoginUserAuthenticateState(CHPlatform.getInstance().getApplication(),new IResponse<Integer>() {
                            @Override
                            public void onResponse(int resultCode, String resultDesc, Integer extraData) {
                                BDGameSDK.showFloatView(CHPlatform.getInstance().getContext());
                                LogUtil.debugLog("BaiduSdk queryLoginUserAuthenticateState  resultCode" + resultCode + " == " + extraData);
                                // uid is stored before the result is sent, so a pay started from
                                // the login handler already carries it.
                                uid = BDGameSDK.getLoginUid();
                                LoginResult result = LoginResult.createSuccessResult();
                                result.sdkUserName = BDGameSDK.getLoginUser(CHPlatform.getInstance().getContext()).getDisplayName();
                                result.sdkToken = BDGameSDK.getLoginAccessToken();
                                result.sdkUserId = uid;
                                manager.onLoginResult(result);
                            }
                        });
                        break;
                    case -20:
                        // 登录取消
                        lFaileResult = LoginResult.createFaileResult(resultCode, "BaiduSdk login cancel");
                        manager.onLoginResult(lFaileResult);
                        break;
                    // 登录失败
                    default:
                        lFaileResult = LoginResult.createFaileResult(resultCode, "BaiduSdk login failure");
                        manager.onLoginResult(lFaileResult);
                        break;
                }
            }
        });
    }

    /**
     * Builds the order from PayParams and hands it to BDGameSDK.pay. Each result code leads to
     * exactly one onPayResult. Code 0 carries the game order id and the Baidu order serial from
     * extraData. -30 cancel, -31 fail, -32 unknown and any other code are sent as failures with
     * their own messages.
     */
    public void pay(final PayParams data) {
        PayOrderInfo payOrderInfo = buildOrderInfo(data);
        if (payOrderInfo != null) {
            BDGameSDK
                    .pay(CHPlatform.getInstance().getContext(),
                            payOrderInfo, null, new IResponse<PayOrderInfo>() {
                                @Override
                                public void onResponse(int resultCode,
                                                       String resultDesc,
                                                       PayOrderInfo extraData) {
                                    PayResult lFaileResult;
                                    switch (resultCode) {
                                        // 支付成功
                                        case 0:
                                            PayResult result = PayResult.createSuccessResult();
                                            result.setCpOrder(data.getOrderID());
                                            // extraData is the PayOrderInfo Baidu returns; its
                                            // serial becomes the SDK order id.
                                            result.setSdkOrder(extraData.getOrderSerial());
                                            manager.onPayResult(result);
                                            break;
                                        // 支付取消
                                        case -30:
                                            lFaileResult = PayResult.createFaileResult(resultCode, "BaiduSdk pay cancel");
                                            manager.onPayResult(lFaileResult);
                                            break;
                                        // 支付失败
                                        case -31:
                                            lFaileResult = PayResult.createFaileResult(resultCode, "BaiduSdk pay fail");
                                            manager.onPayResult(lFaileResult);
                                            break;
                                        // 订单已经提交，支付结果未知（比如：已经请求了，但是查询超时）
                                        case -32:
                                            lFaileResult = PayResult.createFaileResult(resultCode, "订单已经提交，支付结果未知（比如：已经请求了，但是查询超时）");
                                            manager.onPayResult(lFaileResult);
                                            break;
                                        // 其他支付结果
                                        default:
                                            lFaileResult = PayResult.createFaileResult(resultCode, "订单已经提交，支付结果未知(查询超时)");
                                            manager.onPayResult(lFaileResult);
                                            break;
                                    }
                                }
                            });
        }
    }

    // 构建支付信息
    private PayOrderInfo buildOrderInfo(PayParams data) {
        String cpOrderId = data.getOrderID();
        String goodsName = data.getProductName();
        // The price is scaled by 100 into cents; for example an int price of 6 gives "600", which
        // is parsed to 600 below.
        String totalAmount = String.valueOf(data.getPrice() * 100);
        String extInfo = data.getProductDesc();
        if (TextUtils.isEmpty(totalAmount)) {
            totalAmount = "0";
        }
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setCooperatorOrderSerial(cpOrderId);
        payOrderInfo.setProductName(goodsName);
        long sum = Long.parseLong(totalAmount);
        payOrderInfo.setTotalPriceCent(sum);
        // Ratio and extra info are passed through unchanged from PayParams.
        payOrderInfo.setRatio(data.getRatio());
        payOrderInfo.setExtInfo(extInfo);
        // Uses the uid from the latest login or account switch.
        payOrderInfo.setCpUid(uid);
        return payOrderInfo;
    }

    // 悬浮窗切换账号的回调
    private void setCenterSwicthAccountListener() {
        // Registered once, after init succeeds. Account switches from the floating window are
        // reported through onSwitchAccount: 0 refreshes uid and sends a success result, -20 and
        // -21 send failures, and any other code sends nothing.
        BDGameSDK.setSuspendWindowChangeAccountListener(CHPlatform.getInstance().getContext(), new IResponse<Void>() {
            // Holds the latest failure result; it is replaced on each cancel or failure callback.
            private LoginResult mFaileResult;

            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   Void extraData) {
                LogUtil.debugLog("resultCode: " + resultCode + ", resultDesc: " + resultDesc);
                switch (resultCode) {
                    // 切换账号成功，登录成功
                    case 0:
                        uid = BDGameSDK.getLoginUid();
                        LoginResult result = LoginResult.createSuccessResult();
                        result.sdkUserName = BDGameSDK.getLoginUser(CHPlatform.getInstance().getContext()).getDisplayName();
                        result.sdkToken = BDGameSDK.getLoginAccessToken();
                        result.sdkUserId = uid;
                        manager.onSwitchAccount(result);
                        uid = BDGameSDK.getLoginUid();
                        break;
                    // 切换账号取消
                    case -20:
                        mFaileResult = LoginResult.createFaileResult(resultCode, "LOGIN_CANCEL");
                        manager.onSwitchAccount(mFaileResult);
                        break;
                    // 切换账号失败
                    case -21:
                        mFaileResult = LoginResult.createFaileResult(resultCode, "LOGIN_FAIL");
                        manager.onSwitchAccount(mFaileResult);
                        break;
                    default:
                        break;
                }
            }

        });
    }

    /**
     * When Baidu fires onGameExit, the manager gets onResult with code 101 first and then onExit,
     * in that order.
     */
    public void exit() {
        BDGameSDK.gameExit(CHPlatform.getInstance().getContext(), new OnGameExitListener() {
            @Override
            public void onGameExit() {
                manager.onResult(101, 1, "exit success");
                manager.onExit();
            }
        });
    }

    /**
     * Called from the init success path. Only result code 0 is handled: it sends onResult with
     * code 8 and then onLogout, so the game can ask for a new login. Other codes are ignored.
     */
    public void setSessionInvalid() {
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    case 0:
                        manager.onResult(8, 0, "BaiduSdk session invalid, need login ");
                        manager.onLogout();
                        break;
                }
            }
        });
    }

}
