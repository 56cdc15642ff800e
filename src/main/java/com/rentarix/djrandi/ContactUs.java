package com.rentarix.djrandi;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Contact screen. Back starts Home anew, since Home finished itself when this screen opened.
 */
public class ContactUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Contact Us");
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);

		setContentView(R.layout.contactus);
	}
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		startActivity(intent);
		finish();
	}
}
