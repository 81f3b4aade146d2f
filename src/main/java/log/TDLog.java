/*
 * Forwards game analytics calls to the TalkingData game SDK, turning string-array arguments into
 * typed SDK calls. The constructor starts the SDK through init. onLogin must run before onLevelUp
 * has any effect, because both use the static account that onLogin sets. Numeric entries are
 * parsed with Integer, Float or Double parsing, so non-numeric text throws from those methods.
 * Only onEvent catches its JSON errors.
 */
package log;

import android.content.Context;

import com.note7g.dd.R;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class TDLog implements LogBase {
    /**
     * Shared by every instance; stays null until onLogin runs.
     */
    private static TDGAAccount account = null;

    /**
     * Constructing the object starts the SDK at once.
     */
    public TDLog(Context ctx, String channel) {
        init(ctx, channel);
    }

    /**
     * Returns REGISTERED whatever value is passed.
     */
    private static TDGAAccount.AccountType GETACCTYPE(int StatsAccountType) {
        return TDGAAccount.AccountType.REGISTERED;
    }

    @Override
    public void init(Context context, String channel) {
        // The app id comes from the TD_APP_ID string resource and the channel from the caller.
        String app_id = context.getResources().getString(R.string.TD_APP_ID);
        SDKWrapper.n7jlog("TDLog:init:" + app_id + "," + channel);
        TalkingDataGA.init(context, app_id, channel);
    }

    @Override
    public void onLogin(String[] infos) {
        // A null array is ignored, but an empty one throws at infos[0].
        if (null == infos) return;

        // Example: {"u1","Ann","5"} gives account u1, name Ann, level 5 and no game server; {"u1"}
        // alone gives the name "name" and level 1.
        account = TDGAAccount.setAccount(infos[0]);
        String name = "name";
        if (infos.length > 1) {
            name = infos[1];
        }

        account.setAccountName(name);

        int level = 1;
        if (infos.length > 2) {
            level = Integer.parseInt(infos[2]);
        }

        account.setLevel(level);

        account.setAccountType(GETACCTYPE(0));

        if (infos.length > 3) {
            SDKWrapper.n7jlog("TDLog:server:" + infos[3]);
            account.setGameServer(infos[3]);
        }

    }

    @Override
    public void onLevelUp(String info) {
        // Level updates that arrive before any login are dropped.
        if (null != account)
            account.setLevel(Integer.parseInt(info));
    }

    @Override
    public void onReward(String[] infos) {
        // Needs at least three entries. infos[0] is the amount and [2] the reason; [1], the
        // current balance, is not read.
        if (infos.length >= 3)
            TDGAVirtualCurrency.onReward(Double.parseDouble(infos[0]), infos[2]);
    }

    @Override
    public void onEvent(String[] infos) {
        // Malformed JSON in infos[1] drops the event without any report.
        try {
            _onEvent(infos);
        } catch (JSONException e) {

        }
    }

    public void _onEvent(String[] infos) throws JSONException {
        Map<String,String> param = new HashMap<>();
        // infos[0] is the event id and infos[1] a JSON object; every value is read with getString,
        // so {"lvl":3} becomes the pair lvl → "3".
        JSONObject jsonObject = new JSONObject(infos[1]);
        for(Iterator iterator = jsonObject.keys(); iterator.hasNext();) {
            String key = (String) iterator.next();
            String value = jsonObject.getString(key);
            param.put(key,value);
        }
        TalkingDataGA.onEvent(infos[0], param);
    }

    @Override
    public void onItemUse(String[] infos) {
        TDGAItem.onUse(infos[0], Integer.parseInt(infos[1]));
    }

    @Override
    public void onPurchase(String[] infos) {
        // The second argument is fixed at 1, and infos[1] is parsed as an integer for the third.
        TDGAItem.onPurchase(infos[0], 1, Integer.parseInt(infos[1]));
    }

    @Override
    public void onMissionBegin(String[] infos) {
        TDGAMission.onBegin(infos[0]);
    }

    @Override
    public void onMissionCompleted(String[] infos) {
        TDGAMission.onCompleted(infos[0]);
    }

    @Override
    public void onMissionFailed(String[] infos) {
        TDGAMission.onFailed(infos[0],infos[1]);
    }

    @Override
    public void onChargeRequest(String[] infos) {
        // Expects five entries: [2] is parsed as an int and [3] as a float, the rest are passed as
        // strings, and the currency code is fixed to CNY.
        TDGAVirtualCurrency.onChargeRequest(infos[0], infos[1], Integer.parseInt(infos[2]), "CNY", Float.parseFloat(infos[3]), infos[4]);
    }

    @Override
    public void onChargeSuccess(JLog.PAY_DATA payData) {
        // Only payments that carry an order id are reported.
        if(payData.hasOrder()) {
            TDGAVirtualCurrency.onChargeSuccess(payData.orderid);
        }
    }


}
