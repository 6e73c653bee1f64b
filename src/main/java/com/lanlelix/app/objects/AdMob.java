/*
 * Static helpers that show or hide the layout_ad container of an activity and fill it with a
 * banner AdView. showAds casts the Context to Activity, makes the container visible and calls
 * setupAd. setupAd builds the banner, attaches a logging listener, adds the banner to the
 * container and starts the load. hideAds only hides the container and leaves any added banner
 * views in place.
 */
package com.lanlelix.app.objects;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanlelix.app.R;

public class AdMob {
    private static final String TAG = "AdMob";


    /**
     * The context must be an Activity whose current layout contains layout_ad. Otherwise the cast
     * or the setVisibility call throws here, outside the catch in setupAd.
     */
    public static void showAds(Context context) {
        Activity mActivity = (Activity) context;
        RelativeLayout mRLayoutAd = mActivity.findViewById(R.id.layout_ad);
        mRLayoutAd.setVisibility(View.VISIBLE);
        AdMob.setupAd(mRLayoutAd, mActivity);

    }

    public static void hideAds(Context context) {

        RelativeLayout mRLayoutAd = ((Activity) context).findViewById(R.id.layout_ad);
        mRLayoutAd.setVisibility(View.GONE);
    }

    /**
     * Each call creates and adds a new AdView, so two showAds calls on one activity leave two
     * banners in the container.
     */
    public static void setupAd(RelativeLayout mRLayoutAd, Activity activity) {

        try {
            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

            // Every listener callback only logs the event and then delegates to the default
            // AdListener behaviour.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.e(TAG, "ad closed");
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e(TAG, "ad onAdFailedToLoad");
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    Log.e(TAG, "ad onAdLeftApplication");
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    Log.e(TAG, "ad onAdLoaded");
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    Log.e(TAG, "ad onAdOpened");
                    super.onAdOpened();
                }
            });


            // The view is attached before loading starts, so it can display once the ad arrives.
            // Exceptions in this block are logged rather than rethrown.
            mRLayoutAd.addView(mAdView);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);

        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.toString());
        }
    }
}
