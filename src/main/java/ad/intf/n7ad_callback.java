package ad.intf;

/**
 * Ad events that a backend reports to N7Ad.
 */
public interface n7ad_callback {

    public void adsStart(String message);

    public void adsFinish(String message);

    public void adsError(String message);

    public void adsClick(String message);

}
