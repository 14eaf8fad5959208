/*
 * Main menu screen: each of four menu cards starts its own activity, a banner ad is requested, and
 * a ViewFlipper cycles through four banner images. The star button fills a shared dialog with a
 * smiley rating layout whose button opens the store page. The back key shows a confirm dialog
 * instead of closing at once.
 */
package com.tormerel.semihtr13.fruitsforkids;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.hsalf.smilerating.SmileRating;

//ANA MENU
public class MainActivity extends AppCompatActivity implements IBase
{

    LinearLayout btnStar,btnLearning,btnVideo,btnQuiz,btnWriting;//5 ayrı hangi aktiviteye gidileceğini belirleyen anahtar.(durum makinesi gibi düşünülebilir).
    ViewFlipper viewFlipper;//dönen resmi tutan nesne.
    Animation animation,animation1;
    private AdView mAdView;//reklamı sağlayacak nesne.
    Dialog dialog;//dialog penceresi.
    SmileRating smileRating;//dialog penceresi içinde derecelendirme yapmak için oluşturulmuş class'tır.
    /**
     * Shared by every menu listener; each click replaces it with a new Intent for the chosen
     * activity.
     */
    Intent intent;//aktiviteler arasında gezmeyi sağlayan intent nesnesi burada tutulmaktadır.
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        // One Dialog kept for the activity's life; each star click sets its content view again, so
        // the rating layout is rebuilt every time it opens.
        dialog=new Dialog(MainActivity.this);
        // InitView must run first: LoadAds, initFlipper and the listeners below all use fields it
        // fills in, and they would hit null without it.
        InitView();
        LoadAds();
        initFlipper();

        //aktivite değişimlerini gerçekleştiren metotlar aşağıdaki gibidir.
        btnLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e){
                //Öğrenme menüzsüne gider.
                intent=new Intent(getApplicationContext(),LearningActivity.class);
                startActivity(intent);
            }
        });

        Thread newThread=new Thread(new Runnable() {
            @Override
            public void run() {
            }
        });

        newThread.start();

        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e){
                //Video menüzsüne gider.
                intent=new Intent(getApplicationContext(),VideoActivity.class);
                startActivity(intent);
            }
        });

        btnQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e){
                //Soru menüzsüne gider.
                intent=new Intent(getApplicationContext(),QuizActivity.class);
                startActivity(intent);
            }
        });

        btnWriting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e){
                //Yazma menüzsüne gider.
                intent=new Intent(getApplicationContext(),Quiz2Activity.class);
                startActivity(intent);
            }
        });

        btnStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e){
                //dialog pencere penceresi açmak için gerekli button.

                dialog.setContentView(R.layout.rating_bar);
                // Looked up on the dialog, not the activity, because these views live in the
                // rating layout just set.
                smileRating=dialog.findViewById(R.id.smile_rating);
                Button btnDerece=dialog.findViewById(R.id.btnDerece);
                // Gives each of the five smiley levels its label from string resources.
                smileRating.setNameForSmile(SmileRating.TERRIBLE,R.string.terrible);
                smileRating.setNameForSmile(SmileRating.BAD,R.string.bad);
                smileRating.setNameForSmile(SmileRating.OKAY,R.string.so_so);
                smileRating.setNameForSmile(SmileRating.GOOD,R.string.good);
                smileRating.setNameForSmile(SmileRating.GREAT,R.string.perfect);
                // Set before show() so the dialog opens with this window animation.
                dialog.getWindow().getAttributes().windowAnimations=R.style.PauseDialogAnimation;
                btnDerece.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        //dereceye yukarıda dereceye göre tıklandığı zaman uygulamaya yönlendir.
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.tormerel.semihtr13.fruitsforkids")));
                        // Any press opens the store listing, whatever smiley is chosen, and then
                        // closes the dialog.
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Clears the window's default background so the rating layout is drawn without it.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }
        });

    }

    @Override
    public void InitView()
    {
        mAdView = findViewById(R.id.adView);
        btnLearning=findViewById(R.id.cardLearning);
        btnVideo=findViewById(R.id.cardTrueFalse);
        btnQuiz=findViewById(R.id.cardQuiz);
        btnWriting=findViewById(R.id.cardWriting);
        btnStar=findViewById(R.id.btnStar);
        viewFlipper=findViewById(R.id.viewFlipper);
    }

    @Override
    public void LoadAds() {

        MobileAds.initialize(this, getString(R.string.ads_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }


    //dönen resim için gerekli metottur.
    public void initFlipper()
    {

        // Flipping starts on its own once the view is attached, with no call to startFlipping.
        viewFlipper.setAutoStart(true);
        //giriş ve çıkış animasyonları
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_enter);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.scale_exit);
        viewFlipper.setInAnimation(animation);
        viewFlipper.setOutAnimation(animation1);
        //resmin değişme süresi burada 7 saniye verilmiştir.
        viewFlipper.setFlipInterval(7000);
        //resim girdisi
        int[] images={R.drawable.fruits_banner_1,R.drawable.fruits_banner_2,R.drawable.fruits_banner_3,R.drawable.fruits_banner_4};
        // One ImageView per banner; with four banners at 7000 ms each, a full cycle takes 28
        // seconds before the first banner returns.
        for (int i = 0; i < images.length; i++)
        {
            ImageView bannerView = new ImageView(this);
            bannerView.setImageResource(images[i]);
            viewFlipper.addView(bannerView);
        }
    }


    //+ simgesine basıldığı zaman gerekilen aktiviteye gidilmesi için gerekli buton.
    public void onClick(View v)
    {

        // Only the btnInfo id is handled; a click from any other view falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.btnInfo:
                //+ aktivitesine git.
                startActivity(new Intent(this,InfoActivity.class));
                break;
        }

    }

    //Geri tuşu için dialog penceresi açan metodu.
    @Override
    public void onBackPressed()
    {

        // super.onBackPressed is not called, so pressing back only opens this warning, and the
        // activity stays until the confirm button calls finish.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitle(R.string.exit_info);
        // Lets the back key dismiss the warning as well as the cancel button.
        pDialog.setCancelable(true);
        pDialog.setConfirmButton(R.string.exit_yes, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Ends this activity; the dialog is dismissed right after so its window is not
                // left open on a finishing activity.
                finish();
                pDialog.dismiss();
            }
        })
                .setCancelButton(R.string.exit_no, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Closes the warning and leaves the menu open.
                        pDialog.cancel();
                    }
                })
                .show();



    }
}
