package com.lorvevel.memebuttons.emotionaldamage;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Four sound buttons in a two by two grid; each click plays a sound and, on Android, shows the
 * press count.
 */
public class GameMain extends ApplicationAdapter {
	SpriteBatch batch;
	Button[] memeButtons;
	Sound[] sounds;


	PushingCounter pushingCounter;

	/**
	 * Only the Android constructor sets aii; the desktop constructor leaves it null, hence the
	 * checks.
	 */
	boolean isAndroid = false;
	AndroidInteractionInterface aii;

	//Пустой конструктор для Desktop версии
	public GameMain(){}
	//Конструктор для Android версии
	public GameMain(AndroidInteractionInterface aii){
		this.aii = aii;
		isAndroid = true;
	}

	@Override
	public void create () {
		batch = new SpriteBatch();

		//Создание кнопок
		memeButtons = new Button[4];
		for (int i = 0; i < memeButtons.length; i++) {
			// Expects assets b1.png to b4.png and pressed variants b1p.png to b4p.png.
			memeButtons[i] = new Button("b"+(i+1)+".png","b"+(i+1)+"p.png");
		}
		//Рассчёт размеров кнопки
		short buttonSize = (short)(Gdx.graphics.getWidth()/2.444f);

		//Рассчёт отступа
		short backing = (short) (Gdx.graphics.getWidth()/16);

		//Середина экрана двух кнопок
		short startY = (short) (Gdx.graphics.getHeight()/2);

		System.out.println("Backing = "+backing);

		//Ставим размеры для кнопок
		for (int i = 0; i < memeButtons.length; i++) {
			memeButtons[i].setSizeX(buttonSize);
			memeButtons[i].setSizeY(buttonSize);
		}

		//Распологаем
		int buttonCount = 0; //Подсчет числа созданных и установленных кнопок
		for(int y = 0;y < 2;y++){
			for (int x = 0; x < 2; x++) {
				// Column x is at backing*(x+1)+x*buttonSize; row 0 sits at startY+backing, row 1
				// one buttonSize and one backing lower, so a backing wide gap parts the rows.
				memeButtons[buttonCount].setPos(x*buttonSize+((backing*(x+1))),startY+backing-((backing*(y+0))+(buttonSize*(y+0))));
				buttonCount++;
			}
		}

		//Создание звука
		sounds = new Sound[4];

		for (int i = 0; i < sounds.length; i++) {
			// Sound i pairs with button i; files are emotional_damage_0.mp3 to
			// emotional_damage_3.mp3.
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal("emotional_damage_"+i+".mp3"));
		}
		//Счетчик кнопок
		pushingCounter = new PushingCounter();

	}

	@Override
	public void render () {

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();

		//Рендер кнопок
		for (int i = 0; i < memeButtons.length; i++) {
			memeButtons[i].renderButton(batch);
		}
		//Проверка на нажатие
		for (int i = 0; i < memeButtons.length; i++) {

			// wasPushed clears the flag, so this must be the only reader each frame.
			if (memeButtons[i].wasPushed()){
				sounds[i].play(1f);
				if (isAndroid)
					aii.showMessage(pushingCounter.pushed());
			}
		}

		batch.end();
	}


	@Override
	public void dispose () {
		batch.dispose();
		// Relies on sounds and buttons having the same length.
		for (int i = 0; i < memeButtons.length; i++) {
			sounds[i].dispose();
			memeButtons[i].dispose();
		}

	}
}
