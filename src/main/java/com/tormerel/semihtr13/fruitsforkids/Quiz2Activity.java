/*
 * Runs a four-choice quiz screen: each round shows one picture from ResourceAnimals on btnVoice
 * and puts its matching text on one randomly chosen button, with three different random texts on
 * the others. start() picks the question, TrueAnswer() places the answer and calls one of
 * Fill1–Fill4 for the distractors, and the click listeners compare the tapped button's text with
 * answer. A correct tap plays a sound, adds to the heart counter and calls Sleep(), which after a
 * short delay calls Options() and start() again to begin the next round. A wrong tap plays another
 * sound and hides that button for the rest of the round.
 */
package com.tormerel.semihtr13.fruitsforkids;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Quiz2Activity extends AppCompatActivity implements IBase {

    Animation animation;
    MediaPlayer correctMedia, incorrectMedia;

    TextView btn1, btn2, btn3, btn4, txtHeart;
    LinearLayout btnHome;
    ImageView btnVoice;
    Random random = new Random();
    /**
     * btn1Index to btn4Index hold the resource index shown on each button, index is the current
     * question, firstIndex the previous one (starting at -1 so the first draw is never rejected),
     * bound is the resource count and heartCount the running score.
     */
    int btn1Index, btn2Index, btn3Index, btn4Index, index = 0, firstIndex = -1, bound=0, trueIndex, heartCount = 0;

    ResourceAnimals resource = new ResourceAnimals();
    TextToSpeech textToSpeech;

    /**
     * answer holds the current correct text set by TrueAnswer(); reply holds the text of the last
     * tapped button.
     */
    String answer=" ", reply;
    /**
     * True from a correct tap until the next round is drawn, so a second tap on the answer scores
     * nothing.
     */
    boolean answered;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz2);
        // bound must be set before start() runs, since every random draw below uses it as the
        // exclusive upper limit.
        bound = resource.getSize();
        InitView();
        LoadAds();

        // Options() resets all four buttons to visible with the normal background before the first
        // round is drawn.
        Options();
        start();

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overridden onBackPressed() also stops both sound players before finish()
                // closes the screen.
                onBackPressed();
                finish();
            }
        });

        // The four button listeners are identical except for which button and which index field
        // they use; a change to one must be copied to the others.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reply = resource.getLetterText(btn1Index);
                // A matching text counts as correct; the answered check sits inside this branch,
                // so during the 500 ms pause wrong buttons still play the wrong sound and vanish.
                if (answer == reply) {
                    if (answered) return;
                    correctMedia.start();
                    btn1.setBackgroundResource(R.drawable.a_quiz_button1);
                    heartCount++;
                    txtHeart.setText(String.valueOf(heartCount));
                    Sleep();
                }else {
                    incorrectMedia.start();
                    // Hiding the wrong button leaves fewer choices until Options() makes all four
                    // visible again at the next round.
                    btn1.setVisibility(View.INVISIBLE);
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reply = resource.getLetterText(btn2Index);
                if (answer == reply) {
                    if (answered) return;
                    correctMedia.start();
                    btn2.setBackgroundResource(R.drawable.a_quiz_button1);
                    heartCount++;
                    txtHeart.setText(String.valueOf(heartCount));
                    Sleep();
                }else {
                    incorrectMedia.start();
                    btn2.setVisibility(View.INVISIBLE);
                }
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reply = resource.getLetterText(btn3Index);
                if (answer == reply) {
                    if (answered) return;
                    correctMedia.start();
                    btn3.setBackgroundResource(R.drawable.a_quiz_button1);
                    heartCount++;
                    txtHeart.setText(String.valueOf(heartCount));
                    Sleep();
                }else {
                    incorrectMedia.start();
                    btn3.setVisibility(View.INVISIBLE);
                }
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reply = resource.getLetterText(btn4Index);
                if (answer == reply) {
                    if (answered) return;
                    correctMedia.start();
                    btn4.setBackgroundResource(R.drawable.a_quiz_button1);
                    heartCount++;
                    txtHeart.setText(String.valueOf(heartCount));
                    Sleep();
                }else {
                    incorrectMedia.start();
                    btn4.setVisibility(View.INVISIBLE);
                }

            }
        });

    }

    @Override
    public void InitView() {
        mAdView = findViewById(R.id.adView);
        btnHome = findViewById(R.id.lnrHome);
        txtHeart = findViewById(R.id.txtHeart);
        btnVoice = findViewById(R.id.btnVoice);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        // Both players are created once here and reused for every tap; they are stopped on back
        // and released in onDestroy().
        correctMedia = MediaPlayer.create(this, R.raw.correct);
        incorrectMedia = MediaPlayer.create(this, R.raw.wrong);
        animation = AnimationUtils.loadAnimation(this, R.anim.scale);
    }

    @Override
    public void LoadAds() {
        // The ad SDK is initialised with the app id string before the banner request is built and
        // loaded into the layout's AdView.
        MobileAds.initialize(this, getString(R.string.ads_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Draws the next question and sets up the picture, buttons and animation for it.
     */
    public void start() {

        // pick a question different from the previous one
        index = random.nextInt(bound);
        // Redraws until the new index differs from the previous round's, so the same picture never
        // appears twice in a row; for example with firstIndex 3 a draw of 3 is repeated until some
        // other value comes up.
        while(true) {
            if (index == firstIndex)
                index = random.nextInt(bound);
            else
                break;
        }
        // Remembering this round's index lets the next call to start() reject it.
        firstIndex = index;
        TrueAnswer(index);
        startVoice(index);
    }

    public void startVoice(int index){
        // Plays the scale animation on the picture button to draw attention to the new question.
        btnVoice.startAnimation(animation);
    }

    public void TrueAnswer(int index) {

        // The picture for the question index is shown on btnVoice; the buttons carry the texts to
        // match against it.
        btnVoice.setImageResource(resource.getLetterQuiz(index));

        // nextInt(4)+1 yields 1 to 4, choosing which button gets the answer; for example 3 puts
        // the answer on btn3, stores index in btn3Index and calls Fill3() for buttons 1, 2 and 4.
        trueIndex = random.nextInt(4)+1;
        switch (trueIndex){
            case 1:
                btn1.setText(resource.getLetterText(index));
                answer = resource.getLetterText(index);
                btn1Index = index;
                Fill1();
                break;
            case 2:
                btn2.setText(resource.getLetterText(index));
                answer= resource.getLetterText(index);
                btn2Index = index;
                Fill2();
                break;
            case 3:
                btn3.setText(resource.getLetterText(index));
                answer = resource.getLetterText(index);
                btn3Index = index;
                Fill3();
                break;
            case 4:
                btn4.setText(resource.getLetterText(index));
                answer = resource.getLetterText(index);
                btn4Index = index;
                Fill4();
                break;
            default:
                break;
        }
    }

    /**
     * Fills buttons 2–4 with distractors; Fill2–Fill4 do the same for the other three layouts.
     */
    public void Fill1(){
        btn2Index = random.nextInt(bound);
        btn3Index = random.nextInt(bound);
        btn4Index = random.nextInt(bound);

        // All three indices are redrawn together until none equals the answer index and all differ
        // from each other, so this loop can finish only when bound is at least four.
        while(true){
            if((index == btn2Index) || (index == btn3Index) || (index == btn4Index) ||
                    (btn2Index == btn3Index) || (btn2Index == btn4Index) || (btn3Index == btn4Index)){
                btn2Index = random.nextInt(bound);
                btn3Index = random.nextInt(bound);
                btn4Index = random.nextInt(bound);
            }
            else
                break;
        }

        // Texts are set only after the loop, so the buttons never show a rejected draw.
        btn2.setText(resource.getLetterText(btn2Index));
        btn3.setText(resource.getLetterText(btn3Index));
        btn4.setText(resource.getLetterText(btn4Index));
    }

    public void Fill2(){
        btn1Index = random.nextInt(bound);
        btn3Index = random.nextInt(bound);
        btn4Index = random.nextInt(bound);

        while(true){
            if((index == btn1Index) || (index == btn3Index) || (index == btn4Index) ||
                    (btn1Index == btn3Index) || (btn1Index == btn4Index) || (btn3Index == btn4Index)){
                btn1Index = random.nextInt(bound);
                btn3Index = random.nextInt(bound);
                btn4Index = random.nextInt(bound);
            }
            else
                break;
        }

        btn1.setText(resource.getLetterText(btn1Index));
        btn3.setText(resource.getLetterText(btn3Index));
        btn4.setText(resource.getLetterText(btn4Index));
    }

    public void Fill3(){
        btn1Index = random.nextInt(bound);
        btn2Index = random.nextInt(bound);
        btn4Index = random.nextInt(bound);

        while(true){
            if((index == btn1Index) || (index == btn2Index) || (index == btn4Index) ||
                    (btn1Index == btn2Index) || (btn1Index == btn4Index) || (btn2Index == btn4Index)){
                btn1Index = random.nextInt(bound);
                btn2Index = random.nextInt(bound);
                btn4Index = random.nextInt(bound);
            }
            else
                break;
        }

        btn1.setText(resource.getLetterText(btn1Index));
        btn2.setText(resource.getLetterText(btn2Index));
        btn4.setText(resource.getLetterText(btn4Index));
    }

    public void Fill4(){
        btn1Index = random.nextInt(bound);
        btn2Index = random.nextInt(bound);
        btn3Index = random.nextInt(bound);

        while(true){
            if((index == btn1Index) || (index == btn2Index) || (index == btn3Index) ||
                    (btn1Index == btn2Index) || (btn1Index == btn3Index) || (btn2Index == btn3Index)){
                btn1Index = random.nextInt(bound);
                btn2Index = random.nextInt(bound);
                btn3Index = random.nextInt(bound);
            }
            else
                break;
        }

        btn1.setText(resource.getLetterText(btn1Index));
        btn2.setText(resource.getLetterText(btn2Index));
        btn3.setText(resource.getLetterText(btn3Index));
    }

    public void GameOver(){

    }

    /**
     * Undoes both changes a round can leave behind: buttons hidden by wrong taps and the highlight
     * background set on the correct one.
     */
    public void Options() {
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        btn3.setVisibility(View.VISIBLE);
        btn4.setVisibility(View.VISIBLE);

        btn1.setBackgroundResource(R.drawable.a_quiz_button);
        btn2.setBackgroundResource(R.drawable.a_quiz_button);
        btn3.setBackgroundResource(R.drawable.a_quiz_button);
        btn4.setBackgroundResource(R.drawable.a_quiz_button);
    }

    /**
     * Sets answered first so repeat taps on the correct button add no hearts while the delayed
     * next round is pending.
     */
    public void Sleep() {
        answered = true;
        // The 500 ms delay lets the correct sound and highlight show before Options() clears the
        // buttons and start() draws the next question.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                answered = false;
                Options();
                start();
            }
        }, 500);
    }

    /**
     * Stops any sound still playing when leaving the screen.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        correctMedia.stop();
        incorrectMedia.stop();
    }

    /**
     * Releases both MediaPlayer instances so their native resources are freed when the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        correctMedia.release();
        incorrectMedia.release();
    }
}
