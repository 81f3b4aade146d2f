package log;

import android.content.Context;

/**
 * An analytics backend that JLog fans each game log call out to. Array arguments are the
 * "!"-separated fields of the call.
 */
public interface LogBase {

    public void init(Context context, String licenseKey);

    public void onLogin(String[] infos);

    public void onLevelUp(String level);

    public void onReward(String[] infos);

    public void onEvent(String[] infos);

    public void onItemUse(String[] infos);

    public void onPurchase(String[] infos);

    public void onMissionBegin(String[] infos);

    public void onMissionCompleted(String[] infos);

    public void onMissionFailed(String[] infos);

    public void onChargeRequest(String[] infos);

    public void onChargeSuccess(JLog.PAY_DATA payData);

}
