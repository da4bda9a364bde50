/*
 * Drives MainActivity end to end under Robolectric. For every test, setUp builds a new, visible
 * activity and keeps its AndEngine scene and its page flipper. The helpers turn camera points into
 * window touches, fill in and submit the form, and read back texts, the latest background fade and
 * counts of log lines. The tests cover the form page, choosing a sex, BMI results for adults and
 * children, input errors, the about page, going back, the interstitial on the fifth result,
 * sharing and rating.
 */
package com.dev.ashoshi.bmi4all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.adt.color.Color;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // The scene's children in the order onCreateScene attaches them.
    static final int PARTICLES = 0, WOMAN = 1, MAN = 2, ABOUT = 3, UNDERLINE = 4, BACK = 5, SHARE = 6, FAVORITE = 7;
    /**
     * The form page's background colour. Tests compare fadeTarget() with it after returning to the
     * form.
     */
    static final Color WHITE = new Color(1.0f, 1.0f, 1.0f);

    MainActivity activity;
    Scene scene;
    ViewFlipper vf;

    @Before
    public void setUp() {
        // setup() runs the lifecycle through to a visible window, so views get laid out. touch()
        // needs that layout to read the surface's position and size, and onCreateScene must have
        // run for the child indices to hold.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        scene = activity.getEngine().getScene();
        vf = activity.findViewById(R.id.mVF);
    }

    Sprite sprite(int child) {
        return (Sprite) scene.getChildByIndex(child);
    }

    /** Touches the GL surface at camera coordinates (480 x 800, y up), through the activity's window. */
    void touch(int action, float cameraX, float cameraY) {
        View surface = activity.findViewById(R.id.gameSurfaceView);
        int[] at = new int[2];
        surface.getLocationInWindow(at);
        // The camera is scaled to the view and y is flipped. Example: a 480 x 800 surface at
        // window origin with cameraY 200 gives y = (1 - 0.25) * 800 = 600, and the engine's
        // onTouch maps 600 back to 800 * (1 - 0.75) = 200.
        float x = at[0] + cameraX / 480 * surface.getWidth();
        float y = at[1] + (1 - cameraY / 800) * surface.getHeight();
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // Runs whatever the touch posted to the main thread, such as toasts or dialogs, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int child) {
        // Down and up at the sprite's stored position, which is its centre, so the press lands
        // inside it.
        touch(MotionEvent.ACTION_DOWN, sprite(child).getX(), sprite(child).getY());
        touch(MotionEvent.ACTION_UP, sprite(child).getX(), sprite(child).getY());
    }

    void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void calculate(String weight, String height, String age) {
        ((EditText) activity.findViewById(R.id.TextPeso)).setText(weight);
        ((EditText) activity.findViewById(R.id.TextAltura)).setText(height);
        ((EditText) activity.findViewById(R.id.TextEdad)).setText(age);
        // The button runs the calculation. Idling lets any toast, page flip or dialog it posts
        // appear before the assertions.
        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    Color fadeTarget() {
        Background background = scene.getBackground();
        // The last background modifier is the fade asked for most recently, so its target is the
        // colour the page is heading to.
        return background.getBackgroundModifiers().get(background.getBackgroundModifiers().size() - 1).getToColor();
    }

    int logs(String tag, String start) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A prefix match is used because a logged line can carry more after the prefix.
            // "interstitial ad requested for <id>" still counts as "interstitial ad requested".
            if (item.msg.startsWith(start)) {
                n++;
            }
        }
        return n;
    }

    /** The form's sprites are shown and touchable and the result's hidden and untouchable, or the other way round. */
    void assertFormSprites(boolean form) {
        // Both visibility and touch-area registration are checked, because a hidden sprite that is
        // still registered could still be tapped.
        List<Sprite> areas = scene.getTouchAreas();
        for (int child : new int[] { WOMAN, MAN, ABOUT }) {
            assertEquals(form, sprite(child).isVisible());
            assertEquals(form, areas.contains(sprite(child)));
        }
        for (int child : new int[] { BACK, SHARE, FAVORITE }) {
            assertEquals(!form, sprite(child).isVisible());
            assertEquals(!form, areas.contains(sprite(child)));
        }
    }

    @Test
    public void startsOnTheFormWithItsFontAdsAndScene() {
        assertEquals(0, vf.getDisplayedChild());
        Typeface font = ((TextView) activity.findViewById(R.id.TextPeso)).getTypeface();
        assertTrue(shadowOf(font).getFontDescription().getFamilyName().endsWith("fonts/Rounded Elegance.ttf"));
        for (int id : new int[] { R.id.TextAltura, R.id.TextEdad, R.id.TextIMC, R.id.textlabelimc, R.id.IntroIMC, R.id.legendimc,
                R.id.iconsText, R.id.aboutText, R.id.textView, R.id.kgView, R.id.mView, R.id.button }) {
            // assertSame requires one shared Typeface object, not just an equal font.
            assertSame(font, ((TextView) activity.findViewById(id)).getTypeface());
        }
        assertEquals(activity.getString(R.string.contact) + ": " + activity.getString(R.string.email), text(R.id.aboutText));
        // On start, the banner and interstitial requests and the crash-report session each happen
        // exactly once.
        assertEquals(1, logs("Ads", "banner ad requested"));
        assertEquals(1, logs("Ads", "interstitial ad requested"));
        assertEquals(1, logs("Mint", "session started"));

        assertTrue(scene.getChildByIndex(PARTICLES) instanceof SpriteParticleSystem);
        assertFormSprites(true);
        assertTrue(sprite(UNDERLINE).isVisible());
        assertTrue(sprite(UNDERLINE).getEntityModifiers().get(0) instanceof LoopEntityModifier);
        assertEquals(WHITE, scene.getBackground().getColor());
    }

    @Test
    public void aTouchChoosesOneSexAndASelectedButtonIgnoresTouches() {
        TiledSprite woman = (TiledSprite) sprite(WOMAN), man = (TiledSprite) sprite(MAN);
        tap(WOMAN);
        // Tile 1 is the selected look and tile 0 the unselected one, and choosing one sex clears
        // the other.
        assertEquals(1, woman.getCurrentTileIndex());
        assertEquals(0, man.getCurrentTileIndex());
        assertEquals(1, logs("Sound", "played sound"));

        tap(MAN);
        assertEquals(0, woman.getCurrentTileIndex());
        assertEquals(1, man.getCurrentTileIndex());
        assertEquals(2, logs("Sound", "played sound"));

        tap(MAN);
        assertEquals(1, man.getCurrentTileIndex());
        // Tapping the sex that is already selected changes nothing and plays no second sound, so
        // the count stays at 2.
        assertEquals(2, logs("Sound", "played sound"));
    }

    @Test
    public void aPressDraggedOffAButtonSelectsIt() {
        tap(WOMAN);
        touch(MotionEvent.ACTION_DOWN, sprite(MAN).getX(), sprite(MAN).getY());
        // The finger moves 100 units up, off the man sprite, before it lifts. The man is still
        // selected, and calculate() reaching the result page (no gender error) confirms it.
        touch(MotionEvent.ACTION_MOVE, sprite(MAN).getX(), sprite(MAN).getY() + 100);
        touch(MotionEvent.ACTION_UP, sprite(MAN).getX(), sprite(MAN).getY() + 100);
        assertEquals(0, ((TiledSprite) sprite(WOMAN)).getCurrentTileIndex());
        assertEquals(1, ((TiledSprite) sprite(MAN)).getCurrentTileIndex());
        calculate("70", "1.75", "30");
        assertEquals(1, vf.getDisplayedChild());
    }

    @Test
    public void anAdultGetsTheBandLabelColoursAndTheResultSprites() {
        tap(WOMAN);
        calculate("70", "1.75", "30");
        assertEquals(1, vf.getDisplayedChild());
        // 70 / 1.75² = 70 / 3.0625 = 22.857…, shown rounded to one decimal.
        assertEquals("22.9", text(R.id.TextIMC));
        assertEquals(activity.getString(R.string.n), text(R.id.textlabelimc));
        assertEquals("Normal between 18.5 and 25.0", text(R.id.legendimc));
        assertEquals(android.graphics.Color.BLACK, ((TextView) activity.findViewById(R.id.TextIMC)).getCurrentTextColor());
        assertEquals(new Color(0.596f, 0.914f, 0.204f), fadeTarget());
        assertFormSprites(false);
        assertFalse(sprite(UNDERLINE).isVisible());
    }

    @Test
    public void anAdultBmiOnABandsLowerEdgeTakesThatBand() {
        tap(MAN);
        calculate("25", "1", "40");
        // 25 / 1² = 25.0 falls exactly on the upper edge of the normal range. It takes the next
        // band's label, not normal.
        assertEquals("25.0", text(R.id.TextIMC));
        assertEquals(activity.getString(R.string.sp), text(R.id.textlabelimc));
        assertEquals(android.graphics.Color.WHITE, ((TextView) activity.findViewById(R.id.legendimc)).getCurrentTextColor());
        assertEquals(new Color(0.27f, 0.302f, 0.494f), fadeTarget());
    }

    @Test
    public void theLegendTellsTheDistanceFromTheNormalBand() {
        tap(WOMAN);
        calculate("26", "1", "30");
        // 26 / 1 = 26.0, which is 26.0 - 25.0 = 1.0 over the upper normal limit.
        assertEquals("You are 1.0 above normal", text(R.id.legendimc));
        // The back key returns to the form with the woman still selected, so the second
        // calculation needs no new tap.
        pressBack();
        calculate("17", "1", "30");
        assertEquals(activity.getString(R.string.dl), text(R.id.textlabelimc));
        // 17 / 1 = 17.0, which is 18.5 - 17.0 = 1.5 under the lower normal limit.
        assertEquals("You are 1.5 below normal", text(R.id.legendimc));
    }

    @Test
    public void aGirlIsMeasuredByHerAgeTableOnPink() {
        tap(WOMAN);
        calculate("30", "1.3", "10");
        // 30 / 1.3² = 30 / 1.69 = 17.75, shown as 17.8. At age 10 the girls' limits (13.5 to 19.2)
        // apply instead of the adult ones.
        assertEquals("17.8", text(R.id.TextIMC));
        assertEquals(activity.getString(R.string.n), text(R.id.textlabelimc));
        assertEquals("Normal between 13.5 and 19.2", text(R.id.legendimc));
        assertEquals(new Color(0.894f, 0.349f, 0.569f), fadeTarget());
    }

    @Test
    public void aBoyOf18IsMeasuredByThe18RowsOnCyan() {
        tap(MAN);
        calculate("17.1", "1", "18");
        assertEquals(activity.getString(R.string.dm), text(R.id.textlabelimc));
        // 17.1 / 1 = 17.1 is reported 0.2 under normal, so the lower limit for an 18-year-old boy
        // is 17.3.
        assertEquals("You are 0.2 below normal", text(R.id.legendimc));
        assertEquals(new Color(0.314f, 0.557f, 0.729f), fadeTarget());
    }

    @Test
    public void eachInputErrorKeepsTheFormAndSaysWhy() {
        // Pairs with errors[] in order: blank weight, zero weight, zero height, age 4, a BMI of
        // 100 / 1² = 100, valid numbers with no sex chosen, and a lone dot, which counts as blank.
        // No sex is tapped in this test, so the first five cases show that the numeric checks
        // report before the gender check.
        String[][] cases = { { "", "1.7", "30" }, { "0", "1.7", "30" }, { "70", "0", "30" }, { "70", "1.7", "4" }, { "100", "1", "30" },
                { "70", "1.7", "30" }, { ".", "1.7", "30" } };
        int[] errors = { R.string.error_blank, R.string.error_weight, R.string.error_height, R.string.error_age, R.string.error_imc,
                R.string.error_gender, R.string.error_blank };
        for (int i = 0; i < cases.length; i++) {
            calculate(cases[i][0], cases[i][1], cases[i][2]);
            // After every error the flipper stays on page 0, so each case starts again from the
            // form.
            assertEquals(0, vf.getDisplayedChild());
            assertEquals(activity.getString(errors[i]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backFromTheResultRestoresTheForm() {
        tap(WOMAN);
        calculate("70", "1.75", "30");
        // The back sprite and the back key must both restore the form page, white background and
        // form sprites. The key must not close the activity from the result page.
        tap(BACK);
        assertEquals(0, vf.getDisplayedChild());
        assertEquals(WHITE, fadeTarget());
        assertFormSprites(true);

        calculate("70", "1.75", "30");
        pressBack();
        assertEquals(0, vf.getDisplayedChild());
        assertEquals(WHITE, fadeTarget());
        assertFormSprites(true);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutOpensItsPageAndBackReturnsToTheForm() {
        tap(ABOUT);
        assertEquals(2, vf.getDisplayedChild());
        assertEquals(new Color(0.212f, 0.212f, 0.216f), fadeTarget());
        // The underline's latest move targets y 515 on the about page and 686 back on the form.
        assertEquals(515f, lastMove(), 0f);
        assertTrue(sprite(BACK).isVisible());
        assertTrue(scene.getTouchAreas().contains(sprite(BACK)));
        assertFalse(scene.getTouchAreas().contains(sprite(WOMAN)));

        tap(BACK);
        assertEquals(0, vf.getDisplayedChild());
        assertEquals(WHITE, fadeTarget());
        assertEquals(686f, lastMove(), 0f);
        assertFormSprites(true);

        tap(ABOUT);
        pressBack();
        assertEquals(0, vf.getDisplayedChild());
        assertFormSprites(true);
    }

    float lastMove() {
        List<?> modifiers = sprite(UNDERLINE).getEntityModifiers();
        // Reads the latest modifier. After the about page or back it must be a MoveYModifier, or
        // the cast throws. The first modifier is the loop set up at start.
        return ((MoveYModifier) modifiers.get(modifiers.size() - 1)).getToY();
    }

    @Test
    public void everyFifthResultShowsTheInterstitialAndClosingItRequestsAnother() {
        tap(WOMAN);
        for (int i = 1; i <= 4; i++) {
            calculate("70", "1.75", "30");
            pressBack();
        }
        // Four results followed by back show no dialog, so the interstitial appears only on the
        // fifth result.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        calculate("70", "1.75", "30");
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals(1, logs("Ads", "interstitial ad requested"));
        // "Close" dismisses the dialog, which fires the ad listener's onAdClosed. The activity
        // then requests a new interstitial, raising the count to 2.
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, logs("Ads", "interstitial ad requested"));
    }

    void toResult() {
        tap(WOMAN);
        calculate("70", "1.75", "30");
    }

    @Test
    public void shareSavesTheCaptureWithTheResultAndOpensAChooser() throws Exception {
        toResult();
        tap(SHARE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("Download BMI 4 All! https://play.google.com/store/apps/details?id=com.dev.ashoshi.bmi4all",
                send.getStringExtra(Intent.EXTRA_TEXT));

        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] jpeg;
        try (InputStream in = activity.getContentResolver().openInputStream(image)) {
            jpeg = in.readAllBytes();
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker, confirming the shared file really is a
        // JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        View surface = activity.findViewById(R.id.gameSurfaceView);
        // The saved picture matches the GL surface in size, so the capture covers the whole
        // surface.
        assertEquals(surface.getWidth(), saved.getWidth());
        assertEquals(surface.getHeight(), saved.getHeight());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Neither temporary capture file is left in the public Pictures folder.
        assertFalse(new File(pictures, "bmi4all_temp.jpg").exists());
        assertFalse(new File(pictures, "bmi4all_temp2.png").exists());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebStorePage() {
        toResult();
        tap(FAVORITE);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.dev.ashoshi.bmi4all", market.getDataString());
        // The market intent must carry exactly these flags, and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, market.getFlags());

        String web = "http://play.google.com/store/apps/details?id=com.dev.ashoshi.bmi4all";
        // With activity checking on, startActivity throws ActivityNotFoundException for intents
        // that nothing resolves. The market link then fails, and the app falls back to the http
        // store page, which the browser added below resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        tap(FAVORITE);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theBackKeyOnTheFormLeaves() {
        pressBack();
        // On the form page, the back key finishes the activity, unlike on the result and about
        // pages.
        assertTrue(activity.isFinishing());
    }
}
