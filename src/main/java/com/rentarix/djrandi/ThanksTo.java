package com.rentarix.djrandi;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Credits screen. Back starts Home anew, since Home finished itself when this screen opened.
 */
public class ThanksTo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Thanks To");
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);

		setContentView(R.layout.thanksto);
	}
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		startActivity(intent);
		finish();
	}
}
