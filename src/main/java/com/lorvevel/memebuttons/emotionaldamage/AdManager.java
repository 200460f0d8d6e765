/*
 * Contract for showing and hiding an ad, implemented by AdmobManager.
 */
package com.lorvevel.memebuttons.emotionaldamage;

public interface AdManager {
    public void show();

    public void hide();
}
