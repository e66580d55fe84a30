/*
 * Stand-in for the NGA ad SDK: the events every ad reports.
 */
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onErrorAd(int code, String error);

    void onShowAd();

    void onClickAd();

    void onCloseAd();
}
