/*
 * Shows the splash screen: it starts the logo's scale-up animation and the title text's translate
 * animation, then opens MainActivity after 1600 ms. finish() removes the splash from the back
 * stack, so Back from MainActivity does not return to it.
 */
package com.tormerel.semihtr13.fruitsforkids;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_Screen_Activity extends AppCompatActivity {

    Animation animLogo,animLogo1;
    ImageView imgLogo;
    TextView txtLogo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen_);

        imgLogo=findViewById(R.id.imgLogo);
        txtLogo=findViewById(R.id.txtLogo);
        animLogo= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.smltobig);
        animLogo1=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.translate_txt);
        imgLogo.startAnimation(animLogo);
        txtLogo.startAnimation(animLogo1);

        // Any exception from starting MainActivity is printed, and the splash then stays open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        },1600);
    }
}
