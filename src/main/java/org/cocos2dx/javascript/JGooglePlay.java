/*
 * Singleton that bridges Google Sign-In and in-app billing, through IabHelper, to SDKWrapper.
 * vinit stores the Activity context, builds a sign-in client that asks for email, and starts
 * asynchronous billing setup. login reports a cached account at once or launches the sign-in
 * screen with RC_SIGN_IN, and pay launches a purchase with REQUEST_CODE; both results come back
 * only if the Activity forwards onActivityResult here. A finished purchase is consumed before
 * anything is reported, and sdk_gp.payok then receives "0,sku,token,orderId,payload" or "-1".
 * Sign-in and purchase errors go to sdk_gp.onerror with a negative code or a sign-in status code.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.trivialdrive.util.IabHelper;
import com.google.android.trivialdrive.util.IabResult;
import com.google.android.trivialdrive.util.Inventory;
import com.google.android.trivialdrive.util.Purchase;
import com.note7g.dd.R;

import org.json.JSONObject;

public class JGooglePlay implements pf_interface {
    //本类实例
    private static JGooglePlay mInstance = null;
    //上下文
    private Context context = null;
    //Google登录类
    private GoogleSignInClient mGoogleSignInClient = null;
    //请求码
    private static int RC_SIGN_IN = 10000;
    /**
     * Purchase-flow request code, distinct from RC_SIGN_IN so onActivityResult can tell the two
     * apart.
     */
    private static int REQUEST_CODE = 10001;

    //------------------
    private IabHelper mHelper = null;
    /**
     * Becomes true only when billing setup succeeds.
     */
    private boolean isGooglePlaySetup = false;

    //调试模式开关
    private static boolean _GM_ = false;

    //取得单例
    public static JGooglePlay getInstance() {
        if(null == mInstance) {
            mInstance = new JGooglePlay();
        }

        return mInstance;
    }

    /////////////////////////////////////////////////////////////////////
    //初始化部分
    private void onCreate(Context ctx) {
        // Must be an Activity, because sign-in, sign-out, purchase and msgbox all cast it.
        this.context = ctx;
        SDKWrapper.n7jlog("JGooglePlay:onCreate");
        // The client is built once here and reused by __login and __signout.
        mGoogleSignInClient = GoogleSignIn.getClient(ctx,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build());

        //初始化付费
        __initPay();
    }

    @Override
    public void vinit(Context ctx) {
        this.onCreate(ctx);
    }

    /////////////////////////////////////////////////////////////////////
    //登录部分

    public static void login(String param) {
        SDKWrapper.n7jlog("JGooglePlay:login");
        JGooglePlay.getInstance().__login();
    }

    private void __login() {
        // Check for existing Google Sign In account, if the user is already signed in,
        // the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);

        // A previously signed-in account is reported without showing any screen.
        if(null != account) {
            __Account(account);
        } else {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            Activity activity = (Activity) context;
            // The outcome arrives in onActivityResult under RC_SIGN_IN.
            activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    //////////////////////////////////////
    //登出部分

    public static void logout(String param) {
        //登出
        JGooglePlay.getInstance().__signout();
    }

    //退出登录
    private void __signout() {
        SDKWrapper.n7jlog("JGooglePlay:signout");
        // The listener is tied to the Activity's lifecycle; onComplete runs whether the sign-out
        // task succeeded or failed, and "1" is sent either way.
        mGoogleSignInClient.signOut().addOnCompleteListener((Activity)context,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        SDKWrapper.n7jlog("signOut OK!");
                        SDKWrapper.n7calltojs("sdk_gp.logout", "1");
                    }
                });


    }

    //////////////////////////////////////////////////////////////////
    //Activity

    @Override
    public void onDestroy() {
        // Releases the billing helper; if an async operation is still running it throws, and the
        // exception is only printed.
        if (mHelper != null) {
            try {
                mHelper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }

        SDKWrapper.n7jlog("JGooglePlay:onDestroy");
    }

    @Override
    public void onActivityResult(Context ctx, int requestCode, int resultCode, Intent data) {
        SDKWrapper.n7jlog("JGooglePlay:onActivityResult:" + requestCode + "," + resultCode);
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

        if(null!=mHelper) {
            // Every result, including sign-in ones, is offered to the billing helper, so purchase
            // results under REQUEST_CODE reach the purchase listener.
            mHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    //////////////////////////////////////////////////////////////////
    //自有函数

    private void __Account(GoogleSignInAccount account) {
        String googleAccountName = account.getDisplayName();
        String googleId = account.getId();
        //服务器返回的token
        String serverAuthToken = account.getIdToken();

        Uri uri = account.getPhotoUrl();//获取头像的地址
        // Stays "1" when the account has no photo: getPhotoUrl then yields null, and the toString
        // call throws and is caught.
        String faceurl = "1";
        try {
            faceurl = uri.toString();
        } catch(Exception e) {
            SDKWrapper.n7jlog("Exception:"+e.getMessage());
        }

        SDKWrapper.n7jlog("google play:" + googleId + "-" + serverAuthToken + "-" + googleAccountName + "-" + faceurl);

        // Example: id 42, token t, name Ann and no photo give "42,t,Ann,1".
        String cmdstr = googleId + "," +      //用户唯一标识
                serverAuthToken + "," +     //用户token
                googleAccountName + "," +    //用户账号名称
                faceurl;           //用户头像网址
        SDKWrapper.n7calltojs("sdk_gp.logined", cmdstr);
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException for a failed sign-in; its status code and that code's
            // text are sent as "code,text".
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            __Account(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.

            String emsg = GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode());
            SDKWrapper.n7jlog("signInResult:failed code=" + e.getStatusCode()+","+emsg);
            SDKWrapper.n7calltojs("sdk_gp.onerror", e.getStatusCode()+","+emsg);
        }
    }

    //////////////////////////////////////////////////////////////////
    //PAY部分

    public void __initPay() {
        // The public key comes from the gp_public_key string resource.
        String base64EncodedPublicKey = context.getResources().getString(R.string.gp_public_key);
        msgbox("google play base64EncodedPublicKey:"+base64EncodedPublicKey);
        //初始化付费类
        mHelper = new IabHelper(context,base64EncodedPublicKey);
        //开启log
        mHelper.enableDebugLogging(true);
        //Start setup. This is asynchronous and the specified listener
        //will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            //setUp完成后被调用此方法。
            @Override
            public void onIabSetupFinished(IabResult result) {
                // Setup finishes asynchronously; on failure only a message goes to msgbox, and
                // isGooglePlaySetup stays false.
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    msgbox("PayMethodActivity:Problem setting up In-app Billing:" + result);
                } else {
                    msgbox("JGoogle::__initPay:Success");
                    isGooglePlaySetup = true;

                    if (mHelper == null) {
                        msgbox("JGoogle::__initPay:mHelper == null");
                    }
                }
            }
        });

        if (mHelper == null) {
            msgbox("JGoogle:__initPay:error");
        }
    }

    /**
     * param must be JSON with cPoint (the SKU) and attach (the payload), e.g.
     * {"cPoint":"gem_10","attach":"o1"}; a missing key or bad JSON is reported as "-1,message".
     */
    public static void pay(String param) {
        try {
            JSONObject info = new JSONObject(param);
            String SKU = info.getString("cPoint");
            String payload = info.getString("attach");
            msgbox("PayMethodActivity:pay:param:"+SKU+","+payload);
            JGooglePlay.getInstance().buyProduct(SKU, payload);
        } catch (Exception e) {
            msgbox("PayMethodActivity:pay:ERROR:"+e.getMessage());
            SDKWrapper.n7calltojs("sdk_gp.onerror", "-1,"+e.getMessage());
        }
    }

    private void buyProduct(final String SKU,String payload) {

        try {

            msgbox("PayMethodActivity:buyProduct:"+SKU+","+payload);

            // Without a helper the purchase is dropped and nothing is sent to sdk_gp.
            if(null == mHelper) {
                msgbox("JGoogle:buyProduct:error:mHelper is null");
                return;
            }
            // Clears the helper's in-progress flag first, so an async operation left unfinished
            // does not block this purchase.
            mHelper.flagEndAsync();
            //购买
            //设定标志值，以便在Activity->onActivityResult中使用，并作用于回调函数。
            mHelper.launchPurchaseFlow((Activity)context, SKU, REQUEST_CODE, new IabHelper.OnIabPurchaseFinishedListener() {
                @Override
                public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                    // A failed purchase is reported as "-2,message"; a successful one reports
                    // nothing here and waits for consumption.
                    if (result.isFailure()) {
                        msgbox("PayMethodActivity:Error purchasing:" + result);

                        SDKWrapper.n7calltojs("sdk_gp.onerror", "-2,"+result.getMessage());
                    } else {
                        msgbox("Purchase successful:" + SKU);
                        // Only a purchase whose SKU matches the requested one is consumed and
                        // reported.
                        if (purchase.getSku().equals(SKU)) {
                            msgbox("Purchase is gas. Starting gas consumption.");
                            consumeProduct(purchase, false);
                            // item is Consumable item.
                        }
                    }
                }
            }, payload);

        }catch (IabHelper.IabAsyncInProgressException e) {
            msgbox("pay:exception:"+e.getMessage());

            // Thrown when another helper operation is still running; reported as "-3,message".
            SDKWrapper.n7calltojs("sdk_gp.onerror", "-3,"+e.getMessage());
        }
    }

    /////////////////////////////////////////////////////////////
    public static void getProducts() {
        JGooglePlay.getInstance().__products();
    }

    /**
     * Consumes every purchase the store still lists as owned, so script gets sdk_gp.payok for a
     * purchase whose consumption was interrupted.
     */
    private void __products() {
        try {
            mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                    if (result.isFailure()) {
                        msgbox("JGooglePlay:queryInventory:failed:" + result);
                        return;
                    }
                    // Every owned purchase is consumed, and each one produces its own sdk_gp.payok
                    // report; a failed query only logs.
                    for (Purchase purchase : inventory.getAllPurchases()) {
                        consumeProduct(purchase, false);
                    }
                }
            });
        } catch (IabHelper.IabAsyncInProgressException e) {
            msgbox("JGooglePlay:queryInventory:exception:" + e.getMessage());
        }
    }

    private static void msgbox(final String msg) {
        // _GM_ is false and nothing here changes it, so messages go to n7jlog; when it is true,
        // they show as toasts.
        if(_GM_) {
            Activity activity = (Activity) JGooglePlay.getInstance().context;
            // Toasts must be created on the UI thread, so the call is posted there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            SDKWrapper.n7jlog(msg);
        }
    }

    private void consumeProduct(final Purchase purchase, final boolean bIsPayNextType) {
        // Consuming lets the same SKU be bought again; the report is sent only after consumption
        // finishes.
        try {
            //消耗掉商品，用之前需要先设定标志值。
            mHelper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
                @Override
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    if(mHelper == null) {
                        msgbox("JGooglePlay consumeProduct mHelper = null");
                        return;
                    }

                    // Success sends the full purchase line and failure sends only "-1", both under
                    // sdk_gp.payok.
                    if (result.isSuccess()) {
                        // Example: sku gem_10, token t, order o and payload o1 give
                        // "0,gem_10,t,o,o1".
                        String pinfo = "0," +
                                purchase.getSku()+","+
                                purchase.getToken()+","+
                                purchase.getOrderId()+","+
                                purchase.getDeveloperPayload();

                        msgbox("PayMethodActivity:Problem setting up In-app Billing:" + pinfo);
                        SDKWrapper.n7calltojs("sdk_gp.payok", pinfo);

                        // Both values of bIsPayNextType end the callback after the report; false
                        // only logs a message first.
                        if(!bIsPayNextType) {
                            msgbox("处理内购中断的情况, 仅仅只是消费掉上一次未正常完成的商品");
                            return;
                        }
                    } else {
                        // handle error
                        SDKWrapper.n7calltojs("sdk_gp.payok", "-1");
                        msgbox("billing fail!");
                    }
                }
            });
        } catch (IabHelper.IabAsyncInProgressException ex) {
            // If the helper is busy, consumption is not attempted and nothing is sent to sdk_gp.
            msgbox("billing exception "+ex.getMessage());
        }
    }
}
