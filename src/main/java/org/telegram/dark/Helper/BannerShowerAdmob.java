/*
 * A dismissible top panel that hosts an AdMob banner, with a close button on its right edge.
 * attach hides the panel first, and it becomes visible only when onAdLoaded fires, so a failed
 * load never shows an empty panel. attach waits 7 seconds, loads the ad if the config flag allows,
 * then adds the panel to the chat's content view. Tapping close passes the context's string form
 * to PmSetting and hides the panel.
 */
package org.telegram.dark.Helper;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.strong.co.R;

import org.telegram.dark.Ads.Helper.PmSetting;
import org.telegram.dark.AppConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.SizeNotifierFrameLayout;

public class BannerShowerAdmob extends FrameLayout {
    private AdView adView;
    private ImageView closeButton;


    public BannerShowerAdmob(Context context) {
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
                // The panel stays attached to its parent and is only set to GONE.
                setVisibility(View.GONE);
            }
        });
        addView(closeButton, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 0, 0, 6, 0));



        // Create an ad.
         adView=  new AdView(getContext());
        // The standard 320x50 dp banner size.
        adView.setAdSize(AdSize.BANNER);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        addView(adView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);
            }

        });

    }

    public void loadbanner(String bannerId){
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id must be set before loadAd, and an AdView accepts it only once, so
        // loadbanner should run once per instance.
        adView.setAdUnitId(bannerId);
        adView.loadAd(adRequest);
    }

    public void attach(final SizeNotifierFrameLayout contentView, final long did,final String bannerid) {
        // Both views start GONE. If the flag is off, no ad is requested, and the panel is added
        // but stays hidden.
        setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {

                if(AppConfig.getShowAdmobChatActivityBanner()) { loadbanner(bannerid);     }

                // The panel is added after the 7000 ms delay whether or not an ad was requested.
                contentView.addView(BannerShowerAdmob.this, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            }
        }, 7000);
    }


}
