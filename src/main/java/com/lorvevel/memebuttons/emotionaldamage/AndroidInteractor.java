/*
 * Answers the game's Android queries through the launcher: banner height in pixels, toasts, system
 * status bar height and ad visibility. The banner's AdSize is cached. While it is unknown,
 * getAdSize asks the UI thread to read it and returns 0 until a later call finds it stored.
 */
package com.lorvevel.memebuttons.emotionaldamage;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidInteractor implements AndroidInteractionInterface {

    static public boolean isTimerActive = false;

    volatile boolean adViewInit = false;

    AdSize adSize;

    int statusBarHeight;

    AndroidLauncher androidLauncher;

    /**
     * The launcher builds this before AdmobManager.init, when its ad view is still null, so adSize
     * usually stays null here and is filled in later by getAdSize.
     */
    AndroidInteractor(AndroidLauncher androidLauncher,AdView adView){

        isTimerActive = false;
        this.androidLauncher = androidLauncher;

        if (androidLauncher.isAdmobActive() && adView != null){
            adSize = adView.getAdSize();
        }
    }
    AndroidInteractor(AndroidLauncher androidLauncher){
        this.androidLauncher = androidLauncher;

    }


    @Override
    public int getAdSize() {

        // The cases in order: 0 when ads are off; 0 while a cached size exists but the banner is
        // not shown; otherwise the cached height. With no cached size it returns 0 if there is no
        // ad view, and otherwise posts the lookup.
        if (androidLauncher.isAdmobActive()){

            if (adSize!= null && !androidLauncher.getAdmobManager().getAdView().isShown())
                return  0;

            if (adSize != null){
                return adSize.getHeightInPixels(androidLauncher.getAdView().getContext());
            } else {
                if (androidLauncher.getAdView() == null) return 0;

                // runOnUiThread may run the lookup after this call returns, so the first call
                // usually gives 0 and a call after the post has run gives the height.
                androidLauncher.runOnUiThread(new Runnable() {
                    public void run() {

                        // Get AdSize
                        if (androidLauncher.getAdView().getAdSize() != null) {
                            adSize = androidLauncher.getAdView().getAdSize();
                            adViewInit = true;

                        }
                    }
                });
                // adViewInit is volatile and set after adSize, so once it reads true adSize is seen.
                if (adViewInit)
                    return adSize.getHeightInPixels(androidLauncher.getAdView().getContext());
            }

        }
        return 0;
    }

    @Override
    public void showMessage(String message) {
        androidLauncher.showMessage(message);
    }


    @Override
    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, which leaves the result at
        // 0.
        int resourceId = androidLauncher.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = androidLauncher.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void adVisibility(boolean isVisible) {
        // Needs the AdmobManager, which the launcher creates only when ads are active.
        if (isVisible) androidLauncher.getAdmobManager().show();
        else androidLauncher.getAdmobManager().hide();
    }
}
