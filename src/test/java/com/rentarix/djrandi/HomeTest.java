/*
 * Robolectric tests that start Home from the app's launch intent, click its controls, and check
 * the intent each click starts. For screen buttons, the tests then start that intent's activity,
 * check its content, and check that Back or the end item starts Home again. The helpers chain in
 * that order: launch, then click, then open, with openFromHome joining the three and checking that
 * Home finished. Each test builds new activities and shares only the application object.
 */
package com.rentarix.djrandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home and the screens its buttons open, started as the launcher starts the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Home launch() {
		// Asserting the launch intent's target checks that the manifest makes Home the launcher
		// entry, not only that Home can be built.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Home.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Home.class, intent).setup().get();
	}

	/** Clicks the view and returns the intent of the activity that the click started. */
	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Takes the next intent from the activity's queue of started intents. An earlier click's
		// intent must be consumed before a later one can be read.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the screen that the intent names, as the phone would. */
	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Checking the class first confirms the click aimed at the expected screen. setup then
		// takes the activity through create, start and resume.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks a menu button on a freshly started Home and opens the screen it starts; Home finishes. */
	private <T extends Activity> T openFromHome(int button, Class<T> screen) {
		Home home = launch();
		T opened = open(screen, click(home, button));
		// Home must call finish when it opens a screen, which is why the other screens start Home
		// anew on Back.
		assertTrue(home.isFinishing());
		return opened;
	}

	private static void assertStartedHome(Activity activity) {
		assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	private static void assertBackStartsHome(Activity activity) {
		activity.onBackPressed();
		assertStartedHome(activity);
	}

	private void assertButtonOpensPage(int button, String page) {
		Intent intent = click(launch(), button);
		// Page buttons are expected to fire a plain ACTION_VIEW for the URI, not to start one of
		// the app's own activities.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(page), intent.getData());
	}

	@Test
	public void startShowsHomeMenuWithoutActionBar() {
		Home home = launch();
		assertEquals("Home", home.getTitle().toString());
		assertFalse(home.getActionBar().isShowing());
	}

	@Test
	public void storeButtonOpensDeveloperPage() {
		assertButtonOpensPage(R.id.pm_button, "market://developer?id=Parkir+Musik");
	}

	@Test
	public void storeButtonFallsBackToWebPageWhenNoAppTakesMarket() {
		Uri web = Uri.parse("https://play.google.com/store/apps/developer?id=Parkir+Musik");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web URI gets a resolving activity.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		// With activity checking on, starting the market intent finds no handler, so Home must
		// start the web intent instead.
		shadowOf(app).checkActivities(true);

		assertEquals(web, click(launch(), R.id.pm_button).getData());
	}

	@Test
	public void bannerLinkOpensLabelPage() {
		assertButtonOpensPage(R.id.pm_link, "http://music-label.example/banner/12/link.htm");
	}

	@Test
	public void songListOpensPickedSongAndReturnsHome() {
		Songs songs = openFromHome(R.id.song_button, Songs.class);
		ListView list = (ListView) songs.findViewById(R.id.song_button);
		// The list has eight songs, so the valid positions run from 0 to 7.
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("KEMBALI PADAMU", list.getAdapter().getItem(2));

		// Taps row 3 with id 3; no row view is needed.
		list.performItemClick(null, 3, 3);
		Intent play = shadowOf(songs).getNextStartedActivity();
		assertEquals(PlaySong.class.getName(), play.getComponent().getClassName());
		// The row number travels as a String extra, which PlaySongTest also relies on.
		assertEquals("3", play.getStringExtra("position"));
		assertTrue(songs.isFinishing());

		// New Songs screens are opened here because the first one has already finished.
		assertBackStartsHome(openFromHome(R.id.song_button, Songs.class));
		songs = openFromHome(R.id.song_button, Songs.class);
		shadowOf(songs).clickMenuItem(R.id.action_end);
		assertStartedHome(songs);
	}

	@Test
	public void galleryShowsPhotosAndStepsThroughThemWrapping() {
		Photos photos = openFromHome(R.id.gallery_button, Photos.class);
		GridView grid = (GridView) photos.findViewById(R.id.gridview);
		// One grid cell for each of the seven thumbnails.
		assertEquals(7, grid.getAdapter().getCount());

		grid.performItemClick(null, 6, 6);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ImageView photo = (ImageView) dialog.findViewById(R.id.imgPhoto);
		// getCreatedFromResId names the drawable resource the image was loaded from.
		assertEquals(R.drawable.photo6, shadowOf(photo.getDrawable()).getCreatedFromResId());
		dialog.findViewById(R.id.photos_next).performClick();
		// Next on the last photo, index 6, wraps to 0.
		assertEquals(R.drawable.photo0, shadowOf(photo.getDrawable()).getCreatedFromResId());
		dialog.findViewById(R.id.photos_back).performClick();
		dialog.findViewById(R.id.photos_back).performClick();
		// Back twice from 0 goes to 6 and then to 5.
		assertEquals(R.drawable.photo5, shadowOf(photo.getDrawable()).getCreatedFromResId());
		dialog.findViewById(R.id.photos_close).performClick();
		assertFalse(dialog.isShowing());

		assertBackStartsHome(photos);
	}

	/** Clicks the Home button, then checks the screen's text and that Back starts Home again. */
	private void assertButtonOpensText(int button, Class<? extends Activity> screen, int text) {
		Activity opened = openFromHome(button, screen);
		// The content frame's first child is taken as the screen's text view, so each of these
		// layouts must have that TextView as its root.
		TextView view = (TextView) ((ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(opened.getString(text), view.getText().toString());
		assertBackStartsHome(opened);
	}

	@Test
	public void creditsShowThanksAndReturnHome() {
		// The same helper also checks Back for the text screens, so each listed screen must start
		// Home and finish.
		assertButtonOpensText(R.id.credits_button, ThanksTo.class, R.string.thanksto);
	}

	@Test
	public void contactShowsAddressAndReturnsHome() {
		assertButtonOpensText(R.id.contact_button, ContactUs.class, R.string.contactus);
	}

	@Test
	public void backClosesHome() {
		Home home = launch();
		home.onBackPressed();
		// Home is the first screen, so Back on it just finishes it.
		assertTrue(home.isFinishing());
	}
}
