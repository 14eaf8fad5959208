/*
 * Plays a fixed set of four videos in an embedded YouTube player, with an ad banner. onCreate
 * finds the views and loads the ad. Alphabet fills urlList with the first four entries of
 * getLetterUrl and gives the four buttons their matching images, and then player initialization
 * starts with the key from YoutubeConfig. Once the player is ready, it is stored and loaded with
 * the whole list; each button then jumps to its own entry, and Home goes back.
 */
package com.tormerel.semihtr13.fruitsforkids;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener ,IBase{

    YouTubePlayer youTubePlayer;
    YouTubePlayerView youTubePlayerView;
    ImageView btn1,btn2,btn3,btn4;
    LinearLayout btnHome;
    Dialog dialog;
    List<String> urlList=new ArrayList<>();
    private AdView mAdView;
    ResourceAnimals alphabet=new ResourceAnimals();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
       InitView();
       LoadAds();
       Alphabet();
        youTubePlayerView.initialize(YoutubeConfig.getApiKey(), this);
    }

    @Override
    public void InitView() {
        youTubePlayerView=findViewById(R.id.youtubePlay);
        btn1=findViewById(R.id.btn1);
        btn2=findViewById(R.id.btn2);
        btn3=findViewById(R.id.btn3);
        btn4=findViewById(R.id.btn4);
        btnHome=findViewById(R.id.btnHome);
    }

    @Override
    public void LoadAds() {
        MobileAds.initialize(this,getString(R.string.ads_app_id));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Keeps the ready player for playVideo, hides its fullscreen button and queues all of urlList
     * to play in order.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

        this.youTubePlayer=youTubePlayer;
        this.youTubePlayer.setShowFullscreenButton(false);
        this.youTubePlayer.loadVideos(urlList);


    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    /**
     * Maps each button id to a position in urlList, from btn1 at 0 through btn4 at 3, and ignores
     * any other view. The positions match because Alphabet adds entries 0 to 3 in that order.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn1:
                playVideo(urlList.get(0));
                break;
            case R.id.btn2:
                playVideo(urlList.get(1));
                break;
            case R.id.btn3:
                playVideo(urlList.get(2));
                break;
            case R.id.btn4:
                playVideo(urlList.get(3));
                break;

        }

    }
    private void playVideo(String url){
        // Before the player is ready, or when it failed, there is nothing to play on.
        if(youTubePlayer==null) return;
        youTubePlayer.loadVideo(url);

    }
    /**
     * Fills urlList with getLetterUrl for 0 to 3 and gives each button the image for the same
     * position. It runs before the player is initialized, so the list is full when loadVideos
     * reads it.
     */
    public void Alphabet(){

        for(int i=0;i<=3;i++){
            urlList.add(alphabet.getLetterUrl(i));
        }
        btn1.setImageResource(alphabet.getLetterUrlImage(0));
        btn2.setImageResource(alphabet.getLetterUrlImage(1));
        btn3.setImageResource(alphabet.getLetterUrlImage(2));
        btn4.setImageResource(alphabet.getLetterUrlImage(3));
    }
    /**
     * Closes this screen; HomeClick routes the Home button here.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }
    public void HomeClick(View view){
        onBackPressed();
    }
}
