/*
 * Robolectric tests for PlaySong, started the way Songs starts it. ShadowMediaPlayer is set up so
 * that every source lasts 1000 ms, and advancing the main looper plays time forward. Through
 * reflection the tests read the private fields mp and menus, so renaming either field breaks them.
 * Menu items are fired through the kept Menu, and screen changes are read from the intents the
 * activity starts.
 */
package com.rentarix.djrandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** PlaySong, started as Songs starts it: with the picked row in the extra "position". */
@RunWith(RobolectricTestRunner.class)
public class PlaySongTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void songsLastOneSecond() {
		// Turns each file descriptor into a key built from its offset, so a test can predict the
		// player's data source from an asset's offset.
		DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
		// Sets a duration of 1000 ms and no preparation delay, so playback can start during setup.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private ActivityController<PlaySong> start(int position) {
		// Position goes in as a String, matching what Songs sends.
		Intent intent = new Intent(app, PlaySong.class).putExtra("position", String.valueOf(position));
		return Robolectric.buildActivity(PlaySong.class, intent).setup();
	}

	private PlaySong play(int position) {
		return start(position).get();
	}

	private TelephonyManager phone() {
		return (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static MediaPlayer player(PlaySong activity) {
		// Couples the tests to a private MediaPlayer field named mp.
		return ReflectionHelpers.getField(activity, "mp");
	}

	/** The action bar's menu, as onCreateOptionsMenu kept it. */
	private static Menu menu(PlaySong activity) {
		return ReflectionHelpers.getField(activity, "menus");
	}

	private static void select(PlaySong activity, int item) {
		// Fires the item as a tap on it would, through the activity's item handling.
		menu(activity).performIdentifierAction(item, 0);
	}

	private static int pauseIcon(PlaySong activity) {
		// Reports which drawable resource the pause item's icon was built from, showing whether it
		// currently offers pause or play.
		return shadowOf(menu(activity).findItem(R.id.action_pause).getIcon()).getCreatedFromResId();
	}

	/** Asserts that the activity finished after starting the screen, with the song in "position". */
	private static void assertStarted(PlaySong activity, Class<?> screen, String position) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertEquals(position, next.getStringExtra("position"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playsPickedSongAssetAndShowsItsTexts() throws Exception {
		PlaySong activity = play(2);
		// Song 2 is read from the asset lib2.so. Its descriptor's start offset, passed through the
		// transform above, gives the expected data source.
		long offset = app.getAssets().openFd("lib2.so").getStartOffset();
		assertEquals(DataSource.toDataSource("offset " + offset), shadowOf(player(activity)).getDataSource());
		assertTrue(player(activity).isPlaying());

		TextView title = (TextView) activity.findViewById(R.id.song_title);
		assertEquals("KEMBALI PADAMU", title.getText().toString());
		assertEquals(Color.BLACK, title.getCurrentTextColor());
		assertEquals("Cipt : Frans Randi (feat Dicu)",
				((TextView) activity.findViewById(R.id.song_author)).getText().toString());
		TextView lyric = (TextView) activity.findViewById(R.id.lyric);
		assertEquals(app.getString(R.string.lyric2), lyric.getText().toString());
		assertEquals(Color.BLACK, lyric.getCurrentTextColor());
	}

	@Test
	public void backAndEndReturnToSongs() {
		ActivityController<PlaySong> screen = start(1);
		PlaySong activity = screen.get();
		activity.onBackPressed();
		assertStarted(activity, Songs.class, null);
		// Destroying the screen must release the player to END and stop listening to the phone.
		screen.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(activity)).getState());
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone()).getEventFlags());

		activity = play(1);
		// The end item must also return to Songs.
		select(activity, R.id.action_end);
		assertStarted(activity, Songs.class, null);
	}

	@Test
	public void pauseItemPausesAndResumesAtSavedPosition() {
		PlaySong activity = play(0);
		assertEquals(R.drawable.song_pause, pauseIcon(activity));
		// Advancing the clock moves the shadow player's position forward by about 300 ms.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

		select(activity, R.id.action_pause);
		assertFalse(player(activity).isPlaying());
		assertEquals(R.drawable.song_play, pauseIcon(activity));
		int saved = player(activity).getCurrentPosition();
		assertTrue(saved >= 300);
		// Time passes while paused; resuming must still continue from the saved position.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

		select(activity, R.id.action_pause);
		// Runs whatever the resume posted to the main looper before its state is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(player(activity).isPlaying());
		assertEquals(saved, player(activity).getCurrentPosition());
		assertEquals(R.drawable.song_pause, pauseIcon(activity));
	}

	@Test
	public void nextItemPlaysNextSongAndWrapsAfterTheLast() {
		PlaySong activity = play(3);
		select(activity, R.id.action_next);
		// Next from song 3 starts song 4.
		assertStarted(activity, PlaySong.class, "4");

		activity = play(7);
		select(activity, R.id.action_next);
		// With eight songs, next from the last one (7) wraps to 0.
		assertStarted(activity, PlaySong.class, "0");
	}

	@Test
	public void songEndStartsTheNextSong() {
		PlaySong activity = play(7);
		// 1001 ms goes just past the 1000 ms duration, so completion fires. From song 7 this wraps
		// to song 0.
		ShadowLooper.idleMainLooper(1001, TimeUnit.MILLISECONDS);
		assertStarted(activity, PlaySong.class, "0");
	}

	@Test
	public void ringingOrAnsweredCallPausesTheSongAndPauseItemResumesWhereItStopped() {
		// The same pause-and-resume path is checked for a ringing call and an answered one.
		for (int state : new int[]{TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK}) {
			PlaySong activity = play(5);
			ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
			shadowOf(phone()).setCallState(state);
			assertFalse(player(activity).isPlaying());
			assertEquals(R.drawable.song_play, pauseIcon(activity));
			int stopped = player(activity).getCurrentPosition();
			// Confirms the song had played for a while before the call stopped it.
			assertTrue(stopped >= 300);
			shadowOf(phone()).setCallState(TelephonyManager.CALL_STATE_IDLE);

			select(activity, R.id.action_pause);
			ShadowLooper.idleMainLooper();
			assertTrue(player(activity).isPlaying());
			// Resuming after the call continues from the position where the call stopped the song.
			assertEquals(stopped, player(activity).getCurrentPosition());
		}
	}

	@Test
	public void bannerShowsBundledLogoWhenDownloadFails() {
		// Runs AsyncTasks on the calling thread, so the banner task finishes during setup.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		PlaySong activity = play(0);
		ImageView banner = (ImageView) activity.findViewById(R.id.imgLogo);
		Bitmap shown = ((BitmapDrawable) banner.getDrawable()).getBitmap();
		// A failed download leaves the bundled logo_small bitmap in the banner.
		assertEquals(R.drawable.logo_small, shadowOf(shown).getCreatedFromResId());
	}
}
