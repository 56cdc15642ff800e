/*
 * Plays one of eight bundled audio tracks, picked by the string extra "position", and shows that
 * track's title, author and lyric from parallel arrays indexed the same way. Each instance owns
 * one MediaPlayer. Track completion and the Next menu item both start a new PlaySong with the next
 * position, wrapping from 7 to 0, and finish the current one. A phone-state listener pauses
 * playback on a ringing or off-hook call and shares the play flag, the saved position and the menu
 * reference with the pause menu item. A background task loads a banner image from the network and
 * falls back to a bundled drawable if that fails.
 */
package com.rentarix.djrandi;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PlaySong extends Activity{
	
	/**
	 * Reset before every new data source and released in onDestroy, so it must not be touched
	 * after this activity is destroyed.
	 */
	private MediaPlayer mp = new MediaPlayer();
	private int length;
	private int play = 1;
	/**
	 * Set only in onCreateOptionsMenu; the call listener reads it to swap the pause icon, so it
	 * stays null until the options menu has been created.
	 */
	private Menu menus;
	private RelativeLayout bgPlaySong; 
	/**
	 * Kept as the string sent by the caller and parsed again at each use; it must be "0" to "7" to
	 * index the arrays, and a missing or non-numeric extra makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private String position ;
	private PhoneStateListener phoneStateListener;
	/**
	 * These four arrays are parallel: index n gives title, author, lyric resource and colour of
	 * asset lib<n>.so. They must keep the same length and order as the titles in Songs, whose row
	 * index arrives here as position.
	 */
	private String[] listSong = new String[]{
			"PERSEMBAHKAN CINTA",	//0
			"J.G.A (Jangan ganggu aku)",	//1
			"KEMBALI PADAMU",	//2
			"KAU DAN CINTAMU",	//3
			"JALANI SENDIRI",	//4
			"SEMUA",	//5
			"PESTAPHORIA",	//6
			"PERSEMBAHKAN CINTA (POP VERSION)"	//7
	};

	private String[] listAuthor = new String[]{
			"Cipt : Frans Randi (feat Rio)",	//0
			"Cipt : Frans Randi (feat Noya)",	//1
			"Cipt : Frans Randi (feat Dicu)",	//2
			"Cipt : Frans Randi (feat Dicu)",	//3
			"Cipt : Frans Randi (feat Dicu)",	//4
			"Cipt : Frans Randi (feat Dicu)",	//5
			"Cipt : Frans Randi (feat Noya)",	//6
			"Cipt : Frans Randi (feat Rio)"		//7
	};
		
	private Integer[] songLyric = new Integer[]{
			R.string.lyric0,
			R.string.lyric1,
			R.string.lyric2,
			R.string.lyric3,
			R.string.lyric4,
			R.string.lyric5,
			R.string.lyric6,
			R.string.lyric7
	};
	/**
	 * Parsed by Color.parseColor as #RRGGBB and used for the title, author and lyric text alike.
	 */
	private String[] songLyricColor = new String[]{
			"#000000",
			"#000000",
			"#000000",
			"#000000",
			"#000000",
			"#000000",
			"#000000",
			"#000000"
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Play");

		ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        
		setContentView(R.layout.playsong);
        position=getIntent().getStringExtra("position");
        // Audio starts here, before the text views are filled, because playSong prepares and
        // starts the player synchronously on the UI thread.
        playSong(Integer.parseInt(position));
    
        bgPlaySong=(RelativeLayout) findViewById(R.id.playsong_bg);
        TextView song_title = (TextView) findViewById(R.id.song_title);
        song_title.setText(listSong[Integer.parseInt(position)]);
        song_title.setTextColor(Color.parseColor(songLyricColor[Integer.parseInt(position)]));
        TextView song_author = (TextView) findViewById(R.id.song_author);
        song_author.setText(listAuthor[Integer.parseInt(position)]);
        song_author.setTextColor(Color.parseColor(songLyricColor[Integer.parseInt(position)]));
        TextView thelyric = (TextView) findViewById(R.id.lyric);
        // The Integer unboxes to int, so setText(int) loads the lyric from string resources
        // instead of printing the number.
        thelyric.setText(songLyric[Integer.parseInt(position)]);
        thelyric.setTextColor(Color.parseColor(songLyricColor[Integer.parseInt(position)]));
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Reset returns the player to the idle state before this activity hands over to
				// the next instance.
				mp.reset();
				Intent intent = new Intent(getApplicationContext(), PlaySong.class);
				int nextPosition = 0;
				// Example: position "3" gives 4; position "7" fails the test and keeps 0, so the
				// last track wraps to the first.
				if(Integer.parseInt(position)<7){
				nextPosition = Integer.parseInt(position) + 1;
				}
				intent.putExtra("position",String.valueOf(nextPosition));
        		startActivity(intent);
        		// Finishing keeps a single PlaySong on the back stack; its onDestroy then
        		// unregisters the listener and releases this player.
        		finish();				
			}
		});
		//action when receiving call
		phoneStateListener = new PhoneStateListener() {
	        @Override
	        public void onCallStateChanged(int state, String incomingNumber) {	        	
	            // On ringing, playback pauses only if it is running; the saved position and play =
	            // 0 make the next tap on the pause item resume from that point.
	            if (state==TelephonyManager.CALL_STATE_RINGING) {
					if(mp!=null && mp.isPlaying()){
					mp.pause();
					length=mp.getCurrentPosition();
					MenuItem menu_pause = menus.findItem(R.id.action_pause);
					menu_pause.setIcon(R.drawable.song_play);
					play = 0;
					}
	            } else if(state==TelephonyManager.CALL_STATE_IDLE){
	    			
	            } else if(state==TelephonyManager.CALL_STATE_OFFHOOK) {
	    			if(mp!=null && mp.isPlaying()){
	    			mp.pause();
	    			length=mp.getCurrentPosition();
					MenuItem menu_pause = menus.findItem(R.id.action_pause);
					menu_pause.setIcon(R.drawable.song_play);
					play = 0;
	    			}
	            }
	            super.onCallStateChanged(state, incomingNumber);
	        }
	   };
	   TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
	   if(mgr != null) {
	       // Registered with LISTEN_CALL_STATE here and removed with LISTEN_NONE in onDestroy;
	       // both calls use the same listener object.
	       mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	   }
	   
	   String url="http://music-label.example/image/13/banner.jpg";
       
       // AsyncTask downloads off the UI thread and sets the image in onPostExecute back on the UI
       // thread.
       new DownloadImageTask((ImageView) findViewById(R.id.imgLogo)).execute(url);
  }
	 private void executeReq(URL url)throws IOException {
		    HttpURLConnection con = (HttpURLConnection) url.openConnection();
		    con.setReadTimeout(3000);
		    con.setConnectTimeout(3500);
		    con.setRequestMethod("GET");
		    con.setDoInput(true);
		    con.connect();
		    String response =con.getInputStream().toString() ;
		    Log.d("Response:", response);

		}

	@Override
    public void onBackPressed() {
        close(); 
    }
    /**
     * Reset stops the sound at once, before the song list is started; the player itself is
     * released later in onDestroy.
     */
    public void close(){
		mp.reset();
        Intent intent = new Intent(getApplicationContext(), Songs.class);
		startActivity(intent);
		finish();
    }
	@Override
	protected void onDestroy() {
		TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		if(mgr != null) {
			// The listener is removed before the player is released, so no later call-state
			// callback reaches a released player through this activity.
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		mp.release();
		super.onDestroy();
	}
	public void playSong(int songIndex){
		// Reset puts the player back in the idle state, where setDataSource is allowed even if it
		// already held a track.
		mp.reset();
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			// The asset name is built from the index, so index 2 opens lib2.so. openFd works only
			// on assets stored uncompressed; otherwise it throws IOException, which is only
			// printed here.
			AssetFileDescriptor afd = getAssets().openFd("lib"+songIndex+".so");
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// Closing the descriptor after setDataSource returns is allowed, because the player
			// keeps its own reference to the data.
			afd.close();
		} catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
			Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// prepare blocks until the player is ready; failures are shown only as a toast.
			mp.prepare();
		} catch (IllegalStateException | IOException e) {
			Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
		}
		
		mp.start();
    }
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.play, menu);
        // Saved so the call listener can change the pause item's icon without a menu callback.
        menus = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id){
        case R.id.action_end:
    		close();
        	break;
        case R.id.action_next:
            // Same hand-over as track completion: reset, start the next position (7 wraps to 0)
            // and finish this instance.
            mp.reset();
        	Intent intent = new Intent(getApplicationContext(), PlaySong.class);
			int nextPosition = 0;
			if(Integer.parseInt(position)<7){
			nextPosition = Integer.parseInt(position) + 1;
			}
			intent.putExtra("position",String.valueOf(nextPosition));
    		startActivity(intent);
    		finish();			
    		break;
        case R.id.action_pause:
        	// play is 1 while playing and 0 while paused, and the call listener also sets it to 0.
        	// length holds the position in milliseconds saved at the last pause, by this item or a call.
        	if(play==1){
        		mp.pause();
        		length=mp.getCurrentPosition();
        		item.setIcon(R.drawable.song_play);
				play=0;
        	}else{
        		// Resumes from the millisecond position saved at the last pause, whether that
        		// pause came from this item or from a call.
        		mp.seekTo(length);
        		mp.start();
        		item.setIcon(R.drawable.song_pause);
        		play=1;
        	}
        	break;
        }
        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String urldisplay = urls[0];
            Bitmap bitmap = null;
            try {
                InputStream in = new java.net.URL(urldisplay).openStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
                // Any failure, including a network error or timeout, falls back to the bundled
                // logo_small drawable found by name in this package.
                int id = getResources().getIdentifier("logo_small", "drawable", "com.rentarix.djrandi");
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inScaled = false decodes the drawable at its stored pixel size, without density
                // scaling.
                options.inScaled = false;
                bitmap = BitmapFactory.decodeResource(getResources(), id, options);
            }
            
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread; if decodeStream could not decode the stream, result is null
            // and the view is cleared.
            bmImage.setImageBitmap(result);
        }
    }
}
