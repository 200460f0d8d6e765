/*
 * A rectangular on-screen button drawn with a SpriteBatch from up to four textures: idle, pressed,
 * disabled and an optional text overlay. Each frame a render method reads touch input, draws the
 * texture for the current state, updates the state and records a click when a press is released
 * over the button. After rendering, the caller polls wasPushed, which consumes the click.
 * renderAnimatedButton also pulses the drawn size between two limits, and ownership flags decide
 * which textures dispose frees.
 */
package com.lorvevel.memebuttons.emotionaldamage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button {

    //Текстуры для кнопки
    private Texture[] buttonTextures = new Texture[4]; //0 - нет нажатия 1 - нажатие 2 - неактивное нажатие, 3 - буквы

    private boolean isDisabledTextureAdded;
    private boolean isButtonTextTextureAdded;
    /**
     * True when the disabled texture came from setDisableButtonPointer, so dispose leaves it to
     * its owner.
     */
    private boolean isDisabledTexturePointer;

    /**
     * True for the Texture constructors. Together with ownTexture it keeps dispose from freeing
     * the idle and pressed textures.
     */
    private boolean textureArePointer;

    /**
     * Only buttons made from file paths own their two main textures; the Texture constructors
     * leave this false.
     */
    private boolean ownTexture;

    //Положения позиции
    private int posX, posY;
    /**
     * Draw and hit-test size in pixels. The scaled constructors multiply the texture size: a
     * 256-pixel texture with x = 0.5 gives 128, and the short cast truncates any fraction.
     */
    private short sizeX,sizeY;

    //State
    private boolean isActive;

    private boolean isPushed;

    /**
     * Set when a press is released over the button, and cleared when wasPushed reports it.
     */
    private boolean wasPushed;
    /**
     * isPushed from the previous frame, used to detect the frame on which a press ends.
     */
    private boolean prevIsPushed;

    private boolean isDisabled;
    /**
     * Index into buttonTextures of the texture to draw.
     */
    private byte buttonState;

    public static final byte BUTTON = 0;
    public static final byte PUSHEDBUTTON = 1;
    public static final byte DISABLEBUTTON = 2;
    public static final byte BUTTONTEXT = 3; //Буквы

    //for animation
    float arX,arY;

    /**
     * Limits the animated size swings between. Both default to 1, so size hovers within one
     * frame's step of 1.
     */
    float animationMin,animationMax;

    /**
     * Scale factor that renderAnimatedButton applies to sizeX and sizeY.
     */
    float size;

    /**
     * Direction of the pulse: true grows, false shrinks.
     */
    private boolean sizeMove;

    Button(String noPush,String push, float x){
        ownTexture = true;
        buttonTextures[BUTTON] = new Texture(noPush);
        buttonTextures[PUSHEDBUTTON] = new Texture(push);
        sizeX = (short) (buttonTextures[BUTTON].getWidth()*x);
        sizeY = (short) (buttonTextures[BUTTON].getHeight()*x);
        textureArePointer = false;
        defaultCreate();
    }
    Button(String noPush,String push){
        ownTexture = true;
        buttonTextures[BUTTON] = new Texture(noPush);
        buttonTextures[PUSHEDBUTTON] = new Texture(push);
        sizeX = (short) buttonTextures[BUTTON].getWidth();
        sizeY = (short) buttonTextures[BUTTON].getHeight();
        textureArePointer = false;
        defaultCreate();
    }
    private void defaultCreate(){
        posX = posY = 0;
        isActive = true;
        isPushed = wasPushed = prevIsPushed = false;
        isDisabled = isDisabledTextureAdded = isButtonTextTextureAdded = false;
        buttonState = BUTTON;

        //Animation
        size = 1;
        sizeMove = false;

        animationMin = animationMax = 1;

        isDisabledTexturePointer = false;
    }
    Button(Texture noPush, Texture push){
        buttonTextures[BUTTON] = noPush;
        buttonTextures[PUSHEDBUTTON] = push;
        sizeX = (short) buttonTextures[BUTTON].getWidth();
        sizeY = (short) buttonTextures[BUTTON].getHeight();
        textureArePointer = true;
        defaultCreate();
        ownTexture = false;
    }

    Button(Texture noPush, Texture push, float x){
        buttonTextures[BUTTON] = noPush;
        buttonTextures[PUSHEDBUTTON] = push;
        sizeX = (short) (buttonTextures[BUTTON].getWidth()*x);
        sizeY = (short) (buttonTextures[BUTTON].getHeight()*x);
        textureArePointer = true;
        defaultCreate();
    }

    public void renderButton(SpriteBatch spriteBatch){

        if (isActive) {

            // Input is read before drawing, but the texture drawn is the state stateChek chose on
            // the previous frame, so a new state appears one frame later.
            isPushed = isButtonPushed();

            spriteBatch.draw(buttonTextures[buttonState], posX, posY, sizeX, sizeY);

            if (isButtonTextTextureAdded) {
                spriteBatch.draw(buttonTextures[BUTTONTEXT], posX, posY, sizeX, sizeY);
            }

            // stateChek must follow the isPushed update. wasPushedListener runs last because it
            // compares this frame's isPushed with prevIsPushed and then stores it.
            stateChek();
            wasPushedListener();
        }

    }

    public void renderAnimatedButton(SpriteBatch spriteBatch) {

        if (isActive) {

            // Disabled buttons are passed to renderButton and drawn unscaled at their plain
            // position.
            if (buttonState != DISABLEBUTTON) {

                isPushed = isButtonPushed();

                // arX equals posX * (1 - size) / 4, which shifts the scaled button in proportion
                // to its position. For example, posX = 100 and size = 1.2 give 25 - 30 = -5.
                arX = (posX / 4.0f - posX * size / 4.0f);
                arY = (posY / 4.0f - posY * size / 4.0f);

                spriteBatch.draw(buttonTextures[buttonState], posX + arX, posY + arY, sizeX * size, sizeY * size);

                if (isButtonTextTextureAdded) {
                    spriteBatch.draw(buttonTextures[BUTTONTEXT], posX + arX, posY + arY, sizeX * size, sizeY * size);
                }

                stateChek();
                wasPushedListener();//Проверить нажатие мышы либо пальца

                if (sizeMove) {
                    // Size changes by 0.4 per second of frame time, so growing from 1 to 1.2 takes
                    // about half a second.
                    size = size + Gdx.graphics.getDeltaTime() * 0.4f;
                } else {
                    size = size - Gdx.graphics.getDeltaTime() * 0.4f;
                }

                if (sizeMove) {
                    // The limit is checked after the step, so size can pass it by up to one
                    // frame's step before the direction flips.
                    if (size > animationMax) {
                        sizeMove = false;
                    }
                } else {
                    if (size < animationMin) {
                        sizeMove = true;
                    }
                }
            } else renderButton(spriteBatch);

        }

    }

    public boolean isButtonPushed(){


        // A hit needs an enabled button, a current touch or held mouse button, and the pointer
        // inside the rectangle with its edges included. inputGetY flips Y to match the drawing
        // origin.
        if (!isDisabled && (Gdx.input.isTouched())) {
            if ((Gdx.input.getX() >= posX && Gdx.input.getX() <= posX + sizeX) &&
                    (inputGetY() >= posY && inputGetY() <= posY + sizeY)) {

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void setPos(int x,int y){
        posX = x;
        posY = y;
    }

    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public short getSizeY() {
        return sizeY;
    }

    public void setSizeY(short sizeY) {
        this.sizeY = sizeY;
    }

    public short getSizeX() {
        return sizeX;
    }

    public void setSizeX(short sizeX) {
        this.sizeX = sizeX;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isPushed() {
        return isPushed;
    }

    public void setPushed(boolean pushed) {
        isPushed = pushed;
    }

    public float getAnimationMin() {
        return animationMin;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setAnimationMin(float animationMin) {
        this.animationMin = animationMin;
    }

    public float getAnimationMax() {
        return animationMax;
    }

    public void setAnimationMax(float animationMax) {
        this.animationMax = animationMax;
    }

    public void dispose(){
        if (ownTexture) {
            if (!textureArePointer) {
                buttonTextures[BUTTON].dispose();
                buttonTextures[PUSHEDBUTTON].dispose();
            }
        }
        // True only for a disabled texture loaded by addDisabledTexture. Added and not borrowed
        // gives true == true; borrowed gives true == false; none added gives false == true.
        if (isDisabledTextureAdded == !isDisabledTexturePointer) {
            buttonTextures[DISABLEBUTTON].dispose();
        }

        if (isButtonTextTextureAdded) {
            buttonTextures[BUTTONTEXT].dispose();
        }
    }

    //Выравние пальцев под Desktop по Y
    public static int inputGetY(){
        // Input Y counts down from the top of the screen while the batch draws up from the bottom,
        // so subtracting from the screen height puts both in one space. For example, height 800
        // and touch Y 100 give 700.
        return (Gdx.graphics.getHeight() - Gdx.input.getY());
    }

    //Считает что кнопка была нажата
    public boolean wasPushed(){
        // Reading the click clears it, so each release is reported once.
        if (wasPushed) {
            wasPushed = false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * A click is the frame on which the press ends (prevIsPushed true, isPushed false) while the
     * pointer still lies over the button, so sliding off before releasing does not count.
     */
    private void wasPushedListener(){

        // Нажалал?
        //Отпустил ли кнопку?
        //Всё ещё на кнопке?
        if ((prevIsPushed && !isPushed) &&
                (Gdx.input.getX() >= posX && Gdx.input.getX() <= posX + sizeX) &&
                (inputGetY() >= posY && inputGetY() <= posY + sizeY)) {

            // Значит нажалал
            wasPushed = true;

        }

        prevIsPushed = isPushed;

    }

    /**
     * While disabled, the state stays DISABLEBUTTON until enableButton changes it.
     */
    private void stateChek(){
        if (!isDisabled) {
            if (!isPushed) { //Если не нажата
                buttonState = BUTTON;
            } else {
                //Если нажата
                buttonState = PUSHEDBUTTON;
            }
        }
    }


    //Выключит кнопку
    public void disableButton(){
        // Without a disabled texture the call only prints an error and changes nothing, since
        // drawing DISABLEBUTTON needs that slot filled.
        if (isDisabledTextureAdded) {
            isDisabled = true;
            buttonState = DISABLEBUTTON;
        } else {
            System.out.println("ERROR!!! Disabled texture doesn't exist! Can't do this operation.");
        }
    }

    //Включит кнопку
    public void enableButton(){
        if (isDisabledTextureAdded) {
            isDisabled = false;
            buttonState = BUTTON;
        } else {
            System.out.println("ERROR!!! Disabled texture doesn't exist! Can't do this operation.");
        }
    }

    //Добавить текстуру для Disable кнопки
    public void addDisabledTexture(String texture){
        // A texture loaded here is owned by the button and freed by dispose.
        buttonTextures[DISABLEBUTTON] = new Texture(texture);
        isDisabledTextureAdded = true;
    }

    //Добавить текстуру букв
    public void addTextTexture(String texture){
        buttonTextures[BUTTONTEXT] = new Texture(texture);
        isButtonTextTextureAdded = true;
    }

    //Задать пределы анимации
    public void setMinMaxAnimation(float min, float max){
        animationMax = max;
        animationMin = min;
    }

    /**
     * Marks the texture as borrowed, so dispose does not free it.
     */
    void setDisableButtonPointer(Texture disableButton){
        buttonTextures[DISABLEBUTTON] = disableButton;
        isDisabledTexturePointer = true;
        isDisabledTextureAdded = true;
    }

}
