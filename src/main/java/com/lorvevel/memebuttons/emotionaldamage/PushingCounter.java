/*
 * Keeps a running count of button presses in a local text file and builds the toast text for each
 * press. The constructor reads the stored count, or creates the file holding 0. Each pushed call
 * increments the count, saves it and returns the message, adding a random tip on every fifth
 * press.
 */
package com.lorvevel.memebuttons.emotionaldamage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class PushingCounter {

    FileHandle save;
    //Save file name
    static final String SAVEFILE = "pushCount.txt";

    //Число нажатий
    int pushCount;

    //Текстовая информация для оповещения
    static final String[] TEXTINFO = {
            "Try our other meme buttons!",
            "Tell your friends about these buttons!",
            "Wash your hands frequently!",
            "Vitamin C helps against viruses!",
            "Thank you for using our meme buttons!"
    };

    String msg;

    PushingCounter(){
        //Открыть файл сохранения (если он есть)
        if (Gdx.files.local(SAVEFILE).exists()) {
            save = Gdx.files.local(SAVEFILE);
            // parseInt throws NumberFormatException if the file holds anything but an integer.
            pushCount = Integer.parseInt(save.readString());
        }

        //Если нет файла сохранения, создать его
        if (!Gdx.files.local(SAVEFILE).exists()) {
            save = Gdx.files.local(SAVEFILE);
            save.writeString("0",false);
            pushCount = 0;
        }
    }

    public String pushed(){
        pushCount++;
        // false makes the write overwrite the file, so it holds only the latest count.
        save.writeString(Integer.toString(pushCount),false);

        if (pushCount == 1) msg = "You pressed this button first time.";
        else msg = "You pressed this button "+pushCount+" times.";

        //Каждое пятое нажатие показать сообщение
        if (pushCount%5 == 0){
            // Math.random() is below 1, so the index runs from 0 to 4. For example, the tenth
            // press appends one of the five tips.
            msg += "\n"+TEXTINFO[(int) (Math.random()*TEXTINFO.length)];
        }

        return msg;
    }
}
