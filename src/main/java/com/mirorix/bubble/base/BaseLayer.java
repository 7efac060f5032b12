/*
 * Base class for the game's screen layers on the WiYun engine. Each constructor registers the
 * layer as its own Java virtual-method handler, so the engine's enter and exit callbacks reach
 * resume() and destory(). Factory helpers build sprites, buttons, plain labels and bitmap-font
 * labels, mark them auto-released and position them. Most of them also attach the node to a given
 * parent or to this layer, while a few return it unattached. Preference flags are read from the
 * "myCustomSharedPrefs" file, mostly through AppSettings, and sounds are played through
 * AppSettings. Subclasses must implement stop() and may override the empty hooks.
 */
package com.mirorix.bubble.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;

import com.mirorix.bubble.setting.AppSettings;
import com.mirorix.bubble.util.TextureManagerUtil;
import com.mirorix.bubble2.R;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.BitmapFontLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.BitmapFont;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;

public  abstract class BaseLayer extends ColorLayer implements
		INodeVirtualMethods {
	/**
	 * Bitmap font cached by loadFont: it is loaded on the first call and reused after that. The
	 * other font helpers load a new BitmapFont on every call.
	 */
	BitmapFont font;
	public static final int TYPE_NEWONE=1;
	
	/**
	 * Set to true only by the colour constructor; the no-argument constructor leaves it false.
	 */
	protected boolean isPurityColorBg=false;	
	public void pause() {}

	/**
	 * Runs each time the engine calls jOnEnter, so subclass setup that must repeat on every entry
	 * belongs here.
	 */
	public void resume() {}

	/**
	 * Called from jOnExit whenever the layer leaves the stage.
	 */
	protected void destory() {}

	public String gamePath="images/game/";
	
	public void onRemoved(){
		
	}
	public void onReAdd(){
	}
	/**
	 * Java runs the windowSize field initializer after super() and before this body, so windowSize
	 * and context are both ready when a subclass's initBase override runs.
	 * setJavaVirtualMethods(this) makes the engine route jOnEnter, jOnExit and jDraw to this
	 * object.
	 */
	protected BaseLayer() {
		super();
		context = Director.getInstance().getContext();
		this.initBase();
		this.setJavaVirtualMethods(this);

	}

	/**
	 * Same order as the no-argument constructor, but also records that the layer was built with a
	 * solid background colour.
	 */
	protected BaseLayer(WYColor4B color) {
		super(color);
		isPurityColorBg=true;
		context = Director.getInstance().getContext();
		this.initBase();
		this.setJavaVirtualMethods(this);

	}
	
	/**
	 * Meant to be used as a button selector target. The argument must be a Dialog, or the cast
	 * throws ClassCastException.
	 */
	public void btnOkClick_new(Object dialog){
		((Dialog)dialog).dismiss(true);
	}
	/**
	 * 初始化基本数据
	 */
	public void initBase() {
	}

	/**
	 * The default returns false; subclasses override it to handle the back key themselves.
	 */
	public boolean onBack() {
		return false;
	}

	public void jOnEnter() {
		resume();
	}

	public void jOnEnterTransitionDidFinish() {
	}

	public void jOnExit() {
		this.destory();
	}

	public void jDraw() {
	}

	// 屏幕尺寸
	protected WYSize windowSize = Director.getInstance().getWindowSize();
	/**
	 * Filled from the Director in both constructors. generateLabel and generateLabelFromAssert use
	 * it to load fonts from assets.
	 */
	protected Context context;
	/**
	 * 按屏幕密度换算dp值
	 * 
	 * @param dp
	 */
	public static float DP(float dp) {
		// Converts density-independent units to pixels through ResolutionIndependent.resolveDp.
		// Because it is static, callers can use it without a layer instance.
		return ResolutionIndependent.resolveDp(dp);
	}

	/**
	 * 屏幕截屏, 图片存储到BaseApplication.EXTERNAL_FOLDER_PATH
	 * 
	 * @param filename
	 *            未使用
	 * @param except
	 *            截屏时传入的节点, 可为null
	 */
	protected void screenShot(String filename, Node except) {
		// Passing a node selects the engine overload that takes that node; null selects the plain
		// overload. Either way the image is written to BaseApplication.EXTERNAL_FOLDER_PATH.
		if (except != null) {
			Director.getInstance().makeScreenshot(BaseApplication.EXTERNAL_FOLDER_PATH, except);
		} else {
			Director.getInstance().makeScreenshot(BaseApplication.EXTERNAL_FOLDER_PATH);
		}
	}

	/**
	 * 生成精灵对象
	 * 
	 * @param imagename
	 *            ：精灵名称
	 * @param parent
	 *            ：父对象
	 * @param x
	 *            ：精灵所在x坐标
	 * @param y
	 *            ：精灵所在y坐标
	 * @return 生成成功后的精灵对象
	 */
	public BaseSprite generateBaseSprite(String imagename, Node parent, float x,
			float y) {
		// The texture comes through TextureManagerUtil from a PNG. Unlike the JPG and z-order
		// variants, this one also marks the texture for auto-release.
		Texture2D t2d = TextureManagerUtil.getInstance().createTextureFromPNG(imagename, null);
		BaseSprite sprite = new BaseSprite(t2d);
		sprite.setPosition(x, y);
		t2d.autoRelease();
		sprite.autoRelease();
		// parent must be non-null; the sprite is added at the engine's default z-order.
		parent.addChild(sprite);
		return sprite;
	}
	
	public BaseSprite generateBaseSpriteWithJPG(String imagename, Node parent, float x,
			float y){
		// Same as the PNG helper, but the texture is decoded as a JPG and only the sprite is
		// marked for auto-release.
		Texture2D t2d = TextureManagerUtil.getInstance().createTextureFromJPG(imagename, null);
		BaseSprite sprite = new BaseSprite(t2d);
		sprite.setPosition(x, y);
		sprite.autoRelease();
		parent.addChild(sprite);
		return sprite;
	}
	/**
	 * 生成精灵对象
	 * 
	 * @param imagename
	 *            ：精灵名称
	 * @param parent
	 *            ：父对象
	 * @param x
	 *            ：精灵所在x坐标
	 * @param y
	 *            ：精灵所在y坐标
	 * @param z
	 *            ：精灵Z轴
	 * @return 生成成功后的精灵对象
	 */
	public BaseSprite generateBaseSprite(String imagename, Node parent,
			float x, float y, int z) {
		Texture2D t2d = TextureManagerUtil.getInstance().createTextureFromPNG(imagename, null);
		BaseSprite sprite = new BaseSprite(t2d);
		sprite.setPosition(x, y);
		sprite.autoRelease();
		// The explicit z sets the draw order among the parent's children.
		parent.addChild(sprite, z);
		return sprite;
	}

	/**
	 * 生成系统精灵对象(Sprite)
	 * 
	 * @param imageId
	 *            ：精灵id
	 * @param parent
	 *            ：父对象
	 * @param x
	 *            ：精灵所在x坐标
	 * @param y
	 *            ：精灵所在y坐标
	 * @param z
	 *            ：精灵Z轴
	 * @return 生成成功后的精灵对象
	 */
	public Sprite generateSystemSprite(int imageId, Node parent, float x,
			float y,int z) {
		// Builds the sprite from an Android resource id instead of a file path.
		Sprite sprite = Sprite.make(imageId);
		sprite.setPosition(x, y);
		sprite.autoRelease();
		parent.addChild(sprite,z);
		return sprite;
	}

	/**
	 * 生成按钮（Button）
	 * 
	 * @param normalId
	 *            ：图片id
	 * @param pressId
	 *            ：被选图片id
	 * @param x
	 *            ：按钮所在x坐标
	 * @param y
	 *            ：按钮所在y坐标
	 * @param parent
	 *            ：方法所在对象
	 * @param f
	 *            ：方法名称
	 */
	public Button generateButton(int normalId, int pressId, float x, float y,
			Node parent, String f) {
		// The parent argument only serves as the click target for f. The button itself is always
		// added to this layer at z-order 32, not to parent.
		Button btn = Button.make(normalId, pressId, parent, f);
		btn.setPosition(x, y);
		btn.autoRelease();
		this.addChild(btn, 32);
		return btn;
	}

	/**
	 * 生成按钮(Button)
	 * 
	 * @param btnTextureNormal
	 *            ：按钮图片路径(PNG)
	 * @param x
	 *            ：按钮所在x坐标
	 * @param y
	 *            ：按钮所在y坐标
	 * @param target
	 *            :方法所在对象
	 * @param selector
	 *            :方法名称
	 */
	public Button generateButton(String btnTextureNormal, float x, float y,
			Node target, String selector) {
		// Loads the PNG through Texture2D.makePNG, not TextureManagerUtil. Only a normal-state
		// image is given, so the pressed, disabled and focused states are null. The button goes
		// onto this layer at z 32.
		Sprite spriteNormal = Sprite.make(Texture2D.makePNG(btnTextureNormal));
		Button btn = Button.make(spriteNormal, null, null, null, target,
				selector);
		btn.setPosition(x, y);
		btn.autoRelease();
		this.addChild(btn, 32);
		return btn;
	}
	public Button generateButton(String btnTextureNormal, float x, float y,
			Node target, String selector,Node parent) {
		Sprite spriteNormal = Sprite.make(Texture2D.makePNG(btnTextureNormal));
		Button btn = Button.make(spriteNormal, null, null, null, target,
				selector);
		btn.setPosition(x, y);
		btn.autoRelease();
		// Unlike the previous overload, the button is attached to the given parent, still at z 32.
		parent.addChild(btn, 32);
		return btn;
	}
	public Button generateButton(String btnTextureNormal, float x, float y,
			Node target, String selector,Node parent,int z) {
		Sprite spriteNormal = Sprite.make(Texture2D.makePNG(btnTextureNormal));
		Button btn = Button.make(spriteNormal, null, null, null, target,
				selector);
		btn.setPosition(x, y);
		btn.autoRelease();
		// The caller chooses both the parent and the z-order.
		parent.addChild(btn,z);
		return btn;
	}

	/**
	 * 生成标签
	 * 
	 * @param text
	 *            ：文字内容
	 * @param fontSize
	 *            ：文字大小
	 * @param fontName
	 *            ：字体文件路径
	 * @param x
	 *            ：标签位置x坐标
	 * @param y
	 *            ：标签位置y坐标
	 */
	public Label generateLabel(Node mBg, String text, float fontSize,
			String fontName, float x, float y) {
		// Only the typeface's style int reaches Label.make, not the typeface itself. The label is
		// black and is added to this layer at z 37.
		Label mLabel = Label.make(text, fontSize,
				Typeface.createFromAsset(context.getAssets(), fontName)
						.getStyle());
		mLabel.setPosition(x, y);
		mLabel.autoRelease();
		mLabel.setColor(
				new WYColor3B(0, 0, 0));
		this.addChild(mLabel, 37);
		return mLabel;
	}

	/**
	 * 生成带参数的按钮
	 * 
	 * @param imagename
	 *            ：图片名称
	 * @param target
	 *            ：按钮所在对象
	 * @param selector
	 *            ：方法名像
	 * @param param
	 *            ：方法 参数
	 * @param x
	 *            ：按钮x坐标
	 * @param y
	 *            ：按钮y坐标
	 */
	public Button generateButtonWithParameter(String imagename, Node target,
			String selector, Object param, float x, float y) {
		Texture2D t2dNormal = TextureManagerUtil.getInstance().createTextureFromPNG(imagename, null);
		Sprite normalSprite = Sprite.make(t2dNormal);
		// param is wrapped in a one-element array, so the selector gets exactly that single
		// argument when the button fires.
		TargetSelector targetselector = new TargetSelector(target, selector,
				new Object[] { param });
		Button btn = Button.make(normalSprite, null, null, null, targetselector);
		btn.setPosition(x, y);
		btn.autoRelease();
		// The button is not attached to any node; the caller must add it.
		return btn;
	}

	/**
	 * 加载字体
	 * 
	 * @param score
	 *            :字体内容
	 * @param mGameLayer
	 *            ：目标图层
	 * @param scale
	 *            ：文字缩放大小
	 */
	public BitmapFontLabel loadFont(String score, Node mGameLayer, float scale) {
		
			// The font is loaded once per layer and then reused. Every label shares it and only
			// changes its own scale.
			if (font == null){
			font = BitmapFont.loadFont(
					R.raw.specialbubbletime1, 1);
			}
		BitmapFontLabel time = BitmapFontLabel.make(font, score);
		// Anchored near the bottom-right of mGameLayer: for a width of 480 the position is (470,
		// 10).
		time.setPosition(mGameLayer.getWidth() - 10, 10);
		time.autoRelease();
		time.setScale(scale);
		mGameLayer.addChild(time);
		return time;

	}
	public BitmapFontLabel loadBubbleNumberFont(String score, Node mGameLayer, float scale) {
		BitmapFont font = BitmapFont.loadFont(R.raw.specialbubblenumber,
				1);

		BitmapFontLabel time = BitmapFontLabel.make(font, score);
		// Horizontally centred at the bottom: for a width of 480 the position is (240, 10).
		time.setPosition(mGameLayer.getWidth()/2, 10);
		time.autoRelease();
		time.setScale(scale);
		mGameLayer.addChild(time);
		return time;

	}
	/**
	 * Loads the font from any raw resource. The label is neither positioned nor attached, so the
	 * caller must place it and add it.
	 */
	public BitmapFontLabel loadTimeRawFont(int resid, String score, float scale) {
		BitmapFont font = BitmapFont.loadFont(resid,
				1);

		BitmapFontLabel time = BitmapFontLabel.make(font, score);
		time.autoRelease();
		time.setScale(scale);
		return time;

	}
	public BitmapFontLabel loadRawFont(int resid, String score,
			Node mGameLayer, float scale,float x,float y,int z) {
		BitmapFont font = BitmapFont.loadFont(resid,
				1);

		// Position, scale and z-order all come from the caller. A new font is loaded on every
		// call.
		BitmapFontLabel time = BitmapFontLabel.make(font, score);
		time.setPosition(x, y);
		time.autoRelease();
		time.setScale(scale);
		mGameLayer.addChild(time,z);
		return time;

	}
	public Label generateLabelFromAssert(String string,
			String fontName, int fontSize, int x, int y) {
		// String.valueOf turns a null string into the text "null". The label gets an orange colour
		// (195, 100, 17) and is returned without a parent.
		Label mLabel = Label.make(String.valueOf(string), fontSize,
				Typeface.createFromAsset(context.getAssets(), fontName)
						.getStyle());
		mLabel.setPosition(x, y);
		mLabel.setColor(
				new WYColor3B(195, 100, 17));
		mLabel.autoRelease();
		return mLabel;
	}

	// 下面的函数读取myCustomSharedPrefs中的开关状态, 大多通过AppSettings
	public boolean isShowTipKey() {
		// The preferences are fetched again on every call. The key "tip_key" is passed to
		// AppSettings.isShowTip, and the same pattern repeats below with different keys.
		AppSettings appsetting = AppSettings.getInstance();
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
		return appsetting.isShowTip(SP, "tip_key");

	}

	public boolean isShowTipSwich() {
		AppSettings appsetting = AppSettings.getInstance();
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
		return appsetting.isShowTip(SP, "tip_swich");

	}

	public boolean isShowTipHeidong() {
		AppSettings appsetting = AppSettings.getInstance();
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
		return appsetting.isShowTip(SP, "tip_heidong");

	}

	public boolean isShowTipChaiqu() {
		AppSettings appsetting = AppSettings.getInstance();
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
		return appsetting.isShowTip(SP, "tip_chaiqu");

	}

	public boolean isShowTipZhexian() {
		AppSettings appsetting = AppSettings.getInstance();
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
		return appsetting.isShowTip(SP, "tip_zhexian");

	}

	public boolean isShowTipFenshan() {
		AppSettings appsetting = AppSettings.getInstance();
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
		return appsetting.isShowTip(SP, "tip_fenshan");

	}

	public boolean isShowTipBomb() {
		AppSettings appsetting = AppSettings.getInstance();
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
		return appsetting.isShowTip(SP, "tip_bomb");

	}
	public boolean isShowGift() {
		AppSettings appsetting = AppSettings.getInstance();
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
		return appsetting.isShowTip(SP, "is_show_gift");
	}


	/**
	 * Reads the same key as isShowGift, but directly from SharedPreferences with a default of
	 * false, so it does not go through AppSettings.
	 */
	public static boolean isShowGiftEx() {
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
	 boolean result= SP.getBoolean(
				"is_show_gift", false);
		return result;
	}
	/**
	 * Sets "is_show_gift" to true. No method here resets it.
	 */
	public static void setShowGiftEx() {
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
	 Editor editor = SP.edit();  // 获取编辑器
	 editor.putBoolean("is_show_gift", true);
	 // commit writes synchronously before returning, so an isShowGiftEx call made right after sees
	 // true.
	 editor.commit(); // 提交修改
	}
	
	/**
	 * Reads the "is_first_use" key through AppSettings.isShowTip.
	 */
	public boolean isNotFirstUse() {
		AppSettings appsetting = AppSettings.getInstance();
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
		return appsetting.isShowTip(SP, "is_first_use");

	}
	public boolean isShowAnimation(int pid) {
		AppSettings appsetting = AppSettings.getInstance();
		SharedPreferences SP = Director.getInstance().getContext()
				.getSharedPreferences("myCustomSharedPrefs",
						Context.MODE_PRIVATE);
		// The key is built from the id: pid 3 gives "cartoon_3".
		return appsetting.isShowAnimation(SP, "cartoon_"+pid);
	}
	
	/**
	 * Every concrete layer must supply its own stop behaviour.
	 */
	public abstract void stop();
	public void playButtonSound() {
		AppSettings appsetting = AppSettings.getInstance();
		// The sound is given by file name and played by AppSettings.playSound.
		appsetting.playSound("button.ogg");
	}	
	public void playSoundFromPath(String path) {
		AppSettings appsetting = AppSettings.getInstance();
		appsetting.playSound(path);
	}
}
