/*
 * The same themed top panel as the AdMob variant, but it hosts a Cheshmak banner view. init builds
 * the close button and the banner, and registers a callback that logs every ad event. On load, the
 * callback also makes the banner view visible. Unlike the AdMob panel, attach does not hide the
 * panel first, so the panel keeps whatever visibility it had before attach. attach waits 7
 * seconds, checks the AdMob chat-banner flag, and adds the panel to the content view.
 */
package org.telegram.dark.Helper;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.util.Log;
import com.strong.co.R;

import me.cheshmak.android.sdk.advertise.BannerCallback;
import me.cheshmak.android.sdk.advertise.CheshmakBannerAd;

import org.telegram.dark.Ads.Helper.PmSetting;
import org.telegram.dark.AppConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.SizeNotifierFrameLayout;

public class BanneradShower_cheshmak extends FrameLayout{
    private CheshmakBannerAd adView;
    private ImageView closeButton;

    public BanneradShower_cheshmak(Context context) {
        super(context);

        init();
    }

    public void  init(){

        setBackgroundResource(R.drawable.blockpanel);
        // The MULTIPLY filter tints the panel drawable with the current theme's top-panel color.
        getBackground().setColorFilter(new PorterDuffColorFilter(Theme.getColor(Theme.key_chat_topPanelBackground) , PorterDuff.Mode.MULTIPLY));

        closeButton=new ImageView(getContext());
        closeButton.setImageResource(R.drawable.miniplayer_close);
        closeButton.setColorFilter(new PorterDuffColorFilter(Theme.getColor(Theme.key_chat_topPanelClose), PorterDuff.Mode.MULTIPLY));
        closeButton.setPadding(10, 10, 20, 10);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PmSetting.AddToSendedList(String.valueOf(getContext()));
                // Closing passes the context's string form to PmSetting, then sets the panel to
                // GONE without detaching it.
                setVisibility(View.GONE);
            }
        });
        addView(closeButton, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 0, 0, 6, 0));



        // Create an ad.
        adView=  new CheshmakBannerAd(getContext().getApplicationContext());

        adView.setCallback(new BannerCallback() {
            @Override
            public void onAdLoaded() {
                // Only the banner view is made visible; the outer panel's visibility is not
                // changed here.
                adView.setVisibility(View.VISIBLE);
                Log.d("CheshmakBannerAd","onAdLoaded");
                // Logs the size reported by the loaded banner.
                Log.d("CheshmakBannerAd","adView ="+adView.getBannerSize());
            }

            @Override
            public void onAdOpened() {
                Log.d("CheshmakBannerAd","onAdOpened");
            }

            @Override
            public void onAdFailedToLoad() {
                // A failed load is only logged; the panel and banner keep their current
                // visibility.
                Log.d("CheshmakBannerAd","onAdFailedToLoad");
            }

            @Override
            public void onAdClicked() {
                Log.d("CheshmakBannerAd","onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("CheshmakBannerAd","onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("CheshmakBannerAd","onAdClosed");
            }

            @Override
            public void onAdImpression() {
                Log.d("CheshmakBannerAd","onAdImpression");
            }
        });

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        addView(adView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));



    }

    public void loadbanner(String bannerId){


    }

    public void attach(final SizeNotifierFrameLayout contentView, final long did,final String bannerid) {
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {

                // Gated by the same AdMob chat-banner flag that the AdMob panel uses.
                if(AppConfig.getShowAdmobChatActivityBanner()) { loadbanner(bannerid);}

                // Added to contentView after 7000 ms regardless of the flag.
                contentView.addView(BanneradShower_cheshmak.this, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            }
        }, 7000);
    }
}
