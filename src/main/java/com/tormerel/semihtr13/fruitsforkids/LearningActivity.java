package com.tormerel.semihtr13.fruitsforkids;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;
import java.util.Random;

//ÖĞRENME AKTİVİTESİ.
public class LearningActivity extends AppCompatActivity implements IBase
{
    TextToSpeech textToSpeech;//varlığın sesini oynatacak nesnedir.
    private AdView mAdView;//reklamı tutan nesnedir.
    /**
     * 1 means speech on and 0 means muted; speak() checks it when the thread runs.
     */
    int sound=1;//sesin açık veya kapalı olmasını belirleyen değişken.
    /**
     * Index into alphabet, kept in 0..getSize()-1 by the wrapping in nextClick and backClick.
     */
    int number=0;//hangi varlığın gösterilmesi gerektiğini belirleyen değişkendir.
    ImageView imgCategory,btnNext,btnPrevious,btnPlay,btnSpeaker;//imgCategory sorulan varlığının resminin tutulacağı nesne.btnNext,btnPrevious,btnPlay varlıkların düğmeleridir.
    TextView txtMain;//sorulan varlığının ismini tutan nesne.
    LinearLayout btnSound,btnHome;//btnSound sesi az açmamızı veya mute etmemizi sağlayan düğmedir.btnHome ise ana sayfaya dönmemizi sağlayan nesnedir.
    int position;
    int image;
    String category,text;
    ResourceAnimals alphabet = new ResourceAnimals();//ResourceAnimals'ı çağrılmasıdır,bu ResourceAnimals tüm varlıklarımızın hem resim hem de isim resources klasörlerinin tüm kaynaklarını tutan nesnedir.
    CardView cardBack;//arka planı tutan kart nesnesidir.
    View view;//varlığın nesnesinin yanındaki arka plan nesnesini tutan nesne.
    MediaPlayer mp;//varlığı telaffuz edecek nesnedir.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);
        // InitView must run first, because LoadAds uses mAdView and Alphabet uses imgCategory and
        // txtMain.
        InitView();
        LoadAds();
        number=0;
        Alphabet();
    }


    public void InitView()
    {
        mAdView = findViewById(R.id.adView);
        imgCategory=findViewById(R.id.imMain);
        btnHome=findViewById(R.id.btnHome);
        btnSound=findViewById(R.id.btnSound);
        btnNext=findViewById(R.id.btnNext);
        btnPrevious=findViewById(R.id.btnBack);
        btnPlay=findViewById(R.id.btnPlay);
        txtMain=findViewById(R.id.txtMain);
        cardBack=findViewById(R.id.cardBack);
        btnSpeaker=findViewById(R.id.btnSpeaker);
        view=findViewById(R.id.view);
        // Built once, for the item at index 0, since number is still 0 here.
        mp=MediaPlayer.create(this,alphabet.getLetterSound(number));
        //textToSpeech sesini varlığın ismine göre seslendirmek için gerekli ayarlamalar burada tutulmaktadır.
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener()
        {

            @Override
            public void onInit(int status) {


                // The language is set only after a successful init.
                if(status!=TextToSpeech.ERROR)
                {
                    //dil ingilizce olarak atanmaktadır.
                    textToSpeech.setLanguage(Locale.ENGLISH);
                }
            }
        });

    }


    @Override
    public void LoadAds()
    {
        //reklam oluşturulması için gerekli kodlar burada tutulmaktadır.
        MobileAds.initialize(this, getString(R.string.ads_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    //Sesi kapatmak için gerekli olan button
    public void soundClick(View e)
    {
        // The speaker icon always follows the state: mute while 0, speaker while 1.
        if(sound==1)
        {
            sound=0;
            btnSpeaker.setImageResource(R.drawable.mute);
        }
        else if(sound==0)
        {
            sound=1;
            btnSpeaker.setImageResource(R.drawable.speaker);

        }
    }

    //Arkaplan rengini rastgele değiştirir.
    public void backColor()
    {
        Random r=new Random();
        // nextInt(9) gives 0..8, so every case from 0 to 8 can be picked.
        int rnd=r.nextInt(9);
        switch (rnd)
        {
            case 0:

                cardBack.setCardBackgroundColor(Color.parseColor("#56981C"));
                view.setBackgroundColor(Color.parseColor("#56981C"));
                break;
            case 1:

                cardBack.setCardBackgroundColor(Color.parseColor("#D20A0A"));
                view.setBackgroundColor(Color.parseColor("#d20a0a"));
                break;
            case 2:

                cardBack.setCardBackgroundColor(Color.parseColor("#1D82EA"));
                view.setBackgroundColor(Color.parseColor("#1d82ea"));
                break;
            case 3:

                cardBack.setCardBackgroundColor(Color.parseColor("#FFAB40"));
                view.setBackgroundColor(Color.parseColor("#ffab40"));
                break;
            case 4:

                cardBack.setCardBackgroundColor(Color.parseColor("#77248C"));
                view.setBackgroundColor(Color.parseColor("#77248c"));
                break;
            case 5:

                cardBack.setCardBackgroundColor(Color.parseColor("#774216"));
                view.setBackgroundColor(Color.parseColor("#774216"));
                break;
            case 6:

                cardBack.setCardBackgroundColor(Color.parseColor("#1dd0f0"));
                view.setBackgroundColor(Color.parseColor("#1dd0f0"));
                break;
            case 7:

                cardBack.setCardBackgroundColor(Color.parseColor("#09f553"));
                view.setBackgroundColor(Color.parseColor("#09f553"));
                break;
            case 8:

                cardBack.setCardBackgroundColor(Color.parseColor("#ff9696"));
                view.setBackgroundColor(Color.parseColor("#ff9696"));
                break;
            default:
                cardBack.setCardBackgroundColor(Color.parseColor("#56981C"));
                view.setBackgroundColor(Color.parseColor("#56981C"));
                break;


        }
    }

    //sorumuzu oluşturduğumuz metottur.
    public void Alphabet()
    {
        // The image and text change at once on the UI thread, while speech follows later on its
        // own thread.
        imgCategory.setImageResource(alphabet.getLetterQuiz(number));//resim.
        txtMain.setText(alphabet.getLetterText(number));//metin.
        speak();//ses.

    }


    public void speak()//sesi çalmamız için gerekli metottur.
    {
        // Speech runs off the UI thread, so the 200 ms pause doesn't freeze the screen.
        Thread newThread=new Thread(new Runnable() {
            @SuppressLint("ObsoleteSdkInt")
            @Override
            public void run() {
                try
                {
                    textToSpeech.setSpeechRate(0.7f);//konuşmacının hızını belirleyen linetir.
                    Thread.sleep(200);//200 milisaniye bekletir.
                    //QUEUE_FLUSH eski konuşmayı durdurup yenisini başlatır.
                    //queue mode parametresi sesin önceliğini belirler.
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP&&sound==1)
                   {
                       // number is read when the thread runs, so it speaks the item shown at that
                       // moment. QUEUE_FLUSH drops anything still queued.
                       textToSpeech.speak(alphabet.getLetterText(number),TextToSpeech.QUEUE_FLUSH,null,null);
                       Log.d("ERORR","bURADAYIMMMMM");
                   }
                }
                catch (Exception e)
                {
                    Toast.makeText(getApplicationContext(),"e.printStackTrace()",Toast.LENGTH_SHORT).show();//hata verirse burada çağrılacaktır.
                }
            }
        });

        newThread.start();//thread başlatılır.
    }
    public void nextClick(View e)
    {
        backColor();//arkaplan rastlantısal renk değiştirme button.
        // Speech is stopped before number changes, so the old item's word doesn't overlap the new
        // one.
        textToSpeech.stop();//konuşmayı durdurur.
        number++;//bir sonraki soruya geçme işlemi sonrasında en son soruya gelindiğinde ilk soruya döndürülür.

        //sondaki buton için gerekli işlem atılırsa method'un başına dönme işlemi burada giderilir.
        if (number==alphabet.getSize())
        {
            number=0;
            Alphabet();
        }
        else
            Alphabet();
    }

    public void backClick(View e)
    {

        backColor();//arkaplan rastgele değiştirme button.
        textToSpeech.stop();//konuşmayı durdurur.
        number--;//bir önceki soruya geçme işlemi.

        //bu ilk soruyken gerri aldığımızda en sondaki soruya dönülmesine yarar.
        if (number==-1)
        {
            number=alphabet.getSize()-1;
            Alphabet();

        }
        else
            Alphabet();
    }
    public void playClick(View e)
    {

        speak();//tekrar ettir butonu çalıştırıldığında gerekli metodu çalıştırır.

    }

    //ana sayfaya dönme butonu.
    public void HomeClick(View e)
    {
        // Back navigation finishes this screen and returns to the menu.
        onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mp.release();
        textToSpeech.shutdown();
    }

}
