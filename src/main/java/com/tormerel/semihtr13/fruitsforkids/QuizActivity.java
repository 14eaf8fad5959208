/*
 * Runs a listen-and-pick quiz: each question speaks one item's text aloud and shows its picture on
 * one of four image buttons, with three other distinct items on the remaining buttons. start draws
 * an item not yet asked this round, TrueAnswer puts it on a random button and a Fill method fills
 * the others, and startVoice speaks it after a short delay. A tap compares the value shown on the
 * tapped button with answer. A match plays a sound, adds a heart and, through Sleep, resets the
 * buttons and asks the next question half a second later; a miss plays another sound and hides
 * that button. The index fields, the two sets and the answered flag are shared state that these
 * steps read and overwrite in that order.
 */
package com.tormerel.semihtr13.fruitsforkids;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashSet;
import java.util.Locale;
import java.util.Random;

public class QuizActivity extends AppCompatActivity implements IBase {

    /**
     * btn1 to btn4 are the four answer choices; btnVoice replays the spoken question.
     */
    ImageView btnVoice,btn1,btn2,btn3,btn4;
    LinearLayout btnHome;
    TextToSpeech textToSpeech;
    MediaPlayer mediaPlayer;
    MediaPlayer correctMedia;
    MediaPlayer incorrectMedia;
    Animation animation;
    Random random=new Random();
    /**
     * Resource index of the current question, which the voice button reads to replay it.
     */
    int index=0;
    int firstIndex=-1;
    int bound=0;
    /**
     * heartCount is the score shown in txtHeart. answer holds getLetterQuiz of the current
     * question and reply holds that of the last tapped button; a tap is correct when the two are
     * equal.
     */
    int heartCount=0,reply=0,answer;
    TextView txtHeart;
    /**
     * Resource index shown on each button, kept so a tap can look its value up again; trueIndex is
     * the number of the button, 1 to 4, that holds the answer.
     */
    int btn1Index,btn2Index,btn3Index,btn4Index,trueIndex;
    /**
     * Results of adding each button's index to list: false means that index repeated one already
     * added, which makes a Fill method redraw.
     */
    boolean b1,b2,b3,b4;
    /**
     * Scratch set the addFill methods use to check that the four shown indices are distinct; it is
     * cleared on each draw.
     */
    HashSet<Integer> list=new HashSet<Integer>();
    /**
     * Indices already asked in the current round, so no item repeats until all bound items have
     * been asked.
     */
    HashSet<Integer> list1=new HashSet<Integer>();
    ResourceAnimals resource=new ResourceAnimals();
    private AdView mAdView;
    /**
     * True from a correct tap until the next question is drawn, so a second tap on the answer
     * scores nothing.
     */
    boolean answered;
    /**
     * Posts the delayed next question; onDestroy clears its queue.
     */
    Handler handler=new Handler();
    /**
     * Order matters: the views must be found before Options and start touch them, and bound must
     * be set before start draws from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        bound=resource.getSize();
        InitView();
        LoadAds();
        Options();

        start();

        // Home runs the same stop-the-sounds path as Back, then finishes the activity.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });
        // Replays the current question's text; speech uses QUEUE_FLUSH, so a replay cuts off any
        // speech still running.
        btnVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              mediaPlayer.stop();
              startVoice(index);
            }
        });


        // Each of the four listeners works the same way on its own button: it looks up the value
        // shown on that button and compares it with answer.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reply=resource.getLetterQuiz(btn1Index);
                if(answer==reply){
                  // This check runs only on a match, so during the 500 ms wait a repeated tap on
                  // the right button neither plays the sound nor adds a heart again.
                  if(answered) return;
                  correctMedia.start();
                  btn1.setBackgroundResource(R.drawable.a_quiz_button1);
                  heartCount++;
                  txtHeart.setText(String.valueOf(heartCount));
                  Sleep();
                }
                else{
                  incorrectMedia.start();
                  // A wrong choice stays hidden until Options makes all four buttons visible again
                  // for the next question.
                  btn1.setVisibility(View.INVISIBLE);
                }

            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reply=resource.getLetterQuiz(btn2Index);
                if(answer==reply){
                    if(answered) return;
                    correctMedia.start();
                    btn2.setBackgroundResource(R.drawable.a_quiz_button1);
                    heartCount++;
                    txtHeart.setText(String.valueOf(heartCount));
                    Sleep();
                }
                else{
                    incorrectMedia.start();
                    btn2.setVisibility(View.INVISIBLE);
                }

            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reply=resource.getLetterQuiz(btn3Index);
                if(answer==reply){
                    if(answered) return;
                    correctMedia.start();
                    btn3.setBackgroundResource(R.drawable.a_quiz_button1);
                    heartCount++;
                    txtHeart.setText(String.valueOf(heartCount));
                    Sleep();
                }
                else{
                    incorrectMedia.start();
                    btn3.setVisibility(View.INVISIBLE);
                }

            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reply=resource.getLetterQuiz(btn4Index);
                if(answer==reply){
                    if(answered) return;
                    correctMedia.start();
                    btn4.setBackgroundResource(R.drawable.a_quiz_button1);
                    heartCount++;
                    txtHeart.setText(String.valueOf(heartCount));
                    Sleep();
                }
                else{
                    incorrectMedia.start();
                    btn4.setVisibility(View.INVISIBLE);
                }

            }
        });

    }

    /**
     * Finds the views and prepares the sounds, the scale animation and the speech engine; the
     * question player is created for index 0, before any question is drawn.
     */
    @Override
    public void InitView() {
        mAdView = findViewById(R.id.adView);
        btnHome=findViewById(R.id.lnrHome);
        txtHeart=findViewById(R.id.txtHeart);
        btnVoice=findViewById(R.id.btnVoice);
        btn1=findViewById(R.id.btn1);
        btn2=findViewById(R.id.btn2);
        btn3=findViewById(R.id.btn3);
        btn4=findViewById(R.id.btn4);
        mediaPlayer=MediaPlayer.create(QuizActivity.this,resource.getLetterSound(index));
        correctMedia=MediaPlayer.create(QuizActivity.this,R.raw.correct);
        incorrectMedia=MediaPlayer.create(QuizActivity.this,R.raw.wrong);
        animation= AnimationUtils.loadAnimation(this,R.anim.scale);

        // The engine starts up asynchronously; English is set only once the callback reports a
        // status other than ERROR.
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if(i != TextToSpeech.ERROR){
                textToSpeech.setLanguage(Locale.ENGLISH);
                }

            }
        });
    }

    /**
     * Initializes the ads SDK with the app id from resources and requests one banner for mAdView,
     * which InitView must have found first.
     */
    @Override
    public void LoadAds() {
        MobileAds.initialize(this,getString(R.string.ads_app_id));
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Picks the next question, then shows and speaks it. Example: with bound 5 and {0,2,4} already
     * asked, draws repeat until 1 or 3 comes up and is added to list1.
     */
    public void start(){
        mediaPlayer.stop();

        // every item has been asked once: start a new round
        if(list1.size()>=bound){
            list1.clear();
        }

        // list1.add returns false for an index already asked, so the loop redraws until it finds a
        // new one; the clear above ensures one exists.
        index=random.nextInt(bound);
        while(!(list1.add(index))){
            index=random.nextInt(bound);
        }

        TrueAnswer(index);
        startVoice(index);
    }
    /**
     * Animates the voice button and, 120 ms later, speaks the item's text at 0.7 times the normal
     * rate; the parameter shadows the index field.
     */
    public void startVoice(final int index){
        btnVoice.startAnimation(animation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    textToSpeech.setSpeechRate(0.7f);

                    // The four-argument speak overload exists from API 21 on, so on older devices
                    // nothing is spoken.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                        textToSpeech.speak(resource.getLetterText(index),TextToSpeech.QUEUE_FLUSH,null,null);
                    }
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(),"e.printStackTrace()", Toast.LENGTH_SHORT).show();
                }

            }
        },120);
    }
    /**
     * Places the question's picture on a random button and records its value in answer and its
     * index in that button's field. It then calls the matching Fill method, which relies on that
     * field being set first.
     */
    public void TrueAnswer(int index){
        // nextInt(4) gives 0 to 3, so trueIndex is 1 to 4, with one case per button.
        trueIndex= random.nextInt(4)+1;
        switch (trueIndex){
            case 1: btn1.setImageResource(resource.getLetterQuiz(index));
                answer=resource.getLetterQuiz(index);
                btn1Index=index;
                Fill1();
                break;
            case 2:btn2.setImageResource(resource.getLetterQuiz(index));
                answer=resource.getLetterQuiz(index);
                btn2Index=index;
                Fill2();
                break;
            case 3:btn3.setImageResource(resource.getLetterQuiz(index));
                answer=resource.getLetterQuiz(index);
                btn3Index=index;
                Fill3();
                break;
            case 4:btn4.setImageResource(resource.getLetterQuiz(index));
                answer=resource.getLetterQuiz(index);
                btn4Index=index;
                Fill4();
                break;

        }
    }
    /**
     * Keeps btn1Index, the answer, and draws new indices for the other three buttons. The answer
     * is added to list first, so b2 to b4 come out false for any index equal to the answer or to
     * an earlier draw.
     */
    public void addFill1(){
        list.clear();
        btn2Index=random.nextInt(bound);
        btn3Index=random.nextInt(bound);
        btn4Index=random.nextInt(bound);
        b1=list.add(btn1Index);
        b2=list.add(btn2Index);
        b3=list.add(btn3Index);
        b4=list.add(btn4Index);

    }
    /**
     * Redraws until the three wrong choices differ from the answer and from each other, then shows
     * their pictures. Example: with answer 3, draws of 5, 3, 7 give b3 false and force a redraw,
     * while 5, 1, 7 end the loop. The loop can end only when bound is at least 4.
     */
    public void Fill1(){
        addFill1();
        while(true){
            if(b2!=true || b3!=true || b4!=true){
                addFill1();
            }
            else
                break;
        }
        btn2.setImageResource(resource.getLetterQuiz(btn2Index));
        btn3.setImageResource(resource.getLetterQuiz(btn3Index));
        btn4.setImageResource(resource.getLetterQuiz(btn4Index));
    }
    /**
     * Same as addFill1, but button 2 holds the answer and is added first.
     */
    public void addFill2(){
        list.clear();
        btn1Index=random.nextInt(bound);
        btn3Index=random.nextInt(bound);
        btn4Index=random.nextInt(bound);
        b2=list.add(btn2Index);
        b1=list.add(btn1Index);
        b3=list.add(btn3Index);
        b4=list.add(btn4Index);
    }
    /**
     * Same as Fill1, with button 2 kept and buttons 1, 3 and 4 redrawn.
     */
    public void Fill2(){
        addFill2();
        while(true){
            if(b1!=true || b3!=true || b4!=true){
                addFill2();
            }
            else
            break;
        }
        btn1.setImageResource(resource.getLetterQuiz(btn1Index));
        btn3.setImageResource(resource.getLetterQuiz(btn3Index));
        btn4.setImageResource(resource.getLetterQuiz(btn4Index));
    }
    /**
     * Same as addFill1, but button 3 holds the answer and is added first.
     */
    public void addFill3(){
        list.clear();
        btn1Index=random.nextInt(bound);
        btn2Index=random.nextInt(bound);
        btn4Index=random.nextInt(bound);
        b3=list.add(btn3Index);
        b1=list.add(btn1Index);
        b2=list.add(btn2Index);
        b4=list.add(btn4Index);
    }
    /**
     * Same as Fill1, with button 3 kept and buttons 1, 2 and 4 redrawn.
     */
    public void Fill3(){
        addFill3();
        while(true){
            if(b1!=true || b2!=true || b4!=true){
                addFill3();
            }
            else
                break;
        }
        btn1.setImageResource(resource.getLetterQuiz(btn1Index));
        btn2.setImageResource(resource.getLetterQuiz(btn2Index));
        btn4.setImageResource(resource.getLetterQuiz(btn4Index));
    }
    /**
     * Same as addFill1, but button 4 holds the answer and is added first.
     */
    public void addFill4(){
        list.clear();
        btn1Index=random.nextInt(bound);
        btn2Index=random.nextInt(bound);
        btn3Index=random.nextInt(bound);
        b4=list.add(btn4Index);
        b1=list.add(btn1Index);
        b2=list.add(btn2Index);
        b3=list.add(btn3Index);
    }
    /**
     * Same as Fill1, with button 4 kept and buttons 1, 2 and 3 redrawn.
     */
    public void Fill4(){
        addFill4();
        while(true){
            if(b1!=true || b2!=true || b3!=true){
                addFill4();
            }
            else
                break;
        }
        btn1.setImageResource(resource.getLetterQuiz(btn1Index));
        btn2.setImageResource(resource.getLetterQuiz(btn2Index));
        btn3.setImageResource(resource.getLetterQuiz(btn3Index));
    }

    /**
     * Undoes the previous question's marks: it shows any hidden button and puts back the plain
     * background in place of the correct-answer highlight.
     */
    public void Options(){
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        btn3.setVisibility(View.VISIBLE);
        btn4.setVisibility(View.VISIBLE);
        btn1.setBackgroundResource(R.drawable.a_quiz_button);
        btn2.setBackgroundResource(R.drawable.a_quiz_button);
        btn3.setBackgroundResource(R.drawable.a_quiz_button);
        btn4.setBackgroundResource(R.drawable.a_quiz_button);
    }
    public void GameOver(){

    }
    /**
     * Sets answered to block repeat scoring. After 500 ms on the main thread, it clears the flag,
     * resets the buttons and asks the next question.
     */
    public void Sleep() {
        answered=true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                answered=false;
                Options();
                start();
            }
        }, 500);
    }
    /**
     * Stops all three players after the default back handling; the players are released only in
     * onDestroy.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mediaPlayer.stop();
        correctMedia.stop();
        incorrectMedia.stop();
    }
    /**
     * Releases the players and the speech engine. A next question still pending is dropped, as it
     * would stop a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        correctMedia.release();
        incorrectMedia.release();
        textToSpeech.shutdown();
    }
}
