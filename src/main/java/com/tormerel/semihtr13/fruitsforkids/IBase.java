package com.tormerel.semihtr13.fruitsforkids;

/**
 * Each screen activity implements this: InitView binds its views and LoadAds requests the banner
 * ad.
 */
public interface IBase {

     void InitView();//düğmelerin tanımlandığı metot.
     void LoadAds();//reklamların tanımlandığı metod.

}
