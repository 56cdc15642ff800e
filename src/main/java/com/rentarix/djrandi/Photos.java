/*
 * Fills a grid with the thumbnails in thumbs, and a tap on a grid cell passes that cell's position
 * to showPhoto. showPhoto opens a dialog that shows photos[position] and hands its three buttons
 * one shared listener. That listener moves the field current and redraws the same ImageView, so
 * current is the only state the grid and the dialog share. Back leaves for Home.
 */
package com.rentarix.djrandi;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Photo gallery. Tapping thumbnail N shows photo N in a full-screen dialog whose back and next
 * buttons step through the photos, wrapping at the ends. thumbs and photos are parallel arrays.
 */
public class Photos extends Activity {
	private Integer[] thumbs = new Integer[]{
			R.drawable.thumb_photo0,
			R.drawable.thumb_photo1,
			R.drawable.thumb_photo2,
			R.drawable.thumb_photo3,
			R.drawable.thumb_photo4,
			R.drawable.thumb_photo5,
			R.drawable.thumb_photo6
	};
	private Integer[] photos = new Integer[]{
			R.drawable.photo0,
			R.drawable.photo1,
			R.drawable.photo2,
			R.drawable.photo3,
			R.drawable.photo4,
			R.drawable.photo5,
			R.drawable.photo6
	};
	/**
	 * Index into photos of the image the open dialog shows. showPhoto sets it and the back and
	 * next buttons move it.
	 */
	private int current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Photos");
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);

		setContentView(R.layout.photos);

		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return thumbs.length;
			}
			@Override
			public Object getItem(int position) {
				return thumbs[position];
			}
			@Override
			public long getItemId(int position) {
				return position;
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the recycled cell when the grid passes one in. The cast holds because
				// getView only ever returns ImageViews.
				ImageView thumb = convertView == null ? new ImageView(Photos.this) : (ImageView) convertView;
				thumb.setImageResource(thumbs[position]);
				return thumb;
			}
		});
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
				// A grid position is also a photos index, because both arrays list the same seven
				// pictures in the same order.
				showPhoto(position);
			}
		});
	}
	public void showPhoto(int index) {
		current = index;
		final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
		dialog.setContentView(R.layout.viewphoto);
		final ImageView imgPhoto = (ImageView) dialog.findViewById(R.id.imgPhoto);
		imgPhoto.setImageResource(photos[current]);
		View.OnClickListener buttons = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.photos_back:
					// Adding photos.length first keeps the left side from going negative, since
					// Java's % keeps the sign of the dividend. With seven photos and current 0,
					// this gives (0+7-1)%7 = 6, where (0-1)%7 would give -1.
					current = (current + photos.length - 1) % photos.length;
					break;
				case R.id.photos_next:
					// With seven photos, current 6 becomes 7%7 = 0.
					current = (current + 1) % photos.length;
					break;
				case R.id.photos_close:
					dialog.dismiss();
					// Returns rather than breaks, so the redraw below is skipped for a dialog that
					// is closing.
					return;
				}
				// Reached only after back or next has moved current.
				imgPhoto.setImageResource(photos[current]);
			}
		};
		dialog.findViewById(R.id.photos_back).setOnClickListener(buttons);
		dialog.findViewById(R.id.photos_next).setOnClickListener(buttons);
		dialog.findViewById(R.id.photos_close).setOnClickListener(buttons);
		dialog.show();
	}
	@Override
	public void onBackPressed() {
		// Home finishes itself when it opens this screen, so Back starts a new Home instead of
		// returning to one.
		Intent intent = new Intent(getApplicationContext(), Home.class);
		startActivity(intent);
		finish();
	}
}
