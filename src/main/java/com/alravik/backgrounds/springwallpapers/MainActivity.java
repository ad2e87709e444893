/*
 * Home screen whose five buttons open the wallpaper grid, the app's store page, the developer's
 * store page, a text share of the store link, or close the app. Each handler starts its intent and
 * then calls showAd on the one interstitial object created with the activity; back presses go to
 * the ad SDK first.
 */
package com.alravik.backgrounds.springwallpapers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity {
    Button rang , moreapps , rate, share, exit ;
    /**
     * Shared by the rate and more-apps handlers; each click replaces it with a new view intent.
     */
    Intent intent;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID",true);
        setContentView(R.layout.activity_main);
        rang = findViewById(R.id.ranggora);
        moreapps = findViewById(R.id.moreapps);
        rate = findViewById(R.id.rate);
        share = findViewById(R.id.share);
        exit = findViewById(R.id.exit);


        rang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                Intent intent = new Intent(view.getContext(), gridview.class);
                view.getContext().startActivity(intent);

                startAppAd.showAd();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with a web URL lets the system choose a handler, such as the store
                // app or a browser; startActivity throws if none exists.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.alravik.backgrounds.springwallpapers"));
                startActivity(intent);

                startAppAd.showAd();
            }
        });

        moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(intent);

                startAppAd.showAd();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.alravik.backgrounds.springwallpapers");
                sharingIntent.setType("text/plain");
                // Sent directly rather than through a chooser, so the system's usual handling for
                // text/plain applies.
                startActivity(sharingIntent);

                startAppAd.showAd();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // finish closes this activity, then System.exit(0) ends the whole process.
                System.exit(0);

                startAppAd.showAd();
            }
        });
    }
    /**
     * Has the signature android:onClick expects in a layout; it opens the grid screen like the
     * rang button, but shows no ad.
     */
    public void onClick(View view) {
        Intent intent = new Intent(this, gridview.class);
        startActivity(intent);

    }
    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
