/*
 * Android activity that hosts the libGDX game and, when ads are on, a banner laid over it. The
 * constructor wires AdmobManager, AndroidInteractor and GameMain together before onCreate.
 * onCreate then builds the game view, initialises the ad and stacks both in one RelativeLayout as
 * the content view. The activity also shows the game's toast messages, which may be requested from
 * any thread.
 */
package com.lorvevel.memebuttons.emotionaldamage;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends AndroidApplication {


	final AndroidLauncher context = this;

	final GameMain game;
	private AdmobManager admobManager = null;
	AndroidInteractor androidInteractor;

	/**
	 * Field initialisers run before the constructor body, so the check in the constructor sees
	 * this value.
	 */
	private boolean isAdmobActive = true;

	public AndroidLauncher(){
		if (isAdmobActive) {
			admobManager = new AdmobManager();
			// This runs before init, so the ad view passed here is null.
			androidInteractor = new AndroidInteractor(this,admobManager.getAdView());
		} else {
			androidInteractor = new AndroidInteractor(this);
		}
		game = new GameMain(androidInteractor);
	}


	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sensors the game does not read are switched off, and the wakelock keeps the screen awake
		// during play.
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;  // Включить если надо
		config.useCompass = false;  // Включить если надо
		config.useWakelock = true; //Включить если надо


		View gameView = initializeForView(game, config);

		// Create a RelativeLayout from the AndroidApplication initializeForView and AndMob
		RelativeLayout layout = new RelativeLayout(this);
		// The game view is added first, so the banner added after it is drawn on top.
		layout.addView(gameView);

		if (isAdmobActive) {
			//Создаём рекламу
			admobManager.init(this);
			// init must come before this line because it creates adView and adParams.
			layout.addView(admobManager.adView, admobManager.adParams);
			admobManager.show();
		}

		//Ставим наш лэйаут контентом для Активиты
		setContentView(layout);

	}

	 private View firstChild;

	public void showMessage(final String message){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Protect Toast: Check for null and empty strings
				if (!TextUtils.isEmpty(message) && !isFinishing() && !isDestroyed()) {
					final Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);

					final LinearLayout linearLayout = (LinearLayout) toast.getView();
					// The version check is evaluated first, so the view returned by getView is
					// only touched below Android R.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && linearLayout.getChildCount() > 0) { // for API 30 'getView()' api are available for internal use only
						firstChild = linearLayout.getChildAt(0);
						if (firstChild instanceof TextView) {
							((TextView) firstChild).setGravity(Gravity.CENTER);
						}
					}
					// A failing show is printed and dropped, so the UI-thread callback does not
					// end with an exception.
					try {
						toast.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

	}
	public boolean isAdmobActive(){
		return isAdmobActive;
	}

	public AdView getAdView(){

			// Returns null when ads are off or init has not yet created the view.
			if (admobManager.getAdView() != null && isAdmobActive) {
				return admobManager.getAdView();
			} else {
				return null;
			}

	}

	public AdmobManager getAdmobManager(){
		return admobManager;
	}
}
