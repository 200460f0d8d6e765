/*
 * Calls the game makes into Android: banner height, toasts, status bar height and ad visibility.
 */
package com.lorvevel.memebuttons.emotionaldamage;

public interface AndroidInteractionInterface {
    public int getAdSize();
    public void showMessage(String message);
    public int getStatusBarHeight();
    public void adVisibility(boolean isVisible);
}
