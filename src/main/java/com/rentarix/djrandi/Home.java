/*
 * Builds the app's home screen: it hides the action bar, shows the home layout and turns six
 * layout buttons into transparent tap areas. Two buttons open outside pages through ACTION_VIEW
 * intents, one trying the store app before falling back to a web page. The four menu buttons each
 * start another screen (Songs, Photos, ThanksTo or ContactUs) and finish Home so it leaves the
 * back stack. The screen that was opened must therefore start a new Home itself to come back, as
 * Songs does in its close method.
 */
package com.rentarix.djrandi;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Home extends Activity {
	Button pm_button;
	Button pm_link;
	Button song_button;
	Button gallery_button;
	Button credits_button;
	Button contact_button;
	Button video_button;   
    Button button;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
        ActionBar actionBar = getActionBar();
		actionBar.hide();
		setTitle("Home");
		
        setContentView(R.layout.home);
        
		// Store page and banner links
        pm_button = (Button) findViewById(R.id.pm_button);
        // Visibility is forced on, and a transparent background removes the button's own drawing,
        // so only the layout behind it shows while the button still takes taps.
        pm_button.setVisibility(View.VISIBLE);
        pm_button.setBackgroundColor(Color.TRANSPARENT);
        pm_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				try {
				    // The market: URI is handled only by an installed store app; when none can
				    // take it, startActivity throws ActivityNotFoundException.
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Parkir+Musik")));
				} catch (ActivityNotFoundException anfe) {
					// Fallback for devices without a store app: the same developer page over
					// https, which a browser can open.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Parkir+Musik")));
				}
			}
        });
        pm_link = (Button) findViewById(R.id.pm_link);
        pm_link.setVisibility(View.VISIBLE);
        pm_link.setBackgroundColor(Color.TRANSPARENT);
        pm_link.setOnClickListener(new View.OnClickListener() {			
			@Override			
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://music-label.example/banner/12/link.htm"));
        		startActivity(intent);        		
			}
        });
        
        // Home menu buttons
        song_button = (Button) findViewById(R.id.song_button);
        song_button.setVisibility(View.VISIBLE);
        song_button.setBackgroundColor(Color.TRANSPARENT);
        song_button.setOnClickListener(new View.OnClickListener() {			        			
			@Override			
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), Songs.class);
        		// An explicit intent for the Songs screen; getApplicationContext only supplies the
        		// package for resolving the class.
        		startActivity(intent);
        		// Finishing Home drops it from the back stack, so back from Songs has nothing
        		// below it unless Songs starts a new Home, which its close method does.
        		finish();
			}
        });
        gallery_button = (Button) findViewById(R.id.gallery_button);
        gallery_button.setVisibility(View.VISIBLE);
        gallery_button.setBackgroundColor(Color.TRANSPARENT);
        gallery_button.setOnClickListener(new View.OnClickListener() {			        			
			@Override			
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), Photos.class);
        		startActivity(intent);
        		finish();
			}
        });
        credits_button = (Button) findViewById(R.id.credits_button);
        credits_button.setVisibility(View.VISIBLE);
        credits_button.setBackgroundColor(Color.TRANSPARENT);
        credits_button.setOnClickListener(new View.OnClickListener() {			        			
			@Override			
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), ThanksTo.class);
        		startActivity(intent);
        		finish();
			}
        });
        contact_button = (Button) findViewById(R.id.contact_button);
        contact_button.setVisibility(View.VISIBLE);
        contact_button.setBackgroundColor(Color.TRANSPARENT);
        contact_button.setOnClickListener(new View.OnClickListener() {			        			
			@Override			
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), ContactUs.class);
        		startActivity(intent);
        		finish();
			}
        });
    }
	@Override
	public void onBackPressed() {
		// Back only finishes this screen; screens reached from here also finish themselves, so no
		// earlier app screen is resumed in this flow.
		finish();
	}
}
