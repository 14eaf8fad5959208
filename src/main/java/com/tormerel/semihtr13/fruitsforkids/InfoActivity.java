package com.tormerel.semihtr13.fruitsforkids;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * The screen that the menu's info button opens: a short text about the app, above the banner ad.
 */
public class InfoActivity extends AppCompatActivity implements IBase {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        InitView();
        LoadAds();
    }

    @Override
    public void InitView() {
        mAdView = findViewById(R.id.adView);
    }

    @Override
    public void LoadAds() {
        MobileAds.initialize(this, getString(R.string.ads_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
