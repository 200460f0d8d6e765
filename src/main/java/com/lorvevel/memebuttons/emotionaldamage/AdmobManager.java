/*
 * Builds a banner ad view centred at the bottom of its parent and switches its visibility through
 * a Handler. show and hide only post a message, and the visibility change runs on the handler's
 * looper thread. init must run before adView or adParams are read and before any message is
 * handled, because both fields stay null until then.
 */
package com.lorvevel.memebuttons.emotionaldamage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobManager implements AdManager{

    private static final String TAG = "AndroidLauncher";

    /**
     * Message codes sent by show and hide and matched in handleMessage.
     */
    private final int ADSHOW = 1;
    private final int ADHIDE = 0;

    private final String adMobId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public AdView adView = null;
    public RelativeLayout.LayoutParams adParams = null;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object.
     * Unknown message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADHIDE:  adView.setVisibility(View.INVISIBLE); break;
                case ADSHOW:  adView.setVisibility(View.VISIBLE);   break;
            }
        }
    };

    public void init(Context context){
        // Wrap-content lets the smart banner size itself, and the two rules centre it horizontally
        // at the bottom of a RelativeLayout parent.
        adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);// Позиция по нижнему краю

        adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adMobId);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        // The listener clears itself on the first load, so the layout animation starts only once
        // even if later ads load into the same view.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setAdListener(null);
                adView.startLayoutAnimation();
            }
        });

    }

    public AdView getAdView(){
        return adView;
    }

    @Override
    public void show() {
        handler.sendEmptyMessage(ADSHOW);
    }

    @Override
    public void hide() {
        handler.sendEmptyMessage(ADHIDE);
    }
}
