// Stand-in for TalkingData's virtual currency tracking: logs each call with its values.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
    private static final String TAG = "TDGAVirtualCurrency";

    /**
     * Only logs, whereas TalkingData records the request so onChargeSuccess can match it by order
     * id.
     */
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
            String currencyType, double virtualCurrencyAmount, String paymentType) {
        Log.i(TAG, "onChargeRequest:" + orderId + "," + iapId + "," + currencyAmount + ","
                + currencyType + "," + virtualCurrencyAmount + "," + paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        Log.i(TAG, "onChargeSuccess:" + orderId);
    }

    public static void onReward(double virtualCurrencyAmount, String reason) {
        Log.i(TAG, "onReward:" + virtualCurrencyAmount + "," + reason);
    }
}
