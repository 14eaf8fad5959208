package com.tormerel.semihtr13.fruitsforkids;

/**
 * The fruits that the learning and quiz screens show, and the videos of the video screen. Item i's
 * picture, name and sound stand at index i of the parallel arrays; video i's id and thumbnail
 * likewise.
 */
public class ResourceAnimals {

    private final int[] letterQuiz = {R.drawable.apple, R.drawable.banana, R.drawable.cherry,
            R.drawable.grape, R.drawable.lemon, R.drawable.orange, R.drawable.pear,
            R.drawable.pineapple, R.drawable.strawberry, R.drawable.watermelon};
    // Literals, so the same item always hands back the same String (Quiz2Activity compares with ==).
    private final String[] letterText = {"Apple", "Banana", "Cherry", "Grape", "Lemon", "Orange",
            "Pear", "Pineapple", "Strawberry", "Watermelon"};
    private final int[] letterSound = {R.raw.apple, R.raw.banana, R.raw.cherry, R.raw.grape,
            R.raw.lemon, R.raw.orange, R.raw.pear, R.raw.pineapple, R.raw.strawberry,
            R.raw.watermelon};
    private final String[] letterUrl = {"fruits_video_1", "fruits_video_2", "fruits_video_3",
            "fruits_video_4"};
    private final int[] letterUrlImage = {R.drawable.video1, R.drawable.video2, R.drawable.video3,
            R.drawable.video4};

    public int getSize() {
        return letterText.length;
    }

    public int getLetterQuiz(int i) {
        return letterQuiz[i];
    }

    public String getLetterText(int i) {
        return letterText[i];
    }

    public int getLetterSound(int i) {
        return letterSound[i];
    }

    public String getLetterUrl(int i) {
        return letterUrl[i];
    }

    public int getLetterUrlImage(int i) {
        return letterUrlImage[i];
    }
}
