/*
 * Computes body mass index in an Android activity that mixes an AndEngine scene (gender buttons,
 * floating hearts, a colour-cycling underline and a fading background) with Android views held in
 * a ViewFlipper (form, result and about pages). calcular reads weight, height and age from the
 * form and computes weight divided by height squared. It looks the value up in a category table:
 * the adult table is built once in onCreate, while a child table is built on every call from the
 * age and the selected gender button. It then fills the result texts, fades the scene background
 * and flips to the result page. Shared state ties the handlers together: actualColor holds the
 * colour the background last faded to, and the start of every new fade, and setVisibleButton,
 * back_about and the about handler decide which sprites are shown and registered as touch areas.
 */
package com.dev.ashoshi.bmi4all;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.splunk.mint.Mint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.modifier.ColorBackgroundModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseBackInOut;

/**
 * The engine draws into the RenderSurfaceView that getRenderSurfaceViewID names, inside the layout
 * from getLayoutID. The Android button click reaches calcular through onClick.
 */
public class MainActivity extends SimpleLayoutGameActivity implements View.OnClickListener {

	/**
	 * The scene is 480 by 800 units, and every sprite position below is derived from these two
	 * values, for example UNDERLINE_Y = 800 - 800 / 7 = 800 - 114 = 686.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 800;

	/**
	 * Gender atlases are 160 by 80 and are split into two columns, giving two 80 by 80 tiles: tile
	 * 0 is drawn when a button is unselected and tile 1 when it is selected.
	 */
	private static final int width_button = 160, height_button = 80;

	/**
	 * Colour components are in the 0 to 1 range; BLUE, PURPLE, ORANGE and GREEN are the stops of
	 * the underline's colour loop.
	 */
	private static final Color BLUE = new Color(0.039f, 0.392f, 0.643f);
	private static final Color PURPLE = new Color(0.859f, 0.0f, 0.345f);
	private static final Color ORANGE = new Color(1.0f, 0.565f, 0.0f);
	private static final Color GREEN = new Color(0.502f, 0.91f, 0.0f);
	/**
	 * PINK and CYAN replace the per-category colour for results under 19, chosen by gender in
	 * calcular.
	 */
	private static final Color PINK = new Color(0.894f, 0.349f, 0.569f);
	private static final Color CYAN = new Color(0.314f, 0.557f, 0.729f);
	private static final Color ABOUT_COLOR = new Color(0.212f, 0.212f, 0.216f);

	/*****************************************************************************************************/
	private Camera mCamera;
	private RenderSurfaceView mRenderSurfaceView;
	private Scene escena;
	private Sound pop;
	/*****************************************************************************************************/
	private int s_particle_size = 80;
	private SpriteParticleSystem mParticleSystem;
	private TextureRegion SparticleTextureRegion;
	/*****************************************************************************************************/
	private GenderButton womanButton, manButton;
	private TiledTextureRegion womanTR, manTR;
	/**
	 * The background starts white, and every return to the form fades back to this same instance.
	 */
	private Color baseColor = new Color(1.0f, 1.0f, 1.0f);
	private Background mbackground = new Background(baseColor);
	/**
	 * actualColor is set to the fade target as soon as a fade is registered, so the next fade
	 * starts from the colour the previous one ends on.
	 */
	private Color actualColor = baseColor, nextColor;
	/*****************************************************************************************************/
	private Sprite aboutButton, share, favorite, back;
	private TextureRegion aboutTR, shareTR, favoriteTR, backTR;
	private static final int ABOUT_WIDTH = 64, ABOUT_HEIGHT = 64;
	/*****************************************************************************************************/
	private Sprite underline;
	/**
	 * Evaluates to 240 and 686. The about page moves the underline down by 686 / 4 = 171 to 515,
	 * and back_about moves it back.
	 */
	private int UNDERLINE_X = CAMERA_WIDTH / 2, UNDERLINE_Y = CAMERA_HEIGHT - CAMERA_HEIGHT / 7;
	private TextureRegion underlineTR;
	/*****************************************************************************************************/
	private Imc_adulto_list imcArrayAdulto;
	/**
	 * Page index 1 is treated as the result page and index 2 as the about page by the back
	 * handlers; calcular reaches the result page with showNext.
	 */
	private ViewFlipper vf;
	private EditText Tpeso, Taltura, Tedad;
	private TextView textimc, textlabelimc, legendimc;
	private RelativeLayout resultado;
	/*****************************************************************************************************/
	public class Imc_adulto_list extends ArrayList<Imc_adult> {
		public Imc_adulto_list() {
			// Each row holds its lower and upper bound, the scene background colour, the label,
			// the Android colour for the result texts and an image asset name.
			this.add(new Imc_adult(0.0, 16.0, new Color(0.663f, 0.0f, 0.267f), (String) getText(R.string.ds), android.graphics.Color.WHITE, "DS.png"));
			this.add(new Imc_adult(16.0, 17.0, new Color(0.773f, 0.435f, 0.0f), (String) getText(R.string.dm), android.graphics.Color.WHITE, "DM.png"));
			this.add(new Imc_adult(17.0, 18.5, new Color(1.0f, 0.663f, 0.224f), (String) getText(R.string.dl), android.graphics.Color.BLACK, "DL.png"));
			this.add(new Imc_adult(18.5, 25.0, new Color(0.596f, 0.914f, 0.204f), (String) getText(R.string.n), android.graphics.Color.BLACK, "N.png"));
			this.add(new Imc_adult(25.0, 30.0, new Color(0.27f, 0.302f, 0.494f), (String) getText(R.string.sp), android.graphics.Color.WHITE, "SP.png"));
			this.add(new Imc_adult(30.0, 99.0, new Color(0.02f, 0.235f, 0.388f), (String) getText(R.string.ob), android.graphics.Color.WHITE, "OB.png"));
		}
	}

	/**
	 * The fields are private, but calcular reads them directly because it is in the enclosing
	 * class.
	 */
	public static class Imc_adult {

		private Double min;
		private Double max;
		private Color color;
		private String text;
		private int lcolor;
		private String img;

		public Imc_adult(Double min, Double max, Color color, String text, int lcolor, String img) {
			this.min = min;
			this.max = max;
			this.color = color;
			this.text = text;
			this.lcolor = lcolor;
			this.img = img;

		}
	}

	/*****************************************************************************************************/
	public class Imc_kids_list extends ArrayList<Imc_kids> {

		/**
		 * Only the string "Femenino" selects the girls' tables; any other value selects the boys'.
		 * The comparison is by reference, so it matches when the caller passes the literal, as
		 * calcular does, since equal string literals share one instance.
		 */
		public Imc_kids_list(int edad, String sexo) {
			if (sexo == "Femenino") {
				// Cases 5 to 16 have no break, so control runs on through every later case. The
				// requested age's rows are added first, followed by those of every older age; age
				// 9, for example, yields 9 * 5 + 5 = 50 rows. calcular reads only indices 0 to 4.
				switch (edad) {
				case 5: {
					this.add(new Imc_kids(0.0, 11.7, (String) getText(R.string.ds)));
					this.add(new Imc_kids(11.7, 12.6, (String) getText(R.string.dm)));
					this.add(new Imc_kids(12.6, 16.9, (String) getText(R.string.n)));
					this.add(new Imc_kids(16.9, 18.9, (String) getText(R.string.sp)));
					this.add(new Imc_kids(18.9, 99.0, (String) getText(R.string.ob)));
				}
				case 6: {

					this.add(new Imc_kids(0.0, 11.7, (String) getText(R.string.ds)));
					this.add(new Imc_kids(11.7, 12.6, (String) getText(R.string.dm)));
					this.add(new Imc_kids(12.6, 17.0, (String) getText(R.string.n)));
					this.add(new Imc_kids(17.0, 19.3, (String) getText(R.string.sp)));
					this.add(new Imc_kids(19.3, 99.0, (String) getText(R.string.ob)));

				}
				case 7: {

					this.add(new Imc_kids(0.0, 11.8, (String) getText(R.string.ds)));
					this.add(new Imc_kids(11.8, 12.6, (String) getText(R.string.dm)));
					this.add(new Imc_kids(12.6, 17.4, (String) getText(R.string.n)));
					this.add(new Imc_kids(17.4, 19.9, (String) getText(R.string.sp)));
					this.add(new Imc_kids(19.9, 99.0, (String) getText(R.string.ob)));
				}
				case 8: {

					this.add(new Imc_kids(0.0, 11.9, (String) getText(R.string.ds)));
					this.add(new Imc_kids(11.9, 12.8, (String) getText(R.string.dm)));
					this.add(new Imc_kids(12.8, 17.8, (String) getText(R.string.n)));
					this.add(new Imc_kids(17.8, 20.8, (String) getText(R.string.sp)));
					this.add(new Imc_kids(20.8, 99.0, (String) getText(R.string.ob)));

				}
				case 9: {

					this.add(new Imc_kids(0.0, 12.1, (String) getText(R.string.ds)));
					this.add(new Imc_kids(12.1, 13.1, (String) getText(R.string.dm)));
					this.add(new Imc_kids(13.1, 18.5, (String) getText(R.string.n)));
					this.add(new Imc_kids(18.5, 21.7, (String) getText(R.string.sp)));
					this.add(new Imc_kids(21.7, 99.0, (String) getText(R.string.ob)));

				}
				case 10: {

					this.add(new Imc_kids(0.0, 12.4, (String) getText(R.string.ds)));
					this.add(new Imc_kids(12.4, 13.5, (String) getText(R.string.dm)));
					this.add(new Imc_kids(13.5, 19.2, (String) getText(R.string.n)));
					this.add(new Imc_kids(19.2, 22.8, (String) getText(R.string.sp)));
					this.add(new Imc_kids(20.8, 99.0, (String) getText(R.string.ob)));
				}
				case 11: {

					this.add(new Imc_kids(0.0, 12.8, (String) getText(R.string.ds)));
					this.add(new Imc_kids(12.8, 13.9, (String) getText(R.string.dm)));
					this.add(new Imc_kids(13.9, 20.1, (String) getText(R.string.n)));
					this.add(new Imc_kids(20.1, 24.0, (String) getText(R.string.sp)));
					this.add(new Imc_kids(24.0, 99.0, (String) getText(R.string.ob)));
				}
				case 12: {

					this.add(new Imc_kids(0.0, 13.3, (String) getText(R.string.ds)));
					this.add(new Imc_kids(13.3, 14.5, (String) getText(R.string.dm)));
					this.add(new Imc_kids(14.5, 21.1, (String) getText(R.string.n)));
					this.add(new Imc_kids(21.1, 25.3, (String) getText(R.string.sp)));
					this.add(new Imc_kids(25.3, 99.0, (String) getText(R.string.ob)));
				}
				case 13: {

					this.add(new Imc_kids(0.0, 13.7, (String) getText(R.string.ds)));
					this.add(new Imc_kids(13.7, 14.9, (String) getText(R.string.dm)));
					this.add(new Imc_kids(14.9, 22.1, (String) getText(R.string.n)));
					this.add(new Imc_kids(22.1, 26.5, (String) getText(R.string.sp)));
					this.add(new Imc_kids(26.5, 99.0, (String) getText(R.string.ob)));
				}
				case 14: {

					this.add(new Imc_kids(0.0, 14.1, (String) getText(R.string.ds)));
					this.add(new Imc_kids(14.1, 15.4, (String) getText(R.string.dm)));
					this.add(new Imc_kids(15.4, 23.0, (String) getText(R.string.n)));
					this.add(new Imc_kids(23.0, 27.5, (String) getText(R.string.sp)));
					this.add(new Imc_kids(27.5, 99.0, (String) getText(R.string.ob)));
				}
				case 15: {

					this.add(new Imc_kids(0.0, 14.4, (String) getText(R.string.ds)));
					this.add(new Imc_kids(14.4, 15.9, (String) getText(R.string.dm)));
					this.add(new Imc_kids(15.9, 23.7, (String) getText(R.string.n)));
					this.add(new Imc_kids(23.7, 28.4, (String) getText(R.string.sp)));
					this.add(new Imc_kids(28.4, 99.0, (String) getText(R.string.ob)));
				}
				case 16: {

					this.add(new Imc_kids(0.0, 14.6, (String) getText(R.string.ds)));
					this.add(new Imc_kids(14.6, 16.2, (String) getText(R.string.dm)));
					this.add(new Imc_kids(16.2, 24.2, (String) getText(R.string.n)));
					this.add(new Imc_kids(24.2, 29.0, (String) getText(R.string.sp)));
					this.add(new Imc_kids(29.0, 99.0, (String) getText(R.string.ob)));
				}
				case 17: {

					this.add(new Imc_kids(0.0, 14.7, (String) getText(R.string.ds)));
					this.add(new Imc_kids(14.7, 16.4, (String) getText(R.string.dm)));
					this.add(new Imc_kids(16.4, 24.6, (String) getText(R.string.n)));
					this.add(new Imc_kids(24.6, 29.3, (String) getText(R.string.sp)));
					this.add(new Imc_kids(29.3, 99.0, (String) getText(R.string.ob)));
					// This break ends the chain started at any age from 5 to 17, but the block
					// after the switch still appends the age-18 rows.
					break;
				}
				// Age 18 adds nothing inside the switch; its rows are the ones added after it.
				case 18:
					break;
				// Any other age leaves the list empty. calcular only builds this list for ages 5
				// to 18, because it rejects ages of 4 or less and sends 19 and over to the adult
				// table.
				default:
					return;
				}

				// Bounds for girls aged 18. They run for every age except the default case, so for
				// younger ages they sit after all the fall-through rows.
				this.add(new Imc_kids(0.0, 14.7, (String) getText(R.string.ds)));
				this.add(new Imc_kids(14.7, 16.4, (String) getText(R.string.dm)));
				this.add(new Imc_kids(16.4, 24.6, (String) getText(R.string.n)));
				this.add(new Imc_kids(24.6, 29.6, (String) getText(R.string.sp)));
				this.add(new Imc_kids(29.6, 99.0, (String) getText(R.string.ob)));
			} else {
				// The boys' branch follows the same fall-through layout as the girls' branch, with
				// its own bounds.
				switch (edad) {
				case 5: {
					this.add(new Imc_kids(0.0, 12.1, (String) getText(R.string.ds)));
					this.add(new Imc_kids(12.1, 12.9, (String) getText(R.string.dm)));
					this.add(new Imc_kids(12.9, 16.6, (String) getText(R.string.n)));
					this.add(new Imc_kids(16.6, 18.4, (String) getText(R.string.sp)));
					this.add(new Imc_kids(18.4, 99.0, (String) getText(R.string.ob)));
				}
				case 6: {

					this.add(new Imc_kids(0.0, 12.1, (String) getText(R.string.ds)));
					this.add(new Imc_kids(12.1, 13.0, (String) getText(R.string.dm)));
					this.add(new Imc_kids(13.0, 16.9, (String) getText(R.string.n)));
					this.add(new Imc_kids(16.9, 18.6, (String) getText(R.string.sp)));
					this.add(new Imc_kids(18.6, 99.0, (String) getText(R.string.ob)));

				}
				case 7: {

					this.add(new Imc_kids(0.0, 12.3, (String) getText(R.string.ds)));
					this.add(new Imc_kids(12.3, 13.1, (String) getText(R.string.dm)));
					this.add(new Imc_kids(13.1, 17.2, (String) getText(R.string.n)));
					this.add(new Imc_kids(17.2, 19.1, (String) getText(R.string.sp)));
					this.add(new Imc_kids(19.1, 99.0, (String) getText(R.string.ob)));
				}
				case 8: {

					this.add(new Imc_kids(0.0, 12.4, (String) getText(R.string.ds)));
					this.add(new Imc_kids(12.4, 13.2, (String) getText(R.string.dm)));
					this.add(new Imc_kids(13.2, 17.6, (String) getText(R.string.n)));
					this.add(new Imc_kids(17.6, 19.9, (String) getText(R.string.sp)));
					this.add(new Imc_kids(19.9, 99.0, (String) getText(R.string.ob)));

				}
				case 9: {

					this.add(new Imc_kids(0.0, 12.6, (String) getText(R.string.ds)));
					this.add(new Imc_kids(12.6, 13.5, (String) getText(R.string.dm)));
					this.add(new Imc_kids(13.5, 18.1, (String) getText(R.string.n)));
					this.add(new Imc_kids(18.1, 20.8, (String) getText(R.string.sp)));
					this.add(new Imc_kids(20.8, 99.0, (String) getText(R.string.ob)));

				}
				case 10: {

					this.add(new Imc_kids(0.0, 12.8, (String) getText(R.string.ds)));
					this.add(new Imc_kids(12.8, 13.8, (String) getText(R.string.dm)));
					this.add(new Imc_kids(13.8, 18.7, (String) getText(R.string.n)));
					this.add(new Imc_kids(18.7, 21.6, (String) getText(R.string.sp)));
					this.add(new Imc_kids(21.6, 99.0, (String) getText(R.string.ob)));
				}
				case 11: {

					this.add(new Imc_kids(0.0, 13.1, (String) getText(R.string.ds)));
					this.add(new Imc_kids(13.1, 14.1, (String) getText(R.string.dm)));
					this.add(new Imc_kids(14.1, 19.4, (String) getText(R.string.n)));
					this.add(new Imc_kids(19.4, 22.8, (String) getText(R.string.sp)));
					this.add(new Imc_kids(22.8, 99.0, (String) getText(R.string.ob)));
				}
				case 12: {

					this.add(new Imc_kids(0.0, 13.5, (String) getText(R.string.ds)));
					this.add(new Imc_kids(13.5, 14.6, (String) getText(R.string.dm)));
					this.add(new Imc_kids(14.6, 20.2, (String) getText(R.string.n)));
					this.add(new Imc_kids(20.2, 24.0, (String) getText(R.string.sp)));
					this.add(new Imc_kids(24.0, 99.0, (String) getText(R.string.ob)));
				}
				case 13: {

					this.add(new Imc_kids(0.0, 13.9, (String) getText(R.string.ds)));
					this.add(new Imc_kids(13.9, 15.0, (String) getText(R.string.dm)));
					this.add(new Imc_kids(15.0, 21.1, (String) getText(R.string.n)));
					this.add(new Imc_kids(21.1, 25.1, (String) getText(R.string.sp)));
					this.add(new Imc_kids(25.1, 99.0, (String) getText(R.string.ob)));
				}
				case 14: {

					this.add(new Imc_kids(0.0, 14.4, (String) getText(R.string.ds)));
					this.add(new Imc_kids(14.4, 15.6, (String) getText(R.string.dm)));
					this.add(new Imc_kids(15.6, 22.1, (String) getText(R.string.n)));
					this.add(new Imc_kids(22.1, 26.3, (String) getText(R.string.sp)));
					this.add(new Imc_kids(26.3, 99.0, (String) getText(R.string.ob)));
				}
				case 15: {

					this.add(new Imc_kids(0.0, 14.8, (String) getText(R.string.ds)));
					this.add(new Imc_kids(14.8, 16.0, (String) getText(R.string.dm)));
					this.add(new Imc_kids(16.0, 23.0, (String) getText(R.string.n)));
					this.add(new Imc_kids(23.0, 27.3, (String) getText(R.string.sp)));
					this.add(new Imc_kids(27.3, 99.0, (String) getText(R.string.ob)));
				}
				case 16: {

					this.add(new Imc_kids(0.0, 15.2, (String) getText(R.string.ds)));
					this.add(new Imc_kids(15.2, 16.6, (String) getText(R.string.dm)));
					this.add(new Imc_kids(16.6, 23.8, (String) getText(R.string.n)));
					this.add(new Imc_kids(23.8, 28.2, (String) getText(R.string.sp)));
					this.add(new Imc_kids(28.2, 99.0, (String) getText(R.string.ob)));
				}
				case 17: {

					this.add(new Imc_kids(0.0, 15.5, (String) getText(R.string.ds)));
					this.add(new Imc_kids(15.5, 17.0, (String) getText(R.string.dm)));
					this.add(new Imc_kids(17.0, 24.5, (String) getText(R.string.n)));
					this.add(new Imc_kids(24.5, 28.9, (String) getText(R.string.sp)));
					this.add(new Imc_kids(28.9, 99.0, (String) getText(R.string.ob)));
					break;
				}
				case 18:
					break;
				default:
					return;
				}

				// Bounds for boys aged 18, appended after the switch in the same way.
				this.add(new Imc_kids(0.0, 15.7, (String) getText(R.string.ds)));
				this.add(new Imc_kids(15.7, 17.3, (String) getText(R.string.dm)));
				this.add(new Imc_kids(17.3, 25.0, (String) getText(R.string.n)));
				this.add(new Imc_kids(25.0, 29.3, (String) getText(R.string.sp)));
				this.add(new Imc_kids(29.3, 99.0, (String) getText(R.string.ob)));
			}
		}
	}

	/**
	 * Child rows carry no colours: calcular colours the child result by gender instead of by
	 * category.
	 */
	public static class Imc_kids {

		private Double min;
		private Double max;
		private String text;

		public Imc_kids(Double min, Double max, String text) {
			this.min = min;
			this.max = max;
			this.text = text;

		}
	}

	/*****************************************************************************************************/
	private AdView mAdView;
	/**
	 * Counts successful calculations; showInterstitial compares it with 5 and resets it.
	 */
	private int showI;
	private InterstitialAd mInterstitialAd;
	/*****************************************************************************************************/
	private static String CAPTURE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/bmi4all_temp.jpg";
	private static String LAYOUT_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/bmi4all_temp2.png";

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onCreate(final Bundle pSavedInstanceState) {
		// Must come first: the findViewById calls below depend on the layout from getLayoutID
		// having been set by the superclass.
		super.onCreate(pSavedInstanceState);
		Mint.setApplicationEnvironment("Staging") ;
		Mint.initAndStartSession(this, "MINT_API_KEY");
		// Built once here, because its constructor calls getText and needs the activity's
		// resources; every adult calculation reuses it.
		imcArrayAdulto = new Imc_adulto_list();
		Tpeso = (EditText) findViewById(R.id.TextPeso);
		Taltura = (EditText) findViewById(R.id.TextAltura);
		Tedad = (EditText) findViewById(R.id.TextEdad);
		mRenderSurfaceView = (RenderSurfaceView) findViewById(R.id.gameSurfaceView);

		resultado = (RelativeLayout) findViewById(R.id.resultado);

		vf = (ViewFlipper) findViewById(R.id.mVF);
		showI = 0;

		textimc = (TextView) findViewById(R.id.TextIMC);
		textlabelimc = (TextView) findViewById(R.id.textlabelimc);
		TextView introimc = (TextView) findViewById(R.id.IntroIMC);
		legendimc = (TextView) findViewById(R.id.legendimc);
		TextView title = (TextView) findViewById(R.id.textView);
		TextView icontext = (TextView) findViewById(R.id.iconsText);
		TextView contacttext = (TextView) findViewById(R.id.aboutText);

		FontCache fc = new FontCache();
		// The typeface from this asset path is applied to every text view, the button and the form
		// fields below.
		Typeface mFont = fc.get("fonts/Rounded Elegance.ttf", this);

		Tpeso.setTypeface(mFont);
		Taltura.setTypeface(mFont);
		Tedad.setTypeface(mFont);
		textimc.setTypeface(mFont);
		textlabelimc.setTypeface(mFont);
		introimc.setTypeface(mFont);
		legendimc.setTypeface(mFont);
		icontext.setTypeface(mFont);
		contacttext.setTypeface(mFont);
		contacttext.setText(getText(R.string.contact) + ": " + getText(R.string.email));
		title.setTypeface(mFont);

		TextView kgview = (TextView) findViewById(R.id.kgView);

		kgview.setTypeface(mFont);
		TextView mview = (TextView) findViewById(R.id.mView);
		mview.setTypeface(mFont);
		Button boton = (Button) findViewById(R.id.button);
		boton.setTypeface(mFont);
		// The activity is the listener, and onClick filters the clicks by view id.
		boton.setOnClickListener(this);

		mAdView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId((String) getText(R.string.interstitial));

		// An interstitial can be shown once per load, so a new one is requested each time the user
		// closes it.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		// First load, made early so that an ad has time to load before the fifth calculation calls
		// showInterstitial.
		requestNewInterstitial();

	}

	@Override
	protected void onCreateResources() {
		// Affects only the texture-region factory: the image names below resolve under gfx/, while
		// the sound path is passed to SoundFactory.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		try {
			// If the sound fails to load, the stack trace is printed and resource creation carries
			// on.
			this.pop = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "vfx/pop.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The atlas matches the 80 by 80 heart image, which is placed at its origin.
		BitmapTextureAtlas SparticleTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), s_particle_size, s_particle_size,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.SparticleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(SparticleTextureAtlas, this, "sheart.png", 0, 0);

		BitmapTextureAtlas womanTA = new BitmapTextureAtlas(this.getTextureManager(), width_button, height_button, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Two columns and one row, so setCurrentTileIndex(0 or 1) picks the left or right half of
		// the 160 by 80 image.
		this.womanTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(womanTA, this, "woman_button.png", 0, 0, 2, 1);

		BitmapTextureAtlas manTA = new BitmapTextureAtlas(this.getTextureManager(), width_button, height_button, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.manTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(manTA, this, "man_button.png", 0, 0, 2, 1);

		BitmapTextureAtlas aboutTA = new BitmapTextureAtlas(this.getTextureManager(), ABOUT_WIDTH, ABOUT_HEIGHT,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.aboutTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(aboutTA, this, "about.png", 0, 0);

		// The atlas is 160 * 3 / 2 = 240 wide and 80 / 8 = 10 high, matching the underline image.
		BitmapTextureAtlas underlineTA = new BitmapTextureAtlas(this.getTextureManager(), width_button * 3 / 2, height_button / 8,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.underlineTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(underlineTA, this, "underline.png", 0, 0);

		BitmapTextureAtlas backTA = new BitmapTextureAtlas(this.getTextureManager(), 63, 63, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.backTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backTA, this, "back.png", 0, 0);

		BitmapTextureAtlas shareTA = new BitmapTextureAtlas(this.getTextureManager(), ABOUT_WIDTH, ABOUT_HEIGHT,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.shareTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shareTA, this, "share.png", 0, 0);

		BitmapTextureAtlas favoriteTA = new BitmapTextureAtlas(this.getTextureManager(), ABOUT_WIDTH, ABOUT_HEIGHT,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.favoriteTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(favoriteTA, this, "favorite.png", 0, 0);

		// Creating an atlas only lays out its regions; each one has to be loaded before the
		// sprites that use it can draw.
		womanTA.load();
		manTA.load();
		aboutTA.load();
		underlineTA.load();
		backTA.load();
		shareTA.load();
		favoriteTA.load();

		SparticleTextureAtlas.load();

	}

	@Override
	protected Scene onCreateScene() {
		escena = new Scene();
		// The same Background object stays in place, and fades are run by registering
		// ColorBackgroundModifiers on it.
		escena.setBackground(mbackground);

		// With binding on, the touch area that received the down event keeps getting the later
		// move events even after the finger leaves it. The gender buttons rely on this, because
		// their move branch tests for local coordinates outside the sprite.
		this.escena.setTouchAreaBindingOnActionMoveEnabled(true);
		this.escena.setTouchAreaBindingOnActionDownEnabled(true);

		// ----------------------Backgrounds---------------------------------------
		mParticleSystem = new SpriteParticleSystem(new PointParticleEmitter(CAMERA_WIDTH - (s_particle_size * 3.5f), CAMERA_HEIGHT + s_particle_size), 0f, 1, 6,
				this.SparticleTextureRegion, this.getVertexBufferObjectManager());
		// The emitter sits at x = 480 - 280 = 200 and y = 800 + 80 = 880, outside the camera's
		// height, so the negative y speed (-50 to -70) carries the hearts into view. Up to 6
		// hearts exist at once, each drifting 50 to 90 units per second in x and expiring after 8
		// seconds.
		mParticleSystem.addParticleInitializer(new ColorParticleInitializer<>(1f, 1f, 1f));
		mParticleSystem.addParticleInitializer(new VelocityParticleInitializer<>(50, 90, -50, -70));
		mParticleSystem.addParticleInitializer(new ExpireParticleInitializer<>(8f));
		escena.attachChild(mParticleSystem);

		// ---------------------Icons----------------------------------------
		this.womanButton = new GenderButton(CAMERA_WIDTH / 3, CAMERA_HEIGHT / 4, this.womanTR, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() && !womanButton.getSelect()) {
					manButton.setSelect(false);
					manButton.setCurrentTileIndex(0);

					pop.play();
				}

				if (pSceneTouchEvent.isActionMove()) {
					if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > this.getWidth() || pTouchAreaLocalY < 0 || (pTouchAreaLocalY > this.getHeight())) {

						womanButton.setSelect(true);
						manButton.setSelect(false);

						// Clearing first stops a running scale animation from fighting the new
						// one.
						womanButton.clearEntityModifiers();
						womanButton.setCurrentTileIndex(1);
						manButton.setCurrentTileIndex(0);

						this.registerEntityModifier(new ScaleModifier(0.2f, this.getScaleX(), 1.0f));
					}
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Mirror of the woman button, placed at (480 - 160, 200) = (320, 200), with the roles of
		// the two buttons swapped.
		this.manButton = new GenderButton(CAMERA_WIDTH - CAMERA_WIDTH / 3, CAMERA_HEIGHT / 4, this.manTR, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() && !manButton.getSelect()) {
					womanButton.setSelect(false);
					womanButton.setCurrentTileIndex(0);

					pop.play();
				}

				if (pSceneTouchEvent.isActionMove()) {
					if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > this.getWidth() || pTouchAreaLocalY < 0 || (pTouchAreaLocalY > this.getHeight())) {

						manButton.setSelect(true);
						womanButton.setSelect(false);

						manButton.clearEntityModifiers();
						manButton.setCurrentTileIndex(1);
						womanButton.setCurrentTileIndex(0);

						this.registerEntityModifier(new ScaleModifier(0.2f, this.getScaleX(), 1.0f));
					}
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Placed at (480 - 60, 800 - 66) = (420, 734).
		this.aboutButton = new Sprite(CAMERA_WIDTH - (CAMERA_WIDTH / 8), CAMERA_HEIGHT - (CAMERA_HEIGHT / 12), this.aboutTR,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Scene touch callbacks run on the engine's update thread, and the ViewFlipper
					// may only be changed on the UI thread, so the whole switch to the about page
					// is posted there.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							vf.setDisplayedChild(vf.indexOfChild(findViewById(R.id.about)));
							escena.unregisterTouchArea(womanButton);
							escena.unregisterTouchArea(manButton);
							escena.unregisterTouchArea(aboutButton);
							womanButton.setVisible(false);
							manButton.setVisible(false);
							aboutButton.setVisible(false);
							back.setVisible(true);
							escena.registerTouchArea(back);

							// Slides the underline from 686 down to 515 over half a second;
							// back_about runs the reverse move.
							underline.registerEntityModifier(new MoveYModifier(0.5f, UNDERLINE_Y, UNDERLINE_Y - (UNDERLINE_Y / 4), EaseBackInOut
									.getInstance()));

							// Fades the background from its current colour to the about grey, and
							// records the grey as the start for the next fade.
							nextColor = MainActivity.ABOUT_COLOR;
							mbackground.registerBackgroundModifier(new ColorBackgroundModifier(0.5f, actualColor, nextColor));

							escena.setBackground(mbackground);
							actualColor = nextColor;

						}

					});

				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// -----------------------Underline Sprite-----------------------------------------
		this.underline = new Sprite(UNDERLINE_X, UNDERLINE_Y, this.underlineTR, this.getVertexBufferObjectManager());

		// Hold-then-fade loop of 1 + 2 seconds per colour across four colours, giving a 12-second
		// cycle of blue, purple, orange, green and back to blue.
		this.underline.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ColorModifier(1f, MainActivity.BLUE,
				MainActivity.BLUE), new ColorModifier(2f, MainActivity.BLUE, MainActivity.PURPLE), new ColorModifier(1f, MainActivity.PURPLE,
				MainActivity.PURPLE), new ColorModifier(2f, MainActivity.PURPLE, MainActivity.ORANGE), new ColorModifier(1f, MainActivity.ORANGE,
				MainActivity.ORANGE), new ColorModifier(2f, MainActivity.ORANGE, MainActivity.GREEN), new ColorModifier(1f, MainActivity.GREEN,
				MainActivity.GREEN), new ColorModifier(2f, MainActivity.GREEN, MainActivity.BLUE))));

		// Placed at (60, 734), bottom-left opposite the about button. It is only registered while
		// the about or result page is showing.
		this.back = new Sprite(CAMERA_WIDTH / 8, CAMERA_HEIGHT - (CAMERA_HEIGHT / 12), this.backTR, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// On the about page (index 2) it returns to the form and restores the
							// scene; on any other page it leaves the result page through regresar.
							if (vf.indexOfChild(vf.getCurrentView()) == 2) {
								vf.setDisplayedChild(vf.indexOfChild(findViewById(R.id.form)));
								back_about();
							} else {
								regresar();
							}
						}
					});

				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

			}
		};

		// Shares the man button's position, (320, 200); setVisibleButton shows and registers only
		// one of the two at a time.
		this.share = new Sprite(CAMERA_WIDTH - CAMERA_WIDTH / 3, CAMERA_HEIGHT / 4, this.shareTR, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// ScreenCapture is a scene entity, so it is attached on the update thread.
					// Once attached, it writes the next rendered frame of the surface's size to
					// CAPTURE_PATH and then calls back.
					runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							ScreenCapture scr = new ScreenCapture();
							escena.attachChild(scr);
							scr.capture(mRenderSurfaceView.getWidth(), mRenderSurfaceView.getHeight(), CAPTURE_PATH,
									new ScreenCapture.IScreenCaptureCallback() {
										@Override
										public void onScreenCaptured(final String pFilePath) {
											// The callback does not come on the UI thread, and
											// reading the result layout and starting the chooser
											// both need the UI thread.
											runOnUiThread(new Runnable() {
												@Override
												public void run() {

													File imgFile = new File(CAPTURE_PATH);
													Bitmap captureBitmap = BitmapFactory.decodeFile(CAPTURE_PATH);
													Bitmap layoutBitmap;

													if (mAdView != null)
														mAdView.setVisibility(View.INVISIBLE);

													resultado.setDrawingCacheEnabled(true);
													// copy makes a bitmap of its own, so
													// destroyDrawingCache on the next line cannot
													// recycle the pixels that are still needed for the
													// overlay.
													layoutBitmap = resultado.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
													resultado.destroyDrawingCache();

													if (mAdView != null)
														mAdView.setVisibility(View.VISIBLE);

													File file = new File(LAYOUT_PATH);

													try {

														OutputStream fOut = new FileOutputStream(file);
														layoutBitmap.setHasAlpha(true);
														layoutBitmap.compress(Bitmap.CompressFormat.PNG, 80, fOut);
														fOut.close();

													} catch (IOException e) {
														e.printStackTrace();
													}

													// The composite has the screen capture's size, with
													// the result layout drawn over it from the top-left
													// corner.
													Bitmap shareBitmap = overlay(captureBitmap, layoutBitmap);
													// Both temporary files can go now, because the
													// decoded capture and the layout bitmap are held in
													// memory.
													imgFile.delete();
													file.delete();

													final Intent share = new Intent(android.content.Intent.ACTION_SEND);

													share.setType("image/jpeg");

													ContentValues values = new ContentValues();
													values.put(MediaStore.Images.Media.TITLE, "BMI 4 All");
													values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

													// The MediaStore insert creates the image entry that
													// the chooser receives through EXTRA_STREAM. If
													// writing the JPEG fails, the error is printed and
													// no chooser is shown.
													Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

													try {
														OutputStream outstream = getContentResolver().openOutputStream(uri);
														shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
														outstream.close();
													} catch (Exception e) {
														System.err.println(e.toString());
														return;
													}

													// The text extra invites the recipient to download
													// the app, using a store page address built from
													// this package name.
													share.putExtra(android.content.Intent.EXTRA_TEXT, getText(R.string.download) + " BMI 4 All! "
															+ "https://play.google.com/store/apps/details?id=" + getPackageName());
													share.putExtra(Intent.EXTRA_STREAM, uri);
													startActivity(Intent.createChooser(share, "Share Image"));
												}

											});

										}

										@Override
										public void onScreenCaptureFailed(final String pFilePath, final Exception pException) {

										}
									});
						}

					});

				}

				// Returns true for every event, consuming it, unlike the other sprites, which
				// defer to the superclass.
				return true;
			}
		};

		// Shares the woman button's position, (160, 200), and is toggled against it in the same
		// way as share.
		this.favorite = new Sprite(CAMERA_WIDTH / 3, CAMERA_HEIGHT / 4, this.favoriteTR, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Uri uri = Uri.parse("market://details?id=" + getPackageName());
							Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
							// The store app is opened outside this activity's history, as a new
							// document. If no activity handles the market scheme, the web store
							// page is opened instead.
							goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
									| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
							try {
								startActivity(goToMarket);
							} catch (ActivityNotFoundException e) {
								startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
										+ getPackageName())));
							}
						}
					});

				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

			}
		};

		// Starting state: only the gender buttons and the about button respond to touch. back,
		// share and favorite are attached but hidden and unregistered until
		// setVisibleButton(false) or the about handler switches them on.
		this.escena.registerTouchArea(this.womanButton);
		this.escena.registerTouchArea(this.manButton);
		this.escena.registerTouchArea(this.aboutButton);

		this.escena.attachChild(this.womanButton);
		this.escena.attachChild(this.manButton);
		this.escena.attachChild(this.aboutButton);

		this.escena.attachChild(this.underline);

		this.escena.attachChild(this.back);
		this.escena.attachChild(this.share);
		this.escena.attachChild(this.favorite);

		this.back.setVisible(false);
		this.share.setVisible(false);
		this.favorite.setVisible(false);

		return escena;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.imc;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.gameSurfaceView;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera spans 0 to 480 by 0 to 800 and matches the CropResolutionPolicy, which keeps
		// this aspect ratio by cropping the overflow on screens of other shapes.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new CropResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera);
		// Needed so that the engine has a sound manager when onCreateResources loads the pop
		// sound.
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onClick(View v) {
		// Compares the clicked view's id with the form button's id; any other view that shares
		// this listener is ignored.
		if (v.getId() == this.findViewById(R.id.button).getId()) {

			calcular();

		}

	}

	/**
	 * Reverses the about handler: it brings back and re-registers the gender and about buttons,
	 * hides back and slides the underline back up to 686. Unlike the about handler, it clears
	 * pending background modifiers before starting the fade to white, so two fades never run on
	 * the background at once.
	 */
	public void back_about() {
		this.escena.registerTouchArea(womanButton);
		this.escena.registerTouchArea(manButton);
		this.escena.registerTouchArea(aboutButton);

		womanButton.setVisible(true);
		manButton.setVisible(true);
		aboutButton.setVisible(true);

		this.escena.unregisterTouchArea(back);
		this.back.setVisible(false);

		this.underline.registerEntityModifier(new MoveYModifier(0.5f, UNDERLINE_Y - (UNDERLINE_Y / 4), UNDERLINE_Y, EaseBackInOut.getInstance()));

		nextColor = baseColor;
		mbackground.clearBackgroundModifiers();
		mbackground.registerBackgroundModifier(new ColorBackgroundModifier(0.5f, actualColor, nextColor));

		escena.setBackground(mbackground);
		actualColor = baseColor;
	}

	@Override
	public void onBackPressed() {

		// Result page goes back to the form through regresar, and the about page goes back to the
		// form through back_about. On the form page the default back behaviour closes the
		// activity.
		if (vf.indexOfChild(vf.getCurrentView()) == 1) {
			regresar();
		} else if (vf.indexOfChild(vf.getCurrentView()) == 2) {
			vf.setDisplayedChild(vf.indexOfChild(findViewById(R.id.form)));
			back_about();
		} else {

			super.onBackPressed();
		}

	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * calcular increments showI before calling here, so the ad is shown on every fifth successful
	 * calculation, and the count then starts again from 0.
	 */
	private void showInterstitial() {
		if (showI == 5) {
			mInterstitialAd.show();
			showI = 0;
		}
	}

	/**
	 * The output takes bmp1's size and config. bmp2 is drawn unscaled at the origin, so any part
	 * of it beyond bmp1's bounds is clipped.
	 */
	public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
		Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, new Matrix(), null);
		canvas.drawBitmap(bmp2, 0, 0, null);
		return bmOverlay;
	}

	// -----------------------------Metodos de botones---------------------------------
	public void calcular() {

		// Empty fields are caught before parsing. Text that fails to parse, such as a comma
		// decimal, ends at the same blank-field message.
		if (!(Tpeso.length() == 0 || Taltura.length() == 0 || Tedad.length() == 0)) {
			Double peso, altura;
			int edad;
			try {
				peso = Double.parseDouble(Tpeso.getText().toString());

				altura = Double.parseDouble(Taltura.getText().toString());

				edad = Integer.parseInt(Tedad.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(this, getText(R.string.error_blank), Toast.LENGTH_LONG).show();
				return;
			}

			if (!(peso == 0)) {

				if (!(altura == 0)) {

					if (!(edad <= 4)) {

						// With weight 70 and height 1.75, imc = 70 / 3.0625 ≈ 22.86. A height
						// entered in centimetres, such as 175, gives about 0.0023 and falls in the
						// lowest row.
						Double imc = peso / (altura * altura);

						// The limit matches the 99 upper bound used by the category tables.
						if (!(imc > 99)) {

							// Whichever gender button holds the selection flag decides the gender;
							// if neither does, an error message is shown instead.
							if (womanButton.getSelect() || manButton.getSelect()) {

								String sexo;

								if (womanButton.getSelect())
									sexo = "Femenino";
								else
									sexo = "Masculino";

								// Switches the scene to result mode before the texts are filled
								// in: the form buttons are hidden and unregistered, while back,
								// share and favorite are shown and registered.
								setVisibleButton(false);
								String aux = "";
								int i;

								// Ages 5 to 18 use the child tables, and ages 19 and over use the
								// adult table.
								if (edad < 19) {

									Imc_kids_list imcArrayKids = new Imc_kids_list(edad, sexo);

									// Finds the row whose label equals the normal-range string and
									// builds the legend from its bounds. The loop stops at 5
									// because only the first five rows belong to the requested
									// age.
									for (i = 0; i < 5; i++) {
										if (imcArrayKids.get(i).text.equals(getText(R.string.n)))
											aux = createLegend(imcArrayKids.get(i).min, imcArrayKids.get(i).max, imc);
									}
									if (sexo.equals("Femenino")) {
										for (i = 0; i < 5; i++) {
											// Takes the first row with min <= imc < max. For a
											// girl aged 10 with imc 20, the rows 0–12.4, 12.4–13.5
											// and 13.5–19.2 fail and 19.2–22.8 matches. The legend
											// then reads 0.8 above the normal range of 13.5 to
											// 19.2.
											if (imc >= imcArrayKids.get(i).min && imc < imcArrayKids.get(i).max) {
												textimc.setText(String.format("%.1f", imc));
												textlabelimc.setText(imcArrayKids.get(i).text);
												legendimc.setText(aux);
												nextColor = MainActivity.PINK;
												break;
											}

										}

									} else {
										for (i = 0; i < 5; i++) {
											if (imc >= imcArrayKids.get(i).min && imc < imcArrayKids.get(i).max) {
												textimc.setText(String.format("%.1f", imc));
												textlabelimc.setText(imcArrayKids.get(i).text);
												legendimc.setText(aux);
												nextColor = MainActivity.CYAN;
												break;
											}

										}

									}
								} else {

									// The adult normal row is 18.5 to 25. For imc 22.86 the legend
									// states that the value lies inside that range.
									for (i = 0; i < 6; i++)
										if (imcArrayAdulto.get(i).text.equals(getText(R.string.n))) {
											aux = createLegend(imcArrayAdulto.get(i).min, imcArrayAdulto.get(i).max, imc);
										}

									// Besides setting the texts, an adult match sets their colour
									// and the background colour from the matched row. For imc
									// 22.86 the matching row is the fourth one, 18.5 to 25.
									for (i = 0; i < 6; i++) {
										if (imc >= imcArrayAdulto.get(i).min && imc < imcArrayAdulto.get(i).max) {
											textimc.setText(String.format("%.1f", imc));
											textimc.setTextColor(imcArrayAdulto.get(i).lcolor);

											textlabelimc.setText(imcArrayAdulto.get(i).text);
											textlabelimc.setTextColor(imcArrayAdulto.get(i).lcolor);

											legendimc.setText(aux);
											legendimc.setTextColor(imcArrayAdulto.get(i).lcolor);

											nextColor = imcArrayAdulto.get(i).color;
											break;
										}
									}

								}
								// Fades from the previous colour to the result colour over half a
								// second and records the target as the new actualColor.
								mbackground.registerBackgroundModifier(new ColorBackgroundModifier(0.5f, actualColor, nextColor));
								escena.setBackground(mbackground);
								actualColor = nextColor;

								// The count is increased before showNext moves from the form to
								// the result page, and showInterstitial then checks whether this
								// is the fifth calculation.
								showI++;

								vf.showNext();

								showInterstitial();
							} else {
								Toast.makeText(this, getText(R.string.error_gender), Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(this, getText(R.string.error_imc), Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(this, getText(R.string.error_age), Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this, getText(R.string.error_height), Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(this, getText(R.string.error_weight), Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, getText(R.string.error_blank), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Treats the range as closed at both ends, so an imc equal to max counts as normal here even
	 * though the category lookup puts it in the next row. Outside the range, it gives the distance
	 * to the nearer bound to one decimal, for example min 18.5 and imc 17.3 give 1.2 below.
	 */
	public String createLegend(double min, double max, double imc) {

		String s = "";

		if (imc >= min && imc <= max)
			s = getText(R.string.normal) + " " + Double.toString(min) + " " + getText(R.string.and) + " " + Double.toString(max);
		else {
			Double dif;

			// Only one of the two branches can apply here, because the closed-range test above has
			// already failed.
			if (imc < min) {
				dif = min - imc;
				s = getText(R.string.you_are) + " " + String.format("%.1f", dif) + " " + getText(R.string.below);
			} else if (imc > max) {
				dif = imc - max;
				s = getText(R.string.you_are) + " " + String.format("%.1f", dif) + " " + getText(R.string.above);

			}
		}

		return s;

	}

	/**
	 * Leaves the result page: it clears any pending background fade, fades back to white, shows
	 * the previous flipper page and restores the form-mode buttons.
	 */
	public void regresar() {
		nextColor = baseColor;
		mbackground.clearBackgroundModifiers();
		mbackground.registerBackgroundModifier(new ColorBackgroundModifier(0.5f, actualColor, nextColor));

		escena.setBackground(mbackground);
		actualColor = baseColor;

		vf.showPrevious();

		setVisibleButton(true);

	}

	/**
	 * With b true the scene is in form mode, and with b false in result mode. Visibility and touch
	 * registration are switched together, so hidden sprites never receive touches and each
	 * form-mode button has a result-mode button at the same position.
	 */
	public void setVisibleButton(boolean b) {
		womanButton.setVisible(b);
		manButton.setVisible(b);
		aboutButton.setVisible(b);
		underline.setVisible(b);
		back.setVisible(!b);
		share.setVisible(!b);
		favorite.setVisible(!b);
		if (b) {

			this.escena.registerTouchArea(womanButton);
			this.escena.registerTouchArea(manButton);
			this.escena.registerTouchArea(aboutButton);
			this.escena.registerTouchArea(underline);

			this.escena.unregisterTouchArea(back);
			this.escena.unregisterTouchArea(share);
			this.escena.unregisterTouchArea(favorite);

		} else {

			this.escena.unregisterTouchArea(womanButton);
			this.escena.unregisterTouchArea(manButton);
			this.escena.unregisterTouchArea(aboutButton);
			this.escena.unregisterTouchArea(underline);

			this.escena.registerTouchArea(back);
			this.escena.registerTouchArea(share);
			this.escena.registerTouchArea(favorite);

		}
	}

}
