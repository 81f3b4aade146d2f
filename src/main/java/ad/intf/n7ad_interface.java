/*
 * Contract that an ad backend implements so N7Ad can show ads, report availability and follow the
 * activity lifecycle.
 */
package ad.intf;

public interface n7ad_interface {

    public void showIntersitialAd();

    public void showRewardAd();

    public void shBanners(boolean show);

    /**
     * @return index 0->intersitial, 1->reward
     */
    public int[] canAdVideo();

    public void onResume();
    public void onPause();
    public void onDestroy();

}
