// Stand-in for TalkingData's item tracking: logs each call with its values.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {
    private static final String TAG = "TDGAItem";

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        Log.i(TAG, "onPurchase:" + item + "," + itemNumber + "," + priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        Log.i(TAG, "onUse:" + item + "," + itemNumber);
    }
}
